/*
 * Reports a home-page visit to InsiderAnalyticFunctions.delegate when invoked, and does nothing if
 * no delegate is set.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal object InsiderVisitHomePageAction : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.visitHomePage()
    }
}
