package com.velvania.shopper.util

import android.content.res.Resources

/**
 * Shared animation timings.
 */
object MyAnimationHelper {

    /** The system's short animation time, in milliseconds. */
    val mShortAnimationDuration: Int = Resources.getSystem().getInteger(android.R.integer.config_shortAnimTime)
}
