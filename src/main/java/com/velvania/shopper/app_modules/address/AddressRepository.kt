/*
 * Wraps the address endpoints for the address screens. Reads and writes of saved addresses go
 * through ApiClient.shared and return Rx streams, most of them wrapped into Result by
 * fetchServiceWithErrorHandling. The region lookups and the tax-office list go through the old
 * VelvaniaService with Retrofit callbacks, and post their answer to a LiveData that the caller
 * owns. Each region lookup takes the code of the level above it: country, then state or country,
 * then city and town.
 */
package com.velvania.shopper.app_modules.address

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.request.AddressAddOrUpdateModel
import com.velvania.shopper.model.request.AddressUpdateInvoiceOrDeliveryModel
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetAddressFieldsResponse
import com.velvania.shopper.model.response.GetAddressesResponse
import com.velvania.shopper.model.response.GetCitiesResponse
import com.velvania.shopper.model.response.GetCountriesResponse
import com.velvania.shopper.model.response.GetDistrictsResponse
import com.velvania.shopper.model.response.GetStatesResponse
import com.velvania.shopper.model.response.GetTaxResponse
import com.velvania.shopper.model.response.GetTownsResponse
import com.velvania.shopper.model.response.InvoiceOrDeliveryItem
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressRepository {

    fun getAddresses(): Observable<Result<GetAddressesResponse>> =
        ApiClient.shared.getAddresses(Config.getDefaultParams()).fetchServiceWithErrorHandling()

    /**
     * Unlike its neighbours this returns the raw Single, so failures reach the subscriber as Rx
     * errors, not as Result.Error.
     */
    fun getAddressFieldSettings(): Single<GetAddressFieldsResponse> =
        ApiClient.shared.getAddressFields(Config.getDefaultParams())

    fun deleteAddress(addressId: String): Observable<Result<ClassicResponseItem>> =
        ApiClient.shared.deleteAddress(addressId, Config.getDefaultParams()).fetchServiceWithErrorHandling()

    /**
     * Adds the address, or updates it when it has an id: the form fields go as a one-element JSON
     * array under "data", the flags as 1 or 0.
     */
    fun setAddress(address: AddressModel): Observable<Result<ClassicResponseItem>> {
        // Null fields go out as empty strings, and a null id as an empty address_id. Each flag
        // becomes 1 only for the exact string "1", so null, "0" or "true" all send 0.
        val model = AddressAddOrUpdateModel(
            title = address.title ?: "",
            country_code = address.countryCode ?: "",
            province_code = address.provinceCode ?: "",
            city_code = address.cityCode ?: "",
            town_code = address.townCode ?: "",
            town = address.town ?: "",
            address = address.address ?: "",
            address_id = address.id ?: "",
            company = address.company ?: "",
            district_code = address.districtCode ?: "",
            district = address.district ?: "",
            fullname = address.fullName ?: "",
            is_company_active = if (address.isCompanyActive == "1") 1 else 0,
            mobile_phone = address.mobilePhone ?: "",
            nationality = if (address.nationality == "1") 1 else 0,
            identity_number = address.identityNumber ?: "",
            home_phone = address.homePhone ?: "",
            tax_number = address.taxNumber ?: "",
            tax_office = address.taxOffice ?: "",
            post_code = address.postCode ?: "",
            has_e_invoice = if (address.hasEInvoice == "1") 1 else 0
        )
        val params = Config.getDefaultParams()
        // Gson turns the list into a JSON string, so "data" holds text such as [{"title":...}]
        // rather than a nested object.
        params["data"] = Gson().toJson(listOf(model))
        return ApiClient.shared.setAddress(params).fetchServiceWithErrorHandling()
    }

    /**
     * Sets the order's invoice and delivery addresses, one entry each under "data".
     */
    fun setCreateOrders(invoiceId: String, deliveryId: String): Observable<Result<InvoiceOrDeliveryItem>> {
        val params = Config.getDefaultParams()
        // Both entries carry the same customer id and differ only in their type and address id.
        // One address serving both roles sends its id twice.
        params["data"] = Gson().toJson(
            listOf(
                AddressUpdateInvoiceOrDeliveryModel(CustomerValues.customerId, "invoice", invoiceId),
                AddressUpdateInvoiceOrDeliveryModel(CustomerValues.customerId, "delivery", deliveryId)
            )
        )
        return ApiClient.shared.setOrder2Address(params).fetchServiceWithErrorHandling()
    }

    /**
     * Only the country lookup takes the app language; the deeper levels send just the parent code.
     */
    fun getCountries(liveData: MutableLiveData<GetCountriesResponse>) {
        fetchRegion(VelvaniaService.on().getCountriesNew(CustomerValues.appLanguage), liveData) { GetCountriesResponse() }
    }

    fun getStatesByCountry(countryCode: String, liveData: MutableLiveData<GetStatesResponse>) {
        fetchRegion(VelvaniaService.on().getStatesByCountry(countryCode), liveData) { GetStatesResponse() }
    }

    fun getCities(countryOrStateCode: String, liveData: MutableLiveData<GetCitiesResponse>) {
        fetchRegion(VelvaniaService.on().getCityNew(countryOrStateCode), liveData) { GetCitiesResponse() }
    }

    fun getTowns(cityCode: String, liveData: MutableLiveData<GetTownsResponse>) {
        fetchRegion(VelvaniaService.on().getTownNew(cityCode), liveData) { GetTownsResponse() }
    }

    fun getDistricts(townCode: String, liveData: MutableLiveData<GetDistrictsResponse>) {
        fetchRegion(VelvaniaService.on().getDistrict(townCode), liveData) { GetDistrictsResponse() }
    }

    /**
     * A failed request gives an empty list of tax offices.
     */
    fun getCustomerGetTax(liveData: MutableLiveData<GetTaxResponse>) {
        VelvaniaService.on().getCustomerGetTax(Config.getDefaultParams()).enqueue(object : Callback<GetTaxResponse> {
            override fun onResponse(call: Call<GetTaxResponse>, response: Response<GetTaxResponse>) {
                // A reply without a body, such as an HTTP error, posts the same empty response as
                // a network failure.
                liveData.postValue(response.body() ?: GetTaxResponse())
            }

            override fun onFailure(call: Call<GetTaxResponse>, t: Throwable) {
                liveData.postValue(GetTaxResponse())
            }
        })
    }

    /**
     * Posts the reply marked success, or, when there is no reply, an empty response marked failed
     * with the error text.
     */
    private fun <T : BaseRepositoryStates> fetchRegion(call: Call<T>, liveData: MutableLiveData<T>, empty: () -> T) {
        // This is a function, so an empty instance is built only when a failure needs one, and
        // each failure gets a new instance.
        fun failed(message: String?) = empty().apply {
            responseState = ResponseStates.failed
            responseMessage = message
        }
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Any body is marked success, even one whose own fields describe an error. A
                // missing body (a non-2xx reply or an empty one) is marked failed with the HTTP
                // reason phrase.
                liveData.postValue(response.body()?.apply { responseState = ResponseStates.success } ?: failed(response.message()))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // A network or conversion failure passes the throwable's localized message, which
                // can be null.
                liveData.postValue(failed(t.localizedMessage))
            }
        })
    }
}
