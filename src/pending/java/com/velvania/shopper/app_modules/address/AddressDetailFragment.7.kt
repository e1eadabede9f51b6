package com.velvania.shopper.app_modules.address

import android.view.View
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CityModel
import com.velvania.shopper.model.data.TownModel
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetCitiesResponse
import com.velvania.shopper.model.response.GetCountriesResponse
import com.velvania.shopper.model.response.GetTownsResponse
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage

class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    private var binding: FragmentAddressDetailBinding? = null
    private var viewModel: AddressDetailViewModel? = null
    private val TAG = AddressDetailFragment::class.java.simpleName
    private var mAutoProvinceName: String? = null
    private var mAutoDistrictName: String? = null
    private var mAutoNeighborhoodName: String? = null
    private var mAutoTownList = HashMap<Int, String>()
    private var needTownManualInput = false

    private fun onDeleteResult(fragment: AddressDetailFragment, result: Result<ClassicResponseItem>) {
        if (result is Result.Success) {
            // This is published before the dialog is shown, so listeners learn of the deletion
            // even if the fragment has no context.
            RxBus.publish(Events.AddressDeleted(fragment.viewModel?.addressData?.id))
            fragment.context?.let {
                val dialog = CustomDialog(it)
                dialog.positiveButtonText = it.getString(R.string.ok)
                dialog.setPositiveButtonClick {
                    fragment.dismissAndGoBackAfterDelete(dialog, fragment)
                }
                dialog.myTitle = it.getString(R.string.successful)
                dialog.setContent(getApiMessage(result.data?.message))
                // This keeps the user from cancelling the dialog, so the back navigation after
                // deletion only comes from the OK button.
                dialog.setCancelable(false)
                dialog.show()
            }
        } else if (result is Result.Error) {
            fragment.context?.let {
                val dialog = CustomDialog(it)
                dialog.positiveButtonText = it.getString(R.string.ok)
                dialog.setPositiveButtonClick {
                    fragment.dismissDialog(dialog)
                }
                dialog.myTitle = it.getString(R.string.warning)
                dialog.setContent(result.message)
                // An error dialog may be dismissed freely, and the user stays on this screen.
                dialog.setCancelable(true)
                dialog.show()
            }
        }
    }

    private fun dismissDialog(dialog: CustomDialog) { dialog.dismiss() }

    private fun dismissAndGoBack(dialog: CustomDialog, fragment: AddressDetailFragment) {
        dismissDialog(dialog)
        fragment.onBackPressed()
    }

    private fun dismissAndGoBackAfterDelete(dialog: CustomDialog, fragment: AddressDetailFragment) {
        dismissDialog(dialog)
        fragment.onBackPressed()
    }

    private fun onCountriesResponse(
        fragment: AddressDetailFragment,
        countriesResponse: GetCountriesResponse,
    ) {
        Logger.d(fragment.TAG, "getCountriesResponse County count: ${countriesResponse.countries?.size}")
        fragment.binding?.countryLayout?.visibility = View.VISIBLE
        // A saved country code is re-resolved against the list. If no country matches, both the
        // code and the title become null, and cities are requested for "".
        if (fragment.viewModel?.addressData?.countryCode?.isNotEmpty() == true) {
            val country = countriesResponse.countries?.find { country ->
                country?.code == fragment.viewModel?.addressData?.countryCode
            }
            fragment.viewModel?.addressData?.countryCode = country?.code
            fragment.viewModel?.addressData?.country = country?.title
            fragment.binding?.countryEditText?.text = country?.title ?: ""
            // "1" marks a country that has states: it goes to the state list instead of straight
            // to cities.
            if (country?.hasState?.equals("1") == true) {
                fragment.viewModel?.getStatesByCountry(country?.code ?: "")
            } else {
                fragment.viewModel?.getCities(country?.code ?: "")
            }
        } else {
            fragment.binding?.countryEditText?.text = ""
        }
    }

    private fun onCitiesResponse(fragment: AddressDetailFragment, citiesResponse: GetCitiesResponse) {
        Logger.d(fragment.TAG, "setAutoProvinceName setAutoProvinceName setAutoProvinceName setAutoProvinceName -> ${fragment.mAutoProvinceName}")
        Logger.d(fragment.TAG, "getCitiesResponse City count: ${citiesResponse.cities?.size}")
        // When cities is null, the layout is shown, as in onTownsResponse.
        if (citiesResponse.cities?.isEmpty() == true) {
            fragment.binding?.cityLayout?.visibility = View.GONE
        } else {
            fragment.binding?.cityLayout?.visibility = View.VISIBLE
            if (fragment.viewModel?.addressData?.cityCode?.isNotEmpty() == true) {
                // No match, or a null list, passes null to fillCityUI. That clears the city fields
                // and requests towns for "".
                val city = citiesResponse.cities?.find { city ->
                    city.code == fragment.viewModel?.addressData?.cityCode
                }
                fragment.fillCityUI(fragment, city)
            } else {
                fragment.binding?.cityEditText?.text = ""
                // Auto-fill runs only when the saved address has no city code. A saved code always
                // takes priority over the detected province.
                if (fragment.mAutoProvinceName?.isNotEmpty() == true) {
                    val allCities = citiesResponse.cities
                    var autoCity: CityModel? = null
                    if (allCities != null) {
                        for (city in allCities) {
                            // The comparison is an exact, case-sensitive string equality with the
                            // service title.
                            if (city.title == fragment.mAutoProvinceName) {
                                autoCity = city
                                break
                            }
                        }
                    }
                    fragment.fillCityUI(fragment, autoCity)
                }
            }
        }
    }

    /**
     * This writes the code and title to addressData before loading towns, so that onTownsResponse
     * sees the new city. A null city clears both fields and loads towns with an empty code.
     */
    private fun fillCityUI(fragment: AddressDetailFragment, city: CityModel?) {
        fragment.viewModel?.addressData?.cityCode = city?.code
        fragment.viewModel?.addressData?.city = city?.title
        fragment.binding?.cityEditText?.text = city?.title ?: ""
        fragment.viewModel?.getTowns(city?.code ?: "") // districts of city
    }

    private fun onTownsResponse(
        fragment: AddressDetailFragment,
        townsResponse: GetTownsResponse,
    ) {
        Logger.d(fragment.TAG, "getTownsResponse Town count: ${townsResponse.towns?.size}")
        // When towns is null, this check is false, so the else branch runs and the layout is shown
        // with no entries.
        if (townsResponse.towns?.isEmpty() == true) {
            fragment.binding?.townLayout?.visibility = View.GONE
        } else {
            fragment.binding?.townLayout?.visibility = View.VISIBLE
            // Always false here: this branch runs only when the list is non-empty, and a null list
            // gives true only in the else branch above, so the town field stays non-focusable
            // whenever towns are shown.
            fragment.needTownManualInput = (townsResponse.towns?.isEmpty() ?: true)
            // An existing address counts as chosen when either townCode or town is set. The list
            // lookup still uses the code only, so a town name with no code gives null to
            // districtUI.
            if (fragment.viewModel?.addressData?.townCode?.isNotEmpty() == true || fragment.viewModel?.addressData?.town?.isNotEmpty() == true) {
                val selectedTown: TownModel? = townsResponse.towns?.find { town ->
                    town.code == fragment.viewModel?.addressData?.townCode
                }
                fragment.districtUI(fragment, selectedTown)
            } else {
                fragment.binding?.townEditText?.text = ""
                townsResponse.towns?.also { townsList ->
                    // stops at the first auto-detected town name that the service knows
                    autoTownLoop@ for (town in fragment.mAutoTownList) {
                        Logger.d(fragment.TAG, "Tahmini ilçe isimleri: ${fragment.mAutoTownList.values}")
                        for (iTown in townsList.indices) {
                            if (townsList[iTown].title == town.value) {
                                fragment.binding?.townEditText?.text = townsList[iTown].title
                                Logger.d(fragment.TAG, "İlçe sonucu, servis ile uyuşan değer      : ${townsList[iTown].title}")
                                // The match above is made on an auto-detected name, but the saved
                                // town is looked up by mAutoDistrictName. If no title equals that
                                // name, townCode and town are set to null and getDistricts is
                                // called with "".
                                val selectedTown: TownModel? =
                                    townsResponse.towns?.find { town1 ->
                                        town1.title == fragment.mAutoDistrictName
                                    }
                                // With mAutoNeighborhoodName null, the Kotlin string concatenation
                                // gives "null MAH".
                                fragment.binding?.districtEditText?.text = (fragment.mAutoNeighborhoodName?.uppercase() + " MAH")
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
            fragment.binding?.townEditText?.isFocusable = fragment.needTownManualInput
            fragment.binding?.townEditText?.isFocusableInTouchMode = fragment.needTownManualInput
            Logger.d(fragment.TAG, "townEditText isFocusable: ${fragment.binding?.townEditText?.isFocusable}")
        }
    }

}
