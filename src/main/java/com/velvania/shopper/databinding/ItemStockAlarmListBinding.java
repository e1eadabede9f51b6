/*
 * Declares typed view fields and the static entry points that create a binding for this layout or
 * attach one to it. The inflate overloads without a component fill in DataBindingUtil's default
 * component. They then hand off to ViewDataBinding.inflateInternal with
 * R.layout.item_stock_alarm_list. The bind overloads do the same for an existing view through
 * ViewDataBinding.bind. A concrete subclass finds the view instances and passes them in through
 * the protected constructor.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.item_stock_alarm_list, one stock alarm row; it declares no variables.
 */
public abstract class ItemStockAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photo;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final TextView dateOfRecord;

  @NonNull
  public final TextView dayOfRemaining;

  @NonNull
  public final ImageView deleteAlarm;

  /**
   * Views arrive already found and cast by the subclass and are stored as given, so each final
   * field is set once here.
   */
  protected ItemStockAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photo,
      TextView productTitle,
      TextView dateOfRecord,
      TextView dayOfRemaining,
      ImageView deleteAlarm) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.productTitle = productTitle;
    this.dateOfRecord = dateOfRecord;
    this.dayOfRemaining = dayOfRemaining;
    this.deleteAlarm = deleteAlarm;
  }

  @NonNull
  public static ItemStockAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemStockAlarmListBinding>inflateInternal(inflater, R.layout.item_stock_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStockAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStockAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached and gets no parent
    // layout parameters.
    return ViewDataBinding.<ItemStockAlarmListBinding>inflateInternal(inflater, R.layout.item_stock_alarm_list, null, false, component);
  }

  public static ItemStockAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStockAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for view, and the cast expects that
    // binding to be this type.
    return (ItemStockAlarmListBinding)bind(component, view, R.layout.item_stock_alarm_list);
  }
}
