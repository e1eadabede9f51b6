/*
 * Parameterless block that reports a cleared cart to the delegate when invoked with any async
 * context.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsCartClearedTask() : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * Skipped entirely if the delegate is null.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.cartCleared()
    }
}
