/*
 * Extends BaseResponse with a reassignable, nullable list of customer models.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.CustomerModel

class GetCustomerInformationResponse : BaseResponse() {
    var data: List<CustomerModel>? = null
}
