package com.velvania.shopper.app_modules.address

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.model.data.CityModel
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.toBooleanVelvaNia

class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    //#region Variable Declaration
    var binding: FragmentAddressDetailBinding? = null
    private var mAutoProvinceName: String? = null
    var viewModel: AddressDetailViewModel? = null
    val TAG = AddressDetailFragment::class.java.simpleName
    //#endregion

    private fun getLocationInformation(countryIndex: Int) {

        if (binding?.countryLayout?.error != null) {
            binding?.countryLayout?.error = null
        }

        val selectedCountry = viewModel?.getCountriesResponse?.value?.countries?.get(countryIndex)
        Logger.d(TAG, "selectedCountry -----------------> $selectedCountry")
        // Skips reloading only when the picked country equals the stored one and no geocoded
        // province is pending; with a pending province the cities must still load so getStateless
        // can match it.
        if (selectedCountry?.code == viewModel?.addressData?.countryCode && selectedCountry?.title == viewModel?.addressData?.country && mAutoProvinceName.isNullOrEmpty()) {
            Logger.d(TAG, "aynı Country seçildi.")
            return
        }

        Logger.d(TAG, "Selected province: $mAutoProvinceName")

        viewModel?.addressData?.country = selectedCountry?.title
        viewModel?.addressData?.countryCode = selectedCountry?.code
        binding?.countryEditText?.setText(viewModel?.addressData?.country ?: "")

        // hasState is compared as the string "1"; any other value, including null, takes the
        // cities path with the state cleared.
        if (selectedCountry?.hasState == "1") {
            viewModel?.getStatesByCountry(selectedCountry.code ?: "")
        } else {
            clearStateSelection()
            viewModel?.getCities(selectedCountry?.code ?: "")
        }
    }

    // Selects the loaded city whose title matches the geocoded province name
    private fun getStateless() {
        if (context == null) return

        val cityList: List<CityModel> =
            viewModel?.getCitiesResponse?.value?.cities ?: mutableListOf()
        val cityListString = cityList.map { it.title ?: "" }

        // Every matching title is handled, not just the first, so duplicate titles each reset the
        // town selection and request towns again.
        for (i in 0..cityListString.size - 1) {
            // Only the service title is trimmed; mAutoProvinceName is compared as stored, so
            // surrounding spaces in it prevent a match.
            if (cityListString[i].trim() == mAutoProvinceName) {
                Logger.d(
                    TAG,
                    "Geocode: $mAutoProvinceName, ${mAutoProvinceName?.length}, Service ${cityListString[i].trim()}, ${cityListString[i].trim().length}"
                )
                if (binding?.cityLayout?.error != null) {
                    binding?.cityLayout?.error = null
                }
                // Index i is valid here because cityListString was mapped one-to-one from the same
                // cities list.
                val selectedCity = viewModel?.getCitiesResponse?.value?.cities?.get(i)

                // Re-selecting the stored city skips clearing towns and refetching, which keeps
                // the user's town choice.
                if (selectedCity?.code == viewModel?.addressData?.cityCode && selectedCity?.title == viewModel?.addressData?.city) {
                    Logger.d(TAG, "aynı City seçildi.")
                    continue
                }

                viewModel?.addressData?.city = selectedCity?.title
                viewModel?.addressData?.cityCode = selectedCity?.code
                binding?.cityEditText?.setText(viewModel?.addressData?.city?.trim() ?: "")

                clearTownSelection()
                viewModel?.getTowns(selectedCity?.code ?: "")
            }
        }
    }

    /**
     * True when the receiver holds any one character of excludeChar; a null or empty excludeChar
     * always gives false.
     */
    private fun String.isContainsExcludeChar(excludeChar: String?): Boolean {
        excludeChar?.let { excludeChar ->
            when {
                excludeChar.isEmpty() -> return false
                else -> {

                    var result = false

                    for (element in excludeChar.indices) {
                        if (contains(excludeChar[element])) {
                            result = true
                            break
                        }
                    }
                    return result
                }
            }
        }

        return false
    }

    private fun AddressFieldModel.isRequiredFieldEmpty(
        text: String?
    ): Boolean {

        Logger.d(
            TAG,
            "isRequiredFieldEmpty text:${text}, field: ${fieldName}, isRequired: ${requiredMobile}"
        )

        // A field counts as empty only when it is required for mobile; an empty optional field
        // passes.
        return (text.isNullOrEmpty() && requiredMobile.toBooleanVelvaNia())
    }

    /**
     * Addressin type değerine göre data yükler
     */
    private fun runData() {
        Logger.d(TAG, "runData")

        // Company mode is on only when isCompanyActive is exactly "1".
        viewModel?.isAddressTypeCompany?.value =
            viewModel?.addressData?.isCompanyActive == "1"

        if (viewModel?.addressFields?.find { it?.fieldName == "country" }?.showMobile == "1")
            viewModel?.getCountries()
        else {
            viewModel?.addressData?.country = ""
            viewModel?.addressData?.countryCode = CustomerValues.countryGeoCode
            viewModel?.getCities(CustomerValues.countryGeoCode)
        }

        setHints()
        fillAddressData()
        setVisibilityForBeginning()
    }

    private fun TextInputLayout.setErrorFromApi(message: String?) {
        // A hidden layout is shown first so the API error and focus are visible to the user.
        if (visibility == View.GONE)
            visibility = View.VISIBLE

        error = message
        requestFocus()
    }
}
