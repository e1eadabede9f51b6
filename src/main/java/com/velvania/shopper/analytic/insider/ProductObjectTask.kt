/*
 * Wraps one ProductObjectData so it can run later as a task that takes Anko's async context.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class ProductObjectTask(
    private val productObjectData: InsiderAnalyticFunctions.ProductObjectData
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Does nothing when delegate is null, because the safe call skips it.
                InsiderAnalyticFunctions.delegate?.productObject(productObjectData)
            }
        }
