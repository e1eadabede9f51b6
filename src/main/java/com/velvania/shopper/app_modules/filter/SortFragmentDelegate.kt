package com.velvania.shopper.app_modules.filter

/**
 * Told which sort option was picked on the SortFragment.
 */
interface SortFragmentDelegate {
    /**
     * Called on every tap, including a repeated tap on the same option.
     */
    fun selectedSort(sortId: String)
}
