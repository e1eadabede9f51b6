/*
 * Passes the search parameter map to the delegate's related search hook; it reaches no other
 * logger, and nothing happens while the delegate is null.
 */
package com.velvania.shopper.analytic

import java.util.HashMap

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRelatedCustomSearchEvent(private val parameters: HashMap<String, String>) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.relatedCustomSearchEvent(parameters)
        }
    }
}
