/*
 * All fields default to null; postalcode is typed Any?, so reading it needs a cast or a type
 * check.
 */
package com.velvania.shopper.model.data

data class StateModel(
    val code: String? = null,
    val postalcode: Any? = null,
    val title: String? = null
)
