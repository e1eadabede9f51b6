/*
 * Holds one product record with nested price, discount and attribute objects; all properties are
 * nullable and named in snake_case, such as image_url and in_stock.
 */
package com.velvania.shopper.model.data

data class Data(
    val image_url: String?,
    val name: String?,
    val item_id: String?,
    val url: String?,
    val description: String?,
    val in_stock: Int?,
    val price: Price?,
    val groupcode: String?,
    val product_type: String?,
    val brand: String?,
    val locale: String?,
    val product_attributes: ProductAttributes?,
    val category: List<String>?,
    val discount: Discount?,
    val original_price: OriginalPrice?,
    val gender: String?,


)
