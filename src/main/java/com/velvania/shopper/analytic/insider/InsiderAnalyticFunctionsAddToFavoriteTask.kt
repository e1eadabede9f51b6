/*
 * Packages a favorite-add event's six product and category values so they can be handed to the
 * delegate's addToFavorite later, as a block taking an async context.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsAddToFavoriteTask(private val productID: String, private val productName: String, private val productSize: String, private val categoryId: String, private val categoryName: String, private val price: Double): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * The delegate is read when this runs, not when the task is built; if it is null then, the
     * event is dropped silently.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.addToFavorite(productID, productName, productSize, categoryId, categoryName, price)
    }
}
