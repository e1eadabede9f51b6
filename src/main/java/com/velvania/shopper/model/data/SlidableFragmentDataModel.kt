/*
 * Pairs a title with a feature type; only selected can change, and it starts false.
 */
package com.velvania.shopper.model.data

import com.velvania.shopper.model.enum_.SlidableFeatureType

data class SlidableFragmentDataModel(
    val title:String="",
    val type:SlidableFeatureType= SlidableFeatureType.commentList,
    var selected:Boolean = false
)
