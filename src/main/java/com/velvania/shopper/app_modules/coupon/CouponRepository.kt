/*
 * Builds the default request parameters from Config and calls the coupon list endpoint, passing
 * the stream through the shared error handling that yields Result values.
 */
package com.velvania.shopper.app_modules.coupon

import com.velvania.shopper.Config
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.GetCouponListResponse
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.Observable

class CouponRepository {

    fun getCouponList(): Observable<Result<GetCouponListResponse>> {
        val params = Config.getDefaultParams()
        return ApiClient.shared.getCouponList(params).fetchServiceWithErrorHandling()
    }
}
