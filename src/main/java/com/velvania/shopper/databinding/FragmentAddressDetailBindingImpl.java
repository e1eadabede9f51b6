/*
 * Binds the address detail form to an AddressDetailViewModel in both directions. executeBindings
 * reads the view model's address model and pushes each of its string fields into a matching text
 * field, and sets the delete button's visibility. One InverseBindingListener per text field copies
 * user edits back through the address model's setter. A long of dirty bits, guarded by
 * synchronizing on this instance, decides what a pass does: bit 0x1, set by setViewModel,
 * refreshes values only, while bit 0x2, set by invalidateAll, also applies the semi_bold typeface
 * and attaches the text watchers. The constructor maps the inflated views into a 50-slot array,
 * hands them to the superclass fields and ends with invalidateAll, so the first pass does the full
 * setup.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.velvania.shopper.R;

/**
 * Reads the view model from the inherited mViewModel field and keeps its own pending work in
 * mDirtyFlags. Every read or write of mDirtyFlags happens inside synchronized(this), but
 * mViewModel itself is assigned outside the lock.
 */
public class FragmentAddressDetailBindingImpl extends FragmentAddressDetailBinding {

    /**
     * Null because no layout is registered here as an include; the view at slot 44 is instead
     * wrapped with HidePoweredByMapsBinding.bind in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression. Each is mapped to a fixed slot in the
        // bindings array that mapBindings fills. Slots 21 to 49 continue after the bound views in
        // slots 0 to 20, so the two ranges must never overlap. A new entry needs a slot below the
        // 50 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        // ll_container at slot 21 becomes the LinearLayout the constructor passes to the
        // superclass from bindings[21]; changing a slot number here requires the same change in
        // that constructor call.
        sViewsWithIds.put(R.id.ll_container, 21);
        sViewsWithIds.put(R.id.address_type_layout, 22);
        sViewsWithIds.put(R.id.title_layout_container, 23);
        sViewsWithIds.put(R.id.title_layout, 24);
        sViewsWithIds.put(R.id.full_name_layout, 25);
        sViewsWithIds.put(R.id.identity_number_layout, 26);
        sViewsWithIds.put(R.id.company_layout, 27);
        sViewsWithIds.put(R.id.tax_office_layout, 28);
        sViewsWithIds.put(R.id.tax_number_layout, 29);
        sViewsWithIds.put(R.id.address_layout, 30);
        sViewsWithIds.put(R.id.tv_warning_text, 31);
        sViewsWithIds.put(R.id.post_code_layout, 32);
        sViewsWithIds.put(R.id.country_layout, 33);
        sViewsWithIds.put(R.id.state_layout, 34);
        sViewsWithIds.put(R.id.city_layout, 35);
        sViewsWithIds.put(R.id.town_layout, 36);
        sViewsWithIds.put(R.id.district_layout, 37);
        sViewsWithIds.put(R.id.mobile_phone_layout, 38);
        // The two phone rows each use three slots (layout, picker, edit text): 38 to 40 and 41 to
        // 43. The constructor casts them to LinearLayout, CountryCodePicker and EditText, so those
        // types must match the layout.
        sViewsWithIds.put(R.id.mobile_phone_ccp, 39);
        sViewsWithIds.put(R.id.mobile_phone_edit_text, 40);
        sViewsWithIds.put(R.id.home_phone_layout, 41);
        sViewsWithIds.put(R.id.home_phone_ccp, 42);
        sViewsWithIds.put(R.id.home_phone_edit_text, 43);
        // Slot 44 is the only entry that is not cast directly; its view is wrapped in its own
        // binding object before reaching the superclass.
        sViewsWithIds.put(R.id.ic_hide_powered_by_maps, 44);
        sViewsWithIds.put(R.id.border2, 45);
        sViewsWithIds.put(R.id.address_options_title_text_view, 46);
        sViewsWithIds.put(R.id.address_options_item_separator, 47);
        sViewsWithIds.put(R.id.address_details_layout, 48);
        sViewsWithIds.put(R.id.address_detail_options_layout, 49);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener addressEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after each text change in addressEditText, reads the text as a String and stores it
        // through setAddress. The two null checks turn an edit into a no-op when it happens before
        // setViewModel, or while the view model has no address model: the text stays on screen but
        // nothing is saved. Because mViewModel is read at call time, a later setViewModel
        // redirects edits to the new model without reattaching the watcher.
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.address
            //         is viewModel.getAddressData().setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(addressEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            // Checked before calling the getter so that a missing view model drops the edit
            // instead of throwing.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    // This binding registers no observers on the address model, so this write
                    // schedules no rebind from here and the typed text is not pushed back into the
                    // view.
                    viewModelAddressData.setAddress(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the address listener, for cityEditText. An edit is stored only when both the
     * view model and its address model are present at the moment of the change.
     */
    private InverseBindingListener cityEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.city
            //         is viewModel.getAddressData().setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setCity(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies companyEditText into setCompany. It is dropped under the same two null conditions as
     * the other listeners.
     */
    private InverseBindingListener companyEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.company
            //         is viewModel.getAddressData().setCompany((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(companyEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setCompany(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * An emptied field yields an empty string rather than null, so clearing countryEditText stores
     * "" through setCountry.
     */
    private InverseBindingListener countryEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.country
            //         is viewModel.getAddressData().setCountry((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(countryEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setCountry(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies districtEditText into setDistrict. The value is passed through as typed; no trimming
     * or validation happens on this path.
     */
    private InverseBindingListener districtEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.district
            //         is viewModel.getAddressData().setDistrict((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(districtEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setDistrict(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies fullNameEditText into setFullName on every keystroke, so the model holds partial text
     * while the user is still typing.
     */
    private InverseBindingListener fullNameEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.fullName
            //         is viewModel.getAddressData().setFullName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullNameEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setFullName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores identityNumberEditText as plain text through setIdentityNumber. No digit or length
     * check happens on this path.
     */
    private InverseBindingListener identityNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.identityNumber
            //         is viewModel.getAddressData().setIdentityNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(identityNumberEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setIdentityNumber(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Stores postCodeEditText as text through setPostCode. Leading zeros survive because no
     * numeric conversion happens here.
     */
    private InverseBindingListener postCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.postCode
            //         is viewModel.getAddressData().setPostCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postCodeEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setPostCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * stateEditText writes to province, not to a field named state. executeBindings reads province
     * back into the same view, so the round trip stays consistent.
     */
    private InverseBindingListener stateEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.province
            //         is viewModel.getAddressData().setProvince((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(stateEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setProvince(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies taxNumberEditText into setTaxNumber. Like every listener here, it fires for any text
     * change, including text set by code once the watcher is attached.
     */
    private InverseBindingListener taxNumberEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.taxNumber
            //         is viewModel.getAddressData().setTaxNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxNumberEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setTaxNumber(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * taxOfficeEditText is the AutoCompleteTextView from slot 8. Any text change there, typed or
     * filled in, reaches setTaxOffice through this listener.
     */
    private InverseBindingListener taxOfficeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.taxOffice
            //         is viewModel.getAddressData().setTaxOffice((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(taxOfficeEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setTaxOffice(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies titleEditText into setTitle, under the same null guards on the view model and the
     * address model.
     */
    private InverseBindingListener titleEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.title
            //         is viewModel.getAddressData().setTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setTitle(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies townEditText into setTown. It is the last of the thirteen inverse listeners, each
     * paired with one text field in executeBindings.
     */
    private InverseBindingListener townEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.addressData.town
            //         is viewModel.getAddressData().setTown((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(townEditText);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;
            // viewModel.addressData
            com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
            // viewModel.addressData != null
            boolean viewModelAddressDataJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAddressData = viewModel.getAddressData();

                viewModelAddressDataJavaLangObjectNull = (viewModelAddressData) != (null);
                if (viewModelAddressDataJavaLangObjectNull) {




                    viewModelAddressData.setTown(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the inflated tree once and returns a 50-element array. Slots 0 to 20 hold
     * views with binding expressions and 21 to 49 come from sViewsWithIds; a slot whose view is
     * absent stays null.
     */
    public FragmentAddressDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Passes views to the superclass in its parameter order, not slot order, so each cast must
     * match the field type at that position. The 0 after root is the count of observed local
     * fields, which is why onFieldChange never has work.
     */
    private FragmentAddressDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.view.View) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[18]
            , (android.view.View) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.button.MaterialButton) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[10]
            , (bindings[44] != null) ? com.velvania.shopper.databinding.HidePoweredByMapsBinding.bind((android.view.View) bindings[44]) : null
            , (com.hbb20.CountryCodePicker) bindings[42]
            , (android.widget.EditText) bindings[43]
            , (android.widget.LinearLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[21]
            , (com.hbb20.CountryCodePicker) bindings[39]
            , (android.widget.EditText) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.AutoCompleteTextView) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (android.widget.TextView) bindings[31]
            );
        // Clears the tag on every view with a binding expression, slots 1 to 20 plus the root at
        // slot 0. The id-only views from sViewsWithIds keep theirs.
        this.addressEditText.setTag(null);
        this.addressTypeEditText.setTag(null);
        this.alsoInvoiceCheckbox.setTag(null);
        this.cityEditText.setTag(null);
        this.companyEditText.setTag(null);
        this.countryEditText.setTag(null);
        this.deleteButton.setTag(null);
        this.districtEditText.setTag(null);
        this.fullNameEditText.setTag(null);
        this.hasEInvoiceCheckbox.setTag(null);
        this.identityNumberEditText.setTag(null);
        this.letUsFindYourAddress.setTag(null);
        // Slot 0 is the root ScrollView. It has no superclass field, so it is kept in this class.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nationalityCheckbox.setTag(null);
        this.postCodeEditText.setTag(null);
        this.saveButton.setTag(null);
        this.stateEditText.setTag(null);
        this.taxNumberEditText.setTag(null);
        this.taxOfficeEditText.setTag(null);
        this.titleEditText.setTag(null);
        this.townEditText.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) returns this
        // instance.
        setRootTag(root);
        // Comes last so that every view field is assigned before the first pass can run. It
        // replaces the all-ones initial flags with 0x2; a setViewModel before that pass turns them
        // into 0x3.
        invalidateAll();
    }

    /**
     * Overwrites instead of OR-ing, leaving only 0x2. Because the 0x3 mask in executeBindings also
     * matches 0x2, a pending 0x1 is still covered: values are re-read and the one-time setup is
     * redone.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, from a setViewModel or invalidateAll until the pass that
     * clears the flags, and also for the all-ones value before the constructor finishes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 36 and routes it to setViewModel. Any other id leaves the binding
     * unchanged and returns false, so callers can tell the variable is not part of this layout. A
     * value of another type under id 36 fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((com.velvania.shopper.app_modules.address.AddressDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then empties every text field and makes the delete button
     * visible. Example: after the first pass the flags are 0, so this sets them to 0x1. Then 0x1 &
     * 0x3 is nonzero and values refresh, while 0x1 & 0x2 is zero and the watchers are not
     * reattached.
     */
    @Override
    public void setViewModel(@Nullable com.velvania.shopper.app_modules.address.AddressDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * Always false for any field. No observable fields were registered, so changes inside the view
     * model or its address model never schedule a pass by themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A setViewModel that arrives during this
        // pass sets a fresh bit and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: 0 is View.VISIBLE, and every text
        // value stays null.
        int viewModelDeleteAddressButtonVisibility = 0;
        com.velvania.shopper.model.data.AddressModel viewModelAddressData = null;
        java.lang.String viewModelAddressDataTitle = null;
        java.lang.String viewModelAddressDataIdentityNumber = null;
        java.lang.String viewModelAddressDataPostCode = null;
        java.lang.String viewModelAddressDataCompany = null;
        java.lang.String viewModelAddressDataTown = null;
        java.lang.String viewModelAddressDataDistrict = null;
        java.lang.String viewModelAddressDataTaxOffice = null;
        java.lang.String viewModelAddressDataCountry = null;
        java.lang.String viewModelAddressDataProvince = null;
        java.lang.String viewModelAddressDataFullName = null;
        java.lang.String viewModelAddressDataCity = null;
        java.lang.String viewModelAddressDataAddress = null;
        java.lang.String viewModelAddressDataTaxNumber = null;
        // Read once into a local so the whole pass works with one view model, even if mViewModel
        // is reassigned during the pass.
        com.velvania.shopper.app_modules.address.AddressDetailViewModel viewModel = mViewModel;

        // 0x3 matches either bit, so both setViewModel and invalidateAll lead to the value reads.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.deleteAddressButtonVisibility()
                    viewModelDeleteAddressButtonVisibility = viewModel.deleteAddressButtonVisibility();
                    // read viewModel.addressData
                    viewModelAddressData = viewModel.getAddressData();
                }


                // A null address model leaves all thirteen strings null; the text fields below are
                // then emptied unless they are already empty.
                if (viewModelAddressData != null) {
                    // read viewModel.addressData.title
                    viewModelAddressDataTitle = viewModelAddressData.getTitle();
                    // read viewModel.addressData.identityNumber
                    viewModelAddressDataIdentityNumber = viewModelAddressData.getIdentityNumber();
                    // read viewModel.addressData.postCode
                    viewModelAddressDataPostCode = viewModelAddressData.getPostCode();
                    // read viewModel.addressData.company
                    viewModelAddressDataCompany = viewModelAddressData.getCompany();
                    // read viewModel.addressData.town
                    viewModelAddressDataTown = viewModelAddressData.getTown();
                    // read viewModel.addressData.district
                    viewModelAddressDataDistrict = viewModelAddressData.getDistrict();
                    // read viewModel.addressData.taxOffice
                    viewModelAddressDataTaxOffice = viewModelAddressData.getTaxOffice();
                    // read viewModel.addressData.country
                    viewModelAddressDataCountry = viewModelAddressData.getCountry();
                    // read viewModel.addressData.province
                    viewModelAddressDataProvince = viewModelAddressData.getProvince();
                    // read viewModel.addressData.fullName
                    viewModelAddressDataFullName = viewModelAddressData.getFullName();
                    // read viewModel.addressData.city
                    viewModelAddressDataCity = viewModelAddressData.getCity();
                    // read viewModel.addressData.address
                    viewModelAddressDataAddress = viewModelAddressData.getAddress();
                    // read viewModel.addressData.taxNumber
                    viewModelAddressDataTaxNumber = viewModelAddressData.getTaxNumber();
                }
        }
        // setText leaves a field alone when its content already equals the new value, so
        // re-reading a value a listener just stored does not reset the cursor. These calls run
        // before the watchers are attached below, so on the first pass filling the fields does not
        // echo through the listeners. On later passes a changed value does fire the listener,
        // which writes the same string back into the model.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressEditText, viewModelAddressDataAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityEditText, viewModelAddressDataCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.companyEditText, viewModelAddressDataCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countryEditText, viewModelAddressDataCountry);
            // Visibility comes from a view model method, not from the address model, and changes
            // only when a pass runs.
            this.deleteButton.setVisibility(viewModelDeleteAddressButtonVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.districtEditText, viewModelAddressDataDistrict);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameEditText, viewModelAddressDataFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.identityNumberEditText, viewModelAddressDataIdentityNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postCodeEditText, viewModelAddressDataPostCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateEditText, viewModelAddressDataProvince);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxNumberEditText, viewModelAddressDataTaxNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taxOfficeEditText, viewModelAddressDataTaxOffice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleEditText, viewModelAddressDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.townEditText, viewModelAddressDataTown);
        }
        // Only invalidateAll sets 0x2, so typefaces and watchers are applied on the first pass and
        // on each explicit invalidation, not on every setViewModel.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each of the twenty bound views other than the root ScrollView gets the same
            // semi_bold style through the app's setTypeFace adapter.
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.addressEditText, "semi_bold");
            // Attaches a watcher whose only callback is the inverse listener; the three nulls
            // leave the before, on and after hooks unset. The adapter replaces any watcher it
            // attached earlier to this view, so repeated invalidation does not stack them.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressEditTextandroidTextAttrChanged);
            // addressTypeEditText, the checkboxes and the buttons get the typeface but no watcher,
            // so edits there are not copied back by this binding.
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.addressTypeEditText, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.alsoInvoiceCheckbox, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.cityEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cityEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.companyEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.companyEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, companyEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.countryEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.countryEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, countryEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.deleteButton, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.districtEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.districtEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, districtEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.fullNameEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullNameEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fullNameEditTextandroidTextAttrChanged);
            // hasEInvoiceCheckbox, nationalityCheckbox and alsoInvoiceCheckbox have no binding
            // expressions beyond the typeface, so their checked state is not read from or written
            // to the model here.
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.hasEInvoiceCheckbox, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.identityNumberEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.identityNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, identityNumberEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.letUsFindYourAddress, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.nationalityCheckbox, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.postCodeEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postCodeEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.saveButton, "semi_bold");
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.stateEditText, "semi_bold");
            // The watcher on stateEditText feeds stateEditTextandroidTextAttrChanged, which writes
            // to province.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.stateEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, stateEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.taxNumberEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxNumberEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.taxOfficeEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxOfficeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxOfficeEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.titleEditText, "semi_bold");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleEditTextandroidTextAttrChanged);
            com.velvania.shopper.util.DataBindingAdatpers.setTypeFace(this.townEditText, "semi_bold");
            // Town is the last of the thirteen two-way text fields. Each is paired here with the
            // listener field of the same prefix, and each of those fields also appears in the 0x3
            // block above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.townEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, townEditTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
