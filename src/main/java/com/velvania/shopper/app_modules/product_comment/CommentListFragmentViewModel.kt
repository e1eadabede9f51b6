/*
 * Holds the comment screen's state as LiveData the fragment observes: the product, the raw
 * response and the comment list derived from it. fetchCommentList turns loading on and passes
 * responseData to a new CommentRepository along with the product id.
 */
package com.velvania.shopper.app_modules.product_comment

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.CommentModel
import com.velvania.shopper.model.response.CommentResponseItem

class CommentListFragmentViewModel: BaseViewModel() {
    val commentList = MutableLiveData<List<CommentModel>>()
    val responseData = MutableLiveData<CommentResponseItem>()
    val product = MutableLiveData<ProductItem?>()

    fun fetchCommentList(productId: String) {
        loading.value = true
        val repository = CommentRepository()
        repository.fetchCommentList(productId, responseData)
    }
}
