package com.velvania.shopper.model.response

import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.model.ProductItem

/**
 * One page of a product list (product/find): the products, the sort and filter groups that
 * apply (extra) and the number of all matching products (summary).
 */
class ProductGalleryResponseItem : BaseResponse() {
    var data: List<ProductItem>? = null
    var extra: List<FilterItem>? = null
    var summary: Summary? = null

    class Summary {
        var totalRecordCount: Int = 0
    }
}
