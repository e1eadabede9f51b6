/*
 * Mutable, Serializable product variant holding prices, stock and nested child variants, plus UI
 * selection state.
 */
package com.velvania.shopper.model

import java.io.Serializable

class VariantItem : Serializable {
    var type: String? = null
    var type_id: String? = null
    var variant_id: String? = null
    var price: Double?= 0.0
    var price_not_discounted: Double?= 0.0
    var in_stock: Boolean = false
    var stock: Int = 0
    var children: List<VariantItem>? = null

    /**
     * UI Part
     */
    var selected: Boolean = false
    /**
     * Anyone can read this image, but only code inside this class can assign it.
     */
    var type_image: String? = null
        private set
}
