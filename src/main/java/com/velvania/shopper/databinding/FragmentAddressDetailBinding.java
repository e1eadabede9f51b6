/*
 * Holds typed references to every view of the address detail screen layout, plus the view model
 * that the layout binds against, so a fragment can read and write form fields without looking
 * views up by id. Callers obtain an instance through one of the static inflate or bind factories,
 * which all funnel into the ViewDataBinding base class with this layout's resource id. Once the
 * view model has been set, getViewModel returns it, and the concrete subclass supplies the actual
 * wiring between model and views. The view fields are fixed at construction and never reassigned.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.address.AddressDetailViewModel;

/**
 * Abstract so that a concrete subclass can implement setViewModel and the binding logic, while
 * callers depend only on this type and its public view fields.
 */
public abstract class FragmentAddressDetailBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout addressDetailOptionsLayout;

  @NonNull
  public final LinearLayout addressDetailsLayout;

  @NonNull
  public final TextInputEditText addressEditText;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final View addressOptionsItemSeparator;

  @NonNull
  public final TextView addressOptionsTitleTextView;

  @NonNull
  public final TextInputEditText addressTypeEditText;

  @NonNull
  public final TextInputLayout addressTypeLayout;

  @NonNull
  public final MaterialCheckBox alsoInvoiceCheckbox;

  @NonNull
  public final View border2;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText companyEditText;

  @NonNull
  public final TextInputLayout companyLayout;

  @NonNull
  public final TextInputEditText countryEditText;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final TextInputEditText districtEditText;

  @NonNull
  public final TextInputLayout districtLayout;

  @NonNull
  public final TextInputEditText fullNameEditText;

  @NonNull
  public final TextInputLayout fullNameLayout;

  @NonNull
  public final MaterialCheckBox hasEInvoiceCheckbox;

  /**
   * Binding of a nested layout, exposed as its own binding object rather than as a plain view, so
   * its child views are reached through this field.
   */
  @NonNull
  public final HidePoweredByMapsBinding icHidePoweredByMaps;

  /**
   * Country code pickers are paired with plain EditText fields for the numbers, not
   * TextInputEditText, so the prefix and the number are read from two separate views.
   */
  @NonNull
  public final CountryCodePicker homePhoneCcp;

  @NonNull
  public final EditText homePhoneEditText;

  @NonNull
  public final LinearLayout homePhoneLayout;

  @NonNull
  public final TextInputEditText identityNumberEditText;

  @NonNull
  public final TextInputLayout identityNumberLayout;

  @NonNull
  public final TextView letUsFindYourAddress;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CountryCodePicker mobilePhoneCcp;

  @NonNull
  public final EditText mobilePhoneEditText;

  @NonNull
  public final LinearLayout mobilePhoneLayout;

  @NonNull
  public final MaterialCheckBox nationalityCheckbox;

  @NonNull
  public final TextInputEditText postCodeEditText;

  @NonNull
  public final TextInputLayout postCodeLayout;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final TextInputEditText stateEditText;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final TextInputEditText taxNumberEditText;

  @NonNull
  public final TextInputLayout taxNumberLayout;

  /**
   * The tax office field is an AutoCompleteTextView rather than a TextInputEditText, so it can
   * offer suggestions from an adapter while still sitting inside its TextInputLayout.
   */
  @NonNull
  public final AutoCompleteTextView taxOfficeEditText;

  @NonNull
  public final TextInputLayout taxOfficeLayout;

  @NonNull
  public final TextInputEditText titleEditText;

  @NonNull
  public final TextInputLayout titleLayout;

  @NonNull
  public final LinearLayout titleLayoutContainer;

  @NonNull
  public final TextInputEditText townEditText;

  @NonNull
  public final TextInputLayout townLayout;

  @NonNull
  public final TextView tvWarningText;

  /**
   * Marked bindable so the data binding machinery can observe changes to it; it stays null until
   * setViewModel is called, which is why the getter is nullable.
   */
  @Bindable
  protected AddressDetailViewModel mViewModel;

  /**
   * Receives each view already located in the inflated hierarchy; the order of the parameters must
   * match the order in which the subclass passes them, since most adjacent parameters share a type
   * and a swap would compile silently.
   */
  protected FragmentAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressDetailOptionsLayout, LinearLayout addressDetailsLayout,
      TextInputEditText addressEditText, TextInputLayout addressLayout,
      View addressOptionsItemSeparator, TextView addressOptionsTitleTextView,
      TextInputEditText addressTypeEditText, TextInputLayout addressTypeLayout,
      MaterialCheckBox alsoInvoiceCheckbox, View border2, TextInputEditText cityEditText,
      TextInputLayout cityLayout, TextInputEditText companyEditText, TextInputLayout companyLayout,
      TextInputEditText countryEditText, TextInputLayout countryLayout,
      MaterialButton deleteButton, TextInputEditText districtEditText,
      TextInputLayout districtLayout, TextInputEditText fullNameEditText,
      TextInputLayout fullNameLayout, MaterialCheckBox hasEInvoiceCheckbox,
      HidePoweredByMapsBinding icHidePoweredByMaps, CountryCodePicker homePhoneCcp, EditText homePhoneEditText, LinearLayout homePhoneLayout,
      TextInputEditText identityNumberEditText, TextInputLayout identityNumberLayout,
      TextView letUsFindYourAddress, LinearLayout llContainer, CountryCodePicker mobilePhoneCcp,
      EditText mobilePhoneEditText, LinearLayout mobilePhoneLayout,
      MaterialCheckBox nationalityCheckbox, TextInputEditText postCodeEditText,
      TextInputLayout postCodeLayout, MaterialButton saveButton, TextInputEditText stateEditText,
      TextInputLayout stateLayout, TextInputEditText taxNumberEditText,
      TextInputLayout taxNumberLayout, AutoCompleteTextView taxOfficeEditText,
      TextInputLayout taxOfficeLayout, TextInputEditText titleEditText,
      TextInputLayout titleLayout, LinearLayout titleLayoutContainer,
      TextInputEditText townEditText, TextInputLayout townLayout, TextView tvWarningText) {
    // The base class keeps the root view and the binding component, and uses the local field count
    // to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressDetailOptionsLayout = addressDetailOptionsLayout;
    this.addressDetailsLayout = addressDetailsLayout;
    this.addressEditText = addressEditText;
    this.addressLayout = addressLayout;
    this.addressOptionsItemSeparator = addressOptionsItemSeparator;
    this.addressOptionsTitleTextView = addressOptionsTitleTextView;
    this.addressTypeEditText = addressTypeEditText;
    this.addressTypeLayout = addressTypeLayout;
    this.alsoInvoiceCheckbox = alsoInvoiceCheckbox;
    this.border2 = border2;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.companyEditText = companyEditText;
    this.companyLayout = companyLayout;
    this.countryEditText = countryEditText;
    this.countryLayout = countryLayout;
    this.deleteButton = deleteButton;
    this.districtEditText = districtEditText;
    this.districtLayout = districtLayout;
    this.fullNameEditText = fullNameEditText;
    this.fullNameLayout = fullNameLayout;
    this.hasEInvoiceCheckbox = hasEInvoiceCheckbox;
    this.icHidePoweredByMaps = icHidePoweredByMaps;
    this.homePhoneCcp = homePhoneCcp;
    this.homePhoneEditText = homePhoneEditText;
    this.homePhoneLayout = homePhoneLayout;
    this.identityNumberEditText = identityNumberEditText;
    this.identityNumberLayout = identityNumberLayout;
    this.letUsFindYourAddress = letUsFindYourAddress;
    this.llContainer = llContainer;
    this.mobilePhoneCcp = mobilePhoneCcp;
    this.mobilePhoneEditText = mobilePhoneEditText;
    this.mobilePhoneLayout = mobilePhoneLayout;
    this.nationalityCheckbox = nationalityCheckbox;
    this.postCodeEditText = postCodeEditText;
    this.postCodeLayout = postCodeLayout;
    this.saveButton = saveButton;
    this.stateEditText = stateEditText;
    this.stateLayout = stateLayout;
    this.taxNumberEditText = taxNumberEditText;
    this.taxNumberLayout = taxNumberLayout;
    this.taxOfficeEditText = taxOfficeEditText;
    this.taxOfficeLayout = taxOfficeLayout;
    this.titleEditText = titleEditText;
    this.titleLayout = titleLayout;
    this.titleLayoutContainer = titleLayoutContainer;
    this.townEditText = townEditText;
    this.townLayout = townLayout;
    this.tvWarningText = tvWarningText;
  }

  /**
   * Implemented by the subclass, which is where the value lands in the protected mViewModel field.
   */
  public abstract void setViewModel(@Nullable AddressDetailViewModel viewModel);

  @Nullable
  public AddressDetailViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null if nothing has been set yet.
    return mViewModel;
  }

  @NonNull
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not pass one; the default
    // can be null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and is
    // not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view that was already inflated from this layout, for example by a fragment, so the
   * binding wraps existing views instead of creating new ones.
   */
  public static FragmentAddressDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, and the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentAddressDetailBinding>inflateInternal(inflater, R.layout.fragment_address_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false mirrors the one-argument inflate, differing only in the
    // explicit component.
    return ViewDataBinding.<FragmentAddressDetailBinding>inflateInternal(inflater, R.layout.fragment_address_detail, null, false, component);
  }

  @Deprecated
  public static FragmentAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call checks the view against the given layout id and returns the general
    // binding type, so the cast narrows it to this class.
    return (FragmentAddressDetailBinding)bind(component, view, R.layout.fragment_address_detail);
  }
}
