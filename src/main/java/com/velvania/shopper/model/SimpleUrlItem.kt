/*
 * Holds a single url string that stays null until it is set.
 */
package com.velvania.shopper.model

class SimpleUrlItem {
    var url: String? = null
}
