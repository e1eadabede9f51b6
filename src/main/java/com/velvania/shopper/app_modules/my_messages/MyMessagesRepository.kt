/*
 * Wraps the service calls for support tickets. Department names and the ticket list are requested
 * asynchronously with Retrofit enqueue and posted into a LiveData that the caller supplies, while
 * ticket details come back as an RxJava Single for the caller to subscribe to. Each request starts
 * from Config.defaultParams plus its own query entries. When either callback request fails, it
 * logs the failure and posts the same fixed string into errorLiveData.
 */
package com.velvania.shopper.app_modules.my_messages

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.data.GetDepartmentNameResponse
import com.velvania.shopper.model.data.GetTicketDetailsResponse
import com.velvania.shopper.model.data.GetTicketsResponse
import com.velvania.shopper.util.Logger
import io.reactivex.Single
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyMessagesRepository {
    val TAG = MyMessagesRepository::class.java.simpleName
    val errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getDepartmentName(
        liveData: MutableLiveData<GetDepartmentNameResponse>,
    ) {
        val queryData = Config.defaultParams
        VelvaniaService.on().getDepartmenName(queryData)
            .enqueue(object : Callback<GetDepartmentNameResponse?> {
                override fun onFailure(call: Call<GetDepartmentNameResponse?>, t: Throwable) {
                    Logger.d(TAG, "on failure message list : ${t.localizedMessage}")
                    errorLiveData.postValue("2131886184")
                }

                override fun onResponse(
                    call: Call<GetDepartmentNameResponse?>,
                    response: Response<GetDepartmentNameResponse?>
                ) {
                    // Retrofit gives a null body for non-success responses, and that null is
                    // posted unchanged.
                    val data = response.body()
                    Logger.d(TAG, "on success message list ")
                    liveData.postValue(data)
                }
            })
    }

    fun getMessageList(
        liveData: MutableLiveData<GetTicketsResponse>,
    ) {
        val sessionData = Config.defaultParams
        sessionData.run {
            // Each filter entry pairs a field, a value and the equal operator, which limits the
            // list to tickets for the current customer id that neither side has deleted. The
            // orderby entry puts the most recently updated ticket first.
            put("f",
                "IsCustomerDeleted|false|equal, IsAdminUserDeleted|false|equal, CustomerId|${CustomerValues.customerId}|equal")
            put("orderby", "UpdateDateTimeStamp DESC")
        }
        VelvaniaService.on().getMessageList(sessionData)
            .enqueue(object : Callback<GetTicketsResponse?> {
                override fun onFailure(call: Call<GetTicketsResponse?>, t: Throwable) {
                    Logger.d(TAG, "on failure message list : ${t.localizedMessage}")
                    errorLiveData.postValue("2131886184")
                }

                override fun onResponse(
                    call: Call<GetTicketsResponse?>,
                    response: Response<GetTicketsResponse?>
                ) {
                    val data = response.body()
                    Logger.d(TAG, "on success message list ")
                    liveData.postValue(data)
                }
            })
    }

    fun getMessageListDetails(ticketId: String): Single<GetTicketDetailsResponse> {
        val queryData = Config.defaultParams
        // The returned Single is cold, so no request is sent until the caller subscribes.
        queryData["FetchNameData"] = false

        return VelvaniaService.on().getMessageListDetails(ticketId, queryData)
    }
}
