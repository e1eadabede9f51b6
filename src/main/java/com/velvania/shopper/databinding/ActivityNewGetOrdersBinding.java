/*
 * Holds the reference to the orders list's RecyclerView, along with static factories that inflate
 * activity_new_get_orders or bind an existing view tree to it. Every overload funnels into a
 * library call keyed on that layout id. The concrete subclass supplies the list view through the
 * protected constructor.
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
 * Binding for R.layout.activity_new_get_orders: the list of the customer's orders.
 */
public abstract class ActivityNewGetOrdersBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's mapped views, and never reassigned.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the shown subclass
   * passes 0.
   */
  protected ActivityNewGetOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default DataBindingComponent comes from DataBindingUtil and is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout params, and the caller adds the
    // returned view.
    return ViewDataBinding.<ActivityNewGetOrdersBinding>inflateInternal(inflater, R.layout.activity_new_get_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means the layout root's layout_ attributes are not applied on
    // inflation.
    return ViewDataBinding.<ActivityNewGetOrdersBinding>inflateInternal(inflater, R.layout.activity_new_get_orders, null, false, component);
  }

  public static ActivityNewGetOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGetOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree inflated from activity_new_get_orders, since the result is cast to this
    // binding type.
    return (ActivityNewGetOrdersBinding)bind(component, view, R.layout.activity_new_get_orders);
  }
}
