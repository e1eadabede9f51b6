/*
 * Reports the outcome of a content page load: either the response with its id, or a failure
 * message.
 */
package com.velvania.shopper.app_modules.content

import com.velvania.shopper.model.response.ContentHtmlResponse

interface GetContentCallback {
    fun getContentSuccess(item: ContentHtmlResponse?, contentId: String)
    fun getContentFailed(message: String)
}
