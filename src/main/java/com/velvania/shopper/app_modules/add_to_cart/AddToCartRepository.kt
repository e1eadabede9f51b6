/*
 * Sends one cart line to the old Service's addToCart endpoint and turns the reply into callback
 * calls. addToCartService shows the content progress, puts the line as a one-element JSON array
 * under "data" with the default params, and enqueues the call. Every outcome first hides the
 * progress. Success then reports the server's cart total and logs an analytics add-to-cart event;
 * any other outcome reports a message and an error code name.
 */
package com.velvania.shopper.app_modules.add_to_cart

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.response.AddToCardResponseItem
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.getApiErrorCode
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Puts one line into the customer's cart and reports the new cart count to the callback.
 */
class AddToCartRepository(val view: AddToCartCallback) {
    private val TAG: String = AddToCartRepository::class.java.simpleName

    fun addToCartService(data: AddCartData) {
        view.showProgressWithContent()
        val params = Config.getDefaultParams()
        val jsonObject = JSONObject()
        // A JSONException here is only printed, so the request still goes out with the keys put
        // before the failure.
        try {
            jsonObject.put("customer_id", CustomerValues.customerId)
            jsonObject.put("product_id", data.productId)
            jsonObject.put("variant_id", data.variantId)
            jsonObject.put("count", data.count)
            jsonObject.put("cart_index", data.cartIndex)
            // Extra line data (the personalization values) travels under its own name.
            if (data.extraJsonName.isNotBlank()) {
                jsonObject.put(data.extraJsonName, data.extraJsonObject)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params["data"] = JSONArray().put(jsonObject)
        params["new"] = true
        params["FetchLocation"] = true
        Logger.d(TAG, "addToCartService sending : ${params["data"]}")

        VelvaniaService.on().addToCart(params).enqueue(object : Callback<AddToCardResponseItem> {
            override fun onFailure(call: Call<AddToCardResponseItem>, t: Throwable) {
                Logger.c(TAG, "sepete ekleme failure : ${t.message}")
                view.hideProgress()
                // A transport failure carries no server code, so the generic network message goes
                // out with UnknownError's name.
                view.addToCartFailed(data, isNetworkOrOtherErrorMessage(), ErrorCodes.UnknownError.name)
            }

            override fun onResponse(call: Call<AddToCardResponseItem>, response: Response<AddToCardResponseItem>) {
                view.hideProgress()
                val body = response.body()
                if (body != null && body.success) {
                    // A reply without its data block reports a cart total of 0.0, and
                    // willShowGoCartDialog is always true from here.
                    view.addToCartSuccess(data, body.data?.cart_total_count ?: 0.0,
                        body.message.getApiMessage(), true)
                    val product = data.product
                    // The analytics price is price_sell with the product's VAT added through
                    // addVat. With no product, every text field goes out empty and the price as
                    // 0.0.
                    AnalyticsFunctions.addToCart(
                        AnalyticsFunctions.AddToCartAnalyticData(
                            data.productId,
                            product?.title ?: "",
                            product?.price_sell?.addVat(product.vat) ?: 0.0,
                            product?.target_currency ?: "",
                            product?.category_name ?: "",
                            product?.brand ?: "",
                            data.addedPlaceForAnalytic,
                            data.count
                        )
                    )
                } else {
                    // An HTTP error (null body) and a body with success false both land here. The
                    // code name falls back to UnknownError when the message carries none.
                    Logger.c(TAG, "sepete ekleme false : ${body?.message.getApiMessage()}")
                    view.addToCartFailed(data, body?.message.getApiMessage(),
                        body?.message.getApiErrorCode() ?: ErrorCodes.UnknownError.name)
                }
            }
        })
    }
}
