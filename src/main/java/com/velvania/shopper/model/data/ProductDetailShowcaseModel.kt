/*
 * Mutable holder for a titled product list and a ready flag, starting empty and false.
 */
package com.velvania.shopper.model.data

import com.velvania.shopper.model.ProductItem

import java.util.ArrayList

data class ProductDetailShowcaseModel(
    var title:String = "",
    var list:ArrayList<ProductItem> = arrayListOf(),
    var ready:Boolean = false
)
