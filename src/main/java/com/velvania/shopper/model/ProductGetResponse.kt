/*
 * Product fetch result holding a data list, messages and a success flag, each nullable.
 */
package com.velvania.shopper.model

data class ProductGetResponse(
    val data: List<ProductGetResponseData>?,
    val message: List<MessageX>?,
    val success: Boolean?
)
