/*
 * One entry in a day's operation list; its times stay strings, and only IsSelected can change
 * after construction.
 */
package com.velvania.shopper.model.data

data class LocationBasedOperationModel(
    val Id: Int? = null,
    val ServiceNo: Int? = null,
    val TimeStart: String? = null,
    val TimeEnd: String? = null,
    val Status: Boolean? = null,
    var IsSelected: Boolean? = null
)
