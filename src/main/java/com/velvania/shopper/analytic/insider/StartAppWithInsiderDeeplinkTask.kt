/*
 * Holds a deeplink's JSONObject payload and forwards it to the delegate when invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext
import org.json.JSONObject

internal class StartAppWithInsiderDeeplinkTask(
    private val data: JSONObject
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // A null delegate makes this a no-op.
                InsiderAnalyticFunctions.delegate?.startAppWithInsiderDeeplink(data)
            }
        }
