/*
 * Wraps one InsiderUserAnalyticData and hands it to setUserIdentifiers when the task is invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class SetUserIdentifiersTask(
    private val data: InsiderAnalyticFunctions.InsiderUserAnalyticData
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // A null delegate means nothing is reported.
                InsiderAnalyticFunctions.delegate?.setUserIdentifiers(data)
            }
        }
