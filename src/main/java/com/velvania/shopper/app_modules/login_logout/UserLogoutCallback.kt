package com.velvania.shopper.app_modules.login_logout

/**
 * Receives the outcome of UserLogoutRepository.
 */
interface UserLogoutCallback {
    /**
     * The message comes from the API answer.
     */
    fun userLogoutSuccess(message: String)

    /**
     * The message comes from the API answer, from the failure's throwable, or is empty.
     */
    fun userLogoutFailed(message: String)
}
