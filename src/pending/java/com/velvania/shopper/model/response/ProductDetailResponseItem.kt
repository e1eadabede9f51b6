package com.velvania.shopper.model.response

import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductDetailFilterItem

/**
 * One product (product/find/{product}) in data; extra holds its variant filters, one list per
 * product.
 */
class ProductDetailResponseItem : BaseResponse() {
    var data: List<ProductItem>? = null
    var extra: List<MutableList<ProductDetailFilterItem>>? = null
}
