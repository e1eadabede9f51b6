/*
 * A data class bundling a nullable success flag, address field models and messages; unlike most
 * responses here, it extends no base type.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.data.AddressFieldModel

data class GetAddressFieldsResponse(
        val success: Boolean? = null,
        val data: List<AddressFieldModel>? = null,
        val message: List<MessageItem>? = null
)
