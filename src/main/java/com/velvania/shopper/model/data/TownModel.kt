/*
 * Plain mutable class whose title and code start as empty strings; as it is not a data class,
 * equality compares identity.
 */
package com.velvania.shopper.model.data

class TownModel {
    var title: String = ""
    var code: String = ""
}
