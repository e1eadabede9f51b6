/*
 * Holds typed references to the price-alarm list's toolbar, RecyclerView and ProgressBar, along
 * with static factories that inflate activity_price_alarm_list or bind an existing view tree to
 * it. Every factory ends in a library call keyed on that layout id. The concrete subclass passes
 * the three views to the protected constructor, which stores them in final fields.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Binding for R.layout.activity_price_alarm_list: the toolbar, the alarm list and its progress bar.
 */
public abstract class ActivityPriceAlarmListBinding extends ViewDataBinding {
  /**
   * Each of the three view fields is assigned once, in the constructor, from the subclass's mapped
   * views.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only subclasses call this, passing the views in the order toolbar, list, progress bar.
   * _localFieldCount is 0 in the shown implementation.
   */
  protected ActivityPriceAlarmListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolBar,
      RecyclerView recyclerView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolBar = toolBar;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ActivityPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When attachToRoot is true, the inflated tree is added to root before it is
    // returned.
    return ViewDataBinding.<ActivityPriceAlarmListBinding>inflateInternal(inflater, R.layout.activity_price_alarm_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPriceAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the view is
    // left unattached.
    return ViewDataBinding.<ActivityPriceAlarmListBinding>inflateInternal(inflater, R.layout.activity_price_alarm_list, null, false, component);
  }

  public static ActivityPriceAlarmListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPriceAlarmListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_price_alarm_list, so that the library
    // returns this layout's binding.
    return (ActivityPriceAlarmListBinding)bind(component, view, R.layout.activity_price_alarm_list);
  }
}
