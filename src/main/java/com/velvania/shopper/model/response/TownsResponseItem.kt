/*
 * Holds a nullable list of towns, each a code and title pair.
 */
package com.velvania.shopper.model.response

class TownsResponseItem {
    var towns: List<TownsBean>? = null

    class TownsBean {
        var code: String? = null
        var title: String? = null
    }
}
