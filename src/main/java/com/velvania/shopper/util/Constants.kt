package com.velvania.shopper.util

/**
 * Saved state written under this key is not found after the key is renamed.
 */
object Constants {
    /** Bundle key of a screen's saved state (StateDataParcel). */
    const val STATE_DATA = "state_data"
}
