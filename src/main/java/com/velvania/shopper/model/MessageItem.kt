/*
 * Message shape where every field, including the text and error-field string lists, may be null.
 */
package com.velvania.shopper.model

data class MessageItem (
    val type: Int?,
    val code: String?,
    val text: List<String>?,
    val errorField: List<String>?
)
