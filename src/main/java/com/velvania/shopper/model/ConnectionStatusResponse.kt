package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName

/**
 * A status reply with PascalCase keys. Every field is private, so nothing outside reads it.
 */
data class ConnectionStatusResponse(@SerializedName("Status") private val status: String?,
                                    @SerializedName("Message") private val message: String?,
                                    @SerializedName("buildnumber") private val buildnumber: String?,
                                    @SerializedName("ConnectionStatus") private val connectionStatus: String?,
                                    @SerializedName("Entries") private val entries: List<Entry>?) {

    /** Nothing reads an entry, so it keeps no fields. */
    class Entry
}
