/*
 * Wraps a single string, named data, and hands it to the delegate's currency method once invoked;
 * a null delegate drops it.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsCurrencyTask(private val data : String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.currency(data)
    }
}
