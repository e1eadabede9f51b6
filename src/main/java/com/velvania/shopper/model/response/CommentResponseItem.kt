/*
 * Data class holding comments, messages and a summary whose totalRecordCount defaults to 0, while
 * also extending BaseRepositoryStates.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.data.CommentModel

data class CommentResponseItem(
    var success: Boolean = false,
    var data: List<CommentModel>? = null,
    var message: List<MessageItem>? = null,
    var summary: Summary? = null
) : BaseRepositoryStates() {
    data class Summary(
        var totalRecordCount : Int =0
    )
}
