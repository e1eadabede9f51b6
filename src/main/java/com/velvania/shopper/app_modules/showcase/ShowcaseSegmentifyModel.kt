/*
 * Holds a titled group of products for one showcase section.
 */
package com.velvania.shopper.app_modules.showcase

import com.velvania.shopper.model.ProductItem

data class ShowcaseSegmentifyModel(
    val title: String,
    val items: ArrayList<ProductItem>,
)
