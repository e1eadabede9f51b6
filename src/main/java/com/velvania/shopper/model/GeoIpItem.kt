/*
 * Mutable holder for a nullable country whose string form is "country : <value>".
 */
package com.velvania.shopper.model

class GeoIpItem {
    var country: String? = null
    override fun toString(): String {
        return "country : $country"
    }
}
