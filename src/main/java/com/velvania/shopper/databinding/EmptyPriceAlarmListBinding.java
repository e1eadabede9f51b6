/*
 * Binds an existing view or inflates the empty_price_alarm_list layout, and returns the binding
 * for it. The overloads without a component fetch the library's default binding component and
 * forward to the matching overload that takes one. Those overloads pass this layout's resource id
 * to the base class's bind or inflateInternal and cast the result to this type.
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

public abstract class EmptyPriceAlarmListBinding extends ViewDataBinding {
  /**
   * The local field count is the number of observable fields the subclass watches; the
   * implementation passes zero.
   */
  protected EmptyPriceAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyPriceAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyPriceAlarmListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout. The base class resolves the binding from the given
    // layout id, and the cast expects this type.
    return (EmptyPriceAlarmListBinding)bind(component, view, R.layout.empty_price_alarm_list);
  }

  @Deprecated
  @NonNull
  public static EmptyPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent's layout params still apply but the
    // view is not added.
    return (EmptyPriceAlarmListBinding)inflateInternal(inflater, R.layout.empty_price_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller must add the returned root view to a hierarchy
    // itself.
    return (EmptyPriceAlarmListBinding)inflateInternal(inflater, R.layout.empty_price_alarm_list, null, false, component);
  }
}
