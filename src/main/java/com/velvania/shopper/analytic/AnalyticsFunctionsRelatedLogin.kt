/*
 * Forwards login parameters to the delegate's related login hook when a delegate is set; otherwise
 * no event is logged.
 */
package com.velvania.shopper.analytic

import java.util.HashMap

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsRelatedLogin(private val parameters: HashMap<String, String>) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.let {
            it.relatedLogin(parameters)
        }
    }
}
