/*
 * A sort option with an id and a name; every field is required, and only selected can change.
 */
package com.velvania.shopper.model.data

data class SortModel(
    val id:String ,
    val name:String ,
    var selected:Boolean
)
