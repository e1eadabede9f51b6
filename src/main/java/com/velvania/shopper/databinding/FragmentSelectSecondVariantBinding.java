/*
 * Declares the typed view fields of the select-second-variant layout and the static entry points
 * that inflate or bind it. Each entry point resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_select_second_variant, so the layout id is what ties
 * a view tree to this type. The overloads without a component fill it in from
 * DataBindingUtil.getDefaultComponent. A subclass supplies the views in the constructor's argument
 * order, and each field is assigned once and never changes.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Every field is final and marked non-null, so each view must be present in the layout that is
 * passed in.
 */
public abstract class FragmentSelectSecondVariantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dismissTheDialogLinearLayout;

  @NonNull
  public final MaterialButton notifyMeButton;

  @NonNull
  public final TextView percentageOfDiscountTextView;

  @NonNull
  public final TextView productBrandTextView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productRunningOutTextView;

  @NonNull
  public final TextView productTitleTextView;

  @NonNull
  public final TextView realPriceTextView;

  @NonNull
  public final TextView remainingProductCountTextView;

  @NonNull
  public final TextView salePriceTextView;

  @NonNull
  public final TextView selectErrorMessageTextView;

  @NonNull
  public final RecyclerView selectRecyclerview;

  /**
   * Despite its name this field holds a FrameLayout, and the subclass supplies the root view here.
   */
  @NonNull
  public final FrameLayout selectSizeLinearLayout;

  @NonNull
  public final TextView selectTitleTextView;

  @NonNull
  public final MaterialButton selectVariantMaterialButton;

  /**
   * The argument order must match the subclass call exactly; a swapped pair of TextView arguments
   * would compile but bind the wrong views.
   */
  protected FragmentSelectSecondVariantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dismissTheDialogLinearLayout, MaterialButton notifyMeButton,
      TextView percentageOfDiscountTextView, TextView productBrandTextView, ImageView productImageView,
      TextView productRunningOutTextView, TextView productTitleTextView, TextView realPriceTextView,
      TextView remainingProductCountTextView, TextView salePriceTextView,
      TextView selectErrorMessageTextView, RecyclerView selectRecyclerview,
      FrameLayout selectSizeLinearLayout, TextView selectTitleTextView,
      MaterialButton selectVariantMaterialButton) {
    // _localFieldCount is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissTheDialogLinearLayout = dismissTheDialogLinearLayout;
    this.notifyMeButton = notifyMeButton;
    this.percentageOfDiscountTextView = percentageOfDiscountTextView;
    this.productBrandTextView = productBrandTextView;
    this.productImageView = productImageView;
    this.productRunningOutTextView = productRunningOutTextView;
    this.productTitleTextView = productTitleTextView;
    this.realPriceTextView = realPriceTextView;
    this.remainingProductCountTextView = remainingProductCountTextView;
    this.salePriceTextView = salePriceTextView;
    this.selectErrorMessageTextView = selectErrorMessageTextView;
    this.selectRecyclerview = selectRecyclerview;
    this.selectSizeLinearLayout = selectSizeLinearLayout;
    this.selectTitleTextView = selectTitleTextView;
    this.selectVariantMaterialButton = selectVariantMaterialButton;
  }

  @NonNull
  public static FragmentSelectSecondVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectSecondVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root is used only for layout parameters and the view is not
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSecondVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_select_second_variant and returns the binding created for it,
    // using the given component.
    return ViewDataBinding.<FragmentSelectSecondVariantBinding>inflateInternal(inflater, R.layout.fragment_select_second_variant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSecondVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<FragmentSelectSecondVariantBinding>inflateInternal(inflater, R.layout.fragment_select_second_variant, null, false, component);
  }

  public static FragmentSelectSecondVariantBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectSecondVariantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; the layout id names which binding the view tree is given.
    return (FragmentSelectSecondVariantBinding)bind(component, view, R.layout.fragment_select_second_variant);
  }
}
