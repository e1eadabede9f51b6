package com.velvania.shopper.app_modules.address

import android.view.View
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.data.TownModel
import com.velvania.shopper.model.enum_.AddressFieldType
import com.velvania.shopper.model.response.GetAddressFieldsResponse
import com.velvania.shopper.model.response.GetDistrictsResponse
import com.velvania.shopper.util.Logger

/**
 * Holds the address form. The view model's addressData is updated alongside the visible fields, so
 * both stay in step.
 */
class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {
    internal var binding: FragmentAddressDetailBinding? = null
    private var needDistrictManualInput: Boolean = false
    internal var viewModel: AddressDetailViewModel? = null
    internal val TAG = AddressDetailFragment::class.java.simpleName

    /**
     * The listeners fire on every validity change, so the stored phones follow the input as it is
     * edited.
     */
    private fun setPhoneChangeListeners() {
        binding?.mobilePhoneCcp?.setPhoneNumberValidityChangeListener {
            Handlers.onMobileValidityChanged(this, it)
        }
        binding?.homePhoneCcp?.setPhoneNumberValidityChangeListener {
            Handlers.onHomeValidityChanged(this, it)
        }
    }

    // Callbacks that update the district, company, phone and loading UI when their data changes.
    private object Handlers {
        fun onTownSelected(fragment: AddressDetailFragment, town: TownModel?) {
            fragment.viewModel?.addressData?.townCode = town?.code
            fragment.viewModel?.addressData?.town = town?.title
            fragment.binding?.townEditText?.setText(town?.title ?: "")
            // A cleared town still triggers a district request, with an empty code.
            fragment.viewModel?.getDistricts(town?.code ?: "")
        }

        fun onLoadingChanged(fragment: AddressDetailFragment, isLoading: Boolean) {
            if (isLoading) fragment.showLoading() else fragment.hideLoading()
        }

        /**
         * The response is not read here. Its arrival only triggers runData().
         */
        fun onAddressFieldsReady(fragment: AddressDetailFragment, response: GetAddressFieldsResponse) {
            Logger.d(fragment.TAG, "veriler haz\u0131r \u00e7al\u0131\u015facak.")
            fragment.runData()
        }

        fun onDistrictsReady(fragment: AddressDetailFragment, response: GetDistrictsResponse) {
            Logger.d(fragment.TAG, "getDistrictsResponse District count: ${response.data?.size}")

            // An empty district list hides the district field. A null list falls through to the
            // else branch and keeps it visible for typing.
            if (response.data?.isEmpty() == true) {
                fragment.binding?.districtLayout?.visibility = View.GONE
            } else {
                fragment.binding?.districtLayout?.visibility = View.VISIBLE
                // Reached only when the list is null or non-empty, because an empty list takes the
                // branch above. So manual input is needed only when the response carried no list
                // at all.
                fragment.needDistrictManualInput = response.data.isNullOrEmpty()
                if ((fragment.viewModel?.addressData?.districtCode?.length ?: 0) > 0 ||
                    (fragment.viewModel?.addressData?.district?.length ?: 0) > 0) {
                    // Keep the saved district only if its code is in the new list, and take the
                    // list's title for it. With no match, the saved district text stays as it is,
                    // so a typed name survives.
                    response.data?.firstOrNull { it.code == fragment.viewModel?.addressData?.districtCode }?.also {
                        fragment.viewModel?.addressData?.districtCode = it.code
                        fragment.viewModel?.addressData?.district = it.title
                        fragment.binding?.districtEditText?.setText(it.title)
                    }
                    ?: run {
                        fragment.binding?.districtEditText?.setText(fragment.viewModel?.addressData?.district ?: "")
                    }
                } else {
                    // Nothing saved, so clear any text left from a previously selected town.
                    fragment.binding?.districtEditText?.setText("")
                }
                // Typing is allowed only when no list arrived. With a list, the field is not
                // focusable.
                fragment.binding?.districtEditText?.isFocusable = fragment.needDistrictManualInput
                fragment.binding?.districtEditText?.isFocusableInTouchMode = fragment.needDistrictManualInput
                Logger.d(fragment.TAG, "districtEditText isFocusable: ${fragment.binding?.districtEditText?.isFocusable}")
            }
        }

        fun onCompanyToggled(fragment: AddressDetailFragment, isCompany: Boolean) {
            if (isCompany) {
                // The company flag is kept as the string "1" or "0", not a Boolean.
                fragment.viewModel?.addressData?.companyActive = "1"
                fragment.binding?.addressTypeEditText?.setText(R.string.corporate_address)
                fragment.binding?.identityNumberLayout?.visibility = View.GONE
                fragment.binding?.nationalityCheckbox?.visibility = View.GONE
                // Each company field is shown only if the field list marks it active. In the other
                // branch these fields are always hidden.
                fragment.binding?.companyLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.Company) == true) View.VISIBLE else View.GONE
                fragment.binding?.taxOfficeLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.TaxOffice) == true) View.VISIBLE else View.GONE
                fragment.binding?.taxNumberLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.TaxNumber) == true) View.VISIBLE else View.GONE
                fragment.binding?.hasEInvoiceCheckbox?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.HasEInvoice) == true) View.VISIBLE else View.GONE
            } else {
                fragment.viewModel?.addressData?.companyActive = "0"
                fragment.binding?.addressTypeEditText?.setText(R.string.individual_address)
                fragment.binding?.companyLayout?.visibility = View.GONE
                fragment.binding?.taxOfficeLayout?.visibility = View.GONE
                fragment.binding?.taxNumberLayout?.visibility = View.GONE
                fragment.binding?.hasEInvoiceCheckbox?.visibility = View.GONE
                fragment.binding?.identityNumberLayout?.visibility = if (
                    fragment.viewModel?.isFieldActive(AddressFieldType.IdentityNumber) == true &&
                    fragment.viewModel?.addressData?.nationality != "1"
                ) View.VISIBLE else View.GONE
                fragment.binding?.nationalityCheckbox?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.Nationality) == true) View.VISIBLE else View.GONE
                // Only the individual branch sets the post code field. Switching to corporate
                // leaves its visibility unchanged.
                fragment.binding?.postCodeLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.PostCode) == true) View.VISIBLE else View.GONE
            }
        }

        fun onMobileValidityChanged(fragment: AddressDetailFragment, isValid: Boolean) {
            Logger.d(fragment.TAG, "mobilePhone Validity: $isValid, mobilePhone: ${fragment.binding?.mobilePhoneCcp?.fullNumberWithPlus}")
            // The stored number is the full number with its country prefix, and only while it is
            // valid. Any invalid edit sets it to "", so a half-typed number is never kept.
            fragment.viewModel?.addressData?.mobilePhone = if (isValid) fragment.binding?.mobilePhoneCcp?.fullNumberWithPlus ?: "" else ""
        }

        fun onHomeValidityChanged(fragment: AddressDetailFragment, isValid: Boolean) {
            Logger.d(fragment.TAG, "homePhone Validity: $isValid, homePhone: ${fragment.binding?.homePhoneCcp?.fullNumberWithPlus}")
            fragment.viewModel?.addressData?.homePhone = if (isValid) fragment.binding?.homePhoneCcp?.fullNumberWithPlus ?: "" else ""
        }
    }
}
