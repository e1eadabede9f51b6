package com.velvania.shopper.util

import android.content.Context
import android.net.ConnectivityManager
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.BaseResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The readable text of a server message list: every item's lines, one per line; "" when there
 * is none.
 */
fun List<MessageItem>?.getApiMessage(): String =
    this?.flatMap { it.text.orEmpty() }?.joinToString("\n") ?: ""

@JvmName("getApiMessageOf")
fun getApiMessage(message: List<MessageItem>?): String = message.getApiMessage()

/**
 * The code of the first message that has one ("CRE007", "TIMEOUT", ...).
 */
fun List<MessageItem>?.getApiErrorCode(): String? = this?.firstOrNull { it.code != null }?.code

fun isNetworkAvailable(): Boolean {
    val manager = VelvaniaApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when there is no network at all, which counts as offline.
    return manager.activeNetworkInfo?.isConnected == true
}

/**
 * "Check your connection" while offline, otherwise "something went wrong".
 */
fun isNetworkOrOtherErrorMessage(): String = VelvaniaApplication.getContext().getString(
    if (isNetworkAvailable()) R.string.something_went_wrong_try_again else R.string.check_connection_try_again
)

/**
 * A reply with success true is a Success; any other reply an Error with the server's message and
 * code.
 */
private fun <T : BaseResponse> T.toResult(): Result<T> =
    if (success) Result.Success(this)
    else Result.Error(message.getApiMessage(), message.getApiErrorCode() ?: ErrorCodes.UnknownError.name, message)

private fun Throwable.toError(): Result.Error {
    // The cause is only logged. The Result carries a generic text and UnknownError, never the
    // exception message.
    Logger.c("fetchService", message)
    return Result.Error(isNetworkOrOtherErrorMessage(), ErrorCodes.UnknownError.name)
}

/**
 * Failures, of the server or of the connection, come as Result.Error values instead of ending
 * the stream.
 */
fun <T : BaseResponse> Single<T>.fetchServiceWithErrorHandling(): Observable<Result<T>> =
    toObservable().map { it.toResult() }.onErrorReturn { it.toError() }

/**
 * The reply or the failure of the call, as a Result, to the callback (on Retrofit's callback
 * thread).
 */
fun <T : BaseResponse> fetchServiceWithErrorHandling(service: Call<T>, callback: (Result<T>) -> Unit) {
    service.enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // A reply with no body, such as an HTTP error status, becomes an Error with the HTTP
            // status text and the code as a string, e.g. "404".
            val body = response.body()
            callback(body?.toResult() ?: Result.Error(response.message(), response.code().toString()))
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            // Network failures and body conversion errors arrive here and get the generic message.
            callback(t.toError())
        }
    })
}
