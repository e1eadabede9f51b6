/*
 * Immutable add-to-cart request; productId, variantId and product have no defaults, so callers
 * must pass them.
 */
package com.velvania.shopper.model.data

import com.velvania.shopper.model.ProductItem
import org.json.JSONObject

data class AddCartData(
        val productId: String,
        val variantId: String,
        val count: Double = 1.0,
        val cartIndex: Int = -1,
        val addedPlaceForAnalytic: String = "Uygulama içinden",
        val product: ProductItem?,
        val extraJsonName: String = "",
        val extraJsonObject: Any = JSONObject()
)
