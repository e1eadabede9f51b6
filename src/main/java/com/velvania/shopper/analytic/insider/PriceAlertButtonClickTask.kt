/*
 * Stores a price-alert click's product ID, validity period and alarm price so they can be
 * forwarded later as one task.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class PriceAlertButtonClickTask(
    private val productID: String,
    private val periodValidity: Double,
    private val alarmPrice: Double
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Appends a fixed true as the last argument; a null delegate makes this a no-op.
                InsiderAnalyticFunctions.delegate?.priceAlertButtonClick(productID, periodValidity, alarmPrice, true)
            }
        }
