/*
 * Captures a product's ID, name and size plus its category ID and name, then forwards all five in
 * that order to removeFromFavorite when invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class RemoveFromFavoriteTask(
    private val productID: String,
    private val productName: String,
    private val productSize: String,
    private val categoryId: String,
    private val categoryName: String
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // All five are Strings, so a swapped argument would still compile; a null delegate
                // skips the call.
                InsiderAnalyticFunctions.delegate?.removeFromFavorite(productID, productName, productSize, categoryId, categoryName)
            }
        }
