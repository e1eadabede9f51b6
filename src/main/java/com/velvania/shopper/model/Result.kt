/*
 * Success wraps a nullable BaseResponse; Error, typed Result<Nothing>, fits any Result<T> through
 * the covariant out T.
 */
package com.velvania.shopper.model

import com.velvania.shopper.model.response.BaseResponse

sealed class Result<out T : BaseResponse> {
    data class Success<out T: BaseResponse>(val data: T?) : Result<T>()
    data class Error(val message: String, val errorCode: String, val messageItem: List<MessageItem>? = null) : Result<Nothing>()
}
