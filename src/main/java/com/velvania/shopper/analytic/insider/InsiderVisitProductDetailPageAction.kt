/*
 * Holds one product's analytic data and, when invoked, hands it to the delegate's product-detail
 * visit; the async context is unused and a null delegate skips the call.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderVisitProductDetailPageAction(private val data: InsiderAnalyticFunctions.InsiderProductAnalyticData) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.visitProductDetailPage(data)
    }
}
