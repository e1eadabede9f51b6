/*
 * Every field is nullable, so a response with missing keys still builds, but data defaults to an
 * empty list, not null.
 */
package com.velvania.shopper.model.data

data class ShowcaseInsiderModel(
    val success: Boolean? = null,
    val total: Int? = null,
    val types: Types? = null,
    val data: List<Data>? = emptyList()
)
