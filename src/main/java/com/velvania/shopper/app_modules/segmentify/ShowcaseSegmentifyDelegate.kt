package com.velvania.shopper.app_modules.segmentify

import com.velvania.shopper.app_modules.showcase.ShowcaseSegmentifyModel

/**
 * Set by a flavour that uses Segmentify: gives the home page's recommendation widgets, each a
 * title with its products.
 */
interface ShowcaseSegmentifyDelegate {
    /**
     * Answers through result, so the widgets may arrive after the call returns.
     */
    fun getSegmentifyWidgetsForShowcase(result: (List<ShowcaseSegmentifyModel>) -> Unit)
}
