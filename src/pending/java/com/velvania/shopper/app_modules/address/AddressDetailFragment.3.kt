package com.velvania.shopper.app_modules.address

import android.os.Bundle
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.StateDataParcel
import com.velvania.shopper.util.AppLanguageHelper
import com.velvania.shopper.util.Constants
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.customAfterTextChanged

class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    /**
     * The binding is nullable, so every view access goes through `?.` and becomes a no-op when
     * there is no view.
     */
    private var binding: FragmentAddressDetailBinding? = null

    private var viewModel: AddressDetailViewModel? = null

    val TAG = AddressDetailFragment::class.java.simpleName

    private fun setListeners() {

        binding?.hasEInvoiceCheckbox?.setOnCheckedChangeListener { _, value ->

        }

        binding?.alsoInvoiceCheckbox?.setOnCheckedChangeListener { _, value ->

        }

        binding?.nationalityCheckbox?.setOnCheckedChangeListener { _, value ->

        }

        // An error is cleared only when one is set, so typing does not call setError repeatedly.
        binding?.titleEditText?.customAfterTextChanged {
            if (binding?.titleLayout?.error != null) {
                binding?.titleLayout?.setError(null)
            }
        }
        binding?.fullNameEditText?.customAfterTextChanged {
            if (binding?.fullNameLayout?.error != null) {
                binding?.fullNameLayout?.setError(null)
            }
        }
        binding?.identityNumberEditText?.customAfterTextChanged {
            if (binding?.identityNumberLayout?.error != null) {
                binding?.identityNumberLayout?.setError(null)
            }
        }
        binding?.companyEditText?.customAfterTextChanged {
            if (binding?.companyLayout?.error != null) {
                binding?.companyLayout?.setError(null)
            }
        }
        binding?.taxOfficeEditText?.customAfterTextChanged {
            if (binding?.taxOfficeLayout?.error != null) {
                binding?.taxOfficeLayout?.setError(null)
            }
        }
        binding?.taxNumberEditText?.customAfterTextChanged {
            if (binding?.taxNumberLayout?.error != null) {
                binding?.taxNumberLayout?.setError(null)
            }
        }
        binding?.postCodeEditText?.customAfterTextChanged {
            if (binding?.postCodeLayout?.error != null) {
                binding?.postCodeLayout?.setError(null)
            }
        }
        binding?.addressEditText?.customAfterTextChanged {
            if (binding?.addressLayout?.error != null) {
                binding?.addressLayout?.setError(null)
            }
        }
        // The phone fields clear the error on the EditText itself, because that is where the error
        // is shown. The other fields clear it on their enclosing layout.
        binding?.mobilePhoneEditText?.customAfterTextChanged {
            if (binding?.mobilePhoneEditText?.error != null) {
                binding?.mobilePhoneEditText?.setError(null)
            }
        }
        binding?.homePhoneEditText?.customAfterTextChanged {
            if (binding?.homePhoneEditText?.error != null) {
                binding?.homePhoneEditText?.setError(null)
            }
        }

        // Saving calls the view model only when a connection is present. Otherwise it shows a
        // toast, and only for the three listed languages. Any other current language shows
        // nothing.
        binding?.saveButton?.setOnClickListener {
            Logger.d(TAG, "saveButton clicked")
            if (hasInternetConnection()) {
                viewModel?.addEditAddressApi()
            } else {
                val message = getString(R.string.data_connection)
                // A toast needs an attached fragment and a context. Without them the message is
                // dropped.
                if (isAdded && context != null) {
                    when (AppLanguageHelper.currentLanguage(requireContext())) {
                        AppLanguageHelper.Languages.EN.language -> {
                            toast(message = message)
                        }
                        AppLanguageHelper.Languages.HY.language -> {
                            toast(message = message)
                        }
                        AppLanguageHelper.Languages.RU.language -> {
                            toast(message = message)
                        }
                    }
                }
            }
        }

        binding?.deleteButton?.setOnClickListener {
            Logger.d(TAG, "deleteButton clicked")

            // The dialog is built only while a context is available. Clicking when the fragment is
            // detached does nothing.
            context?.let { currentContext ->
                CustomDialog(currentContext).apply {
                    setPositiveButtonText(currentContext.getString(R.string.yes))
                    setNegativeButtonText(currentContext.getString(R.string.no))
                    // The dialog is dismissed before the delete request starts, so a second tap
                    // cannot send another request.
                    setPositiveButtonClick {
                        dismiss()
                        viewModel?.deleteAddress()
                    }

                    setNegativeButtonClick {
                        dismiss()
                    }

                    setMyTitle(currentContext.getString(R.string.warning))
                    setContent(currentContext.getString(R.string.sure_delete_item))

                    // Dismissing by back or an outside tap acts the same as "no": nothing is
                    // deleted.
                    setCancelable(true)
                    show()
                }
            }
        }

        binding?.addressTypeEditText?.setOnClickListener {
            viewModel?.getAddressTypes()
        }
        binding?.countryEditText?.setOnClickListener {
            viewModel?.getCountries()
        }

        // Each picker opens only once its parent id is set (country → state → city → town →
        // district). The `!!` relies on the non-empty check just above it.
        binding?.stateEditText?.setOnClickListener {
            if (viewModel?.countryIdField?.value?.isNotEmpty() == true) {
                viewModel?.getCountryStates(viewModel?.countryIdField?.value!!)
            }
        }

        binding?.cityEditText?.setOnClickListener {
            if (viewModel?.stateIdField?.value?.isNotEmpty() == true) {
                viewModel?.getStateCities(viewModel?.stateIdField?.value!!)
            }
        }

        binding?.townEditText?.setOnClickListener {
            if (viewModel?.cityIdField?.value?.isNotEmpty() == true) {
                viewModel?.getCityTowns(viewModel?.cityIdField?.value!!)
            }
        }

        binding?.districtEditText?.setOnClickListener {
            if (viewModel?.townIdField?.value?.isNotEmpty() == true) {
                viewModel?.getTownDistricts(viewModel?.townIdField?.value!!)
            }
        }

        // The checks run in hierarchy order (country, state, city), and the first empty one
        // produces the warning. `isNotEmpty() == false` matches only a non-null empty value. A
        // null id is not caught here and falls through to the next check, and finally to the map.
        binding?.letUsFindYourAddress?.setOnClickListener {
            when {
                viewModel?.countryIdField?.value?.isNotEmpty() == false -> {
                    val message = "${getString(R.string.warning)} (${getString(R.string.country)})"
                    if (isAdded && context != null) {
                        toast(message = message)
                    }
                }
                viewModel?.stateIdField?.value?.isNotEmpty() == false -> {
                    val message = "${getString(R.string.warning)} (${getString(R.string.state)})"
                    if (isAdded && context != null) {
                        toast(message = message)
                    }
                }
                viewModel?.cityIdField?.value?.isNotEmpty() == false -> {
                    val message = "${getString(R.string.warning)} (${getString(R.string.city)})"
                    if (isAdded && context != null) {
                        toast(message = message)
                    }
                }
                else -> {
                    // Town, district, post code and address are not required. Any null field is
                    // sent as an empty string, so the map screen always gets non-null values.
                    val addressAddMapsFragment = AddressAddMapsFragment()
                    val bundle = Bundle()
                    bundle.putSerializable(
                        Constants.STATE_DATA,
                        StateDataParcel().apply {
                            value1 = viewModel?.countryField?.value ?: ""
                            value2 = viewModel?.stateField?.value ?: ""
                            value3 = viewModel?.cityField?.value ?: ""
                            value4 = viewModel?.townField?.value ?: ""
                            value5 = viewModel?.districtField?.value ?: ""
                            value6 = viewModel?.postCodeField?.value ?: ""
                            address = viewModel?.addressField?.value ?: ""
                        }
                    )
                    addressAddMapsFragment.arguments = bundle
                    // Registering this fragment as the listener sends the map screen's result back
                    // through AddressAddMapsInterface.
                    addressAddMapsFragment.setListener(this)
                    // Showing the dialog on childFragmentManager ties its lifetime to this
                    // fragment rather than to the activity.
                    addressAddMapsFragment
                        .show(
                            childFragmentManager,
                            "AddressAddMapsFragment"
                        )
                }
            }
        }
    }
}
