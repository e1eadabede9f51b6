package com.velvania.shopper.util

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

object NetworkUtils {

    /**
     * One client for every call, built on first use, so its connection pool and threads are
     * shared.
     */
    private val client by lazy { OkHttpClient() }

    /**
     * A GET in the background: onSuccess gets the body of a 2xx reply, onError the reason
     * otherwise. Both run on OkHttp's thread.
     */
    fun sendGetRequest(url: String, onSuccess: (String) -> Unit, onError: (String) -> Unit) {
        // An invalid url throws here and is reported through onError at once, on the caller's
        // thread.
        val request = try {
            Request.Builder().url(url).get().build()
        } catch (e: IllegalArgumentException) {
            onError(e.message ?: url)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                onError(e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response, which OkHttp needs even when the body is not read.
                response.use {
                    // A 2xx reply without a body passes an empty string.
                    if (it.isSuccessful) onSuccess(it.body?.string().orEmpty())
                    else onError("HTTP ${it.code}")
                }
            }
        })
    }
}
