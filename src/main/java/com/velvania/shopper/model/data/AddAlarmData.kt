/*
 * Mutable, Serializable holder for price alarm fields that default to empty strings and zeros;
 * toString joins them as labelled pairs.
 */
package com.velvania.shopper.model.data

import java.io.Serializable

class AddAlarmData : Serializable {
    var ProductId: String = ""
    var CurrentPrice: Double = 0.0
    var Currency: String = ""
    var VatIncluded: String = ""
    var AlarmPrice: Double = 0.0
    var AlarmDay: Int = 0
    /**
     * This is the only nullable field, so toString can print "null" here.
     */
    var SubProductId: String?= ""


    override fun toString(): String {
        return "Product Id -> $ProductId " +
                "CurrentPrice -> $CurrentPrice " +
                "Currency -> $Currency " +
                "VatIncluded -> $VatIncluded " +
                "AlarmPrice -> $AlarmPrice " +
                "AlarmDay -> $AlarmDay " +
                "SubProductId -> $SubProductId"

    }
}
