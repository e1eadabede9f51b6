/*
 * Holds a success flag and optional data with a country's ISO code.
 */
package com.velvania.shopper.model.data

data class GeoIpMaxmindModel(
    val success: Boolean,
    val data: Data?
){
    /**
     * Inner classes, so building one needs an outer instance.
     */
    inner class Data(
        val country: Country?
    )
    inner class Country(
        val iso_code: String?
    )
}
