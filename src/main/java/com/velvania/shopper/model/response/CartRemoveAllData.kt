/*
 * Serializable holder of a single non-null Int cart_total_count.
 */
package com.velvania.shopper.model.response

import java.io.Serializable

data class CartRemoveAllData(val cart_total_count : Int):Serializable
