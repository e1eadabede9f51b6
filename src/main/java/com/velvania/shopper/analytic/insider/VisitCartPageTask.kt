/*
 * Holds the cart's product list, shipping cost and cart total, and forwards all three to
 * visitCartPage when the task runs.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class VisitCartPageTask(
    private val data: ArrayList<InsiderAnalyticFunctions.InsiderProductAnalyticData>,
    private val shippingCost: Double,
    private val cartTotalPrice: Double
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // The stored list reference is passed on, so changes made to that list before this
                // runs are seen here; a null delegate skips it.
                InsiderAnalyticFunctions.delegate?.visitCartPage(data, shippingCost, cartTotalPrice)
            }
        }
