/*
 * Serializable filter group whose options can nest to any depth through children of the same type.
 */
package com.velvania.shopper.model

import java.io.Serializable

data class FilterItem (
    var id: String? = null,
    var name: String? = null,
    var select_single: Int? = null,
    var list: ArrayList<FilterChildItem?>? = null
): Serializable {
    data class FilterChildItem (
        var id: String? = null,
        var name: String? = null,
        var data: String? = null,
        var selected: String? = null,
        var count: Int? = null,
        var children: ArrayList<FilterChildItem?>? = null,
        val isUserManuelFilter: Boolean = false
    ): Serializable
}
