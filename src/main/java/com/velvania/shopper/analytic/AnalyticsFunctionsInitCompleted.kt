/*
 * Forwards the init-completed signal to AnalyticsFunctions.delegate when one is set, and logs
 * nothing itself.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal object AnalyticsFunctionsInitCompleted : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.initCompleted()
    }
}
