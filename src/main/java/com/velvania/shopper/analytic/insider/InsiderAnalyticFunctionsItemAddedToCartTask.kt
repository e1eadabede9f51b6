/*
 * Holds one InsiderProductAnalyticData object and reports it through the delegate's
 * itemAddedToCart when invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsItemAddedToCartTask(private val data: InsiderAnalyticFunctions.InsiderProductAnalyticData): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * The same captured instance is passed on each invocation.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.itemAddedToCart(data)
    }
}
