/*
 * Declares the typed holder for the item_address_list layout: nine view references plus one
 * bindable AddressModel. Callers get an instance through an inflate or bind method, and each of
 * these ends in a ViewDataBinding helper that receives the layout id. They then hand the model to
 * setData, which is abstract here; the subclass implements it along with the text refresh. The
 * view fields are final and set once in the constructor.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.model.data.AddressModel;

public abstract class ItemAddressListBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView districtCity;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final LinearLayout llInvoiceDeliveryContainer;

  @NonNull
  public final MaterialButton materialButton;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final RadioButton rbUserForDelivery;

  @NonNull
  public final RadioButton rbUserForInvoice;

  @NonNull
  public final TextView title;

  /**
   * Backing value for getData. setData in ItemAddressListBindingImpl writes it, so it stays null
   * until a model is supplied and can be set back to null.
   */
  @Bindable
  protected AddressModel mData;

  /**
   * Receives views the subclass has already located and cast. Parameters follow alphabetical field
   * order, not the views' order in the layout, so each argument must match its field by position.
   */
  protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView districtCity, TextView fullName,
      LinearLayout llInvoiceDeliveryContainer, MaterialButton materialButton,
      TextView phoneNumber, RadioButton rbUserForDelivery, RadioButton rbUserForInvoice,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.districtCity = districtCity;
    this.fullName = fullName;
    this.llInvoiceDeliveryContainer = llInvoiceDeliveryContainer;
    this.materialButton = materialButton;
    this.phoneNumber = phoneNumber;
    this.rbUserForDelivery = rbUserForDelivery;
    this.rbUserForInvoice = rbUserForInvoice;
    this.title = title;
  }

  /**
   * The subclass implements this: it stores the model, marks it dirty and requests a rebind. A
   * null model is accepted.
   */
  public abstract void setData(@Nullable AddressModel data);

  @Nullable
  public AddressModel getData() {
    return mData;
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one. With attachToRoot false,
    // the parent only supplies layout parameters and the caller adds the root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no parent layout parameters until it is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was inflated from item_address_list elsewhere, using the default component,
   * through the overload below.
   */
  public static ItemAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here. The layout id selects which binding the library
    // constructs, and that binding is then cast to this type.
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, null, false, component);
  }

  @Deprecated
  public static ItemAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view. The result comes back
    // as ViewDataBinding and is cast to this type.
    return (ItemAddressListBinding)bind(component, view, R.layout.item_address_list);
  }
}
