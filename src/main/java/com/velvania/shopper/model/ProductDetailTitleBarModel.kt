/*
 * Immutable title bar entry; every property defaults to null, so callers can pass any subset by
 * name.
 */
package com.velvania.shopper.model

data class ProductDetailTitleBarModel(
    val body: Translation<String?>? = null,
    val displayKey: String? = null,
    val requestKey: String? = null,
    val requestValue: String? = null,
    val clickable: Boolean? = null,
    val groupId: String? = null
)
