/*
 * Describes one address form field that Gson fills from snake_case JSON keys, keeping every value
 * as a nullable string; title returns the server title, run through updateString only when
 * fieldName is "country".
 */
package com.velvania.shopper.model.data

import com.google.gson.annotations.SerializedName
import com.velvania.shopper.util.updateString

data class AddressFieldModel(
        @SerializedName("title")
        val currentTitle: String? = null,
        @SerializedName("field_name")
        val fieldName: String? = null,
        @SerializedName("show_mobile")
        val showMobile: String? = null,
        @SerializedName("required_mobile")
        var requiredMobile: String? = null,
        @SerializedName("exclude_char")
        val excludeChar: String? = null,
        @SerializedName("min_char_len")
        val minCharLen: String? = null,
        @SerializedName("max_char_len")
        val maxCharLen: String? = null,
        @SerializedName("row_number")
        val rowNumber: String? = null
) {
    /**
     * Marked transient so Gson skips this computed title when parsing or serializing.
     */
    @Transient
    var title: String? = null
        get() {
            return if (fieldName != null && fieldName == "country") {
                currentTitle?.updateString()
            } else currentTitle
        }
}
