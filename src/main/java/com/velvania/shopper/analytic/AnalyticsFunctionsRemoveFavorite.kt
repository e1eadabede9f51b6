/*
 * Reports a removed favorite to the delegate, reusing the add-favorite data type for the payload;
 * nothing happens when the delegate is null.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRemoveFavorite(private val data: AnalyticsFunctions.AddFavoriteAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.removeFavorite(data)
        }
    }
}
