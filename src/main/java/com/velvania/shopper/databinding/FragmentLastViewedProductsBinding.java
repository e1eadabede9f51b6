/*
 * Abstract binding for fragment_last_viewed_products that exposes the layout's RecyclerView as a
 * public final field, so callers reach it without a findViewById lookup. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin hands R.layout.fragment_last_viewed_products to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. FragmentLastViewedProductsBindingImpl supplies the view and the rebinding
 * state.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_last_viewed_products; its one exposed view is the product list.
 */
public abstract class FragmentLastViewedProductsBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the subclass's mapped array, the slot registered for
   * R.id.recycler_view, and annotated non-null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentLastViewedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root; either way the returned binding wraps
    // the layout's own root.
    return ViewDataBinding.<FragmentLastViewedProductsBinding>inflateInternal(inflater, R.layout.fragment_last_viewed_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached root without parent layout parameters.
    return ViewDataBinding.<FragmentLastViewedProductsBinding>inflateInternal(inflater, R.layout.fragment_last_viewed_products, null, false, component);
  }

  public static FragmentLastViewedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastViewedProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_last_viewed_products, because the
    // layout id selects the binding the library builds.
    return (FragmentLastViewedProductsBinding)bind(component, view, R.layout.fragment_last_viewed_products);
  }
}
