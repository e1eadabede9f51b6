/*
 * Models the result of adding a customer: a success flag settable only inside the class, messages,
 * and a list of token and id records.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.MessageItem

class AddCustomerResponseItem : BaseRepositoryStates() {
    var success=false
        private set
    var message: List<MessageItem>? = null
    var data: List<DataBean>? = null

    class DataBean {
        val MobileToken : String? =""
        val CustomerId : String? =""
        /**
         * Starts at 2 * 60 = 120.
         */
        val SmsVerifySecond : Long? = 2 * 60
    }
}
