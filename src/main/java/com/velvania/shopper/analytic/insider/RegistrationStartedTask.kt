/*
 * Passes the registrationStarted flag to the delegate when invoked as a task over Anko's async
 * context.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class RegistrationStartedTask(
    private val registrationStarted: Boolean
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Nothing is sent while delegate is null.
                InsiderAnalyticFunctions.delegate?.registrationStarted(registrationStarted)
            }
        }
