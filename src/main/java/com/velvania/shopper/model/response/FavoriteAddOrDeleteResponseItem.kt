/*
 * Extends BaseResponse with the single product item returned after a favorite change.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.ProductItem

class FavoriteAddOrDeleteResponseItem : BaseResponse() {
    val data: ProductItem? = null
}
