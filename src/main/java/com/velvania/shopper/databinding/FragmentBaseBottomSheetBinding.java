/*
 * Declares the views and the bindable BaseBottomSheetViewModel slot for the
 * fragment_base_bottom_sheet layout, along with factory methods that create a binding for it.
 * Factories without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated overloads. In those overloads, ViewDataBinding's inflateInternal or bind does the
 * work against R.layout.fragment_base_bottom_sheet. Subclasses implement setView; getView returns
 * the stored mView.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel;

public abstract class FragmentBaseBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final FrameLayout frmContent;

  @NonNull
  public final FrameLayout frmStateView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final LinearLayout llErrorView;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final MaterialTextView tvSecondTitle;

  @NonNull
  public final MaterialTextView tvTitle;

  @Bindable
  protected BaseBottomSheetViewModel mView;

  /**
   * Views arrive in this order from the subclass's bindings array; _localFieldCount counts the
   * observable fields the subclass registers.
   */
  protected FragmentBaseBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnRetry, FrameLayout frmContent, FrameLayout frmStateView,
      ImageView imgClose, ImageView imgLoading, LinearLayout llErrorView, LinearLayout llHeader,
      MaterialTextView tvSecondTitle, MaterialTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.frmContent = frmContent;
    this.frmStateView = frmStateView;
    this.imgClose = imgClose;
    this.imgLoading = imgLoading;
    this.llErrorView = llErrorView;
    this.llHeader = llHeader;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setView(@Nullable BaseBottomSheetViewModel view);

  @Nullable
  public BaseBottomSheetViewModel getView() {
    return mView;
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root using the default component, and adds the view to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentBaseBottomSheetBinding bind(@NonNull View view) {
    // Wraps an existing view inflated from fragment_base_bottom_sheet instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_base_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<FragmentBaseBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_base_bottom_sheet, null, false, component);
  }

  @Deprecated
  public static FragmentBaseBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the binding registered for this layout must be a
    // FragmentBaseBottomSheetBinding.
    return (FragmentBaseBottomSheetBinding)bind(component, view, R.layout.fragment_base_bottom_sheet);
  }
}
