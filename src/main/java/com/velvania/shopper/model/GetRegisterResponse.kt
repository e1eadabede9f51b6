/*
 * Registration reply carrying data strings, Message entries, an integer success flag and summary
 * text.
 */
package com.velvania.shopper.model

data class GetRegisterResponse(
    val `data`: List<String>,
    val message: List<Message>,
    val success: Int,
    val summary: String
)
