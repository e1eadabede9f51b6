/*
 * Holds a banner name and id and forwards them, in that order, to the delegate's bannerClick when
 * run.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsBannerClickTask(private val bannerName: String, private val bannerId: String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    /**
     * A null delegate makes this a no-op.
     */
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.bannerClick(bannerName, bannerId)
    }
}
