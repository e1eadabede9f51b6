/*
 * Holds one coupon's code, creation timestamp and whether it was used.
 */
package com.velvania.shopper.model.data

data class KuponYagmuru(
    var createTimestamp:Long?=null,
    var couponCode:String?=null,
    var isUsed:Boolean=false,
)
