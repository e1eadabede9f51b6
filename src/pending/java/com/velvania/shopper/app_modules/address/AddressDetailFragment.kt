package com.velvania.shopper.app_modules.address

import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.enum_.AddressDetailPageType
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment

/**
 * Receives results from AddressAddMapsFragment through AddressAddMapsInterface, which passes this
 * fragment in when the maps screen opens.
 */
class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    internal val TAG: String = AddressDetailFragment::class.java.simpleName
    companion object {
        /**
         * A non-null address opens the Edit page with the address attached; null opens the Add
         * page with no address argument.
         */
        fun newInstance(address: AddressModel?): AddressDetailFragment {
            val fragment = AddressDetailFragment()
            val bundle = Bundle()
            if (address != null) {
                bundle.putString(
                    "address_detail_type", AddressDetailPageType.Edit.pageName
                )
                bundle.putSerializable("address", address)
            } else {
                bundle.putString(
                    "address_detail_type", AddressDetailPageType.Add.pageName
                )
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    internal var viewModel: AddressDetailViewModel? = null
    internal var binding: FragmentAddressDetailBinding? = null
    private var mAutoCountryCode: String? = null
    private var mAutoCountryName: String? = null
    private var mAutoProvinceName: String? = null
    private var mAutoTownList: HashMap<Int, String> = HashMap()
    private var mAutoDistrictName: String? = null
    private var mAutoNeighborhoodName: String? = null
    private var needTownManualInput = false
    private var needDistrictManualInput = false

    private fun allowed() {
        activity?.supportFragmentManager?.run {
            addFragment(
                AddressAddMapsFragment.newInstance(this@AddressDetailFragment),
                "AddressAddMapsFragment",
                animationEnterId = R.anim.slide_in_right_medium,
                animationExitId = R.anim.slide_out_right_medium
            )
        }
    }

    private fun autoCountry() {
        context?.let { c ->
            val countries: List<String> =
                (viewModel?.getCountriesResponse?.value?.countries ?: arrayListOf()).map { it?.title ?: "" }
            val countriesCodes: List<String> =
                (viewModel?.getCountriesResponse?.value?.countries ?: arrayListOf()).map { it?.code ?: "" }
            Logger.d(TAG, "List result countries -> $countriesCodes")
            // A non-blank geocoded country name selects the automatic path, but matching below
            // compares the geocoded country code, so a name with no code never matches.
            if (!mAutoCountryName.isNullOrBlank()) { //GeoCoder
                Logger.d(TAG, "GeoCoder kullanıldı")
                if (countriesCodes.isNotEmpty()) {
                    Logger.d(TAG, "${c.resources.getString(R.string.app_name)} Uygulamasına ait ülke listesi VAR! countries: $countriesCodes")
                    //eğer uygulamada ülke listesi varsa onun üzerinden eşleştiriyoruz
                    for ((i, countryCode) in countriesCodes.withIndex()) {
                        Logger.d(TAG, "autoCountryCode: $mAutoCountryName, countryCode: $countryCode")
                        // No break: if the country list holds the same code twice,
                        // getLocationInformation runs once per matching index.
                        if (mAutoCountryCode == countryCode) {
                            Logger.d(TAG, "in setAutoCountryCode == countryCode -> $mAutoCountryCode, $countryCode")
                            getLocationInformation(countryIndex = i)
                        }
                    }
                }
                else { // ülke listesi yoksa geocoder dan gelen ülke kodunu kabul ediyoruz
                    Logger.d(TAG, "${c.resources.getString(R.string.app_name)} Uygulamasına ait ülke listesi YOK! countries: $countries")
                    // Without an app country list, the geocoder's code is used directly; if that
                    // code is null, nothing is loaded.
                    mAutoCountryCode?.let {
                        Logger.d(TAG, "GeoCoder dan gelen ülke kodu-> $it")
                        // City selection is cleared before the new country's cities load, so stale
                        // city, town and district values are not kept with the new country.
                        clearCitySelection()
                        Logger.d(TAG, "Ülke konunun sonucu: $it")
                        viewModel?.getCities(countryCode = it)
                        getStateless()
                    }
                }
            }
            else { //MaterialDialog
                Logger.d(TAG, "MaterialDialog kullanıldı")
                // With no geocoded name the user picks a country by hand; the tapped index lines
                // up with the countries list, which is built from the same response in the same
                // order.
                val dialog = MaterialDialog(c, BottomSheet(LayoutMode.WRAP_CONTENT))
                dialog.title(res = R.string.select_country_with_region)
                dialog.listItems(
                    items = countries
                ) { _, index, _ ->
                    getLocationInformation(index)
                }
                dialog.show()
            }
        }
    }

    /**
     * Each clear step also clears the level below it: state clears city, city clears town, town
     * clears district, so one call resets everything beneath.
     */
    private fun clearStateSelection() {
        viewModel?.addressData?.province = ""
        viewModel?.addressData?.provinceCode = ""
        binding?.stateEditText?.text = ""
        binding?.stateLayout?.visibility = View.GONE
        clearCitySelection()
    }

    internal fun clearCitySelection() {
        viewModel?.addressData?.city = ""
        viewModel?.addressData?.cityCode = ""
        binding?.cityEditText?.text = ""
        binding?.cityLayout?.visibility = View.GONE
        clearTownSelection()
    }

    internal fun clearTownSelection() {
        viewModel?.addressData?.town = ""
        viewModel?.addressData?.townCode = ""
        binding?.townEditText?.text = ""
        binding?.townLayout?.visibility = View.GONE
        clearDistrictSelection()
    }

    internal fun clearDistrictSelection() {
        viewModel?.addressData?.district = ""
        viewModel?.addressData?.districtCode = ""
        binding?.districtEditText?.text = ""
        binding?.districtLayout?.visibility = View.GONE
    }

    private fun fillAddressData() {
        //region MOBILE PHONE
        binding?.mobilePhoneCcp?.setCountryForNameCode(CustomerValues.countryGeoCode)
        // The number field is registered with the picker before the text is set, so the picker's
        // selected country is in place when the prefix is read.
        binding?.mobilePhoneCcp?.registerCarrierNumberEditText(binding?.mobilePhoneEditText)
        val phoneNr = viewModel?.addressData?.mobilePhone
        // The selected country's dial prefix is stripped before display; for example
        // "+905551234567" with "+90" selected becomes "5551234567". Every occurrence is replaced,
        // not just a leading one.
        val phoneNrMobile = if (phoneNr != null) {
            val countryCodeWithPlusMobile = binding?.mobilePhoneCcp?.selectedCountryCodeWithPlus
            phoneNr.replace(countryCodeWithPlusMobile ?: "", "")
        }
        else
            null
        binding?.mobilePhoneEditText?.setText(phoneNrMobile)
        //endregion

        //region HOME PHONE
        binding?.homePhoneCcp?.setCountryForNameCode(CustomerValues.countryGeoCode)
        binding?.homePhoneCcp?.registerCarrierNumberEditText(binding?.homePhoneEditText)
        val homePhone = viewModel?.addressData?.homePhone
        val homePhoneNr = if (homePhone != null) {
            val countryCodeWithPlusHome = binding?.homePhoneCcp?.selectedCountryCodeWithPlus
            homePhone.replace(countryCodeWithPlusHome ?: "", "")
        }
        else
            null
        binding?.homePhoneEditText?.setText(homePhoneNr)
        //endregion

        setPhoneChangeListeners()
        // Nationality and e-invoice are stored as the string "1", while alsoInvoice is compared
        // with the integer 1; any other value leaves the box unchecked.
        binding?.nationalityCheckbox?.isChecked = viewModel?.addressData?.nationality == "1"
        binding?.hasEInvoiceCheckbox?.isChecked = viewModel?.addressData?.hasEInvoice == "1"
        binding?.alsoInvoiceCheckbox?.isChecked = viewModel?.addressData?.alsoInvoice == 1
    }
}
