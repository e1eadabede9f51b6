/*
 * Declares the view fields and the bindable model slot for the fragment_base layout, plus static
 * factories that inflate or bind it. The three factories without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads. Those overloads call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_base. setModel is left to
 * concrete subclasses, while getModel just reads mModel.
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

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.base.BaseFragmentViewModel;

public abstract class FragmentBaseBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton actionBarHelperButton;

  @NonNull
  public final MaterialButton backButtonBase;

  @NonNull
  public final FrameLayout contentBase;

  @NonNull
  public final TextView headerTextViewBase;

  @NonNull
  public final MaterialButton openToDeviceID;

  @NonNull
  public final RelativeLayout progressBarLayoutBase;

  @NonNull
  public final ImageView simpleDrawProgressBase;

  @NonNull
  public final ConstraintLayout toolBarBase;

  @Bindable
  protected BaseFragmentViewModel mModel;

  /**
   * The subclass supplies each view from its bindings array in this parameter order;
   * _localFieldCount is the number of observable fields it tracks.
   */
  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionBarHelperButton, MaterialButton backButtonBase, FrameLayout contentBase,
      TextView headerTextViewBase, MaterialButton openToDeviceID,
      RelativeLayout progressBarLayoutBase, ImageView simpleDrawProgressBase,
      ConstraintLayout toolBarBase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarHelperButton = actionBarHelperButton;
    this.backButtonBase = backButtonBase;
    this.contentBase = contentBase;
    this.headerTextViewBase = headerTextViewBase;
    this.openToDeviceID = openToDeviceID;
    this.progressBarLayoutBase = progressBarLayoutBase;
    this.simpleDrawProgressBase = simpleDrawProgressBase;
    this.toolBarBase = toolBarBase;
  }

  public abstract void setModel(@Nullable BaseFragmentViewModel model);

  @Nullable
  public BaseFragmentViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so bindings made here pick up whatever app-wide component has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBaseBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_base rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached from any
    // ViewGroup.
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, component);
  }

  @Deprecated
  public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for fragment_base is a FragmentBaseBinding.
    return (FragmentBaseBinding)bind(component, view, R.layout.fragment_base);
  }
}
