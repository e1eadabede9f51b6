/*
 * Holds a product id, sub-product id and product name.
 */
package com.velvania.shopper.model.data

data class FavoriteData(
    val ProductId: String,
    val SubProductId: String,
    val productName: String
) {
    /**
     * Prints only the two ids and leaves out productName.
     */
    override fun toString(): String {
        return "ProductId ->  $ProductId   SubProductId -> $SubProductId"
    }
}
