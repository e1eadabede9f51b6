/*
 * Holds final references to the eight views of R.layout.activity_simple_action_bar_layout,
 * including an AppCompat Toolbar, two FrameLayouts, a progress RelativeLayout and an ImageView.
 * Instances come from inflate or bind. Short overloads supply
 * DataBindingUtil.getDefaultComponent(), and deprecated overloads pass the layout id to
 * ViewDataBinding. No bindable variable is declared, so callers set text and visibility on the
 * views directly.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

public abstract class ActivitySimpleActionBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  /**
   * contentLayout and fragment are both FrameLayouts and are told apart only by their ids. Code
   * that places content or fragments into them must pick the right field.
   */
  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final ImageView simpleDrawProgress;

  /**
   * This is the AppCompat Toolbar, not android.widget.Toolbar, so it can be passed to
   * setSupportActionBar on an AppCompatActivity.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarText;

  /**
   * rightText and toolbarText are both TextViews, so the parameter order alone decides which field
   * receives which view.
   */
  protected ActivitySimpleActionBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, FrameLayout contentLayout,
      FrameLayout fragment, RelativeLayout progressBarLayout, TextView rightText,
      ImageView simpleDrawProgress, Toolbar toolbar, TextView toolbarText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.fragment = fragment;
    this.progressBarLayout = progressBarLayout;
    this.rightText = rightText;
    this.simpleDrawProgress = simpleDrawProgress;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
  }

  @NonNull
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleActionBarLayoutBinding>inflateInternal(inflater, R.layout.activity_simple_action_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleActionBarLayoutBinding>inflateInternal(inflater, R.layout.activity_simple_action_bar_layout, null, false, component);
  }

  public static ActivitySimpleActionBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleActionBarLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id must match the view being bound, because ViewDataBinding.bind uses it to
    // choose the binding class before the cast.
    return (ActivitySimpleActionBarLayoutBinding)bind(component, view, R.layout.activity_simple_action_bar_layout);
  }
}
