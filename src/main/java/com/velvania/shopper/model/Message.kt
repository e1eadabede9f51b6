/*
 * One server message with its code, ids, index, type, and untyped text and error-field lists.
 */
package com.velvania.shopper.model

data class Message(
    val code: String,
    val errorField: List<Any>,
    val id: String,
    val index: Int,
    val subid: String,
    val text: List<Any>,
    val type: Int
)
