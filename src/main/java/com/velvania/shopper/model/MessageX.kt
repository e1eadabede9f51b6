/*
 * Holds one message entry; every field is nullable, so missing values are null.
 */
package com.velvania.shopper.model

data class MessageX(
    val code: String?,
    val errorField: List<Any?>?,
    val id: String?,
    val index: Int?,
    val subid: String?,
    val text: List<String?>?,
    val type: Int?
)
