package com.velvania.shopper.model.response

/**
 * The answer to a delivery time choice; isSuccess tells whether the shop took it.
 */
class SetDeliveryTimeResponse : BaseResponse() {
    /**
     * Reads BaseResponse.success on every call and keeps no value of its own.
     */
    val isSuccess: Boolean
        get() = success
}
