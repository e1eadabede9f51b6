/*
 * Wraps a single nullable discount amount held in the TRY property.
 */
package com.velvania.shopper.model.data

data class Discount(

	val TRY: Double?
)
