/*
 * Holds final references to fifteen views of R.layout.fragment_select_first_variant: nine
 * TextViews, an ImageView, a RecyclerView, a FrameLayout, a LinearLayout and two MaterialButtons.
 * It also offers static factories to create or attach the binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id. The bind overloads attach to a tree that is
 * already inflated. Where no component is given, DataBindingUtil.getDefaultComponent() is used.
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
 * Callers read the views straight from the public fields. Each field is final and is assigned only
 * in the constructor, so a binding never switches to a different view.
 */
public abstract class FragmentSelectFirstVariantBinding extends ViewDataBinding {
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

  @NonNull
  public final FrameLayout selectSizeLinearLayout;

  @NonNull
  public final TextView selectTitleTextView;

  @NonNull
  public final MaterialButton selectVariantMaterialButton;

  /**
   * The fifteen views come in alphabetical field order. Nine of them share the type TextView, so
   * passing two of those in the wrong order would still compile but would store each view in the
   * other's field.
   */
  protected FragmentSelectFirstVariantBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout dismissTheDialogLinearLayout, MaterialButton notifyMeButton,
      TextView percentageOfDiscountTextView, TextView productBrandTextView, ImageView productImageView,
      TextView productRunningOutTextView, TextView productTitleTextView, TextView realPriceTextView,
      TextView remainingProductCountTextView, TextView salePriceTextView,
      TextView selectErrorMessageTextView, RecyclerView selectRecyclerview,
      FrameLayout selectSizeLinearLayout, TextView selectTitleTextView,
      MaterialButton selectVariantMaterialButton) {
    // _localFieldCount goes to the base class first; only after it returns are the view fields
    // assigned.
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
  public static FragmentSelectFirstVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component. The tree is returned detached, with no
    // parent-derived layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectFirstVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectFirstVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root. With false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<FragmentSelectFirstVariantBinding>inflateInternal(inflater, R.layout.fragment_select_first_variant, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectFirstVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, the same path as the one-argument form but with the given
    // component.
    return ViewDataBinding.<FragmentSelectFirstVariantBinding>inflateInternal(inflater, R.layout.fragment_select_first_variant, null, false, component);
  }

  public static FragmentSelectFirstVariantBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, looks up or creates its binding with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectFirstVariantBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view being the root of the first-variant layout; a root from another
    // layout does not yield this type.
    return (FragmentSelectFirstVariantBinding)bind(component, view, R.layout.fragment_select_first_variant);
  }
}
