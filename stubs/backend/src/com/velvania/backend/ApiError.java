// Part of the shop server stand-in (see ShopServer): an error answered in the app's error shape.
package com.velvania.backend;

/**
 * An application error: the reply is HTTP 200 with success false and one message item carrying
 * the code. The codes are the ones the app's callers compare (ErrorCodes, ErrorCode).
 */
public class ApiError extends Exception {
    /** A request that lacks a parameter or carries a malformed one (model.ErrorCode.REQUEST_ERROR). */
    public static final String REQUEST_ERROR = "REQUEST_ERROR";
    /** Anything the stand-in did not expect (model.ErrorCode.UNKNOWN_ERROR). */
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    /** No customer with the given id or social account (the code BasketFragment treats as a user id problem). */
    public static final String UNKNOWN_CUSTOMER = "CUE009";
    /** A token that is no logged-in customer's session (api.model.ErrorCodes.MOB001: the app logs out). */
    public static final String SESSION_EXPIRED = "MOB001";
    /** A wrong current password on a password change (ChangePasswordFragment shows it on that field). */
    public static final String WRONG_PASSWORD = "MOB003";

    final String code;
    final String field;

    public ApiError(String code, String message) {
        this(code, message, null);
    }

    /** field names the request parameter at fault; the reply lists it in errorField. */
    public ApiError(String code, String message, String field) {
        super(message);
        this.code = code;
        this.field = field;
    }
}
