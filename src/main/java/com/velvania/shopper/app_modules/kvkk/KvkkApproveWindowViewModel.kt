package com.velvania.shopper.app_modules.kvkk

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerRepository
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CustomerModel
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import io.reactivex.schedulers.Schedulers

/**
 * Records the customer's answer to the KVKK (personal data) text on the server, and on success in
 * CustomerValues with the approval time.
 */
class KvkkApproveWindowViewModel : BaseViewModel() {
    private val repository = CustomerRepository()
    val confirmResponse = MutableLiveData<Result<GetCustomerInformationResponse>>()

    fun confirmKvkk(approved: Boolean) {
        // Seconds since the epoch, e.g. 1 234 567 ms gives 1234. The same value goes to the server
        // and to CustomerValues, so both hold one time.
        val approvalTime = System.currentTimeMillis() / 1000
        // "1" for approved, "0" for declined.
        val customer = CustomerModel(Kvkk = if (approved) "1" else "0", KvkkApprovalTime = approvalTime.toString())
        loading.postValue(true)
        // not tied to the view model: the window closes right after the answer, the request goes on
        repository.updateCustomer(customer)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // Only a success updates CustomerValues. After a failure the local state keeps the
                // previous answer.
                if (it is Result.Success) {
                    CustomerValues.kvkkApproved = approved
                    CustomerValues.kvkkCustomerLastApproval = approvalTime
                }
                // loading is cleared before the result is posted, whatever the result.
                loading.postValue(false)
                confirmResponse.postValue(it)
            }
    }
}
