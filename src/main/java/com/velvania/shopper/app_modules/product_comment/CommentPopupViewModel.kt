/*
 * Sends a product comment through CommentRepository on the IO thread. Back on the main thread, it
 * ends loading and sets either successMessage or failureMessage for the screen.
 */
package com.velvania.shopper.app_modules.product_comment

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Sends a comment (or a rating alone) and tells the screen the server's answer.
 */
class CommentPopupViewModel : BaseViewModel() {
    private val TAG = CommentPopupViewModel::class.java.simpleName
    private val repository = CommentRepository()

    val successMessage = MutableLiveData<String?>()
    val failureMessage = MutableLiveData<String?>()

    fun sendComments(productId: String, commentBody: String, commentTitle: String, rate: Float, isNameDisplayed: Boolean) {
        // Setting value needs the main thread, so sendComments must be called from it.
        loading.value = true
        repository.sendComments(productId, commentBody, commentTitle, rate, isNameDisplayed)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                loading.value = false
                // A Result.Error with an empty message shows its errorCode instead.
                when (result) {
                    // A success without a message still has to reach the observers, which skip
                    // empty values.
                    is Result.Success -> successMessage.value = result.data?.message.getApiMessage()
                        .ifEmpty { VelvaniaApplication.getContext().getString(R.string.successful) }
                    is Result.Error -> failureMessage.value = result.message.ifEmpty { result.errorCode }
                }
            }, { error ->
                loading.value = false
                // A failed stream, as opposed to a Result.Error, is logged here.
                Logger.c(TAG, "yorum gönderilemedi : " + error.message)
                // The stream's message becomes the failure text. Without a message the class name
                // is set, so the observers still get a non-empty value.
                failureMessage.value = error.message ?: TAG
            })
            .addInComposite()
    }
}
