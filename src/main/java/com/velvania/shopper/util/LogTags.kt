package com.velvania.shopper.util

/** Log tags shared by several classes. */
object LogTags {
    /**
     * One tag across classes lets a single log filter follow a whole flow.
     */
    const val notification = "notification"
    const val urlForWebview = "urlForWebview"
}
