/*
 * Open base with success and message, Serializable so subclasses can go through Java
 * serialization.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem

import java.io.Serializable

open class BaseResponse : Serializable {
    open var success = false
    open var message: List<MessageItem>? = null
}
