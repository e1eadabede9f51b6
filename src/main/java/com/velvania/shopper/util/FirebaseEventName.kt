package com.velvania.shopper.util

/**
 * Names of the screen events that fragments record on their own (BasketFragment: BASKET).
 */
enum class FirebaseEventName {
    BASKET
}
