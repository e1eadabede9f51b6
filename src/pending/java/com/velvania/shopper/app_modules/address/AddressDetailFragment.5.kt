package com.velvania.shopper.app_modules.address

import android.view.View
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.enum_.AddressFieldType
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.isValidTcNo
import com.velvania.shopper.util.toBooleanVelvaNia

/**
 * Screen for editing one address; the save action validates fields against the per-field rules
 * held by the view model before saving.
 */
class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {
    private val TAG = AddressDetailFragment::class.java.simpleName

    private var binding: FragmentAddressDetailBinding? = null
    private var viewModel: AddressDetailViewModel? = null

    // Validates the address fields in order; stops at the first invalid one, otherwise saves the address.
    private fun onSaveClicked(view: View) {
        // Logs the full address data before validation.
        Logger.d(TAG, "saveButton Clicked, data: ${viewModel?.addressData}")
        // When addressData is null the whole validation block is skipped and setAddress still runs
        // at the end.
        viewModel?.addressData?.let { data ->
            viewModel?.addressFields?.forEach { locationModel ->
                when {
                    // Fields are checked in the order the view model lists them, and only the
                    // first failing field gets an error message.
                    locationModel?.fieldName == AddressFieldType.Title.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.title)) {
                            binding?.titleLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.title?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.titleLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.FullName.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.fullName)) {
                            binding?.fullNameLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.fullName?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.fullNameLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.IdentityNumber.addressFieldName -> {
                        // The identity number is checked only when nationality is "0" and the
                        // company option is "0"; with any other values the field is never
                        // validated here.
                        if (data.nationality == "0" && data.isCompanyActive == "0") {
                            if (locationModel.isRequiredFieldEmpty(data.identityNumber)) {
                                binding?.identityNumberLayout?.error =
                                    getString(R.string.required_field_cannot_be_empty)
                                return
                            } else if ((data.identityNumber?.length ?: 0) > 0 && locationModel.requiredMobile.toBooleanVelvaNia()) {
                                if (data.identityNumber?.isValidTcNo() != true) {
                                    binding?.identityNumberLayout?.error = getString(R.string.invalid_tc)
                                    return
                                }
                            }
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.Company.addressFieldName -> {
                        // Company, tax office and tax number are required only when
                        // isCompanyActive is "1", but the excluded-character check below applies
                        // whatever that flag is.
                        if (data.isCompanyActive == "1" && locationModel.isRequiredFieldEmpty(data.company)) {
                            binding?.companyLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.company?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.companyLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.TaxOffice.addressFieldName -> {
                        if (data.isCompanyActive == "1" && locationModel.isRequiredFieldEmpty(data.taxOffice)) {
                            binding?.taxOfficeLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.taxOffice?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.taxOfficeLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.TaxNumber.addressFieldName -> {
                        if (data.isCompanyActive == "1" && locationModel.isRequiredFieldEmpty(data.taxNumber)) {
                            binding?.taxNumberLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.taxNumber?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.taxNumberLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.PostCode.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.postCode)) {
                            binding?.postCodeLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.postCode?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.postCodeLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    // Country, city and province are checked only for a selected code; their
                    // free-text names are not considered.
                    locationModel?.fieldName == AddressFieldType.Country.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.countryCode)) {
                            binding?.countryLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.City.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.cityCode)) {
                            binding?.cityLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.Province.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.provinceCode)) {
                            // The province error is shown on the state layout.
                            binding?.stateLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.Town.addressFieldName -> {
                        // Town passes if either the selected code or the free-text name is filled;
                        // the error shows only when both are empty.
                        if (locationModel.isRequiredFieldEmpty(data.townCode) &&
                            locationModel.isRequiredFieldEmpty(data.town)
                        ) {
                            binding?.townLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.District.addressFieldName -> {
                        // Same rule as town: a district code or a typed district name is enough.
                        if (locationModel.isRequiredFieldEmpty(data.districtCode) &&
                            locationModel.isRequiredFieldEmpty(data.district)
                        ) {
                            binding?.districtLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.Address.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.address)) {
                            binding?.addressLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        } else if (data.address?.isContainsExcludeChar(locationModel.excludeChar) == true) {
                            binding?.addressLayout?.error = getString(
                                R.string.can_not_contain_these_character,
                                locationModel.excludeChar ?: ""
                            )
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.MobilePhone.addressFieldName -> {
                        // Format is checked on the text in the input box, not on data.mobilePhone,
                        // so a typed but invalid number is rejected even when the field is
                        // optional.
                        if ((binding?.mobilePhoneEditText?.text?.length ?: 0) > 0 && binding?.mobilePhoneCcp?.isValidFullNumber != true) {
                            binding?.mobilePhoneEditText?.error =
                                getString(R.string.incorrect_format)
                            return
                        }

                        // The empty check comes after the format check, so a required but blank
                        // phone gets the empty-field error, since the format check skips
                        // zero-length text.
                        if (locationModel.isRequiredFieldEmpty(data.mobilePhone)) {
                            binding?.mobilePhoneEditText?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.HomePhone.addressFieldName -> {
                        // Same order as the mobile phone: format first for any typed text, then
                        // the required check on the stored value.
                        if ((binding?.homePhoneEditText?.text?.length
                                ?: 0) > 0 && binding?.homePhoneCcp?.isValidFullNumber != true
                        ) {
                            binding?.homePhoneEditText?.error =
                                getString(R.string.incorrect_format)
                            return
                        }

                        if (locationModel.isRequiredFieldEmpty(data.homePhone)) {
                            binding?.homePhoneEditText?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    else -> {
                        // A field name that matches no known type is only logged; it never blocks
                        // saving.
                        Logger.d(TAG, "Bilinmeyen Address Field ${locationModel?.fieldName}")
                    }
                }
            }
        }
        // Reached only when every field passed, since each failing check returns from the function
        // before this point.
        Logger.d(TAG, "setAddress işlemi tetikleniyor.")
        viewModel?.setAddress()
    }

}
