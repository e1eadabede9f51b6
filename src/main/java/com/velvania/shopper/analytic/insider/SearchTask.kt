/*
 * Forwards one search keyword to the delegate when this task runs.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class SearchTask(
    private val keyword: String
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Skipped when delegate is null.
                InsiderAnalyticFunctions.delegate?.search(keyword)
            }
        }
