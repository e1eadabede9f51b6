package com.velvania.shopper.util

import android.os.Bundle

/**
 * Lets the shared code reach the flavour's Application; the flavour sets the delegate in its
 * onCreate, so calls made before that are dropped.
 */
object FlavorCommunicationBridgeWithProject {
    /**
     * javaClass here is the object's own class, so the tag is the object's simple name.
     */
    private val TAG = javaClass.simpleName

    /**
     * Stays null until the flavour assigns it, so every call must go through it nullably.
     */
    var delegate: Delegate? = null

    interface Delegate {
        /**
         * The extras of an app start from a push of an outside notification service.
         */
        fun handleAppOpeningForExternalNotificationService(bundle: Bundle) {
            // The default only logs, so a flavour that does not override this ignores the extras.
            Logger.d(TAG, "handleAppOpeningForExternalNotificationService delegate not overriding")
        }
    }
}
