/*
 * Offers the factory methods for a binding of the empty orders layout, covering inflate with or
 * without a parent and bind for an existing view. Calls without a component fetch
 * DataBindingUtil's default one and delegate to the deprecated overloads. These pass
 * R.layout.empty_orders to ViewDataBinding's inflateInternal or bind.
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
 * Binding for R.layout.empty_orders; the layout has no views that the code reaches, only its root.
 */
public abstract class EmptyOrdersBinding extends ViewDataBinding {
  /**
   * EmptyOrdersBindingImpl passes 0 here because the layout observes nothing.
   */
  protected EmptyOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the view stays
    // detached.
    return ViewDataBinding.<EmptyOrdersBinding>inflateInternal(inflater, R.layout.empty_orders, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller places the returned root view.
    return ViewDataBinding.<EmptyOrdersBinding>inflateInternal(inflater, R.layout.empty_orders, null, false, component);
  }

  public static EmptyOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from empty_orders and casts the result to this binding type.
    return (EmptyOrdersBinding)bind(component, view, R.layout.empty_orders);
  }
}
