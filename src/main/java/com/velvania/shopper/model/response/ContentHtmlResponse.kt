/*
 * Models a content response carrying one record of id, title, url and content strings, plus a
 * nullable success flag and messages.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem

class ContentHtmlResponse {
    var success: Boolean?=false
    var message: List<MessageItem>? = null
    var data  : DataBean? = null

    class DataBean {
        var id: String? = null
        var title: String? = null
        var url: String? = null
        var content: String? = null
    }
}
