/*
 * A BaseResponse whose order list sits in data, null when the reply carries none.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.OrderItem

/**
 * The customer's orders (mobile/{order_type}).
 */
class OrderResponse : BaseResponse() {
    var data: List<OrderItem>? = null
}
