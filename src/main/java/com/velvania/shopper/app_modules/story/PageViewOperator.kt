package com.velvania.shopper.app_modules.story

/**
 * The host of the story pages: a page that has shown its last (or is before its first) story asks
 * it to move on to the next (or back to the previous) page.
 */
interface PageViewOperator {
    /**
     * StoryActivity ignores this on the first page and closes after the last.
     */
    fun backPageView()
    fun nextPageView()
}
