/*
 * Models an order return reply on top of BaseResponse: Data holds the customer, the order, its
 * Products and a ReasonList of Reason entries. Every field is nullable and defaults to null, so
 * callers must check each value before use.
 */
package com.velvania.shopper.model.response

data class GetOrderReturnResponse(
    val data: Data? = null
) : BaseResponse() {
    data class Data(
        val CustomerId: String? = null,
        val Description: String? = null,
        val Email: String? = null,
        val FirstName: String? = null,
        val LastName: String? = null,
        val OrderId: String? = null,
        val OrderNumber: String? = null,
        val Products: List<Product>? = null,
        val ReasonList: List<Reason>? = null
    )

    /**
     * Count is a String while ReturnableProductCount and ReturnCount are Ints, so comparing them
     * needs a conversion.
     */
    data class Product(
        val Count: String? = null,
        val Note: String? = null,
        val ProductId: String? = null,
        val ProductName: String? = null,
        val Reason: String? = null,
        val ReasonId: String? = null,
        val ReturnProductId: String? = null,
        val IsReturnable: Boolean? = null,
        val ReturnableProductCount: Int? = null,
        val ReturnStatus: String? = null,
        val ReturnCount: Int? = null
    )

    /**
     * IsActive and IsStatic are Strings here, not Booleans.
     */
    data class Reason(
        val Id: String? = null,
        val IsActive: String? = null,
        val IsStatic: String? = null,
        val Name: String? = null
    )
}
