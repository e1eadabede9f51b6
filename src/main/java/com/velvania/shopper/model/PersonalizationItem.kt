/*
 * Mutable, Serializable description of one personalization field with its limits, price flags and
 * selectable options; most strings default to empty rather than null.
 */
package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PersonalizationItem : Serializable {
    var id: String? = null
    var name: String = ""
    var value: String? = ""
    var type: String = ""
    var required: String = ""
    var min: String = ""
    var max: String = ""
    var regex: String = ""
    /**
     * Gson reads and writes this property under the JSON name "default".
     */
    @SerializedName("default")
    var defaultX: String? = null
    var index: String? = ""

    var isDataIncluded: Boolean = false

    var price: Double = 0.0

    var isPriceIncluded: Boolean = false

    var price_description: String? = null

    var is_vat_included: String? = null
    var options: List<OptionsBean>? = null

    /**
     * Also Serializable, so the options list serializes with its parent.
     */
    class OptionsBean : Serializable {
        var id: String? = null
        var name: String? = null
    }
}
