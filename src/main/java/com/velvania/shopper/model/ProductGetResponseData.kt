package com.velvania.shopper.model

/**
 * One product of product/get; nothing reads more than which product it is.
 */
data class ProductGetResponseData(
    val id: String?,
    val title: String?
)
