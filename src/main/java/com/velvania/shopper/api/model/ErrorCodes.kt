package com.velvania.shopper.api.model

/**
 * Error codes the server sends in its messages that the screens act on. Names equal the codes,
 * so a code is looked up with enumValueOf; any other code is UnknownError.
 */
enum class ErrorCodes {
    CRE007,
    MOB001,
    MOB002,
    /**
     * Used for any code not listed above, and when a request fails before the server answers.
     */
    UnknownError
}
