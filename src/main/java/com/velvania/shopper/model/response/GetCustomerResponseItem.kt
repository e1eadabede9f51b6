/*
 * Extends BaseResponse with a read-only, nullable list of Customer records.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.Customer

class GetCustomerResponseItem : BaseResponse() {
    val data: List<Customer>? = null
}
