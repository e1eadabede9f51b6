/*
 * Holds typed references to the views in the discount coupon dialog layout and provides static
 * factories that create them. The inflate overloads hand the layout to ViewDataBinding, which
 * builds the matching subclass; that subclass's constructor passes the views into the protected
 * constructor here. The bind overloads wrap a view tree that is already inflated. The overloads
 * without a component add DataBindingUtil's default component and delegate to the deprecated
 * forms, so both paths end in the same library call.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_discount_coupon_dialog, the views that the code reaches.
 */
public abstract class FragmentDiscountCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDiscountCoupon;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by the subclass after it has matched views to slots. Each field is final, so a binding
   * keeps the same views for its whole life. The int is handed to ViewDataBinding as the number of
   * observed fields.
   */
  protected FragmentDiscountCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDiscountCoupon,
      ImageView imgIcon,
      TextView tvApply,
      TextView tvCancel,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDiscountCoupon = etDiscountCoupon;
    this.imgIcon = imgIcon;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<FragmentDiscountCouponDialogBinding>inflateInternal(inflater, R.layout.fragment_discount_coupon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that has no parent layout parameters.
    return ViewDataBinding.<FragmentDiscountCouponDialogBinding>inflateInternal(inflater, R.layout.fragment_discount_coupon_dialog, null, false, component);
  }

  public static FragmentDiscountCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated copy of this layout, because the cast assumes the
    // binding found for it is of this type.
    return (FragmentDiscountCouponDialogBinding)bind(component, view, R.layout.fragment_discount_coupon_dialog);
  }
}
