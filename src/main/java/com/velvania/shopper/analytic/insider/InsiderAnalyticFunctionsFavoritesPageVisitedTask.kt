/*
 * Empty-constructor block that tells the delegate the favorites page was visited, only when a
 * delegate is present.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsFavoritesPageVisitedTask() : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.favoritesPageVisited()
    }
}
