/*
 * Captures a sale id, the product data and a payment type, then forwards them to itemPurchased in
 * that order.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsItemPurchasedTask(private val saleId: String, private val data: InsiderAnalyticFunctions.InsiderProductAnalyticData, private val paymentType: String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * Nothing is reported if the delegate is unset at invocation time.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.itemPurchased(saleId, data, paymentType)
    }
}
