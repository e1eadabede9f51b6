/*
 * Models the reply to registering a device as a list of entries whose fields can be read anywhere
 * but assigned only inside the entry.
 */
package com.velvania.shopper.model.response

class RegisterDeviceResponse : BaseResponse() {

    /**
     * Starts as an empty list rather than null, so callers can iterate it without a check.
     */
    val data: ArrayList<dataItem> = ArrayList()

    class dataItem{

        var deviceAuth: String? = null
            private set

        var deviceLanguage: String? = null
            private set

        var devicePlatform: String? = null
            private set
        var email: String? = null
            private set

        var p256dh: String? = null
            private set

        var registrationId: String? = null
            private set
    }
}
