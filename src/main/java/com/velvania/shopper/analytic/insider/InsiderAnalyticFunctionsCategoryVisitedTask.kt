/*
 * Captures a category id and name at construction and passes them to the delegate's
 * categoryVisited once invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsCategoryVisitedTask(private val categoryId: String, private val categoryName: String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * The context argument is ignored; a null delegate means nothing is sent.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.categoryVisited(categoryId, categoryName)
    }
}
