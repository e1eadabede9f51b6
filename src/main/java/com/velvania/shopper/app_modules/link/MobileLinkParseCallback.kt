package com.velvania.shopper.app_modules.link

/**
 * The screen a MobileLinkParsePresenter reports to.
 */
interface MobileLinkParseCallback {
    /**
     * isLoading is true while a link is being parsed and false when parsing ends.
     */
    fun linkParserLoading(isLoading: Boolean)

    /** The link is not one of the app's own screens: show it as a web page. */
    fun openWebview(url: String)
}
