package com.velvania.shopper.api.callback

import com.velvania.shopper.api.model.ErrorCodes

/**
 * Receives the error code of a failed answer, for the codes a screen acts on.
 */
interface ApiErrorCallback {
    /**
     * UnknownError arrives here for any code the enum does not name.
     */
    fun onErrorWithCode(errorCode: ErrorCodes)
}
