/*
 * Mutable district entry whose title and code default to empty strings.
 */
package com.velvania.shopper.model.data

class DistrictModel {
    var title: String = ""
    var code: String = ""
}
