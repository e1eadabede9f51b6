/*
 * A data class extending BaseResponse that carries a nullable list of address models.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.AddressModel

data class GetAddressesResponse(
        val data: List<AddressModel>? = null
) : BaseResponse()
