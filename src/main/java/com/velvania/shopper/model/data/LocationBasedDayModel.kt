/*
 * One day's nullable fields plus its operation entries; every field defaults to null, so any can
 * be left out.
 */
package com.velvania.shopper.model.data

data class LocationBasedDayModel(
    val Date: String? = null,
    val DayOfWeek: String? = null,
    val Time: Long? = null,
    val Status: Boolean? = null,
    val Items: List<LocationBasedOperationModel>? = null
)
