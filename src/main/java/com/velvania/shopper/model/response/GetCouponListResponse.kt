/*
 * Extends BaseResponse with nested data holding a coupon list and its currency string, all of them
 * nullable.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.CouponModel

data class GetCouponListResponse(
    val data: Data? = null
) : BaseResponse() {
    data class Data(
        val CouponList: List<CouponModel>? = null,
        val Currency: String? = null,
    )
}
