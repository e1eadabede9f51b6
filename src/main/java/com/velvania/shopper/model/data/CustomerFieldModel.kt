/*
 * Describes one customer form field parsed from capitalized JSON keys, with extra per-instance
 * state such as the entered value and validity kept alongside it.
 */
package com.velvania.shopper.model.data

import com.google.gson.annotations.SerializedName
import com.velvania.shopper.model.enum_.CustomerFieldType
import com.velvania.shopper.model.extension.getFieldTypeByKey
import java.util.ArrayList

data class CustomerFieldModel(
    @SerializedName("Id") val id: String? = "",
    @SerializedName("Title") val title: String? = "",
    @SerializedName("Key") val key: String? = "",
    @SerializedName("Type") val type: String? = "",
    @SerializedName("IsRequired") var isRequired: String? = "",
    @SerializedName("Options") val options: ArrayList<String>? = null,
    @Transient var value: String = "",
    @Transient var isValid: Boolean = false,
    @Transient var fieldType: CustomerFieldType = CustomerFieldType.Empty,
    @Transient var forceRead: String? = null,
    @Transient var isSettingKey: Boolean? = null
) {
    /**
     * Until this runs, fieldType stays Empty; each call also prints a trace to standard output.
     */
    fun setFieldType() {
        print("setFieldType")
        this.fieldType = getFieldTypeByKey()

    }

    override
    fun toString(): String {
        return "title -> $title , key: $key, id: $id,  type : $type , isRequired: $isRequired , value: $value forceRead : $forceRead,isSettingKey: $isSettingKey \n"
    }
}
