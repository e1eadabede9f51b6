/*
 * Declares the typed view fields of the select-size dialog layout and the static methods that
 * inflate or bind it. Every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_select_size_dialog. Overloads without a component use
 * DataBindingUtil.getDefaultComponent, and the deprecated ones take it explicitly. Unlike the
 * variant bindings, there is no field for the root view, so the subclass must keep the root
 * itself.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Each of the 16 view fields is final and non-null, and the subclass sets all of them once in the
 * constructor.
 */
public abstract class FragmentSelectSizeDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addToCartMaterialButton;

  @NonNull
  public final LinearLayout dismissTheDialogLinearLayout;

  @NonNull
  public final MaterialButton notifyMeButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView productBrandTextView;

  /**
   * productContainer and selectedContainer are separate LinearLayout fields, so their constructor
   * arguments are distinguished only by position.
   */
  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productRunningOutTextView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final TextView reducedPriceFromTheCartTextView;

  @NonNull
  public final TextView reducedPriceTextView;

  @NonNull
  public final TextView remainingProductCountTextView;

  @NonNull
  public final TextView selectSizeErrorMessageTextView;

  @NonNull
  public final RecyclerView selectSizeRecyclerview;

  @NonNull
  public final TextView selectSizeTitleTextView;

  @NonNull
  public final LinearLayout selectedContainer;

  /**
   * Parameter order sets which view each field gets, and the subclass must pass its slots in
   * exactly this order; several neighbours share the TextView type, so a swap would not be caught
   * at compile time.
   */
  protected FragmentSelectSizeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton addToCartMaterialButton,
      LinearLayout dismissTheDialogLinearLayout, MaterialButton notifyMeButton,
      TextView priceTextView, TextView productBrandTextView, LinearLayout productContainer,
      ImageView productImageView, TextView productRunningOutTextView,
      TextView productTitleTextView, TextView reducedPriceFromTheCartTextView,
      TextView reducedPriceTextView, TextView remainingProductCountTextView,
      TextView selectSizeErrorMessageTextView, RecyclerView selectSizeRecyclerview,
      TextView selectSizeTitleTextView, LinearLayout selectedContainer) {
    // The local field count is how many observed fields the binding tracks; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartMaterialButton = addToCartMaterialButton;
    this.dismissTheDialogLinearLayout = dismissTheDialogLinearLayout;
    this.notifyMeButton = notifyMeButton;
    this.priceTextView = priceTextView;
    this.productBrandTextView = productBrandTextView;
    this.productContainer = productContainer;
    this.productImageView = productImageView;
    this.productRunningOutTextView = productRunningOutTextView;
    this.productTitleTextView = productTitleTextView;
    this.reducedPriceFromTheCartTextView = reducedPriceFromTheCartTextView;
    this.reducedPriceTextView = reducedPriceTextView;
    this.remainingProductCountTextView = remainingProductCountTextView;
    this.selectSizeErrorMessageTextView = selectSizeErrorMessageTextView;
    this.selectSizeRecyclerview = selectSizeRecyclerview;
    this.selectSizeTitleTextView = selectSizeTitleTextView;
    this.selectedContainer = selectedContainer;
  }

  @NonNull
  public static FragmentSelectSizeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot false gives the inflated view that parent's layout
    // parameters without adding it to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_size_dialog and returns the binding made for that layout.
    return ViewDataBinding.<FragmentSelectSizeDialogBinding>inflateInternal(inflater, R.layout.fragment_select_size_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSizeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the root view is unattached and uses its own layout
    // parameters.
    return ViewDataBinding.<FragmentSelectSizeDialogBinding>inflateInternal(inflater, R.layout.fragment_select_size_dialog, null, false, component);
  }

  public static FragmentSelectSizeDialogBinding bind(@NonNull View view) {
    // Uses the default component to bind a view tree that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSizeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding the view belongs to, and the result is
    // cast to this type.
    return (FragmentSelectSizeDialogBinding)bind(component, view, R.layout.fragment_select_size_dialog);
  }
}
