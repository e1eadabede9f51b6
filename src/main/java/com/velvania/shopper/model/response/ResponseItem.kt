/*
 * Models a generic reply with a success flag, a summary, messages and a list of records carrying
 * token, user and key fields, all of them nullable or defaulted.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem

class ResponseItem {
    /**
     * Defaults to false, so a reply without this flag reads as failed.
     */
    var success = false
    var summary: String? = null
    var message: List<MessageItem>? = null
    var data: List<DataBean>? = null

    class DataBean {
        var token: String? = null
        var username: String? = null
        var userId: String? = null
        var type: String? = null
        var expirationTime: String? = null
        var limited: String? = null
        var tableId: String? = null
        var secretKey: String? = null
    }
}
