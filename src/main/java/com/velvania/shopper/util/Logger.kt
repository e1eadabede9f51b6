package com.velvania.shopper.util

import android.util.Log

/**
 * The app's log. d is the trace of what the app does, c a failure the app carries on after, e an
 * error. A null message is logged as "null".
 */
object Logger {

    fun d(tag: String, message: String?) {
        Log.d(tag, message.toString())
    }

    /**
     * Logged at warning level, so these show apart from the errors of e.
     */
    fun c(tag: String, message: String?) {
        Log.w(tag, message.toString())
    }

    fun e(tag: String, message: String?) {
        Log.e(tag, message.toString())
    }
}
