/*
 * Mirrors the favorites-add task: the parameter map goes to the delegate's favorites-remove hook
 * and is dropped when no delegate is set.
 */
package com.velvania.shopper.analytic

import java.util.HashMap

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRelatedCustomFavoritesRemoveEvent(private val parameters: HashMap<String, String>) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.relatedCustomFavoritesRemoveEvent(parameters)
        }
    }
}
