/*
 * Extends BaseResponse with a summary text and a nullable list of login data entries.
 */
package com.velvania.shopper.model.response

class CustomerLoginResponseItem : BaseResponse() {

    val summary: String? = null
    val data: List<DataBean>? = null

    class DataBean {
        /*
         * Mobile redirect version
         * */
        val mobileRedirectVersion: Int? = null

        /*
         * Login redirect URL
         * */
        val loginRedirectUrl: String? = null
        /**
         * Kept as a String, unlike the redirect version, which is an Int.
         */
        val tokenExpirationTime: String? = null
    }
}
