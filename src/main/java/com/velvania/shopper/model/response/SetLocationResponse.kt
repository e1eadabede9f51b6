/*
 * Adds a nullable list of day models to the shared base reply.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.LocationBasedDayModel

data class SetLocationResponse(
	val data: List<LocationBasedDayModel>? = null
) : BaseResponse()
