/*
 * Exposes the save button, TabLayout and ViewPager2 of R.layout.fragment_select_delivery_time as
 * final fields, set once by the protected constructor. The static inflate overloads create the
 * layout, with or without a parent, and reach ViewDataBinding.inflateInternal. The bind overloads
 * attach to a view that is already inflated. Calls without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_select_delivery_time, the views that the code reaches.
 */
public abstract class FragmentSelectDeliveryTimeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments follow field-name order; a subclass supplies them from its mapped view array.
   */
  protected FragmentSelectDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton,
      TabLayout tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and hands off to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflater adds the new tree to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentSelectDeliveryTimeBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_time, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false make the returned tree detached, with default layout parameters.
    return ViewDataBinding.<FragmentSelectDeliveryTimeBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_time, null, false, component);
  }

  public static FragmentSelectDeliveryTimeBinding bind(@NonNull View view) {
    // Uses the default component to look up or create the binding for an existing view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDeliveryTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of the delivery-time layout.
    return (FragmentSelectDeliveryTimeBinding)bind(component, view, R.layout.fragment_select_delivery_time);
  }
}
