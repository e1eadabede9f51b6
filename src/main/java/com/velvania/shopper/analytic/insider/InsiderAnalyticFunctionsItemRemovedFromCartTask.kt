/*
 * Keeps only a product id and passes it to the delegate's itemRemovedFromCart when run.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsItemRemovedFromCartTask(private val productID: String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * A null delegate skips the call.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.itemRemovedFromCart(productID)
    }
}
