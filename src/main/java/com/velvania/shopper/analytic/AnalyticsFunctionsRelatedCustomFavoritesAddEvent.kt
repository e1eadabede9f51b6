/*
 * Hands the parameter map only to the delegate's favorites-add hook; no Firebase or Facebook event
 * is logged, and a null delegate drops it.
 */
package com.velvania.shopper.analytic

import java.util.HashMap

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRelatedCustomFavoritesAddEvent(private val parameters: HashMap<String, String>) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.relatedCustomFavoritesAddEvent(parameters)
        }
    }
}
