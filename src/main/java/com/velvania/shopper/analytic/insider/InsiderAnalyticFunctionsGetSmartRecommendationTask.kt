/*
 * Bundles a recommendation id, locale, currency and a callback taking a list of Data, and forwards
 * all four to getSmartRecommendation when run.
 */
package com.velvania.shopper.analytic.insider

import com.velvania.shopper.model.data.Data
import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsGetSmartRecommendationTask(private val recommendationId: Int, private val locale: String, private val currency: String, private val completion: (List<Data>) -> Unit): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * If the delegate is null, the completion callback is never invoked, so callers get no
     * empty-list reply.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.getSmartRecommendation(recommendationId, locale, currency, completion)
    }
}
