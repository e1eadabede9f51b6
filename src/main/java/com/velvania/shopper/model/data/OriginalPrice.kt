/*
 * A single nullable price amount; with no default, TRY must always be passed.
 */
package com.velvania.shopper.model.data

data class OriginalPrice(
    val TRY: Double?
)
