/*
 * Typed binding for the empty_last_viewed_products layout. Its static inflate overloads create the
 * views, and its bind overloads wrap an existing root; both go through ViewDataBinding with this
 * layout id. When the caller passes no component, DataBindingUtil's default component is used
 * instead.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.empty_last_viewed_products; the layout has no views that the code reaches,
 * only its root.
 */
public abstract class EmptyLastViewedProductsBinding extends ViewDataBinding {
  /**
   * Forwards the component, the root and the local field count to the base class unchanged.
   */
  protected EmptyLastViewedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case nothing is attached and no parent layout parameters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is an untyped Object that is handed on to inflateInternal as is.
    return ViewDataBinding.<EmptyLastViewedProductsBinding>inflateInternal(inflater, R.layout.empty_last_viewed_products, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result stands alone.
    return ViewDataBinding.<EmptyLastViewedProductsBinding>inflateInternal(inflater, R.layout.empty_last_viewed_products, null, false, component);
  }

  public static EmptyLastViewedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLastViewedProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only the root of a view inflated from empty_last_viewed_products passes this cast.
    return (EmptyLastViewedProductsBinding)bind(component, view, R.layout.empty_last_viewed_products);
  }
}
