/*
 * Declares the typed holder for the item_country_region layout: an image view and a title view
 * plus one bindable CountryModel. The static inflate and bind methods pass the layout id and a
 * binding component to ViewDataBinding. The subclass implements setCountry, which stores the model
 * and refreshes both views.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;
import com.velvania.shopper.model.data.CountryModel;

public abstract class ItemCountryRegionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Holds the model that getCountry returns. It is null until setCountry is called.
   */
  @Bindable
  protected CountryModel mCountry;

  /**
   * Both views arrive already located and cast by the subclass, in alphabetical field order.
   */
  protected ItemCountryRegionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setCountry(@Nullable CountryModel country);

  @Nullable
  public CountryModel getCountry() {
    return mCountry;
  }

  @NonNull
  public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component. With attachToRoot false, adding the root to the
    // parent is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemCountryRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads. The layout id decides which binding the library
    // creates, and the result is cast to this type.
    return ViewDataBinding.<ItemCountryRegionBinding>inflateInternal(inflater, R.layout.item_country_region, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCountryRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCountryRegionBinding>inflateInternal(inflater, R.layout.item_country_region, null, false, component);
  }

  @Deprecated
  public static ItemCountryRegionBinding bind(@NonNull View view, @Nullable Object component) {
    // Associates an existing item_country_region view with a binding and casts the result.
    return (ItemCountryRegionBinding)bind(component, view, R.layout.item_country_region);
  }
}
