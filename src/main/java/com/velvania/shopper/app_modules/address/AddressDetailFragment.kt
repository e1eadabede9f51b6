/*
 * Drives a screen for adding or editing one address. Configurable fields from the view model
 * decide which inputs show, their hints and which ones must be filled. The flow starts in
 * onCreateView, which calls getAddressFields; when those fields arrive, runData fills the form and
 * starts the location chain (country, then state, then city, then town, then district), where each
 * LiveData response picks a child entry and requests the next level. A location picked on the map
 * comes back through addressAddMapsInterface, and the geocoded names it stores in the mAuto*
 * fields steer the automatic matches. Saving checks the fields in the order the configuration
 * lists them before calling setAddress, and success, error and delete results are shown in dialogs
 * and published on RxBus.
 */
package com.velvania.shopper.app_modules.address

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.list.listItems
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.data.CityModel
import com.velvania.shopper.model.data.DistrictModel
import com.velvania.shopper.model.data.StateModel
import com.velvania.shopper.model.data.TownModel
import com.velvania.shopper.model.enum_.AddressDetailPageType
import com.velvania.shopper.model.enum_.AddressFieldType
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetAddressFieldsResponse
import com.velvania.shopper.model.response.GetCitiesResponse
import com.velvania.shopper.model.response.GetCountriesResponse
import com.velvania.shopper.model.response.GetDistrictsResponse
import com.velvania.shopper.model.response.GetTownsResponse
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.AppLanguageHelper
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.customAfterTextChanged
import com.velvania.shopper.util.extensions.setSoftInputModeAdjustPan
import com.velvania.shopper.util.extensions.setSoftInputModeResizable
import com.velvania.shopper.util.extensions.toast
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.isNetworkAvailable
import com.velvania.shopper.util.isValidTcNo
import com.velvania.shopper.util.setEmojiDisableFilter
import com.velvania.shopper.util.toBooleanVelvaNia
import com.velvania.shopper.util.toHtmlSpanned
import es.dmoral.toasty.Toasty

class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    /**
     * Log tag used by every Logger call here, including those in the companion handlers and
     * Handlers, which read it through the fragment parameter.
     */
    internal val TAG: String = AddressDetailFragment::class.java.simpleName
    companion object {
        /**
         * A non-null address makes an Edit page and is stored under "address" as a Serializable; a
         * null address makes an Add page with no "address" key. onCreate copies the stored address
         * into the view model only when that key is present.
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

    // Click and change handlers of the address form: selection dialogs for address type,
    // state, city, town and district, the invoice and nationality switches, and the
    // location permission request.
        private fun onEInvoiceCheckedChange(fragment: AddressDetailFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.viewModel?.addressData?.hasEInvoice = if (isChecked) "1" else "0"
        }

        /**
         * alsoInvoice is an Int flag (1 or 0), unlike the string flags of the other two switches,
         * and fillAddressData compares it with the number 1.
         */
        private fun onAlsoInvoiceCheckedChange(fragment: AddressDetailFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.viewModel?.addressData?.alsoInvoice = if (isChecked) 1 else 0
        }

        /**
         * Only an individual address (isCompanyActive "0") with an active IdentityNumber field
         * reacts to the switch. Checking it empties the identity text and hides its layout, and
         * unchecking shows the layout again. A corporate address changes only the stored flag,
         * because onCompanyToggled already hides the identity layout for companies.
         */
        private fun onNationalityCheckedChange(fragment: AddressDetailFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.viewModel?.addressData?.nationality = if (isChecked) "1" else "0"
            val isCompanyActive = fragment.viewModel?.addressData?.isCompanyActive
            if (isCompanyActive == "0") {
                if (fragment.viewModel?.isFieldActive(AddressFieldType.IdentityNumber) == true) {
                    if (isChecked) {
                        fragment.binding?.identityNumberEditText?.setText("")
                        fragment.binding?.identityNumberLayout?.visibility = View.GONE
                    } else {
                        fragment.binding?.identityNumberLayout?.visibility = View.VISIBLE
                    }
                }
            }
        }

        /**
         * The two labels come from resources, and their order fixes the meaning of the picked
         * index: 0 is individual and 1 is corporate.
         */
        private fun onAddressTypeClick(fragment: AddressDetailFragment, it: View) {
            var types: List<String> = listOf(fragment.getString(R.string.individual_address), fragment.getString(R.string.corporate_address))

            // For this one app the labels name an invoice type in Turkish or English; any other
            // language falls back to the resource labels.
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

                        // The picked index is kept in the process-wide ApplicationsManager, not in
                        // addressData. setupFieldsOptions runs right after it, so it can rebuild
                        // the field options for the new type before the options section is shown
                        // or hidden below.
                        ApplicationsManager.selectedAddressOptionType = index

                        fragment.viewModel?.setupFieldsOptions()

                        fragment.binding?.icHidePoweredByMaps?.root?.visibility = View.VISIBLE
                        // When no field option is active, the options title, both separators and
                        // both detail layouts are hidden together, so the section never shows as
                        // an empty frame.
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

        /**
         * Clearing the geocoded country name makes autoCountry take its dialog branch, so a tap on
         * the country field always opens the country list, even after a map result.
         */
        private fun onAutoCountryClick(fragment: AddressDetailFragment, it: View) {
            fragment.mAutoCountryName = ""
            fragment.autoCountry()
        }

        /**
         * Lists the states held by getStatesResponse when the tap happens, or an empty list before
         * any states are loaded. A null title appears as an empty row so that row indexes stay
         * aligned with the state list.
         */
        private fun onStateClick(fragment: AddressDetailFragment, it: View) {
            fragment.context?.apply {
                val statesList = fragment.viewModel?.getStatesResponse?.value?.states ?: arrayListOf()
                val stateNamesList = statesList.map { it?.title ?: "" }

                MaterialDialog(this, BottomSheet(LayoutMode.WRAP_CONTENT)).show {
                    title(R.string.select_state)
                    listItems(items = stateNamesList) { dialog, index, text ->
                        dialog.dismiss()
                        // The pick is looked up again by index in the current LiveData value.
                        // getOrNull gives null if that list has shrunk since the dialog opened,
                        // and onStateSelected then stores empty strings.
                        val selectedState = fragment.viewModel?.getStatesResponse?.value?.states?.getOrNull(index)
                        onStateSelected(fragment, selectedState)
                    }
                }
            }
        }

        /**
         * Writes the picked state into the field and into addressData, then clears the city, town
         * and district and asks for the new state's cities.
         */
        private fun onStateSelected(
            fragment: AddressDetailFragment,
            stateModel: StateModel?
        ) {
            fragment.apply {
                binding?.stateEditText?.setText(stateModel?.title)

                viewModel?.addressData?.apply {
                    // A null selection stores empty strings for both the name and the code, so the
                    // title and its code always change together.
                    province = stateModel?.title ?: ""
                    provinceCode = stateModel?.code ?: ""
                }

                // The state's cities load after addressData is updated; the city chosen under the
                // previous state is cleared first.
                clearCitySelection()
                viewModel?.getCities(stateModel?.code ?: "")
            }
        }

        /**
         * Works like onStateClick, one level down: the cities in getCitiesResponse become the
         * rows, and a row index maps back to a CityModel through getOrNull.
         */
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

        /**
         * Writes the city title and code into addressData, with empty strings for a null city,
         * then clears the town and district before requesting towns for the code. An empty code is
         * still sent to getTowns.
         */
        private fun onCitySelected(
            fragment: AddressDetailFragment,
            cityModel: CityModel?
        ) {
            fragment.apply {
                binding?.cityEditText?.setText(cityModel?.title)

                viewModel?.addressData?.apply {
                    city = cityModel?.title ?: ""
                    cityCode = cityModel?.code ?: ""
                }

                // The city's towns load after the city and its code have been written to
                // addressData; the town chosen under the previous city is cleared first.
                clearTownSelection()
                viewModel?.getTowns(cityModel?.code ?: "")
            }
        }

        /**
         * In manual mode nothing opens, because onTownsResponse has made the field focusable and
         * it takes typed text. Otherwise a bottom sheet lists the towns held in getTownsResponse.
         */
        private fun onTownClick(fragment: AddressDetailFragment, it: View) {
            Logger.d(fragment.TAG, "townEditText click listener. isFocusable: ${it.isFocusable}")
            fragment.context?.apply {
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
                            // The town pick goes through Handlers.onTownSelected, the same path
                            // onTownsResponse uses for a saved town, so both write the code and
                            // title and request districts in the same way.
                            Handlers.onTownSelected(fragment, selectedTown)
                        }
                    }
                }
            }
        }

        /**
         * The trailing chevron marks the field as a picker: manual mode removes it and picker mode
         * sets it again, so the icon matches how the field acts after each tap.
         */
        private fun onDistrictClick(fragment: AddressDetailFragment, it: View) {
            Logger.d(fragment.TAG, "districtEditText click listener. isFocusable: ${it.isFocusable}")
            fragment.context?.apply {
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

        /**
         * The last level of the chain: it writes the district title and code, or empty strings for
         * null, and loads nothing further.
         */
        private fun onDistrictSelected(
            fragment: AddressDetailFragment,
            districtModel: DistrictModel?
        ) {
            fragment.apply {
                binding?.districtEditText?.setText(districtModel?.title)

                viewModel?.addressData?.apply {
                    district = districtModel?.title ?: ""
                    districtCode = districtModel?.code ?: ""
                }
            }
        }

        /**
         * Request code 1 must match the check in onRequestPermissionsResult, which opens the map
         * only for that code. With the permission already granted, the map opens straight away
         * through allowed.
         */
        private fun onLocationClick(fragment: AddressDetailFragment, it: View) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED) {
                fragment.requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 1)

                Logger.d(fragment.TAG, "izin yok ilk kez istendi")
            } else {
                Logger.d(fragment.TAG, "izin var devam et")
                fragment.allowed()
            }
        }
    }

    /**
     * Created in onCreate and set to null in onDestroy; every handler reaches it through ?. calls,
     * so after destruction those calls do nothing.
     */
    internal var viewModel: AddressDetailViewModel? = null
    /**
     * Inflated in onCreateView and set to null in onDestroy. The companion handlers and Handlers
     * use it through the fragment argument.
     */
    internal var binding: FragmentAddressDetailBinding? = null
    /**
     * Country code from the last map result. autoCountry matches it against the loaded country
     * codes, or uses it directly when no countries are loaded.
     */
    private var mAutoCountryCode: String? = null
    /**
     * A non-blank value selects the geocoder branch of autoCountry. addressAddMapsInterface sets
     * it, and onAutoCountryClick blanks it so a manual tap shows the dialog.
     */
    private var mAutoCountryName: String? = null
    /**
     * Geocoded province name. It is matched by title against states and cities, and while it is
     * non-empty getLocationInformation does not skip a country that is already selected.
     */
    private var mAutoProvinceName: String? = null
    /**
     * Candidate town names from the map result, keyed by Int. onTownsResponse takes the first
     * candidate whose value equals a loaded town title.
     */
    private var mAutoTownList: HashMap<Int, String> = HashMap()
    private var mAutoDistrictName: String? = null
    /**
     * onTownsResponse writes this name in uppercase, followed by " MAH", into the district field
     * when a geocoded town matches.
     */
    private var mAutoNeighborhoodName: String? = null
    /**
     * True means the town field takes typed text instead of opening a picker. onTownsResponse sets
     * it and the focusable flags of the town field together.
     */
    private var needTownManualInput = false
    /**
     * District counterpart of needTownManualInput. onDistrictsReady sets it, and onDistrictClick
     * reads it to choose between typing and the picker.
     */
    private var needDistrictManualInput = false

    /**
     * Opens the map screen with slide animations, passing this fragment as the listener that later
     * gets addressAddMapsInterface. Without an activity nothing happens.
     */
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

    /**
     * Two ways to set the country. After a map result it matches the geocoded country code; after
     * a tap it shows every loaded country title. Both end in getLocationInformation, except when
     * no country list exists, where the geocoded code is used directly.
     */
    private fun autoCountry() {
        context?.let { c ->
            val countries: List<String> =
                (viewModel?.getCountriesResponse?.value?.countries ?: arrayListOf()).map { it?.title ?: "" }
            val countriesCodes: List<String> =
                (viewModel?.getCountriesResponse?.value?.countries ?: arrayListOf()).map { it?.code ?: "" }
            Logger.d(TAG, "List result countries -> $countriesCodes")
            if (!mAutoCountryName.isNullOrBlank()) { //GeoCoder
                Logger.d(TAG, "GeoCoder kullanıldı")
                if (countriesCodes.isNotEmpty()) {
                    Logger.d(TAG, "${c.resources.getString(R.string.app_name)} Uygulamasına ait ülke listesi VAR! countries: $countriesCodes")
                    //eğer uygulamada ülke listesi varsa onun üzerinden eşleştiriyoruz
                    for ((i, countryCode) in countriesCodes.withIndex()) {
                        Logger.d(TAG, "autoCountryCode: $mAutoCountryName, countryCode: $countryCode")
                        if (mAutoCountryCode == countryCode) {
                            Logger.d(TAG, "in setAutoCountryCode == countryCode -> $mAutoCountryCode, $countryCode")
                            getLocationInformation(countryIndex = i)
                        }
                    }
                }
                else { // ülke listesi yoksa geocoder dan gelen ülke kodunu kabul ediyoruz
                    Logger.d(TAG, "${c.resources.getString(R.string.app_name)} Uygulamasına ait ülke listesi YOK! countries: $countries")
                    // With no countries to check against, the geocoded code is trusted as is. The
                    // city level is cleared, cities are requested for that code, and getStateless
                    // then matches the geocoded province against the cities it finds in
                    // getCitiesResponse.
                    mAutoCountryCode?.let {
                        Logger.d(TAG, "GeoCoder dan gelen ülke kodu-> $it")
                        clearCitySelection()
                        Logger.d(TAG, "Ülke konunun sonucu: $it")
                        viewModel?.getCities(it)
                        getStateless()
                    }
                }
            }
            else { //MaterialDialog
                Logger.d(TAG, "MaterialDialog kullanıldı")
                // The dialog does not dismiss itself in the list callback here, unlike the state
                // and city pickers; it only passes the picked index to getLocationInformation.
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
     * Top of the clearing cascade: state, then city, then town, then district. Each level empties
     * its name and code in addressData, empties its text and hides its layout. The observers show
     * a layout again when a non-empty list arrives for it.
     */
    private fun clearStateSelection() {
        viewModel?.addressData?.province = ""
        viewModel?.addressData?.provinceCode = ""
        binding?.stateEditText?.setText("")
        binding?.stateLayout?.visibility = View.GONE
        clearCitySelection()
    }

    /**
     * Called before any new city list is requested, so an old city, town or district cannot stay
     * stored next to a new parent.
     */
    internal fun clearCitySelection() {
        viewModel?.addressData?.city = ""
        viewModel?.addressData?.cityCode = ""
        binding?.cityEditText?.setText("")
        binding?.cityLayout?.visibility = View.GONE
        clearTownSelection()
    }

    internal fun clearTownSelection() {
        viewModel?.addressData?.town = ""
        viewModel?.addressData?.townCode = ""
        binding?.townEditText?.setText("")
        binding?.townLayout?.visibility = View.GONE
        clearDistrictSelection()
    }

    internal fun clearDistrictSelection() {
        viewModel?.addressData?.district = ""
        viewModel?.addressData?.districtCode = ""
        binding?.districtEditText?.setText("")
        binding?.districtLayout?.visibility = View.GONE
    }

    /**
     * Both phone pickers start on CustomerValues.countryGeoCode and are bound to their EditText.
     * The dial code shown by the picker is then stripped from the stored number before the number
     * is put in the field; for example, "+905551112233" with "+90" selected becomes "5551112233".
     */
    private fun fillAddressData() {
        //region MOBILE PHONE
        binding?.mobilePhoneCcp?.setCountryForNameCode(CustomerValues.countryGeoCode)
        binding?.mobilePhoneCcp?.registerCarrierNumberEditText(binding?.mobilePhoneEditText)
        val phoneNr = viewModel?.addressData?.mobilePhone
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
        // The checkboxes reflect the flags as saved: "1" or 1 checks a box and any other value,
        // null included, leaves it unchecked. Their listeners were set earlier in setListeners, so
        // each change here also writes the same flag back.
        binding?.nationalityCheckbox?.isChecked = viewModel?.addressData?.nationality == "1"
        binding?.hasEInvoiceCheckbox?.isChecked = viewModel?.addressData?.hasEInvoice == "1"
        binding?.alsoInvoiceCheckbox?.isChecked = viewModel?.addressData?.alsoInvoice == 1
    }

    /**
     * Applies the country at countryIndex in the loaded list and chooses the next level: states
     * for a country whose hasState is "1", otherwise the state level is cleared and cities are
     * loaded for the country code.
     */
    private fun getLocationInformation(countryIndex: Int) {

        // A country picked by tap or by map removes the required-field error left by a failed
        // save.
        if (binding?.countryLayout?.error != null) {
            binding?.countryLayout?.error = null
        }

        val selectedCountry = viewModel?.getCountriesResponse?.value?.countries?.get(countryIndex)
        Logger.d(TAG, "selectedCountry -----------------> $selectedCountry")
        // Choosing the country that is already stored does nothing, so the chosen state and city
        // stay. While a geocoded province is pending the check is skipped, so the state or city
        // lookups still run and can match it.
        if (selectedCountry?.code == viewModel?.addressData?.countryCode && selectedCountry?.title == viewModel?.addressData?.country && mAutoProvinceName.isNullOrEmpty()) {
            Logger.d(TAG, "aynı Country seçildi.")
            return
        }

        Logger.d(TAG, "Selected province: $mAutoProvinceName")

        viewModel?.addressData?.country = selectedCountry?.title
        viewModel?.addressData?.countryCode = selectedCountry?.code
        binding?.countryEditText?.setText(viewModel?.addressData?.country ?: "")

        if (selectedCountry?.hasState == "1") {
            viewModel?.getStatesByCountry(selectedCountry.code ?: "")
        } else {
            // A country without states clears the state level, and through the cascade also the
            // city, town and district, before its cities are requested.
            clearStateSelection()
            viewModel?.getCities(selectedCountry?.code ?: "")
        }
    }

    // Selects the loaded city whose title matches the geocoded province name
    private fun getStateless() {
        // Without a context the fragment is detached and nothing is matched.
        if (context == null) return

        val cityList: List<CityModel> =
            viewModel?.getCitiesResponse?.value?.cities ?: mutableListOf()
        val cityListString = cityList.map { it.title ?: "" }

        // Each city whose trimmed title equals mAutoProvinceName is applied; for example, a
        // service title "Istanbul " matches a geocoded "Istanbul". A city that is already stored
        // with the same code and title is skipped, so its town and district stay.
        for (i in 0..cityListString.size - 1) {
            if (cityListString[i].trim() == mAutoProvinceName) {
                Logger.d(
                    TAG,
                    "Geocode: $mAutoProvinceName, ${mAutoProvinceName?.length}, Service ${cityListString[i].trim()}, ${cityListString[i].trim().length}"
                )
                if (binding?.cityLayout?.error != null) {
                    binding?.cityLayout?.error = null
                }
                val selectedCity = viewModel?.getCitiesResponse?.value?.cities?.get(i)

                if (selectedCity?.code == viewModel?.addressData?.cityCode && selectedCity?.title == viewModel?.addressData?.city) {
                    Logger.d(TAG, "aynı City seçildi.")
                    continue
                }

                viewModel?.addressData?.city = selectedCity?.title
                viewModel?.addressData?.cityCode = selectedCity?.code
                binding?.cityEditText?.setText(viewModel?.addressData?.city?.trim() ?: "")

                // A newly matched city empties the old town and district and asks for the towns of
                // its code.
                clearTownSelection()
                viewModel?.getTowns(selectedCity?.code ?: "")
            }
        }
    }

    /**
     * True when the string contains any one character of excludeChar; for example, "Flat 3/B" with
     * excludeChar "/#" is true because of "/". A null or empty excludeChar never rejects anything.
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

    /**
     * True only when the text is null or empty and requiredMobile converts to true through
     * toBooleanVelvaNia; an optional field is never reported as empty.
     */
    private fun AddressFieldModel.isRequiredFieldEmpty(
        text: String?
    ): Boolean {

        Logger.d(
            TAG,
            "isRequiredFieldEmpty text:${text}, field: ${fieldName}, isRequired: ${requiredMobile}"
        )

        return (text.isNullOrEmpty() && requiredMobile.toBooleanVelvaNia())
    }

    /**
     * Addressin type değerine göre data yükler
     */
    private fun runData() {
        Logger.d(TAG, "runData")

        // Setting this LiveData makes the isAddressTypeCompany observer run onCompanyToggled,
        // which shows the company or individual inputs for the loaded address.
        viewModel?.isAddressTypeCompany?.value =
            viewModel?.addressData?.isCompanyActive == "1"

        // When the country field is shown on mobile, the country list is loaded and
        // onCountriesResponse continues the chain. Otherwise the country is fixed: the name is
        // empty, the code is CustomerValues.countryGeoCode, and cities for that code are requested
        // at once.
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

    /**
     * The hints of the form's fields are the titles the address field settings give them; a field
     * without a title keeps the layout's hint.
     */
    private fun setHints() {
        // Each field type is paired with the TextInputLayout that shows its hint; getFieldHint
        // supplies the text.
        mapOf(
            AddressFieldType.IsCompanyActive to binding?.addressTypeLayout,
            AddressFieldType.Title to binding?.titleLayout,
            AddressFieldType.FullName to binding?.fullNameLayout,
            AddressFieldType.IdentityNumber to binding?.identityNumberLayout,
            AddressFieldType.Company to binding?.companyLayout,
            AddressFieldType.TaxOffice to binding?.taxOfficeLayout,
            AddressFieldType.TaxNumber to binding?.taxNumberLayout,
            AddressFieldType.Address to binding?.addressLayout,
            AddressFieldType.PostCode to binding?.postCodeLayout,
            AddressFieldType.Country to binding?.countryLayout,
            AddressFieldType.Province to binding?.stateLayout,
            AddressFieldType.City to binding?.cityLayout,
            AddressFieldType.Town to binding?.townLayout,
            AddressFieldType.District to binding?.districtLayout
        ).forEach { (type, layout) ->
            val hint = viewModel?.getFieldHint(type) ?: ""
            if (hint.isNotEmpty()) layout?.hint = hint
        }
    }

    /**
     * A server error may name an input that is hidden, so the layout is shown before the message
     * is set, and focus moves to it.
     */
    private fun TextInputLayout.setErrorFromApi(message: String?) {
        if (visibility == View.GONE)
            visibility = View.VISIBLE

        error = message
        requestFocus()
    }

    private fun setListeners() {

        // The three checkboxes write their flags into addressData through the companion handlers.
        binding?.hasEInvoiceCheckbox?.setOnCheckedChangeListener { button, value ->
            onEInvoiceCheckedChange(this, button, value)
        }

        binding?.alsoInvoiceCheckbox?.setOnCheckedChangeListener { button, value ->
            onAlsoInvoiceCheckedChange(this, button, value)
        }

        binding?.nationalityCheckbox?.setOnCheckedChangeListener { button, value ->
            onNationalityCheckedChange(this, button, value)
        }

        // Each text watcher clears the error of its own layout on the first edit after a failed
        // check, so the message does not stay once the user starts correcting the field.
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
        // Phone errors are set on the EditText, not on a TextInputLayout, both by onSaveClicked
        // and by the EditText form of setErrorFromApi, so they are cleared on the EditText here
        // too.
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

        // Saving validates the form only when a connection is present. Otherwise it shows a
        // toast, and only for the three listed languages. Any other current language shows
        // nothing.
        binding?.saveButton?.setOnClickListener {
            Logger.d(TAG, "saveButton clicked")
            if (isNetworkAvailable()) {
                onSaveClicked(it)
            } else {
                val message = getString(R.string.data_connection)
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

        // Deleting always goes through a yes/no confirmation. Only the positive button calls
        // deleteAddress, and its result reaches onDeleteResult through deleteAddressResponse.
        binding?.deleteButton?.setOnClickListener {
            Logger.d(TAG, "deleteButton clicked")

            context?.let { currentContext ->
                CustomDialog(currentContext).apply {
                    setPositiveButtonText(currentContext.getString(R.string.yes))
                    setNegativeButtonText(currentContext.getString(R.string.no))
                    setPositiveButtonClick {
                        dismiss()
                        viewModel?.deleteAddress()
                    }

                    setNegativeButtonClick {
                        dismiss()
                    }

                    setMyTitle(currentContext.getString(R.string.warning))
                    setContent(currentContext.getString(R.string.sure_delete_item))

                    setCancelable(true)
                    show()
                }
            }
        }

        // The address type, country and location fields open pickers or the map when tapped;
        // typing does not edit them.
        binding?.addressTypeEditText?.setOnClickListener { onAddressTypeClick(this, it) }
        binding?.countryEditText?.setOnClickListener { onAutoCountryClick(this, it) }

        // Each picker lists what its parent's selection loaded (country → state → city → town →
        // district).
        binding?.stateEditText?.setOnClickListener { onStateClick(this, it) }
        binding?.cityEditText?.setOnClickListener { onCityClick(this, it) }
        binding?.townEditText?.setOnClickListener { onTownClick(this, it) }
        binding?.districtEditText?.setOnClickListener { onDistrictClick(this, it) }

        // The map opens once location permission is granted, and its result comes back through
        // AddressAddMapsInterface.
        binding?.letUsFindYourAddress?.setOnClickListener { onLocationClick(this, it) }
    }

    // Validates the address fields in order; stops at the first invalid one, otherwise saves the address.
    private fun onSaveClicked(view: View) {
        // The checks read the values held in addressData, not the EditTexts. The phone values in
        // addressData are set by the validity listeners, and the location values by the pickers
        // and the automatic matches.
        Logger.d(TAG, "saveButton Clicked, data: ${viewModel?.addressData}")
        viewModel?.addressData?.let { data ->
            viewModel?.addressFields?.forEach { locationModel ->
                when {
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
                    // The identity number is checked only for an individual address that is not
                    // foreign (nationality "0"). Its format is checked with isValidTcNo only when
                    // the field is required and not empty.
                    locationModel?.fieldName == AddressFieldType.IdentityNumber.addressFieldName -> {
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
                    // Company, tax office and tax number count as required only for a corporate
                    // address. Their excluded characters are still checked on any address whose
                    // value is not null.
                    locationModel?.fieldName == AddressFieldType.Company.addressFieldName -> {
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
                    // Location fields are checked by their codes, because a picker stores a code
                    // together with each title.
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
                            binding?.stateLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    // A town passes when it has either a code or a name, so a town typed in manual
                    // mode with no code is accepted. The error shows only when both are empty and
                    // the field is required.
                    locationModel?.fieldName == AddressFieldType.Town.addressFieldName -> {
                        if (locationModel.isRequiredFieldEmpty(data.townCode) &&
                            locationModel.isRequiredFieldEmpty(data.town)
                        ) {
                            binding?.townLayout?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.District.addressFieldName -> {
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
                    // Text that the picker does not accept as a full number is reported as a
                    // format error first. Such a number is kept as an empty string in addressData,
                    // so without this check it would be reported as missing.
                    locationModel?.fieldName == AddressFieldType.MobilePhone.addressFieldName -> {
                        if ((binding?.mobilePhoneEditText?.text?.length ?: 0) > 0 && binding?.mobilePhoneCcp?.isValidFullNumber != true) {
                            binding?.mobilePhoneEditText?.error =
                                getString(R.string.incorrect_format)
                            return
                        }

                        if (locationModel.isRequiredFieldEmpty(data.mobilePhone)) {
                            binding?.mobilePhoneEditText?.error =
                                getString(R.string.required_field_cannot_be_empty)
                            return
                        }
                    }
                    locationModel?.fieldName == AddressFieldType.HomePhone.addressFieldName -> {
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
                        Logger.d(TAG, "Bilinmeyen Address Field ${locationModel?.fieldName}")
                    }
                }
            }
        }
        Logger.d(TAG, "setAddress işlemi tetikleniyor.")
        // Reached only after every field has passed. The result arrives through
        // setAddressResponse.
        viewModel?.setAddress()
    }

    // Wires the view model's LiveData to the screen and maps API error fields onto the matching form inputs.
    private fun setObservers() {
        // Observes with the fragment as owner, so the observer stays registered until the fragment
        // is destroyed, not just while its view exists.
        viewModel?.setAddressResponse?.observe(
            this,
            Observer {
                when (it) {
                    is Result.Success -> {
                        // The success dialog cannot be cancelled, so the user leaves only through
                        // OK, which closes it and goes back.
                        context?.let { context ->
                            val customDialog = CustomDialog(context)
                            customDialog.setPositiveButtonText(context.getString(R.string.ok))
                            customDialog.setPositiveButtonClick {
                                dismissAndGoBack(customDialog, this)
                            }

                            customDialog.setMyTitle(context.getString(R.string.successful))
                            customDialog.setContent(
                                getApiMessage(
                                    (it.data as ClassicResponseItem?)?.message
                                )
                            )
                            customDialog.setCancelable(false)
                            customDialog.show()
                        }

                        // An address with no id was new, so listeners get AddressAdded; an address
                        // with an id gets AddressUpdated with the edited data.
                        if (viewModel?.addressData?.id.isNullOrEmpty()) {
                            RxBus.publish(Events.AddressAdded())
                        } else {
                            RxBus.publish(Events.AddressUpdated(viewModel?.addressData))
                        }
                    }
                    is Result.Error -> {
                        var errorFieldName: String? = null
                        // Only the first error field of the first message item is used. For
                        // example, an error naming "tax_number" puts the message on the tax number
                        // layout.
                        it.messageItem?.firstOrNull()?.errorField?.firstOrNull()?.let { field ->
                            errorFieldName = field
                        }

                        val msg = it.message
                        if (errorFieldName != null) {
                            when (errorFieldName) {
                                "fullname" -> {
                                    binding?.fullNameLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "title" -> {
                                    binding?.titleLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "company" -> {
                                    binding?.companyLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "home_phone" -> {
                                    binding?.homePhoneEditText?.let { editText ->
                                        setErrorFromApi(editText,
                                            msg
                                        )
                                    }
                                }
                                "mobile_phone" -> {
                                    binding?.mobilePhoneEditText?.let { editText ->
                                        setErrorFromApi(editText,
                                            msg
                                        )
                                    }
                                }
                                "country_code" -> {
                                    binding?.countryLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "address" -> {
                                    binding?.addressLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "post_code" -> {
                                    binding?.postCodeLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "city_code" -> {
                                    binding?.cityLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "district_code" -> {
                                    binding?.districtLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "district" -> {
                                    binding?.districtLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "town_code" -> {
                                    binding?.townLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "town" -> {
                                    binding?.townLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "identity_number" -> {
                                    binding?.identityNumberLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "tax_office" -> {
                                    binding?.taxOfficeLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "tax_number" -> {
                                    binding?.taxNumberLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "province"->{
                                    // The province key has no input mapped to it, so, like any
                                    // unknown key, its message is shown as an error toast.
                                    context?.let { it1 -> Toasty.error(it1, it.message).show() }
                                }
                                else -> context?.let { it1 -> Toasty.error(it1, it.message).show() }
                            }
                        } else {
                            context?.let { it1 ->
                                Toasty.error(
                                    it1,
                                    it.message
                                ).show()
                            }
                        }
                    }
                }
            })

        // A delete is reported to the list (AddressDeleted) before the result dialog.
        viewModel?.deleteAddressResponse?.observe(this, Observer { onDeleteResult(this, it) })

        viewModel?.getCountriesResponse?.observe(this, Observer { onCountriesResponse(this, it) })

        // Unlike the other observers, this one is bound to viewLifecycleOwner, so it stops when
        // the view is destroyed.
        viewModel?.getStatesResponse?.observe(
            viewLifecycleOwner,
            Observer {

                // Writes the state code and title, which are null when no state matched, and
                // requests cities for the code or for an empty code.
                fun fillUI(model: StateModel?) {
                    viewModel?.addressData?.provinceCode = model?.code
                    viewModel?.addressData?.province = model?.title

                    binding?.stateEditText?.setText(model?.title ?: "")

                    viewModel?.getCities(model?.code ?: "")
                }

                if (it.states?.isEmpty() == true) {
                    binding?.stateLayout?.visibility = View.GONE
                } else {
                    binding?.stateLayout?.visibility = View.VISIBLE

                    // A saved province is matched by code. Without one, the field is emptied and
                    // the geocoded province is matched by exact title; with neither, the observer
                    // returns without selecting a state or loading cities.
                    val model =
                        if (viewModel?.addressData?.provinceCode.isNullOrEmpty().not()) {
                            it.states?.firstOrNull {
                                it?.code == viewModel?.addressData?.provinceCode
                            }
                        } else {
                            binding?.stateEditText?.setText("")

                            if (mAutoProvinceName.isNullOrEmpty().not()) {
                                it.states?.firstOrNull {
                                    it?.title == mAutoProvinceName
                                }
                            } else {
                                return@Observer
                            }
                        }

                    fillUI(model)
                }
            })

        viewModel?.getCitiesResponse?.observe(this, Observer { onCitiesResponse(this, it) })

        viewModel?.getTownsResponse?.observe(this, Observer { onTownsResponse(this, it) })

        viewModel?.getDistrictsResponse?.observe(this, Observer { Handlers.onDistrictsReady(this, it) })

        viewModel?.getAddressFieldsResponse?.observe(this, Observer { Handlers.onAddressFieldsReady(this, it) })

        viewModel?.isAddressTypeCompany?.observe(this, Observer { Handlers.onCompanyToggled(this, it == true) })

        viewModel?.loading?.observe(this, Observer { Handlers.onLoadingChanged(this, it == true) })

        // The request starts before the observer is attached. LiveData gives an observer the
        // latest value when it is attached, so a response that arrives first is still handled.
        viewModel?.getCustomerGetTax()

        viewModel?.getTaxResponse?.observe(viewLifecycleOwner){ respons ->
            if (respons.data.isNotEmpty()) {

                // A non-empty list of tax offices turns the tax office field into an autocomplete
                // with one line per entry.
                val adapter: ArrayAdapter<String>? =
                    context?.let { cxt ->
                        ArrayAdapter<String>(
                            cxt,
                            android.R.layout.simple_dropdown_item_1line, respons.data)
                    }

                binding?.taxOfficeEditText?.setAdapter(adapter)


                // Both a picked suggestion and the closing of the dropdown store the trimmed text
                // of the field under "selectedTag" through Share, so text typed without picking a
                // suggestion is stored as well.
                binding?.taxOfficeEditText?.setOnItemClickListener(AdapterView.OnItemClickListener { adapterView: AdapterView<*>, view1: View?, position: Int, id: Long ->
                    val selectedTag: String=adapterView.getItemAtPosition(position).toString().trim()
                    Share.put("selectedTag", selectedTag)
                })

                binding?.taxOfficeEditText?.setOnDismissListener({
                val selectedTag: String=binding?.taxOfficeEditText?.getText().toString().trim()
                    Share.put("selectedTag", selectedTag)
                })




            }
        }
    }

    /**
     * Handles both outcomes of a delete. Success announces the deleted id before the dialog, so
     * the list can update while the dialog is open; the dialog cannot be cancelled, and OK goes
     * back. An error shows a cancellable warning whose OK only closes it.
     */
    private fun onDeleteResult(fragment: AddressDetailFragment, result: Result<ClassicResponseItem>) {
        if (result is Result.Success) {
            RxBus.publish(Events.AddressDeleted(fragment.viewModel?.addressData?.id))
            fragment.context?.let {
                val dialog = CustomDialog(it)
                dialog.setPositiveButtonText(it.getString(R.string.ok))
                dialog.setPositiveButtonClick {
                    fragment.dismissAndGoBackAfterDelete(dialog, fragment)
                }
                dialog.setMyTitle(it.getString(R.string.successful))
                dialog.setContent(getApiMessage(result.data?.message))
                dialog.setCancelable(false)
                dialog.show()
            }
        } else if (result is Result.Error) {
            fragment.context?.let {
                val dialog = CustomDialog(it)
                dialog.setPositiveButtonText(it.getString(R.string.ok))
                dialog.setPositiveButtonClick {
                    fragment.dismissDialog(dialog)
                }
                dialog.setMyTitle(it.getString(R.string.warning))
                dialog.setContent(result.message)
                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }

    private fun dismissDialog(dialog: CustomDialog) { dialog.dismiss() }

    /**
     * Closes the dialog first, then leaves the screen through the fragment's own onBackPressed.
     */
    private fun dismissAndGoBack(dialog: CustomDialog, fragment: AddressDetailFragment) {
        dismissDialog(dialog)
        fragment.onBackPressed()
    }

    private fun dismissAndGoBackAfterDelete(dialog: CustomDialog, fragment: AddressDetailFragment) {
        dismissDialog(dialog)
        fragment.onBackPressed()
    }

    /**
     * The country layout is shown whenever a list arrives. A saved country code is looked up,
     * written back (null if it is not in the list) and shown, then states or cities load depending
     * on hasState. Without a saved code the field is only emptied.
     */
    private fun onCountriesResponse(
        fragment: AddressDetailFragment,
        countriesResponse: GetCountriesResponse,
    ) {
        Logger.d(fragment.TAG, "getCountriesResponse County count: ${countriesResponse.countries?.size}")
        fragment.binding?.countryLayout?.visibility = View.VISIBLE
        if (fragment.viewModel?.addressData?.countryCode?.isNotEmpty() == true) {
            val country = countriesResponse.countries?.find { country ->
                country?.code == fragment.viewModel?.addressData?.countryCode
            }
            fragment.viewModel?.addressData?.countryCode = country?.code
            fragment.viewModel?.addressData?.country = country?.title
            fragment.binding?.countryEditText?.setText(country?.title ?: "")
            if (country?.hasState?.equals("1") == true) {
                fragment.viewModel?.getStatesByCountry(country?.code ?: "")
            } else {
                fragment.viewModel?.getCities(country?.code ?: "")
            }
        } else {
            fragment.binding?.countryEditText?.setText("")
        }
    }

    /**
     * An empty list hides the city layout. Otherwise a saved city is matched by code; without one,
     * the geocoded province is matched against city titles exactly, without trimming.
     */
    private fun onCitiesResponse(fragment: AddressDetailFragment, citiesResponse: GetCitiesResponse) {
        Logger.d(fragment.TAG, "setAutoProvinceName setAutoProvinceName setAutoProvinceName setAutoProvinceName -> ${fragment.mAutoProvinceName}")
        Logger.d(fragment.TAG, "getCitiesResponse City count: ${citiesResponse.cities?.size}")
        if (citiesResponse.cities?.isEmpty() == true) {
            fragment.binding?.cityLayout?.visibility = View.GONE
        } else {
            fragment.binding?.cityLayout?.visibility = View.VISIBLE
            if (fragment.viewModel?.addressData?.cityCode?.isNotEmpty() == true) {
                val city = citiesResponse.cities?.find { city ->
                    city.code == fragment.viewModel?.addressData?.cityCode
                }
                fragment.fillCityUI(fragment, city)
            } else {
                fragment.binding?.cityEditText?.setText("")
                if (fragment.mAutoProvinceName?.isNotEmpty() == true) {
                    val allCities = citiesResponse.cities
                    var autoCity: CityModel? = null
                    if (allCities != null) {
                        for (city in allCities) {
                            if (city.title == fragment.mAutoProvinceName) {
                                autoCity = city
                                break
                            }
                        }
                    }
                    // When no city matches, fillCityUI still runs with null, which stores null
                    // city values and requests towns for an empty code.
                    fragment.fillCityUI(fragment, autoCity)
                }
            }
        }
    }

    /**
     * Shared by the saved-city and geocoded-city paths of onCitiesResponse; each of them stores
     * the city and requests its towns.
     */
    private fun fillCityUI(fragment: AddressDetailFragment, city: CityModel?) {
        fragment.viewModel?.addressData?.cityCode = city?.code
        fragment.viewModel?.addressData?.city = city?.title
        fragment.binding?.cityEditText?.setText(city?.title ?: "")
        fragment.viewModel?.getTowns(city?.code ?: "") // districts of city
    }

    /**
     * An empty list hides the town layout. Otherwise a saved town code or name selects a town by
     * code, and without one the geocoded candidates are tried against the town titles.
     */
    private fun onTownsResponse(
        fragment: AddressDetailFragment,
        townsResponse: GetTownsResponse,
    ) {
        Logger.d(fragment.TAG, "getTownsResponse Town count: ${townsResponse.towns?.size}")
        if (townsResponse.towns?.isEmpty() == true) {
            fragment.binding?.townLayout?.visibility = View.GONE
        } else {
            fragment.binding?.townLayout?.visibility = View.VISIBLE
            fragment.needTownManualInput = (townsResponse.towns?.isEmpty() ?: true)
            // Either a saved code or a saved name leads to a lookup by code, and
            // Handlers.onTownSelected then writes whatever is found, which is null when the code
            // matches no town.
            if (fragment.viewModel?.addressData?.townCode?.isNotEmpty() == true || fragment.viewModel?.addressData?.town?.isNotEmpty() == true) {
                val selectedTown: TownModel? = townsResponse.towns?.find { town ->
                    town.code == fragment.viewModel?.addressData?.townCode
                }
                Handlers.onTownSelected(fragment, selectedTown)
            } else {
                fragment.binding?.townEditText?.setText("")
                townsResponse.towns?.also { townsList ->
                    // stops at the first auto-detected town name that the service knows
                    autoTownLoop@ for (town in fragment.mAutoTownList) {
                        Logger.d(fragment.TAG, "Tahmini ilçe isimleri: ${fragment.mAutoTownList.values}")
                        for (iTown in townsList.indices) {
                            if (townsList[iTown].title == town.value) {
                                fragment.binding?.townEditText?.setText(townsList[iTown].title)
                                Logger.d(fragment.TAG, "İlçe sonucu, servis ile uyuşan değer      : ${townsList[iTown].title}")
                                // The saved town is looked up by the auto-detected name that
                                // matched above, so it is the town shown in the field.
                                val selectedTown: TownModel? =
                                    townsResponse.towns?.find { town1 ->
                                        town1.title == town.value
                                    }
                                // The district text is built from the geocoded neighborhood; for
                                // example, "Moda" becomes "MODA MAH". The matched town is stored
                                // and its districts are requested.
                                fragment.binding?.districtEditText?.setText((fragment.mAutoNeighborhoodName?.uppercase() + " MAH"))
                                fragment.viewModel?.addressData?.townCode = selectedTown?.code
                                fragment.viewModel?.addressData?.town = selectedTown?.title
                                fragment.viewModel?.getDistricts(selectedTown?.code ?: "")
                                break@autoTownLoop
                            } else {
                                Logger.d(fragment.TAG, "Servisle uyuşan ilçe bilgisi bulunamadı!!!")
                            }
                        }
                    }
                }
            }
            // A field that is not focusable does not open the keyboard, so a tap reaches
            // onTownClick and its picker; manual mode makes the field focusable for typing.
            fragment.binding?.townEditText?.isFocusable = fragment.needTownManualInput
            fragment.binding?.townEditText?.isFocusableInTouchMode = fragment.needTownManualInput
            Logger.d(fragment.TAG, "townEditText isFocusable: ${fragment.binding?.townEditText?.isFocusable}")
        }
    }

    /**
     * Each phone picker reports validity changes, and the handlers keep addressData in step with
     * the field: the full number when it is valid, an empty string when it is not.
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
        /**
         * The common end of a town pick, a saved town and a tap in the picker: it stores the code
         * and title, shows the title and requests districts for the code, or for an empty code
         * when the town is null.
         */
        fun onTownSelected(fragment: AddressDetailFragment, town: TownModel?) {
            fragment.viewModel?.addressData?.townCode = town?.code
            fragment.viewModel?.addressData?.town = town?.title
            fragment.binding?.townEditText?.setText(town?.title ?: "")
            fragment.viewModel?.getDistricts(town?.code ?: "")
        }

        /**
         * Maps the view model's loading flag onto the base fragment's loading indicator; a null
         * value counts as false.
         */
        fun onLoadingChanged(fragment: AddressDetailFragment, isLoading: Boolean) {
            if (isLoading) fragment.showLoading() else fragment.hideLoading()
        }

        /**
         * The fields response is not read here. Its arrival only starts runData, which reads the
         * fields from the view model.
         */
        fun onAddressFieldsReady(fragment: AddressDetailFragment, response: GetAddressFieldsResponse) {
            Logger.d(fragment.TAG, "veriler haz\u0131r \u00e7al\u0131\u015facak.")
            fragment.runData()
        }

        /**
         * An empty list hides the district layout. Otherwise a saved district is matched by code;
         * with no match the saved district name stays in the field, so a district typed earlier is
         * kept.
         */
        fun onDistrictsReady(fragment: AddressDetailFragment, response: GetDistrictsResponse) {
            Logger.d(fragment.TAG, "getDistrictsResponse District count: ${response.data?.size}")

            if (response.data?.isEmpty() == true) {
                fragment.binding?.districtLayout?.visibility = View.GONE
            } else {
                fragment.binding?.districtLayout?.visibility = View.VISIBLE
                fragment.needDistrictManualInput = response.data.isNullOrEmpty()
                if ((fragment.viewModel?.addressData?.districtCode?.length ?: 0) > 0 ||
                    (fragment.viewModel?.addressData?.district?.length ?: 0) > 0) {
                    response.data?.firstOrNull { it.code == fragment.viewModel?.addressData?.districtCode }?.also {
                        fragment.viewModel?.addressData?.districtCode = it.code
                        fragment.viewModel?.addressData?.district = it.title
                        fragment.binding?.districtEditText?.setText(it.title)
                    }
                    ?: run {
                        fragment.binding?.districtEditText?.setText(fragment.viewModel?.addressData?.district ?: "")
                    }
                } else {
                    fragment.binding?.districtEditText?.setText("")
                }
                fragment.binding?.districtEditText?.isFocusable = fragment.needDistrictManualInput
                fragment.binding?.districtEditText?.isFocusableInTouchMode = fragment.needDistrictManualInput
                Logger.d(fragment.TAG, "districtEditText isFocusable: ${fragment.binding?.districtEditText?.isFocusable}")
            }
        }

        /**
         * Drives the form from the company flag and also writes that flag into addressData. A
         * corporate address shows the company, tax and e-invoice inputs that are active and hides
         * the identity and nationality inputs; an individual address does the reverse.
         */
        fun onCompanyToggled(fragment: AddressDetailFragment, isCompany: Boolean) {
            if (isCompany) {
                fragment.viewModel?.addressData?.isCompanyActive = "1"
                fragment.binding?.addressTypeEditText?.setText(R.string.corporate_address)
                fragment.binding?.identityNumberLayout?.visibility = View.GONE
                fragment.binding?.nationalityCheckbox?.visibility = View.GONE
                fragment.binding?.companyLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.Company) == true) View.VISIBLE else View.GONE
                fragment.binding?.taxOfficeLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.TaxOffice) == true) View.VISIBLE else View.GONE
                fragment.binding?.taxNumberLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.TaxNumber) == true) View.VISIBLE else View.GONE
                fragment.binding?.hasEInvoiceCheckbox?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.HasEInvoice) == true) View.VISIBLE else View.GONE
            } else {
                fragment.viewModel?.addressData?.isCompanyActive = "0"
                fragment.binding?.addressTypeEditText?.setText(R.string.individual_address)
                fragment.binding?.companyLayout?.visibility = View.GONE
                fragment.binding?.taxOfficeLayout?.visibility = View.GONE
                fragment.binding?.taxNumberLayout?.visibility = View.GONE
                fragment.binding?.hasEInvoiceCheckbox?.visibility = View.GONE
                // The identity layout shows only when its field is active and the address is not
                // marked foreign, the same rule onNationalityCheckedChange applies when the switch
                // changes.
                fragment.binding?.identityNumberLayout?.visibility = if (
                    fragment.viewModel?.isFieldActive(AddressFieldType.IdentityNumber) == true &&
                    fragment.viewModel?.addressData?.nationality != "1"
                ) View.VISIBLE else View.GONE
                fragment.binding?.nationalityCheckbox?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.Nationality) == true) View.VISIBLE else View.GONE
                fragment.binding?.postCodeLayout?.visibility = if (fragment.viewModel?.isFieldActive(
                        AddressFieldType.PostCode) == true) View.VISIBLE else View.GONE
            }
        }

        /**
         * An invalid number is stored as an empty string, so the required check in onSaveClicked
         * sees it as missing.
         */
        fun onMobileValidityChanged(fragment: AddressDetailFragment, isValid: Boolean) {
            Logger.d(fragment.TAG, "mobilePhone Validity: $isValid, mobilePhone: ${fragment.binding?.mobilePhoneCcp?.fullNumberWithPlus}")
            fragment.viewModel?.addressData?.mobilePhone = if (isValid) fragment.binding?.mobilePhoneCcp?.fullNumberWithPlus ?: "" else ""
        }

        fun onHomeValidityChanged(fragment: AddressDetailFragment, isValid: Boolean) {
            Logger.d(fragment.TAG, "homePhone Validity: $isValid, homePhone: ${fragment.binding?.homePhoneCcp?.fullNumberWithPlus}")
            fragment.viewModel?.addressData?.homePhone = if (isValid) fragment.binding?.homePhoneCcp?.fullNumberWithPlus ?: "" else ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(AddressDetailViewModel::class.java)

        if (arguments?.containsKey("address") == true) {
            // The view model edits a copy of the passed address, so the object held in the
            // arguments keeps its original values.
            viewModel?.addressData = (arguments?.getSerializable("address") as AddressModel).copy()
        }

        val type = arguments?.getString("address_detail_type") ?: ""
        // The page type string from newInstance sets detailPageType, which setViews reads to pick
        // the add or edit title.
        viewModel?.setPageType(type)

        Logger.d(
            TAG,
            "\ntitle: ${viewModel?.addressData?.title}, fullName: ${viewModel?.addressData?.fullName}\n, type: $type"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The order matters: the views and observers are set up before getAddressFields is called,
        // so its response finds the observer that starts runData.
        super.onCreateView(inflater, container, savedInstanceState)

        AnalyticsFunctions.screen("adres_detay")

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_address_detail,
            container,
            false
        )

        // The layout is given the view model before any observer or listener touches the form.
        binding?.viewModel = viewModel

        // initialize view
        setViews()

        // set observers
        setObservers()

        // set listeners
        setListeners()

        // get address fields
        viewModel?.getAddressFields()

        binding?.saveButton?.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())

        // emoji engelleme
        binding?.addressEditText?.filters = arrayOf<InputFilter>(setEmojiDisableFilter())

        return binding?.root?.let { setChildFragmentView(it) }
    }


    /**
     * Sets the title from the page type, shows the map button only when
     * InitConstants.myAddressesUseLocation is "1", and shows the warning text in the current
     * locale unless its position is missing or set to hide.
     */
    private fun setViews() {
        val mAlertMessageObj = InitConstants.addressAlertMessageTagData

        val titleString = getString(
            if (viewModel?.detailPageType == AddressDetailPageType.Add) {
                R.string.add_address
            } else {
                R.string.edit_address
            }
        )

        setTitle(titleString)



        if (InitConstants.myAddressesUseLocation == "1") {
            binding?.letUsFindYourAddress?.visibility = View.VISIBLE
        } else {
            binding?.letUsFindYourAddress?.visibility = View.GONE
        }

        if (mAlertMessageObj?.positionList == null || mAlertMessageObj.positionList == TagPosition.hide.toString()) {
            binding?.tvWarningText?.visibility = View.GONE
        } else {
            binding?.tvWarningText?.visibility = View.VISIBLE
            binding?.tvWarningText?.text =
                mAlertMessageObj?.translation?.getLocaleValue()?.text?.toHtmlSpanned()
        }

    }

    /**
     * EditText form of setErrorFromApi, used for the phone inputs, which have no TextInputLayout
     * error of their own.
     */
    private fun setErrorFromApi(editText: EditText, message: String) {
        if (editText.visibility == View.GONE) editText.visibility = View.VISIBLE
        editText.error = message
        editText.requestFocus()
    }

    /**
     * A field shows only when its showMobile flag is exactly "1"; any other value hides it.
     */
    private fun visibility(addressField: AddressFieldModel): Int {
        if (addressField.showMobile == "1") {
            return View.VISIBLE
        }
        return View.GONE
    }

    /**
     * Sets the first visibility of five inputs from their field settings; onCompanyToggled and the
     * location observers manage the others.
     */
    private fun setVisibilityForBeginning() {
        viewModel?.addressFields?.forEach {
            when (it?.fieldName) {
                AddressFieldType.IsCompanyActive.addressFieldName -> {
                    binding?.addressTypeLayout?.visibility = visibility(it)
                }

                AddressFieldType.Title.addressFieldName -> {
                    binding?.titleLayoutContainer?.visibility = visibility(it)
                }

                AddressFieldType.Country.addressFieldName -> {
                    binding?.countryLayout?.visibility = visibility(it)
                }

                AddressFieldType.HomePhone.addressFieldName -> {
                    binding?.homePhoneLayout?.visibility = visibility(it)
                }

                AddressFieldType.MobilePhone.addressFieldName -> {
                    binding?.mobilePhoneLayout?.visibility = visibility(it)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // After this, callbacks that still arrive reach the null view model and binding only
        // through ?. calls and do nothing.
        viewModel = null
        binding = null
    }


    /**
     * Receives the map result: it stores the geocoded names used by the automatic matches, fills
     * the open address and the post code, asks the user to check the data, and starts autoCountry,
     * which takes its geocoder branch because the country name has just been set.
     */
    override fun addressAddMapsInterface(
        newOpenAddress: String,
        postCode: String,
        autoCountryName: String,
        autoProvinceName: String,
        autoDistrictName: String,
        autoNeighborhoodName: String,
        autoCountryCode: String,
        autoTownList: HashMap<Int, String>
    ) {
        mAutoCountryName = autoCountryName
        mAutoProvinceName = autoProvinceName
        mAutoDistrictName = autoDistrictName
        mAutoNeighborhoodName = autoNeighborhoodName
        mAutoCountryCode = autoCountryCode
        mAutoTownList = autoTownList

        binding?.addressEditText?.setText(newOpenAddress)

        binding?.postCodeEditText?.setText(postCode)


        // The cast needs the binding and its llContainer to be present; the message asks the user
        // to check the filled fields.
        Snackbar.make(
            binding?.llContainer as LinearLayout,
            resources.getString(R.string.please_check_your_address_information),
            Snackbar.LENGTH_LONG
        ).show()
        autoCountry()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1, the one onLocationClick sends, is handled. The permission is
        // checked again instead of reading grantResults, and a denial leaves the screen unchanged.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                allowed()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * The soft input mode is resizable while this fragment is attached and goes back to adjust-pan
     * when it detaches.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        activity?.setSoftInputModeResizable()
    }

    override fun onDetach() {
        super.onDetach()

        activity?.setSoftInputModeAdjustPan()
    }


    /**
     * Each time the screen resumes, the keyboard is hidden before the base class's onResume runs.
     */
    override fun onResume() {
        Logger.d(TAG, "onResume methodu çalıştı...")
        Tool.hideKeyboard(activity)
        super.onResume()
    }
}
