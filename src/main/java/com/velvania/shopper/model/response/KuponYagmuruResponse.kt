package com.velvania.shopper.model.response

/**
 * The coupon rain settings of mobile/init: enabled is "1" or "0".
 */
class KuponYagmuruResponse(
    val enabled: String? = null,
    val couponCodes: ArrayList<String>? = null
)
