package com.velvania.shopper.app_modules.order

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.OrderReturnModel
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetOrderReturnResponse
import io.reactivex.schedulers.Schedulers

/**
 * The return of one order: what of it can be returned, and the request sent for the products
 * chosen.
 */
class OrderReturnViewModel : BaseViewModel() {

    private val repository = OrderRepository()

    val getOrderReturnResponse = MutableLiveData<Result<GetOrderReturnResponse>>()
    val setOrderReturnResponse = MutableLiveData<Result<ClassicResponseItem>>()

    fun getOrderReturn(orderId: String) {
        // postValue, since these calls may come from any thread.
        loading.postValue(true)
        // Both the request and its handling run on io threads, so only posted values reach the
        // screen.
        addInComposite(
            repository.getOrderReturn(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // On success the screen hides the loading itself once its list is set up.
                    if (it is Result.Error) loading.postValue(false)
                    // The answer arrives on an io thread, so it is posted.
                    getOrderReturnResponse.postValue(it)
                }
        )
    }

    fun setOrderReturn(orderReturn: OrderReturnModel) {
        loading.postValue(true)
        addInComposite(
            repository.setOrderReturn(orderReturn)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // The loading ends on both success and error.
                    loading.postValue(false)
                    setOrderReturnResponse.postValue(it)
                }
        )
    }
}
