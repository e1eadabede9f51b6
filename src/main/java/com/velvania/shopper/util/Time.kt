package com.velvania.shopper.util

/**
 * A getter, so every read gives the current time, never a cached one.
 */
object Time {

    /** Now, in epoch milliseconds. */
    val currentTime: Long
        get() = System.currentTimeMillis()
}
