/*
 * Firebase record of a product id and a time; unknown incoming properties are ignored.
 */
package com.velvania.shopper.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class FirebaseProductModel(
    val productId: String? = "",
    val time: Long? = 0L
)
