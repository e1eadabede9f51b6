/*
 * Sends the page name to the delegate's related custom event hook; a null delegate means nothing
 * is recorded.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRelatedCustomEvent(private val pageName: String) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.relatedCustomEvent(pageName)
        }
    }
}
