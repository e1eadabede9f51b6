/*
 * Immutable title and parent ID pair, compared by value.
 */
package com.velvania.shopper.model.data

data class CategoryMarkerModel(
    val title: String,
    val parentID:String
)
