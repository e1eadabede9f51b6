/*
 * Pairs a selected value with a nullable list of countries, each carrying a title, a code and a
 * phone code.
 */
package com.velvania.shopper.model.response

class CountriesResponseItem {
    val selected: String? = null

    class CountriesBean {
        val title: String? = null
        val code: String? = null
        val phone_code: String? = null
    }

    val countries: List<CountriesBean>? = null
}
