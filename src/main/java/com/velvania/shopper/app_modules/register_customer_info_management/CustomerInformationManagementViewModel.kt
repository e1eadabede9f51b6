/*
 * Keeps the customer form's inputs and hands each request to one CustomerRepository, whose answers
 * arrive on the matching LiveData for the screen to observe. Field settings and customer
 * information are fetched with no change to loading. Register, update and delete first post
 * loading true. Update and delete subscribe to the repository's Observable on an io thread, keep
 * the subscription through addInComposite, and post loading false just before the answer.
 * Register's answer is posted by the repository's callback instead.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CustomerFieldModel
import com.velvania.shopper.model.data.CustomerModel
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.model.response.AddCustomerResponseItem
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.CustomerFieldsResponse
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import io.reactivex.schedulers.Schedulers

/**
 * The customer form's state: the screen type, the fields the server asks for, the customer the
 * field values are written into, and the answers of the form's requests.
 */
class CustomerInformationManagementViewModel : BaseViewModel() {
    private val repository = CustomerRepository()

    /**
     * Its apiKey is the type sent with both fetchFieldSettings and register, so set it before
     * calling either.
     */
    var screenType: CustomerInformationScreenType = CustomerInformationScreenType.Update

    /** Whether the login customize checkboxes (consents) are appended to the server's fields. */
    var willBeAddedRequiredFields: Boolean = false
    var fieldList: MutableList<CustomerFieldModel>? = null
    /**
     * Starts as an empty model; register and update send a new empty CustomerModel if it has been
     * set to null.
     */
    var customer: CustomerModel? = CustomerModel()

    val fieldSettingsResponse: MutableLiveData<CustomerFieldsResponse>? = MutableLiveData()
    val customerInformationResponse = MutableLiveData<Result<GetCustomerInformationResponse>>()
    val registerResponse = MutableLiveData<AddCustomerResponseItem>()
    val updateResponse = MutableLiveData<Result<GetCustomerInformationResponse>>()
    val deleteResponse = MutableLiveData<Result<ClassicResponseItem>>()

    fun fetchFieldSettings() {
        // The let makes this call do nothing if fieldSettingsResponse has been left null.
        fieldSettingsResponse?.let { repository.getCustomerFields(screenType.apiKey, it) }
    }

    fun fetchCustomerInformation() {
        repository.getCustomer(customerInformationResponse)
    }

    fun register() {
        loading.postValue(true)
        repository.addCustomer(customer ?: CustomerModel(), screenType.apiKey, registerResponse)
    }

    fun update() {
        loading.postValue(true)
        // Both subscribe and observe on io threads, so results arrive off the main thread and are
        // handed on with postValue.
        addInComposite(repository.updateCustomer(customer ?: CustomerModel())
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                loading.postValue(false)
                updateResponse.postValue(it)
            })
    }

    fun deleteAccount() {
        loading.postValue(true)
        addInComposite(repository.deleteCustomer()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                loading.postValue(false)
                deleteResponse.postValue(it)
            })
    }
}
