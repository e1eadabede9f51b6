/*
 * A return request for one order, with a description, a reason id and the returned products, all
 * optional.
 */
package com.velvania.shopper.model.data

data class OrderReturnModel(
    val OrderId: String? = null,
    val ReturnDescription: String? = null,
    val ReasonId: String? = null,
    val Products: List<OrderReturnProductModel>? = null
) {
    /**
     * Each product carries its own count, note and reason id, separate from the order-level
     * ReasonId.
     */
    data class OrderReturnProductModel(
        val ProductId: String? = null,
        val Count: Int? = null,
        val Note: String? = null,
        val ReasonId: String? = null
    )
}
