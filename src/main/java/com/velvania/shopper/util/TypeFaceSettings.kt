package com.velvania.shopper.util

/** Typeface choices from the init settings. */
object TypeFaceSettings {
    /** Weight of the category tree texts: "regular" unless the settings say otherwise. */
    var categoryTree: String = "regular"
}
