/*
 * Wraps one ProductSharedData so it can be forwarded later, shaped as a function of Anko's async
 * context.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class ProductSharedTask(
    private val productShared: InsiderAnalyticFunctions.ProductSharedData
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // A null delegate turns this call into a no-op.
                InsiderAnalyticFunctions.delegate?.productShared(productShared)
            }
        }
