/*
 * Holds one optional decimal price amount.
 */
package com.velvania.shopper.model.data

/**
 * TRY is nullable, so readers must handle null.
 */
data class Price(
    val TRY: Double?
)
