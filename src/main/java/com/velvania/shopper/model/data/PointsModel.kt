package com.velvania.shopper.model.data

/**
 * Puan modeli
 */
data class PointsModel(
    var PointId: Int? = null,
    var CustomerId: Int? = null,
    var CustomerName: String? = null,
    var Company: String? = null,
    var RecordTime: Long? = null,
    var Description: String? = null,
    var Receivable: Int? = null,
    var ReceivableOrj: Int? = null,
    var Debt: Int? = null,
    var DebtOrj: Int? = null,
    var OrderId: Int? = null,
    var Type: String? = null,
    var UpdateTime: Long? = null
)
