/*
 * Carries one taxonomy string and, when invoked, passes it to the delegate's listing-page visit; a
 * null delegate makes it a no-op.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderVisitListingPageAction(private val taxonomy: String) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.visitListingPage(taxonomy)
    }
}
