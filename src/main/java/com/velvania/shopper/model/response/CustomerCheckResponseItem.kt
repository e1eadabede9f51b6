/*
 * Models a customer check reply made of a success flag, a nullable list of messages and a nullable
 * list of customer records. Each record holds contact details, notification choices, consent
 * fields and cart data.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem

class CustomerCheckResponseItem {
    val success: Boolean? = false
    val data: List<DataBean>? = null
    val message: List<MessageItem>? = null

    class DataBean {
        val name: String? = null
        val surname: String? = null
        val email: String? = null
        val mobile_phone: String? = null
        val birthdate: Long? = null
        val gender: String? = null
        val sms_notify: Boolean? = false
        val mail_notify: Boolean? = false
        /**
         * Unlike most fields in this record, kvkk and its approval time are non-null and start at
         * 0 rather than null.
         */
        val kvkk: Int = 0
        val kvkk_approval_time: Long = 0
        val customer_group_id: String? = null
        /**
         * The cart total count is a nullable Double starting at 0.0, not an integer.
         */
        val cart_total_count: Double? = 0.0
        val mobile_token: String? = null
        val id: String? = null
    }

}
