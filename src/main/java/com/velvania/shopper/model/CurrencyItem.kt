/*
 * Holds one currency's id, name, default flag and rate stored as text.
 */
package com.velvania.shopper.model

data class CurrencyItem(
    val id: String,
    val name: String,
    val rate: String,
    val is_default: Boolean
)
