/*
 * A checkbox row whose checked state can change, while its text, required flag, key and content id
 * stay fixed.
 */
package com.velvania.shopper.model.data

data class LoginCheckBoxDataItem(
    var isChecked: Boolean,
    val text: String,
    val isRequired: Boolean,
    val key: String,
    val contentId: String
) {
    /**
     * Labels every field and ends with a newline.
     */
    override fun toString(): String {
        return "isChecked -> $isChecked text -> $text isRequired -> $isRequired key -> $key contentId -> $contentId \n"
    }
}
