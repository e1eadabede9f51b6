/*
 * Reports a cart removal to the delegate using the add-to-cart data type; a null delegate makes
 * this a no-op.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRemoveToCart(private val data: AnalyticsFunctions.AddToCartAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.removeToCart(data)
        }
    }
}
