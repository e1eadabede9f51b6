package com.velvania.shopper.app_modules.login_logout

import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.base.BaseActivity

/**
 * The login screen. It holds only what the start-up and the logouts call; the screen itself
 * (activity_login) comes with the login job.
 */
class LoginActivity : BaseActivity() {

    companion object {
        /**
         * Ends the Google session the app keeps; the callers clear the rest of the customer's data
         * after it.
         */
        fun googleLogOut() {
            CustomerValues.isLoginGoogle = false
            CustomerValues.customerGoogleId = ""
        }
    }
}
