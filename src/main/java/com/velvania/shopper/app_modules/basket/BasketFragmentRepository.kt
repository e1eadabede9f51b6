/*
 * Asks the shared API client to empty a customer's cart, adding the "new" flag to the default
 * parameters, and returns the pending Single.
 */
package com.velvania.shopper.app_modules.basket

import com.velvania.shopper.Config
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.response.CartRemoveAllResponse
import io.reactivex.Single

class BasketFragmentRepository{
    fun removeAll(customerId: Int): Single<CartRemoveAllResponse> {
        val params = Config.defaultParams
        params["new"] = true
        return ApiClient.shared.cartRemoveAll(customerId, params)
    }
}
