/*
 * Holds the delivery-area choice as LiveData the screen observes, and starts the lookups that fill
 * it. Each city, town or district lookup raises loading and hands its LiveData to
 * AddressRepository as the place for the answer. setLocation sends the picked codes through
 * LocationBasedShippingRepository on an io thread and posts the Result and the end of loading
 * back. The country is read from countryCode when the call is made, not passed in, so countryCode
 * must be set before setLocation is called.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.address.AddressRepository
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.GetCitiesResponse
import com.velvania.shopper.model.response.GetDistrictsResponse
import com.velvania.shopper.model.response.GetTownsResponse
import com.velvania.shopper.model.response.SetLocationResponse
import io.reactivex.schedulers.Schedulers

/**
 * The delivery area chosen step by step: country, city, town and district, each code with the
 * name shown for it, and the regions of each step as the shop lists them.
 */
class SelectDeliveryAddressAreaViewModel : BaseViewModel() {

    /**
     * The lists come through AddressRepository; the chosen location goes out through
     * LocationBasedShippingRepository.
     */
    private val addressRepository = AddressRepository()
    private val repository = LocationBasedShippingRepository()

    val countryCode = MutableLiveData<String>()
    val cityCode = MutableLiveData<String>()
    val townCode = MutableLiveData<String>()
    val districtCode = MutableLiveData<String>()

    /**
     * The names are plain vars, not LiveData, so changing them notifies no observer.
     */
    var cityName = ""
    var townName = ""
    var districtName = ""

    val getCitiesResponse = MutableLiveData<GetCitiesResponse>()
    val getTownsResponse = MutableLiveData<GetTownsResponse>()
    val getDistrictsResponse = MutableLiveData<GetDistrictsResponse>()
    val setLocationResponse = MutableLiveData<Result<SetLocationResponse>>()

    fun getCities(countryCode: String) {
        loading.value = true
        addressRepository.getCities(countryCode, getCitiesResponse)
    }

    fun getTowns(cityCode: String) {
        loading.value = true
        addressRepository.getTowns(cityCode, getTownsResponse)
    }

    fun getDistricts(townCode: String) {
        loading.value = true
        addressRepository.getDistricts(townCode, getDistrictsResponse)
    }

    /** Sends the area in the chosen country; a town without districts sends none. */
    fun setLocation(cityCode: String, townCode: String, districtCode: String = "") {
        loading.value = true
        // An unset countryCode goes out as an empty string rather than failing.
        addInComposite(
            repository.setLocation(countryCode.value ?: "", cityCode, townCode, districtCode)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // postValue is needed because observeOn(Schedulers.io()) keeps this subscriber
                    // off the main thread, where setting value directly would throw.
                    loading.postValue(false)
                    setLocationResponse.postValue(it)
                }
        )
    }
}
