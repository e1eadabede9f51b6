/*
 * Forwards the category event's string parameter map to the delegate unchanged; without a delegate
 * the call does nothing.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal class RelatedCustomCategoryEventAction(private val parameters: HashMap<String, String>) :
    ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

    override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.relatedCustomCategoryEvent(parameters)
    }
}
