/*
 * Passes the parameter map to AnalyticsFunctions.delegate's detail-event hook and skips silently
 * when no delegate is set; its function shape matches Anko's doAsync block.
 */
package com.velvania.shopper.analytic

import java.util.HashMap

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRelatedCustomDetailEvent(private val parameters: HashMap<String, String>) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.relatedCustomDetailEvent(parameters)
        }
    }
}
