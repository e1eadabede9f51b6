package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for the item_price_alarm_list layout. The subclass constructor fills each public view
 * field from a view that has an ID, so these fields are never null after construction.
 */
public abstract class ItemPriceAlarmListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView alarmPrice;

  @NonNull
  public final android.widget.TextView currentPrice;

  @NonNull
  public final android.widget.TextView dateOfRecord;

  @NonNull
  public final android.widget.TextView dayOfRemaining;

  @NonNull
  public final android.widget.ImageView deleteAlarm;

  @NonNull
  public final android.widget.ImageView photo;

  /**
   * Holds the AlarmItem last passed to setData. It stays null until then, and getData returns it
   * as stored.
   */
  @Bindable
  protected com.velvania.shopper.model.data.AlarmItem mData;

  protected ItemPriceAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView alarmPrice,
      android.widget.TextView currentPrice,
      android.widget.TextView dateOfRecord,
      android.widget.TextView dayOfRemaining,
      android.widget.ImageView deleteAlarm,
      android.widget.ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmPrice = alarmPrice;
    this.currentPrice = currentPrice;
    this.dateOfRecord = dateOfRecord;
    this.dayOfRemaining = dayOfRemaining;
    this.deleteAlarm = deleteAlarm;
    this.photo = photo;
  }

  /**
   * The subclass marks the binding dirty and schedules a rebind, so the views change on the next
   * binding pass, not when this returns.
   */
  public abstract void setData(@Nullable com.velvania.shopper.model.data.AlarmItem data);

  @Nullable
  public com.velvania.shopper.model.data.AlarmItem getData() {
    return mData;
  }

  @NonNull
  public static ItemPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_price_alarm_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_price_alarm_list. With attachToRoot false, root only supplies layout
    // parameters and the view is not added to it.
    return ViewDataBinding.<ItemPriceAlarmListBinding>inflateInternal(inflater, R.layout.item_price_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_price_alarm_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPriceAlarmListBinding>inflateInternal(inflater, R.layout.item_price_alarm_list, null, false, component);
  }

  public static ItemPriceAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemPriceAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_price_alarm_list layout.
    return (ItemPriceAlarmListBinding)bind(component, view, R.layout.item_price_alarm_list);
  }
}
