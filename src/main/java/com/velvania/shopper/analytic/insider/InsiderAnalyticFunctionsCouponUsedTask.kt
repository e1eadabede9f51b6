/*
 * Keeps one coupon code string and passes it to the delegate's couponUsed when the block runs.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsCouponUsedTask(private val couponCode: String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * With no delegate set, no call is made.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.couponUsed(couponCode)
    }
}
