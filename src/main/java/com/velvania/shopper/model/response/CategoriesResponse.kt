/*
 * Carries a category list with success and messages, declared here because it extends
 * BaseRepositoryStates rather than BaseResponse.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.data.CategoryModel

class CategoriesResponse : BaseRepositoryStates() {
    var success=false
    var message: List<MessageItem>? = null
    var data: List<CategoryModel>? = null
}
