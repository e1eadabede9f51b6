package com.velvania.shopper.app_modules.filter

import com.velvania.shopper.model.FilterItem

/**
 * Told how a FilterCategoryFragment was left: closed, or confirmed with the category tree, in
 * which at most one node is selected.
 */
interface FilterCategoryFragmentDelegate {
    fun closed()
    /**
     * The list is the fragment's deep copy, not the tree passed to newInstance.
     */
    fun confirmed(confirmedItems: MutableList<FilterItem.FilterChildItem?>)
}
