/*
 * Gives typed access to the two views of the activity_deep_link_layout layout: a RelativeLayout
 * progress container and the ImageView inside it. It declares no bindable variables. The static
 * inflate and bind methods pass this layout id to ViewDataBinding, which builds the concrete
 * binding. The overloads without a component use DataBindingUtil's default component.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public abstract class ActivityDeepLinkLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView simpleDrawProgress;

  /**
   * Stores the two views the concrete subclass located; _localFieldCount says how many observed
   * objects the base class tracks.
   */
  protected ActivityDeepLinkLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout progressBarLayout, ImageView simpleDrawProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBarLayout = progressBarLayout;
    this.simpleDrawProgress = simpleDrawProgress;
  }

  @NonNull
  public static ActivityDeepLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeepLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root inflates without parent layout parameters; attachToRoot decides whether the
    // result is added to root.
    return ViewDataBinding.<ActivityDeepLinkLayoutBinding>inflateInternal(inflater, R.layout.activity_deep_link_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeepLinkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeepLinkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy, which the caller must attach itself, for example through
    // setContentView.
    return ViewDataBinding.<ActivityDeepLinkLayoutBinding>inflateInternal(inflater, R.layout.activity_deep_link_layout, null, false, component);
  }

  public static ActivityDeepLinkLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeepLinkLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view of this layout and casts the base result to this type.
    return (ActivityDeepLinkLayoutBinding)bind(component, view, R.layout.activity_deep_link_layout);
  }
}
