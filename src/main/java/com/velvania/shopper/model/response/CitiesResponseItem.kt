/*
 * Holds a list of city code and title pairs, readable outside but set only inside the class.
 */
package com.velvania.shopper.model.response

class CitiesResponseItem {
    var cities: List<CitiesBean>? = null
        private set

    class CitiesBean {
        var code: String? = null
        var title: String? = null
    }
}
