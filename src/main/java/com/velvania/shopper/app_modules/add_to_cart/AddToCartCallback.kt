package com.velvania.shopper.app_modules.add_to_cart

import com.velvania.shopper.model.data.AddCartData

/**
 * Receives the outcome of AddToCartRepository; the progress calls bracket the request.
 */
interface AddToCartCallback {
    /**
     * cartCount is the server's total, or 0.0 when the reply carries no data.
     */
    fun addToCartSuccess(data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean)

    /**
     * errorCode is the server's code, or UnknownError when none came.
     */
    fun addToCartFailed(data: AddCartData, message: String, errorCode: String)

    fun showProgress()

    fun hideProgress()

    fun showProgressWithContent()
}
