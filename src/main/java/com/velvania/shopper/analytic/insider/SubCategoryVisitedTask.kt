/*
 * Stores a subcategory's ID and name and forwards both, ID first, to subCategoryVisited when the
 * task runs.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class SubCategoryVisitedTask(
    private val subCategoryId: String,
    private val subCategoryName: String
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Both are Strings, so swapped arguments would still compile; nothing runs if
                // delegate is null.
                InsiderAnalyticFunctions.delegate?.subCategoryVisited(subCategoryId, subCategoryName)
            }
        }
