/*
 * Holds an alarm record with price, stock and product fields, all nullable. The setters are
 * private, so other code can only read the values. Nothing here assigns them, so they stay null
 * unless a reflection-based JSON mapper writes the backing fields directly.
 */
package com.velvania.shopper.model.data

import com.velvania.shopper.model.ProductItem

class AlarmItem {
    var AlarmDay: Int? = null
        private set
    var AlarmId: String? = null
        private set
    var AlarmPrice: Double? = null
        private set
    var AlarmType: String? = null
        private set
    var Currency: String? = null
        private set
    var CurrentPrice: Double? = null
        private set
    var CustomerId: String? = null
        private set
    /**
     * The four Is...Send flags are strings, not booleans, so any check has to compare string
     * values.
     */
    var IsMailSend: String? = null
        private set
    var IsMobilePushSend: String? = null
        private set
    var IsSmsSend: String? = null
        private set
    var IsWebPushSend: String? = null
        private set
    var ProductData: ProductItem? = null
        private set
    var ProductId: String? = null
        private set
    var RecordTime: Long? = null
        private set
    var RemainingDay: Int? = null
        private set
    var StockLimit: Int? = null
        private set
    var SubProductId: String? = null
        private set
    var VatIncluded: String? = null
        private set
}
