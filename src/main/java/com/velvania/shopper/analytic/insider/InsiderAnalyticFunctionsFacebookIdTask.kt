/*
 * Argument-free block whose invocation triggers the delegate's facebookId call, skipped while the
 * delegate is null.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsFacebookIdTask() : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.facebookId()
    }
}
