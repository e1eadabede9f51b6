/*
 * A data class extending BaseResponse that wraps a nullable list of favorite products.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.ProductItem

data class FavoritesResponseItem(
    val data: List<ProductItem>?
) : BaseResponse()
