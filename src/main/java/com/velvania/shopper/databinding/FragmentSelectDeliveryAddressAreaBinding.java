/*
 * Exposes the save button, the city, town and district spinners and the district title of
 * R.layout.fragment_select_delivery_address_area as final public fields. It also offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * inflate overload reaches ViewDataBinding.inflateInternal, directly or through another overload.
 * Overloads without a component argument fill it with DataBindingUtil.getDefaultComponent(). The
 * constructor is protected: a subclass finds the views and passes them in, and the fields are set
 * only there.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;

/**
 * Binding for R.layout.fragment_select_delivery_address_area, the views that the code reaches.
 */
public abstract class FragmentSelectDeliveryAddressAreaBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final Spinner selectCitySpinner;

  @NonNull
  public final Spinner selectDistrictSpinner;

  @NonNull
  public final TextView selectDistrictTitle;

  @NonNull
  public final Spinner selectTownSpinner;

  /**
   * Views arrive in field-name order, not layout order. The subclass picks each one from its
   * mapped array by slot number.
   */
  protected FragmentSelectDeliveryAddressAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton saveButton,
      Spinner selectCitySpinner,
      Spinner selectDistrictSpinner,
      TextView selectDistrictTitle,
      Spinner selectTownSpinner) {
    // _localFieldCount tells the base class how many observable fields to track. The views are
    // stored after the base constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.selectCitySpinner = selectCitySpinner;
    this.selectDistrictSpinner = selectDistrictSpinner;
    this.selectDistrictTitle = selectDistrictTitle;
    this.selectTownSpinner = selectTownSpinner;
  }

  @NonNull
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result matches the deprecated four-argument
    // form called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater unchanged. With attachToRoot false, root supplies
    // only layout parameters and the returned tree stays detached.
    return ViewDataBinding.<FragmentSelectDeliveryAddressAreaBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_address_area, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated tree has no parent and no layout parameters
    // taken from a parent.
    return ViewDataBinding.<FragmentSelectDeliveryAddressAreaBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_address_area, null, false, component);
  }

  public static FragmentSelectDeliveryAddressAreaBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating. The view is expected to be the root of
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDeliveryAddressAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding found for the view belongs to this layout.
    return (FragmentSelectDeliveryAddressAreaBinding)bind(component, view, R.layout.fragment_select_delivery_address_area);
  }
}
