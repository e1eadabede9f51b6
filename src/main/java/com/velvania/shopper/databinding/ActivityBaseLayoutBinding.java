/*
 * Gives typed access to the views of the activity_base_layout layout: the drawer, the toolbar with
 * its logo, the frame containers for child content and fragments, and a progress overlay. It
 * declares no bindable variables. The static inflate and bind methods pass this layout id to
 * ViewDataBinding, which creates the concrete binding and returns it as this type. The overloads
 * without a component use DataBindingUtil's default component.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.velvania.shopper.R;

public abstract class ActivityBaseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout childActivityLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView headerAppTextView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final LinearLayout screen;

  @NonNull
  public final ImageView simpleDrawProgress;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views the subclass located; _localFieldCount is 0 from
   * ActivityBaseLayoutBindingImpl because nothing is observed.
   */
  protected ActivityBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout childActivityLayout, DrawerLayout drawerLayout, FrameLayout fragment,
      TextView headerAppTextView, ImageView logo, RelativeLayout progressBarLayout,
      LinearLayout screen, ImageView simpleDrawProgress, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childActivityLayout = childActivityLayout;
    this.drawerLayout = drawerLayout;
    this.fragment = fragment;
    this.headerAppTextView = headerAppTextView;
    this.logo = logo;
    this.progressBarLayout = progressBarLayout;
    this.screen = screen;
    this.simpleDrawProgress = simpleDrawProgress;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root inflates without parent layout parameters; attachToRoot decides whether the
    // result is added to root.
    return ViewDataBinding.<ActivityBaseLayoutBinding>inflateInternal(inflater, R.layout.activity_base_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached hierarchy, which the caller must place on screen itself.
    return ViewDataBinding.<ActivityBaseLayoutBinding>inflateInternal(inflater, R.layout.activity_base_layout, null, false, component);
  }

  public static ActivityBaseLayoutBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type; the layout id tells the base class which binding to
    // build.
    return (ActivityBaseLayoutBinding)bind(component, view, R.layout.activity_base_layout);
  }
}
