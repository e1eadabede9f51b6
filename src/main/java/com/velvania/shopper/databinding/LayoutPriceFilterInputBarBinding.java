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
 * Binding for layout_price_filter_input_bar. It holds the min and max price fields, each an edit
 * text inside its TextInputLayout, as final references set once.
 */
public abstract class LayoutPriceFilterInputBarBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText maxPriceEdittext;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout maxPriceTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText minPriceEdittext;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout minPriceTil;

  /**
   * Views arrive in alphabetical order of field name, so max comes before min. A subclass must
   * pass them in this sequence.
   */
  protected LayoutPriceFilterInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText maxPriceEdittext,
      com.google.android.material.textfield.TextInputLayout maxPriceTil,
      com.google.android.material.textfield.TextInputEditText minPriceEdittext,
      com.google.android.material.textfield.TextInputLayout minPriceTil) {
    // The subclass passes 0 for _localFieldCount, as nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.maxPriceEdittext = maxPriceEdittext;
    this.maxPriceTil = maxPriceTil;
    this.minPriceEdittext = minPriceEdittext;
    this.minPriceTil = minPriceTil;
  }

  @NonNull
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil. A null root leaves attachToRoot with no
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_price_filter_input_bar, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. It must stay this class's own layout for the returned type to
    // hold.
    return ViewDataBinding.<LayoutPriceFilterInputBarBinding>inflateInternal(inflater, R.layout.layout_price_filter_input_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if
   * compilation fails for another reason.
   * https://issuetracker.google.com/issues/116541301
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_price_filter_input_bar, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root's XML layout parameters are not applied against a
    // parent.
    return ViewDataBinding.<LayoutPriceFilterInputBarBinding>inflateInternal(inflater, R.layout.layout_price_filter_input_bar, null, false, component);
  }

  public static LayoutPriceFilterInputBarBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than inflating a new one.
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
  public static LayoutPriceFilterInputBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_price_filter_input_bar.
    return (LayoutPriceFilterInputBarBinding)bind(component, view, R.layout.layout_price_filter_input_bar);
  }
}
