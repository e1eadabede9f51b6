package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * The init settings with the server's caching report. Deserialized with Gson. Gson does not
 * enforce Kotlin nullability, so non-null properties here can still hold null if the JSON omits
 * their keys.
 */
data class InitCacheEnvelope(
    val settings: InitModel.Settings,
    @SerializedName("response")
    val head : Response
){
    /**
     * Both are nullable. A reply without the caching report leaves them null, not empty or false.
     */
    data class Response(
        val caching: ArrayList<String>?,
        val cachingSuccess: Boolean?
    )
}
