/*
 * A stateless singleton task: each invocation just asks the delegate to record a sign-up.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal object SignUpTask : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Skipped if delegate is null.
                InsiderAnalyticFunctions.delegate?.signUp()
            }
        }
