/*
 * Declares the view handles and the SharedViewModel variable for R.layout.activity_main, plus
 * static factories that inflate or bind that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and every bind overload in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is passed, and the result
 * is cast to this type. Storing the model is left to the abstract setModel; getModel only returns
 * mModel.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvania.shopper.R;
import com.velvania.shopper.SharedViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

  /**
   * Null until a subclass's setModel stores a model; getModel returns it as is.
   */
  @Bindable
  protected SharedViewModel mModel;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout fragmentInMain;

  @NonNull
  public final RelativeLayout licenseLayout;

  @NonNull
  public final TextView licenseTxt;

  @NonNull
  public final ConstraintLayout mainConst;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView simpleDrawProgress;

  /**
   * Stores each view in the field of the same name. fragment and fragmentInMain share the
   * FrameLayout type, and progressBarLayout and licenseLayout share RelativeLayout, so swapped
   * arguments compile but point the handles at the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FrameLayout fragment, FrameLayout fragmentInMain,
      RelativeLayout licenseLayout, TextView licenseTxt, ConstraintLayout mainConst,
      RelativeLayout progressBarLayout, ImageView simpleDrawProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.fragment = fragment;
    this.fragmentInMain = fragmentInMain;
    this.licenseLayout = licenseLayout;
    this.licenseTxt = licenseTxt;
    this.mainConst = mainConst;
    this.progressBarLayout = progressBarLayout;
    this.simpleDrawProgress = simpleDrawProgress;
  }

  public abstract void setModel(@Nullable SharedViewModel model);

  @Nullable
  public SharedViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the returned root itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view already inflated from activity_main, using the default component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from R.layout.activity_main.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityMainBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
  }
}
