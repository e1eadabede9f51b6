/*
 * Searches a filter tree depth-first for a selected entry, returning the first match or null. It
 * checks the current level first, then each node's direct children, then recurses into those
 * children.
 */
package com.velvania.shopper.app_modules.filter

import com.velvania.shopper.model.FilterItem

fun getSelectedCategoryOrNull(childList: List<FilterItem.FilterChildItem?>): FilterItem.FilterChildItem? {
    childList.firstOrNull { it?.selected == "1" }?.let {
        return it
    }

    childList.forEach {
        var category: FilterItem.FilterChildItem? = it
        it?.children?.firstOrNull { it?.selected == "1" }?.let {
            category = it
            return category
        }
        category = getSelectedCategoryOrNull(it?.children ?: arrayListOf())
        if (category != null) return category
    }

    return null
}
