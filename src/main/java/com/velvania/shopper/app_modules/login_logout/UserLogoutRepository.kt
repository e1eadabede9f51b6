/*
 * Logs the customer out through a single login call made with the app's configured web service
 * user and password. On success the steps run in order: the new token replaces the customer's,
 * both address ids are emptied, the logout and an empty cart are announced on RxBus, and Facebook
 * and Google are signed out if their flags are set. Only after that are the customer fields
 * cleared and the UserLogoutCallback told. A refused answer or a network failure only reports the
 * failure, and every stored value stays as it was.
 */
package com.velvania.shopper.app_modules.login_logout

import com.facebook.login.LoginManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs the customer out the way the profile page does: a login with the web service user gives a
 * fresh guest token, and only a success drops the customer's data.
 */
class UserLogoutRepository(val view: UserLogoutCallback) {
    private val TAG: String = UserLogoutRepository::class.java.simpleName

    fun LogoutService() {
        val body: HashMap<String, Any> = hashMapOf()
        body["pass"] = ApplicationsManager.appConfig().ws_password
        VelvaniaService.on().login(ApplicationsManager.appConfig().ws_user, body).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                val responseItem = response.body()
                if (responseItem != null && responseItem.success) {
                    CustomerValues.apply {
                        // A success without a token stores an empty token rather than keeping the
                        // customer's.
                        token = responseItem.data?.getOrNull(0)?.token ?: ""
                        deliveryAddressId = ""
                        invoiceAddressId = ""
                    }
                    // LoginStatusChanged carries request code 0, since no caller's request is tied
                    // to a logout.
                    RxBus.publish(Events.LoginStatusChanged(false, 0))
                    RxBus.publish(Events.CartCountChanged(CartCountChangeData(0.0, false)))
                    // The social flags are checked before clearCustomerInformations runs, while
                    // they still hold this customer's values.
                    if (CustomerValues.isLoginFacebook == true)
                        LoginManager.getInstance().logOut()

                    if (CustomerValues.isLoginGoogle == true)
                        LoginActivity.googleLogOut()

                    CustomerValues.clearCustomerInformations()
                    CustomerValues.customerGroupId = ""
                    view.userLogoutSuccess(responseItem.message.getApiMessage())
                } else {
                    val message = responseItem?.message.getApiMessage()
                    Logger.c(TAG, "logout success false dönüyor : $message")
                    // A refused answer passes the API message, and onFailure passes the
                    // throwable's message or an empty string.
                    view.userLogoutFailed(message)
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                Logger.c(TAG, "logout service failure : ${t.message}")
                view.userLogoutFailed(t.message ?: "")
            }
        })
    }
}
