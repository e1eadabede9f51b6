/*
 * Passes the signUpConfirmation flag unchanged to the delegate whenever this task is invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class SignUpConfirmationTask(
    private val signUpConfirmation: Boolean
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // No-op while delegate is null.
                InsiderAnalyticFunctions.delegate?.signUpConfirmation(signUpConfirmation)
            }
        }
