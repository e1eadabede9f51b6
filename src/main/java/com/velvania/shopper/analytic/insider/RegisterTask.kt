/*
 * Carries one isLogin flag to the delegate's register call when the task runs.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class RegisterTask(
    private val isLogin: Boolean
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Skipped silently while delegate is null.
                InsiderAnalyticFunctions.delegate?.register(isLogin)
            }
        }
