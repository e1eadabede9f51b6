/*
 * Loads addresses from AddressRepository on an IO thread, so results are delivered with postValue.
 * Entries with status "1" are kept in addressList, and the full response, or an error response
 * carrying the message, is posted to getAddressesResponse. loading is posted true before the
 * request and false on any result.
 */
package com.velvania.shopper.app_modules.address

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.response.GetAddressesResponse
import io.reactivex.schedulers.Schedulers

class AddressListViewModel : BaseViewModel() {

    private val repository = AddressRepository()

    val addressList = ArrayList<AddressModel>()
    val getAddressesResponse = MutableLiveData<GetAddressesResponse>()

    fun getAddresses() {
        loading.postValue(true)
        val disposable = repository.getAddresses()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                loading.postValue(false)
                // Cleared for errors too, so a failure leaves addressList empty.
                addressList.clear()
                when (it) {
                    is Result.Success -> {
                        it.data?.data?.forEach { item ->
                            if (item?.status == "1") {
                                addressList.add(item)
                            }
                        }
                        // The posted response is unfiltered; only addressList holds the status "1"
                        // entries.
                        getAddressesResponse.postValue(it.data)
                    }
                    is Result.Error -> {
                        getAddressesResponse.postValue(GetAddressesResponse(null).apply { message = it.messageItem })
                    }
                }
            }
        addInComposite(disposable)
    }

}
