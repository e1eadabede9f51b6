package com.velvania.shopper.app_modules.order

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.OrderReturnModel
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetOrderReturnResponse
import com.velvania.shopper.model.response.OrderResponse
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The signed-in customer's orders: the list, the cancel of one, and its return. The customer is
 * named by the mobile token of the session, as the order process request names it.
 */
class OrderRepository {

    /**
     * The default parameters plus the session's mobile token. The token is read on every call.
     */
    private fun customerParams(): HashMap<String, Any> = Config.getDefaultParams().apply {
        put("MobileToken", CustomerValues.mobileToken)
    }

    /** All orders of the customer, the newest first. */
    fun getOrder(): Single<OrderResponse> =
        ApiClient.shared.getOrders(customerParams(), ORDER_TYPE)

    /** The orders made between the two times (epoch seconds); a missing bound leaves that side open. */
    fun getOrders(startTime: Long?, endTime: Long?): Single<OrderResponse> =
        customerParams().apply {
            // A null bound sends no key, which leaves that side open.
            startTime?.let { put("StartTime", it) }
            endTime?.let { put("EndTime", it) }
        }.let {
            ApiClient.shared.getOrders(it, ORDER_TYPE)
        }

    /** Cancels the order; the reply, or the failure, is posted to liveData. */
    fun cancelOrder(
        orderCode: String,
        cargoCode: String,
        cargoTrackingCode: String,
        liveData: MutableLiveData<Result<ClassicResponseItem>>
    ) {
        // The order keys go into a copy of the customer parameters.
        val params = HashMap<String, Any>(customerParams()).apply {
            put("OrderCode", orderCode)
            put("CargoCode", cargoCode)
            put("CargoTrackingCode", cargoTrackingCode)
        }
        // postValue lets the answer be delivered from any thread, and observers get it on the main
        // thread.
        fetchServiceWithErrorHandling(VelvaniaService.on().cancelOrder(params)) { liveData.postValue(it) }
    }

    /** The order's products that can be returned, with the return reasons. */
    fun getOrderReturn(orderId: String): Observable<Result<GetOrderReturnResponse>> =
        ApiClient.shared.getOrderReturn(orderId, customerParams()).fetchServiceWithErrorHandling()

    /** The return request, as JSON under "data". */
    fun setOrderReturn(orderReturn: OrderReturnModel): Observable<Result<ClassicResponseItem>> =
        customerParams().apply {
            // The whole model goes as one JSON string, not as separate fields.
            put("data", Gson().toJson(orderReturn))
        }.let {
            ApiClient.shared.setOrderReturn(it).fetchServiceWithErrorHandling()
        }

    companion object {
        /**
         * Sent with every getOrders request, whatever the time range.
         */
        const val ORDER_TYPE = "getOrders"
    }
}
