/*
 * Extends BaseRepositoryStates with a reassignable list of customer field models, plus read-only
 * messages and a success flag starting at false.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.data.CustomerFieldModel

class CustomerFieldsResponse : BaseRepositoryStates() {
    var data: List<CustomerFieldModel>? = null
    val message: List<MessageItem>? = null
    val success = false
}
