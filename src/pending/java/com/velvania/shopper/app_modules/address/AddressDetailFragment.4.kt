package com.velvania.shopper.app_modules.address

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.data.CityModel
import com.velvania.shopper.model.data.DistrictModel
import com.velvania.shopper.model.data.StateModel
import com.velvania.shopper.model.data.TownModel
import com.velvania.shopper.model.enum_.AddressFieldType
import com.velvania.shopper.util.Logger

class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    val TAG = AddressDetailFragment::class.java.simpleName
    var viewModel: AddressDetailViewModel? = null
    var binding: FragmentAddressDetailBinding? = null

    private var mAutoCountryName: String? = ""
    private var needTownManualInput: Boolean = false
    private var needDistrictManualInput: Boolean = false

    // Click and change handlers of the address form: selection dialogs for address type,
    // state, city, town and district, the invoice and nationality switches, and the
    // location permission request.
    companion object {
        private fun onEInvoiceCheckedChange(fragment: AddressDetailFragment, buttonView: CompoundButton, isChecked: Boolean) {
            // The e-invoice flag is stored as the string "1" or "0", while isAlsoInvoice below
            // uses the Int values 1 and 0.
            fragment.viewModel?.addressData?.hasEInvoice = if (isChecked) "1" else "0"
        }

        private fun onAlsoInvoiceCheckedChange(fragment: AddressDetailFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.viewModel?.addressData?.isAlsoInvoice = if (isChecked) 1 else 0
        }

        private fun onNationalityCheckedChange(fragment: AddressDetailFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.viewModel?.addressData?.nationality = if (isChecked) "1" else "0"
            val isCompanyActive = fragment.viewModel?.addressData?.isCompanyActive
            // The identity number field is toggled only for non-company addresses whose identity
            // field is active. Checking nationality clears the number before hiding the field, so
            // a hidden field never keeps a stale value.
            if (isCompanyActive == "0") {
                if (fragment.viewModel?.isFieldActive(AddressFieldType.IdentityNumber) == true) {
                    if (isChecked) {
                        fragment.binding?.identityNumberEditText?.text = ""
                        fragment.binding?.identityNumberLayout?.visibility = View.GONE
                    } else {
                        fragment.binding?.identityNumberLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }

        private fun onAddressTypeClick(fragment: AddressDetailFragment, it: View) {
            var types: List<String> = listOf(fragment.getString(R.string.individual_address), fragment.getString(R.string.corporate_address))

            // For the Haibrag app the labels follow the app language ("tr" or "en"); any other
            // language falls back to the same string resources as the default list.
            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Haibrag)) {
                types = when (CustomerValues.appLanguage) {
                    "tr" -> listOf("Fatura Tipi - Bireysel", "Fatura Tipi - Kurumsal")
                    "en" -> listOf("Invoice Type - Individual", "Invoice Type - Corporate")
                    else -> listOf(fragment.getString(R.string.individual_address), fragment.getString(R.string.corporate_address))
                }
            }

            fragment.context?.apply {
                MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    title(R.string.select_address_type)
                    listItems(items = types) { dialog, index, text ->
                        dialog.dismiss()

                        // The chosen index, 0 for individual and 1 for corporate, is stored
                        // globally before setupFieldsOptions runs, so the field options are
                        // rebuilt for the new type.
                        ApplicationsManager.selectedAddressOptionType = index

                        fragment.viewModel?.setupFieldsOptions()

                        fragment.binding?.icHidePoweredByMaps?.root?.visibility = View.VISIBLE
                        // The options header, separators and detail layouts are shown or hidden
                        // together, so the section never appears partly visible.
                        if (fragment.viewModel?.anyFieldOptionActive() == true) {
                            fragment.binding?.border2?.visibility = View.VISIBLE
                            fragment.binding?.addressOptionsItemSeparator?.visibility = View.VISIBLE
                            fragment.binding?.addressOptionsTitleTextView?.visibility = View.VISIBLE

                            fragment.binding?.addressDetailsLayout?.visibility = View.VISIBLE
                            fragment.binding?.addressDetailOptionsLayout?.visibility = View.VISIBLE
                        } else {
                            fragment.binding?.border2?.visibility = View.GONE
                            fragment.binding?.addressOptionsItemSeparator?.visibility =
                                View.GONE
                            fragment.binding?.addressOptionsTitleTextView?.visibility = View.GONE

                            fragment.binding?.addressDetailsLayout?.visibility = View.GONE
                            fragment.binding?.addressDetailOptionsLayout?.visibility = View.GONE
                        }
                    }
                }
            }
        }

        private fun onAutoCountryClick(fragment: AddressDetailFragment, it: View) {
            // Clearing the stored country name first makes autoCountry start from an empty name on
            // every click.
            fragment.mAutoCountryName = ""
            fragment.autoCountry()
        }

        private fun onStateClick(fragment: AddressDetailFragment, it: View) {
            fragment.context?.apply {
                // A missing response gives an empty list, and null entries show as blank rows, so
                // the dialog indexes still line up with the states list.
                val statesList = fragment.viewModel?.getStatesResponse?.value?.states ?: arrayListOf()
                val stateNamesList = statesList.map { it?.title ?: "" }

                MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    title(R.string.select_state)
                    listItems(items = stateNamesList) { dialog, index, text ->
                        dialog.dismiss()
                        // The item is looked up again by index in the live response, not taken
                        // from the captured name list; if the states were replaced while the
                        // dialog was open, getOrNull yields null and the state is cleared rather
                        // than throwing.
                        val selectedState = fragment.viewModel?.getStatesResponse?.value?.states?.getOrNull(index)
                        onStateSelected(fragment, selectedState)
                    }
                }
            }
        }

        private fun onStateSelected(
            fragment: AddressDetailFragment,
            stateModel: StateModel?
        ) {
            fragment.apply {
                binding?.stateEditText?.setText(stateModel?.title)

                viewModel?.addressData?.apply {
                    // A null selection stores empty strings for both the name and the code, so the
                    // title and its id always change together.
                    state = stateModel?.title ?: ""
                    stateCode = stateModel?.id ?: ""
                }

                // This calls the fragment's own one-argument onStateSelected through the apply
                // receiver, not this two-argument companion overload, so the state name is passed
                // on after addressData is already updated.
                onStateSelected(stateModel?.title ?: "")
            }
        }

        private fun onCityClick(fragment: AddressDetailFragment, it: View) {
            fragment.context?.apply {
                val citiesList = fragment.viewModel?.getCitiesResponse?.value?.cities ?: arrayListOf()
                val cityNamesList = citiesList.map { it?.title ?: "" }

                MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    title(R.string.select_city)
                    listItems(items = cityNamesList) { dialog, index, text ->
                        dialog.dismiss()
                        val selectedCity = fragment.viewModel?.getCitiesResponse?.value?.cities?.getOrNull(index)
                        onCitySelected(fragment, selectedCity)
                    }
                }
            }
        }

        private fun onCitySelected(
            fragment: AddressDetailFragment,
            cityModel: CityModel?
        ) {
            fragment.apply {
                binding?.cityEditText?.setText(cityModel?.title)

                viewModel?.addressData?.apply {
                    city = cityModel?.title ?: ""
                    cityCode = cityModel?.id ?: ""
                }

                // Hands the city name to the fragment's own onCitySelected through the apply
                // receiver, after the city and its code have been written to addressData.
                onCitySelected(cityName = cityModel?.title ?: "")
            }
        }

        private fun onTownClick(fragment: AddressDetailFragment, it: View) {
            Logger.d(fragment.TAG, "townEditText click listener. isFocusable: ${it.isFocusable}")
            fragment.context?.apply {
                // In manual town mode the click only logs and opens no list, leaving the field for
                // typing.
                if (fragment.needTownManualInput) {
                    Logger.d(fragment.TAG, "Town manuel seçilecek.")
                } else {
                    val townsList = fragment.viewModel?.getTownsResponse?.value?.towns ?: arrayListOf()
                    val townNamesList = townsList.map { it?.title ?: "" }
                    Logger.d(fragment.TAG, "town size: ${townNamesList.size}")

                    MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                        title(R.string.select_town)
                        listItems(items = townNamesList) { dialog, index, text ->
                            dialog.dismiss()
                            val selectedTown = fragment.viewModel?.getTownsResponse?.value?.towns?.getOrNull(index)
                            onTownSelected(fragment, selectedTown)
                        }
                    }
                }
            }
        }

        private fun onTownSelected(
            fragment: AddressDetailFragment,
            townModel: TownModel?
        ) {
            fragment.apply {
                binding?.townEditText?.setText(townModel?.title)

                viewModel?.addressData?.apply {
                    town = townModel?.title ?: ""
                    townCode = townModel?.id ?: ""
                }

                // Selecting a town triggers the district lookup by the town id; with no town this
                // passes an empty id.
                fragment.getTownDistricts(townModel?.id ?: "")
            }
        }

        private fun onDistrictClick(fragment: AddressDetailFragment, it: View) {
            Logger.d(fragment.TAG, "districtEditText click listener. isFocusable: ${it.isFocusable}")
            fragment.context?.apply {
                // When districts are entered by hand the dropdown chevron is removed and no dialog
                // opens; otherwise the chevron is restored, so the icon tracks the current mode on
                // every click.
                if (fragment.needDistrictManualInput) {
                    fragment.binding?.districtEditText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    Logger.d(fragment.TAG, "District manuel seçilecek.")
                } else {
                    fragment.binding?.districtEditText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_24, 0)

                    val districtsList = fragment.viewModel?.getDistrictsResponse?.value?.data ?: arrayListOf()
                    val districtNamesList = districtsList.map { it?.title ?: "" }
                    Logger.d(fragment.TAG, "district size: ${districtNamesList.size}")

                    MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                        title(R.string.select_district)
                        listItems(items = districtNamesList) { dialog, index, text ->
                            dialog.dismiss()
                            val selectedDistrict = fragment.viewModel?.getDistrictsResponse?.value?.data?.getOrNull(index)
                            onDistrictSelected(fragment, selectedDistrict)
                        }
                    }
                }
            }
        }

        private fun onDistrictSelected(
            fragment: AddressDetailFragment,
            districtModel: DistrictModel?
        ) {
            fragment.apply {
                binding?.districtEditText?.setText(districtModel?.title)

                viewModel?.addressData?.apply {
                    district = districtModel?.title ?: ""
                    districtCode = districtModel?.id ?: ""
                }
            }
        }

        private fun onLocationClick(fragment: AddressDetailFragment, it: View) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is what the permission result callback must match; the flow
                // continues there, and allowed() is called directly only when permission is
                // already granted.
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)

                Logger.d(fragment.TAG, "izin yok ilk kez istendi")
            } else {
                Logger.d(fragment.TAG, "izin var devam et")
                fragment.allowed()
            }
        }
    }

}
