/*
 * Typed handle on the fragment_related_products_bottom_sheet layout that exposes its one reachable
 * child, rvRelatedProducts. The subclass finds that view and passes it to the constructor, which
 * stores it once. The static inflate and bind methods supply DataBindingUtil's default component
 * when none is given. They pass R.layout.fragment_related_products_bottom_sheet to the library.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_related_products_bottom_sheet: the list of related products.
 */
public abstract class FragmentRelatedProductsBottomSheetBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it refers to the same list for the life of the
   * binding.
   */
  @NonNull
  public final RecyclerView rvRelatedProducts;

  protected FragmentRelatedProductsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRelatedProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRelatedProducts = rvRelatedProducts;
  }

  /**
   * Fills in the default component and leaves the parent and attach flag as the caller gave them.
   */
  @NonNull
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component; the parent and attach flag go to
   * inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedProductsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_related_products_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and attach false: the returned root is not in any view tree yet.
   */
  @NonNull
  @Deprecated
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedProductsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_related_products_bottom_sheet, null, false, component);
  }

  public static FragmentRelatedProductsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the cast expects the lookup for this layout to yield this binding type.
   */
  @Deprecated
  public static FragmentRelatedProductsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRelatedProductsBottomSheetBinding)bind(component, view, R.layout.fragment_related_products_bottom_sheet);
  }
}
