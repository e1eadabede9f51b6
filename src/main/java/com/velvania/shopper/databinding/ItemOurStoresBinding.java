/*
 * Typed view holder for the item_our_stores layout. It has ten public view references and no
 * bindable variable or setter, so any content must be written to these fields by the caller.
 * Static factories inflate the layout or attach to an existing view. Each overload without a
 * component forwards DataBindingUtil's default component, and the component overloads call
 * ViewDataBinding with this layout's id.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Because it has no variables, a subclass has nothing to observe, and rebinds change no views
 * through expressions.
 */
public abstract class ItemOurStoresBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView district;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView locationInformation;

  @NonNull
  public final TextView title;

  /**
   * The views are handed in already found. The fields are final, so they are fixed for the
   * binding's life.
   */
  protected ItemOurStoresBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, LinearLayout addressLayout, ImageView arrow, TextView city, TextView country,
      TextView district, TextView line1, TextView line2, TextView locationInformation,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressLayout = addressLayout;
    this.arrow = arrow;
    this.city = city;
    this.country = country;
    this.district = district;
    this.line1 = line1;
    this.line2 = line2;
    this.locationInformation = locationInformation;
    this.title = title;
  }

  @NonNull
  public static ItemOurStoresBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from a container are not applied to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOurStoresBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // null and false mean the returned view is not attached anywhere.
    return ViewDataBinding.<ItemOurStoresBinding>inflateInternal(inflater, R.layout.item_our_stores, null, false, component);
  }

  @NonNull
  public static ItemOurStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the list or container as root with attachToRoot false to get correct layout params
    // without attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemOurStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root at once.
    return ViewDataBinding.<ItemOurStoresBinding>inflateInternal(inflater, R.layout.item_our_stores, root, attachToRoot, component);
  }

  public static ItemOurStoresBinding bind(@NonNull View view) {
    // Wraps a view that already exists, for example one inflated elsewhere from item_our_stores.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemOurStoresBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the view's layout maps to this binding type.
    return (ItemOurStoresBinding)bind(component, view, R.layout.item_our_stores);
  }
}
