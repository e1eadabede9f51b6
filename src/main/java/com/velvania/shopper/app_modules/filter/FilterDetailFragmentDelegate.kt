package com.velvania.shopper.app_modules.filter

import com.velvania.shopper.model.FilterItem

/**
 * Told how a FilterDetailFragment was left: closed, or confirmed with the whole edited option
 * list of its filter.
 */
interface FilterDetailFragmentDelegate {
    fun closed()
    /**
     * Every option comes back, selected or not, so the receiver reads each one's mark.
     */
    fun confirmed(confirmedItems: MutableList<FilterItem.FilterChildItem?>)
}
