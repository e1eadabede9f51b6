/*
 * Requests one level of the category tree below an id and reports the result through a
 * MutableLiveData supplied by the caller. fetchCategoryTree adds depth=1 to the default params and
 * enqueues slideCategory. Both callbacks fill a fresh CategoriesResponse with a state and message,
 * plus data on success, and then assign it with setValue. Because setValue must run on the main
 * thread, the callbacks must be delivered there.
 */
package com.velvania.shopper.app_modules.categories

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.Config
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.response.CategoriesResponse
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CategoriesRepository {

    val TAG = CategoriesRepository::class.java.simpleName

    fun fetchCategoryTree(id: String, liveData: MutableLiveData<CategoriesResponse>) {
        // A new holder is made per call, so overlapping requests never write into the same object.
        val dataHolder: CategoriesResponse = CategoriesResponse()
        val params = Config.getDefaultParams()
        // Limits the response to a single level below id.
        params.put("depth", 1)

        // If slideCategory returns null, nothing is enqueued and liveData is never updated.
        VelvaniaService.on().slideCategory(params, id)?.enqueue(object : Callback<CategoriesResponse> {
            override fun onFailure(call: Call<CategoriesResponse>, t: Throwable) {
                Logger.c(TAG, "kategori servisi failure : " + t.message)
                dataHolder.responseState = ResponseStates.failed
                // A null exception message becomes an empty string.
                dataHolder.responseMessage = t.message ?: ""
                Logger.c(TAG, dataHolder.responseMessage)
                liveData.value = dataHolder
            }

            override fun onResponse(call: Call<CategoriesResponse>, response: Response<CategoriesResponse>) {
                // A null body counts as failure, just like success being false or null.
                when (response.body()?.success == true) {
                    true -> {
                        dataHolder.responseState = ResponseStates.success
                        dataHolder.responseMessage = getApiMessage(response.body()?.message)
                        dataHolder.data = response.body()?.data
                        liveData.value = dataHolder
                    }
                    false -> {
                        // On failure data is not copied, so it keeps the holder's default.
                        dataHolder.responseState = ResponseStates.failed
                        dataHolder.responseMessage = getApiMessage(response.body()?.message)
                        Logger.c(TAG, dataHolder.responseMessage)
                        liveData.value = dataHolder
                    }
                }
            }
        });
    }
}
