/*
 * Loads a product's comments into a LiveData through a Retrofit callback, and sends a new comment
 * as an RxJava Observable. fetchCommentList posts exactly one CommentResponseItem per request, on
 * success and on failure alike, so observers always get a result with a state and message.
 * sendComments builds the comment as JSON, records the product in CustomerValues, and returns the
 * request stream with error handling already applied.
 */
package com.velvania.shopper.app_modules.product_comment

import androidx.lifecycle.MutableLiveData

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.CommentResponseItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage

import io.reactivex.Observable

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommentRepository {

    private val TAG = CommentRepository::class.java.simpleName

    fun fetchCommentList(productId: String, liveData: MutableLiveData<CommentResponseItem>) {
        val responseItem = CommentResponseItem()

        val paramsMap = Config.getDefaultParams()
        // The filter asks for comments whose ProductId equals the given id and whose Status equals
        // 2.
        paramsMap["f"] = "ProductId |$productId| equal,Status | 2 | equal"
        paramsMap["start"] = 0
        // A single page from offset 0, so at most 2500 comments are returned and no further pages
        // are requested.
        paramsMap["limit"] = 2500

        VelvaniaService.on().getComments(paramsMap).enqueue(object : Callback<CommentResponseItem> {
            override fun onResponse(call: Call<CommentResponseItem>, response: Response<CommentResponseItem>) {
                // A missing body falls back to an empty item, so the message and data come from
                // its defaults, and the state is failed unless the body reports success true.
                val data = response.body() ?: CommentResponseItem()
                responseItem.responseMessage = getApiMessage(data.message)
                responseItem.responseState = if (response.body()?.success == true) ResponseStates.success else ResponseStates.failed
                responseItem.data = data.data
                // postValue can be called from any thread, and observers receive the value on the
                // main thread.
                liveData.postValue(responseItem)
            }

            override fun onFailure(call: Call<CommentResponseItem>, t: Throwable) {
                Logger.c(TAG, "yorum çekme servisi failure : " + t.message)
                responseItem.responseState = ResponseStates.failed
                // On failure the data field is not set, so it keeps whatever a new
                // CommentResponseItem holds.
                responseItem.responseMessage = t.localizedMessage
                liveData.postValue(responseItem)
            }
        })
    }

    fun sendComments(productId: String, commentBody: String, commentTitle: String, rate: Float, isNameDisplayed: Boolean): Observable<Result<ClassicResponseItem>> {
        val commentObject = JSONObject()
        val paramsMap = Config.getDefaultParams()
        // If a put throws, the error is only printed and the request is still sent with the fields
        // added so far.
        try {
            commentObject.put("CustomerId", CustomerValues.customerId)
            commentObject.put("ProductId", productId)
            commentObject.put("Comment", commentBody)
            commentObject.put("Title", commentTitle)
            commentObject.put("Rate", rate)
            commentObject.put("IsNameDisplayed", isNameDisplayed)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The single comment is sent as a one-element array under the "data" key.
        val array = JSONArray()
        array.put(commentObject)
        paramsMap["data"] = array
        // This runs while the Observable is being built, before any subscription, so the product
        // is marked even if the request later fails or is never subscribed.
        CustomerValues.setProductEvaluationForVisible(productId)
        return ApiClient.shared.sendComment(paramsMap).fetchServiceWithErrorHandling()
    }
}
