/*
 * Carries a cart count as a Double, plus a dialog flag defaulting to true.
 */
package com.velvania.shopper.model.data

data class CartCountChangeData(
    val count:Double,
    val showGoCartDialog:Boolean = true

){
    override fun toString(): String = "count -> $count" + "showGoCartDiaolog -> $showGoCartDialog"
}
