/*
 * Fetches one content item by id through an asynchronous Retrofit call and reports the outcome to
 * the GetContentCallback given at construction. Success is reported only when the HTTP status is
 * successful and the body's success flag is true. Every other outcome calls getContentFailed, and
 * only the API-rejection case passes the server's message.
 */
package com.velvania.shopper.app_modules.content

import com.velvania.shopper.Config
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetContentRepository(val view: GetContentCallback) {
    private val TAG = GetContentRepository::class.java.simpleName

    fun getContent(contentId: String) {
        VelvaniaService.on().getContentHtml(contentId, Config.defaultParams).enqueue(object : Callback<ContentHtmlResponse> {
            override fun onFailure(call: Call<ContentHtmlResponse>, t: Throwable) {
                Logger.c(TAG, "content retrofit failure - > ${t.message}")
                // Network or conversion errors reach the callback as a fixed text, and the
                // throwable is only logged.
                view.getContentFailed("retrofit failure")
            }

            override fun onResponse(call: Call<ContentHtmlResponse>, response: Response<ContentHtmlResponse>) {
                if (response.isSuccessful) {
                    // A null body makes this comparison false, so it is handled as a failure.
                    if (response.body()?.success == true) {
                        Logger.d(TAG, "get Content başarılı bir şekilde çekildi.")
                        // The requested id is passed back unchanged, so the callback can tell
                        // which request finished.
                        view.getContentSuccess(response.body(), contentId)
                    } else {
                        Logger.c(TAG, "content çekilemedi : ${response.body()?.message?.getApiMessage() ?: ""}")
                        view.getContentFailed(response.body()?.message?.getApiMessage() ?: "")
                    }
                } else {
                    // Retrofit leaves body() null for non-2xx responses, so this log shows an
                    // empty message and the callback gets a fixed text.
                    Logger.c(TAG, "content çekilemedi : ${response.body()?.message?.getApiMessage() ?: ""}")
                    view.getContentFailed("failed response")
                }
            }
        })
    }
}
