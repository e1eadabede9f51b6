/*
 * Row data: an Int image, optional texts and type, and a flag that defaults to false.
 */
package com.velvania.shopper.model

data class ProfileItem(
    val image : Int,
    val title : String?,
    val description : String?,
    val type: MyAccountItemType?,
    val hasMiniOrange : Boolean = false
)
