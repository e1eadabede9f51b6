/*
 * Declares the typed view references and the bindable view model slot for the similar products
 * bottom sheet. It also offers static helpers that inflate fragment_similar_products_bottom_sheet
 * or attach to an existing view of that layout. The model lives in mView, which is written only by
 * a subclass's setView; getView reads it back and may return null. The overloads without a
 * component fill in DataBindingUtil's default component and pass on to the deprecated ones, which
 * call the base class with this layout id.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.favorite.similar_products.SimilarProductsViewModel;
import com.velvania.shopper.custom_views.MySlowlyRecyclerview;

public abstract class FragmentSimilarProductsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final MySlowlyRecyclerview rvSimilarProducts;

  @Bindable
  protected SimilarProductsViewModel mView;

  protected FragmentSimilarProductsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llEmptyView, MySlowlyRecyclerview rvSimilarProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llEmptyView = llEmptyView;
    this.rvSimilarProducts = rvSimilarProducts;
  }

  /**
   * This is abstract so the concrete binding can also set its dirty bit and schedule a rebind when
   * the model changes.
   */
  public abstract void setView(@Nullable SimilarProductsViewModel view);

  @Nullable
  public SimilarProductsViewModel getView() {
    return mView;
  }

  public static FragmentSimilarProductsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSimilarProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSimilarProductsBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view belongs to this layout.
    return (FragmentSimilarProductsBottomSheetBinding)bind(component, view, R.layout.fragment_similar_products_bottom_sheet);
  }

  @Deprecated
  @NonNull
  public static FragmentSimilarProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSimilarProductsBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_similar_products_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSimilarProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSimilarProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and attachToRoot false, so the root comes back detached.
    return (FragmentSimilarProductsBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_similar_products_bottom_sheet, null, false, component);
  }
}
