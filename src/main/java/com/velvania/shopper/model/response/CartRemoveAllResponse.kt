/*
 * Models a remove-all cart result: success is a nullable Boolean defaulting to false, and data
 * wraps an Int cart_total_count.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem

data class CartRemoveAllResponse(
    val success: Boolean? = false,
    val data: Data? = null,
    var message: List<MessageItem>? = null
) {
    data class Data(
        val cart_total_count: Int
    )
}
