/*
 * Stores a product's name, id, rating and comment flag, then forwards all four unchanged to
 * commentOnProduct on invocation.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsCommentOnProductTask(private val productName: String, private val productID: String, private val commentRate: Double, private val commentOnProduct: Boolean): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * Name comes before id here, matching the constructor; the delegate is looked up at call time.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.commentOnProduct(productName, productID, commentRate, commentOnProduct)
    }
}
