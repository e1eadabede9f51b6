/*
 * Fetches the customer record with the default-parameter getCustomer call and reports it to the
 * callback passed in at construction. fetchServiceWithErrorHandling delivers a Result: success
 * passes on the first customer, and an error is logged and its message passed on.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import com.velvania.shopper.Config
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.Customer
import com.velvania.shopper.model.Result
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.fetchServiceWithErrorHandling

class GetCustomerInformationRepository(val view: GetCustomerInformationCallback) {
    private val TAG = "GetCustomerInformationRepository"
    private val context = VelvaniaApplication.getContext()

    fun loadCustomerInformation() {
        val params: HashMap<String, Any> = Config.getDefaultParams()
        val call = VelvaniaService.on().getCustomer(params)

        fetchServiceWithErrorHandling(call) { result ->
            if (result is Result.Success) {
                // A missing body, a missing list or an empty list yields a fresh Customer(), so
                // the success callback never receives null.
                view.getCustomerInfoSuccess(result.data?.data?.getOrNull(0) ?: Customer())
            } else if (result is Result.Error) {
                Logger.c(TAG, "Kullanıcı bilgileri çekilirken hata oluştu. mesaj : ${result.message}")
                view.getCustomerInfoFailed(result.message)
            }
        }
    }
}
