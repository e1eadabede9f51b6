/*
 * Carries an integer total price to the delegate's orderStart when run.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsOrderStartTask(private val totalPrice: Int): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * The Int is passed unchanged; a null delegate drops it.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.orderStart(totalPrice)
    }
}
