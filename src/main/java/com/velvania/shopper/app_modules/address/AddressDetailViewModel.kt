/*
 * Backs an address add/edit screen: it loads the address field settings, serves country, state,
 * city, town and district lookups, and saves or deletes the address. Field settings come from the
 * service on the first successful fetch and from InitConstants on later calls. The network calls
 * for fields, save, delete and order address run on the io scheduler and report back through
 * postValue. Lookups are handed to the repository together with the LiveData it should fill.
 * getAddressFields should run before getCities or getStatesByCountry, because both read the
 * province entry of addressFields and provinceState, which only getAddressFields fills.
 */
package com.velvania.shopper.app_modules.address

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.InitConstants
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.enum_.AddressDetailPageType
import com.velvania.shopper.model.enum_.AddressFieldType
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetAddressFieldsResponse
import com.velvania.shopper.model.response.GetCitiesResponse
import com.velvania.shopper.model.response.GetCountriesResponse
import com.velvania.shopper.model.response.GetDistrictsResponse
import com.velvania.shopper.model.response.GetStatesResponse
import com.velvania.shopper.model.response.GetTaxResponse
import com.velvania.shopper.model.response.GetTownsResponse
import com.velvania.shopper.model.response.InvoiceOrDeliveryItem
import com.velvania.shopper.util.Logger

import io.reactivex.schedulers.Schedulers

class AddressDetailViewModel : BaseViewModel() {

    private val TAG = AddressDetailViewModel::class.java.simpleName

    /**
     * These two fields outlive every instance and keep the province's requiredMobile value exactly
     * as the service first returned it.
     */
    companion object {
        private var fetchedProvinceState: String? = null
        private var provinceStateFetched = false
    }
    private val repository = AddressRepository()
    /**
     * setAddress sends this object, deleteAddress reads its id, and changeRequired checks its
     * provinceCode.
     */
    var addressData = AddressModel()
    /**
     * addAll copies references, so entries taken from InitConstants.addressFields are the cached
     * objects themselves, and edits to requiredMobile here also change the cache.
     */
    val addressFields = arrayListOf<AddressFieldModel>()
    private val _getAddressFieldsResponse = MutableLiveData<GetAddressFieldsResponse>()
    val getAddressFieldsResponse: LiveData<GetAddressFieldsResponse> = _getAddressFieldsResponse
    /**
     * The province requirement that getStatesByCountry writes back. It stays null until
     * getAddressFields runs.
     */
    private var provinceState: String? = null
    val isAddressTypeCompany = MutableLiveData<Boolean>()
    /**
     * setPageType sets it, and deleteAddressButtonVisibility reads it.
     */
    var detailPageType = AddressDetailPageType.Add

    val getCountriesResponse = MutableLiveData<GetCountriesResponse>()
    val getStatesResponse = MutableLiveData<GetStatesResponse>()
    val getCitiesResponse = MutableLiveData<GetCitiesResponse>()
    val getDistrictsResponse = MutableLiveData<GetDistrictsResponse>()
    val getTownsResponse = MutableLiveData<GetTownsResponse>()
    val deleteAddressResponse = MutableLiveData<Result<ClassicResponseItem>>()
    val setAddressResponse = MutableLiveData<Result<ClassicResponseItem>>()
    val getTaxResponse = MutableLiveData<GetTaxResponse>()
    private val setOrderAddressResponse = MutableLiveData<Result<InvoiceOrDeliveryItem>>()

    // Without a province code the province field is made optional; otherwise the service state is applied.
    private fun changeRequired(isProvince: Boolean = false, serviceState: String? = null) {
        // For example, with provinceCode "" the field becomes "0". With a code present, the field
        // keeps whatever value it already had. The else branch writes serviceState even when it is
        // null.
        if (!isProvince) {
            val provinceModel =
                addressFields.find { it?.fieldName == AddressFieldType.Province.addressFieldName }
            if (provinceModel != null) {
                if (addressData.provinceCode.isNullOrEmpty()) {
                    provinceModel.requiredMobile = "0"
                }
            }
        } else {
            addressFields.find { it?.fieldName == AddressFieldType.Province.addressFieldName }?.requiredMobile =
                serviceState
        }
    }

    fun deleteAddress() {
        this.loading.postValue(true)
        // A null id is sent as an empty string. Results arrive on an io thread, so postValue is
        // used instead of setValue.
        val response = repository.deleteAddress(this.addressData.id ?: "").subscribeOn(
            Schedulers.io()
        ).observeOn(Schedulers.io()).subscribe {
            this.loading.postValue(false)
            deleteAddressResponse.postValue(it)

        }
        addInComposite(response)
    }

    fun deleteAddressButtonVisibility(): Int {
        return if (detailPageType == AddressDetailPageType.Edit) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun getCities(countryOrStateCode: String) {
        // Before cities load, the province field is relaxed when addressData has no provinceCode
        // yet.
        changeRequired()
        repository.getCities(countryOrStateCode, getCitiesResponse)
    }

    fun getCountries() {
        Logger.d(TAG, "getCountries")
        repository.getCountries(getCountriesResponse)
    }

    fun getCustomerGetTax() {
        repository.getCustomerGetTax(getTaxResponse)
    }

    fun getDistricts(townCode: String) {
        Logger.d(TAG, "getDistricts, townCode: ${townCode}")
        repository.getDistricts(townCode, getDistrictsResponse)
    }

    fun getFieldHint(type: AddressFieldType): String {
        val fieldName = type.addressFieldName
        val model = addressFields.find { it?.fieldName == fieldName }
        // Returns an empty string when no field of that type was loaded.
        return model?.title ?: ""
    }

    fun getStatesByCountry(countryCode: String) {
        // Writes back the requirement captured in getAddressFields, undoing the "0" that getCities
        // may have set.
        changeRequired(true, provinceState)
        repository.getStatesByCountry(countryCode, getStatesResponse)
    }

    fun getTowns(cityCode: String) {
        Logger.d(TAG, "getTowns, cityCode: ${cityCode}")
        repository.getTowns(cityCode, getTownsResponse)
    }

    /**
     * Applies the address type picked on the form (ApplicationsManager.selectedAddressOptionType:
     * 0 individual, 1 corporate) to the address and to the company fields.
     */
    fun setupFieldsOptions() {
        // Any value other than 1 counts as individual.
        val isCompany = ApplicationsManager.selectedAddressOptionType == 1
        addressData.isCompanyActive = if (isCompany) "1" else "0"
        // setValue, unlike postValue, requires the main thread.
        isAddressTypeCompany.value = isCompany
    }

    /**
     * Whether the picked address type has an option of its own to show: e-invoice for a company,
     * nationality for a person.
     */
    fun anyFieldOptionActive(): Boolean =
        isFieldActive(if (addressData.isCompanyActive == "1") AddressFieldType.HasEInvoice else AddressFieldType.Nationality)

    fun isFieldActive(type: AddressFieldType): Boolean {
        val fieldName = type.addressFieldName
        val model = addressFields.find { it?.fieldName == fieldName }
        // Returns false when the field is absent or its flag is anything but "1".
        return model?.showMobile == "1"
    }

    fun setAddress() {
        this.loading.postValue(true)
        val response = repository.setAddress(this.addressData).subscribeOn(
            Schedulers.io()
        )
            .observeOn(Schedulers.io()).subscribe {
                this.loading.postValue(false)
                setAddressResponse.postValue(it)
            }
        addInComposite(response)
    }

    fun setOrderAddress(selectedInvoiceID: String, selectedDeliveryID: String) {
        loading.postValue(true)
        // The outcome goes to the private setOrderAddressResponse, and loading is cleared when a
        // result arrives.
        val response = repository.setCreateOrders(
            selectedInvoiceID,
            selectedDeliveryID
        ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe {
            loading.postValue(false)
            setOrderAddressResponse.postValue(it)
        }
        addInComposite(response)
    }

    fun setPageType(pageName: String) {
        val pageType = AddressDetailPageType.Add
        // Only an exact match with Add's pageName gives Add. Any other name, including an empty
        // one, gives Edit.
        detailPageType =
            if (pageName == pageType.pageName) AddressDetailPageType.Add else AddressDetailPageType.Edit
    }

    fun getAddressFields() {
        // Cached path: no network call is made and loading is not toggled.
        if (Config.addressFieldsFetched) {
            Logger.d(TAG, "Adres alanları daha önceden çekilmiş. Lokalden çalışacak.")
            addressFields.clear()
            // A null cache yields an empty field list.
            addressFields.addAll(InitConstants.addressFields ?: arrayListOf())
            // The response wraps the addressFields list itself, not a copy.
            val response = GetAddressFieldsResponse(true, addressFields, null)
            // The flag captured at fetch time is used, because changeRequired may already have
            // overwritten requiredMobile on the shared model; getStatesByCountry restores it.
            provinceState = if (provinceStateFetched) fetchedProvinceState else
                addressFields.find { it?.fieldName == AddressFieldType.Province.addressFieldName }?.requiredMobile
            _getAddressFieldsResponse.postValue(response)
            return
        }

        Logger.d(TAG, "Adres alanları daha önce çekilmemiş. Servisten çekilecek.")
        loading.postValue(true)
        val response =
            repository.getAddressFieldSettings().subscribeOn(Schedulers.io()).observeOn(
                Schedulers.io()
            ).subscribe({
                loading.postValue(false)
                // Only a response with success true marks the cache filled and replaces the
                // fields. Otherwise the previous fields stay and the unsuccessful response is
                // still posted.
                if (it != null && it.success == true) {
                    Config.addressFieldsFetched = true
                    InitConstants.addressFields = it.data
                    addressFields.clear()
                    addressFields.addAll(it.data ?: arrayListOf())
                    // Captured right after the copy, before changeRequired can alter the shared
                    // model. Later instances read it on the cached path.
                    fetchedProvinceState =
                        addressFields.find { it?.fieldName == AddressFieldType.Province.addressFieldName }?.requiredMobile
                    provinceStateFetched = true
                }
                // Read whether or not the fetch succeeded, so after a failure it reflects the
                // fields held before.
                provinceState =
                    addressFields.find { it?.fieldName == AddressFieldType.Province.addressFieldName }?.requiredMobile
                _getAddressFieldsResponse.postValue(it)
            }, {
                loading.postValue(false)
                // Errors are turned into an unsuccessful response with no data, so observers get
                // one path for both outcomes.
                val response = GetAddressFieldsResponse(false, null, null)
                provinceState =
                    addressFields.find { it?.fieldName == AddressFieldType.Province.addressFieldName }?.requiredMobile
                _getAddressFieldsResponse.postValue(response)
            })
        addInComposite(response)
    }
}
