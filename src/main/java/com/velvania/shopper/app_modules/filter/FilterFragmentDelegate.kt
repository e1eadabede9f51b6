package com.velvania.shopper.app_modules.filter

import com.velvania.shopper.model.FilterItem

/**
 * Told how the FilterFragment was left: closed as it was, or with the request params and the
 * filter rows (with their selections) to apply.
 */
interface FilterFragmentDelegate {
    fun closedWithoutFilter()
    /**
     * map holds the request parameters, and filterItems carry the marks the user set.
     */
    fun filtered(map: HashMap<String, Any>, filterItems: List<FilterItem>)
}
