/*
 * Binds to or inflates the empty_stock_alarm_list layout and returns the matching binding. The
 * shorter overloads look up the library's default binding component and call the longer overloads
 * with it. The longer overloads call the base class with this layout's resource id and cast the
 * result to this type.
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

public abstract class EmptyStockAlarmListBinding extends ViewDataBinding {
  /**
   * The local field count comes from the subclass; the implementation passes zero.
   */
  protected EmptyStockAlarmListBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyStockAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyStockAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated root is added to root as its child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStockAlarmListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of the empty stock alarm layout for the cast to succeed.
    return (EmptyStockAlarmListBinding)bind(component, view, R.layout.empty_stock_alarm_list);
  }

  @Deprecated
  @NonNull
  public static EmptyStockAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still gives the inflated root that parent's layout
    // params.
    return (EmptyStockAlarmListBinding)inflateInternal(inflater, R.layout.empty_stock_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStockAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyStockAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and the result is not attached; placing the root view is up to the caller.
    return (EmptyStockAlarmListBinding)inflateInternal(inflater, R.layout.empty_stock_alarm_list, null, false, component);
  }
}
