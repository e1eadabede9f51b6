/*
 * Fetches order data from OrderRepository and publishes it through LiveData while toggling the
 * shared loading flag. getOrder picks a date-range query or a plain one, then subscribes on the io
 * scheduler and adds the subscription to the base composite. Success posts the response, and
 * failure posts an empty OrderResponse. Either way each call ends with loading false and exactly
 * one posted value.
 */
package com.velvania.shopper.app_modules.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.response.OrderResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class OrderViewModel : BaseViewModel() {

    private val repository = OrderRepository()

    /** Get Order Response */
    private val getOrderResponse = MutableLiveData<OrderResponse>()
    val _getOrderResponse: LiveData<OrderResponse> get() = getOrderResponse

    fun getOrder(previousPage: String? = null, startTime: Long? = null, endTime: Long? = null) {
        val order: Single<OrderResponse>
        // startTime and endTime are used only on this branch and may be passed through as null.
        if (previousPage == PreviousPage.index){
            order = repository.getOrders(startTime, endTime)
        }
        else{
            order = repository.getOrder()
        }

        loading.postValue(true)

        addInComposite(
            order
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        // postValue is required because these callbacks run on an io thread rather
                        // than the main thread.
                        getOrderResponse.postValue(it)
                    },
                    {
                        loading.postValue(false)
                        // Observers cannot tell an error from an empty result by this value alone.
                        getOrderResponse.postValue(OrderResponse())
                    }
                )
        )
    }
}
