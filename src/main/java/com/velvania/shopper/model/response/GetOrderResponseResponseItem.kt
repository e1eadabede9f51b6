/*
 * Extends BaseResponse with a reassignable, nullable list of order items.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.OrderItem

class GetOrderResponseResponseItem : BaseResponse() {

    var data: List<OrderItem>? = null
}
