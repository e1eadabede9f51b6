/*
 * Sends the customer requests in two styles. getCustomer, getCustomerFields and addCustomer start
 * the call at once and post the outcome to the LiveData they are given. updateCustomer and
 * deleteCustomer instead return an Observable from ApiClient.shared for the caller to subscribe
 * to. Each request starts from Config.getDefaultParams(), and addCustomer and updateCustomer add
 * the customer under "data". In getCustomerFields and addCustomer, a missing body or a call
 * failure becomes a new, empty response item marked failed with a message, so their LiveData is
 * never given null.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.velvania.shopper.Config
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CustomerModel
import com.velvania.shopper.model.response.AddCustomerResponseItem
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.CustomerFieldsResponse
import com.velvania.shopper.model.response.GetCustomerInformationResponse
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.Observable
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The customer's own record: read, the form's field settings, register, update and delete.
 */
class CustomerRepository {

    /**
     * Whatever Result fetchServiceWithErrorHandling produces is posted unchanged; error handling
     * is left to that helper.
     */
    fun getCustomer(liveData: MutableLiveData<Result<GetCustomerInformationResponse>>) {
        fetchServiceWithErrorHandling(VelvaniaService.on().getCustomerInformation(Config.getDefaultParams())) {
            liveData.postValue(it)
        }
    }

    /**
     * The fields of the form of this screen type (its apiKey); a failure posts an empty response
     * marked failed.
     */
    fun getCustomerFields(type: String, liveData: MutableLiveData<CustomerFieldsResponse>) {
        VelvaniaService.on().getCustomerFields(type, Config.getDefaultParams()).enqueue(object : Callback<CustomerFieldsResponse> {
            override fun onResponse(call: Call<CustomerFieldsResponse>, response: Response<CustomerFieldsResponse>) {
                // Retrofit gives a null body for a non-2xx status, so such an answer is posted as
                // failed with the HTTP status message from response.message().
                liveData.postValue(response.body()?.apply { responseState = ResponseStates.success }
                    ?: CustomerFieldsResponse().apply { responseState = ResponseStates.failed; responseMessage = response.message() })
            }

            override fun onFailure(call: Call<CustomerFieldsResponse>, t: Throwable) {
                // onFailure covers calls that got no usable response, such as network errors; the
                // message it posts may be null.
                liveData.postValue(CustomerFieldsResponse().apply { responseState = ResponseStates.failed; responseMessage = t.localizedMessage })
            }
        })
    }

    /**
     * Registers the customer as a member or a dealer (the screen type's apiKey); the form values
     * go as one JSON object under "data".
     */
    fun addCustomer(customer: CustomerModel, type: String, liveData: MutableLiveData<AddCustomerResponseItem>) {
        val params = Config.getDefaultParams()
        params["type"] = type
        // Gson writes the model to JSON text, leaving out null fields by default, and JSONObject
        // parses it back, so "data" holds a JSON object rather than a string.
        params["data"] = JSONObject(Gson().toJson(customer))
        VelvaniaService.on().addCustemer(params).enqueue(object : Callback<AddCustomerResponseItem> {
            override fun onResponse(call: Call<AddCustomerResponseItem>, response: Response<AddCustomerResponseItem>) {
                liveData.postValue(response.body()?.apply { responseState = ResponseStates.success }
                    ?: AddCustomerResponseItem().apply { responseState = ResponseStates.failed; responseMessage = response.message() })
            }

            override fun onFailure(call: Call<AddCustomerResponseItem>, t: Throwable) {
                liveData.postValue(AddCustomerResponseItem().apply { responseState = ResponseStates.failed; responseMessage = t.localizedMessage })
            }
        })
    }

    fun updateCustomer(customer: CustomerModel): Observable<Result<GetCustomerInformationResponse>> {
        val params = Config.getDefaultParams()
        // Unlike addCustomer, no "type" is added; only the default params and "data" are sent.
        params["data"] = JSONObject(Gson().toJson(customer))
        return ApiClient.shared.updateCustomer(params).fetchServiceWithErrorHandling()
    }

    fun deleteCustomer(): Observable<Result<ClassicResponseItem>> =
        ApiClient.shared.deleteCustomer(Config.getDefaultParams()).fetchServiceWithErrorHandling()
}
