/*
 * Holds a city's title and code, both defaulting to empty strings.
 */
package com.velvania.shopper.model.data

class CityModel {
     var title: String = ""
     val code: String = ""

    override fun toString(): String = "title: $title, code: $code"
}
