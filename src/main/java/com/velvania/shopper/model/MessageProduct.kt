/*
 * Serializable product summary with an id, image, title and link that can render itself as JSON.
 */
package com.velvania.shopper.model

import com.google.gson.Gson

import java.io.Serializable

data class MessageProduct(
    val id: String? ,
    val imageUrl : String?,
    val title : String?,
    val productUrl : String?,

) : Serializable {
    /**
     * Default Gson leaves null properties out of the output.
     */
    fun toJson():String{
        val json = Gson().toJson(this)
        return json
    }
}
