/*
 * Immutable width and height pair, with value-based equality from the data class.
 */
package com.velvania.shopper.model

data class WidthHeight(val width: Int, val height: Int)
