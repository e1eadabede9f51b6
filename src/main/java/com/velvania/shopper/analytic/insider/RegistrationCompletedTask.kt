/*
 * Holds the email, name and surname from a completed registration and forwards them, plus a fixed
 * true, when invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class RegistrationCompletedTask(
    private val email: String,
    private val name: String,
    private val surname: String
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // No-op if delegate is null.
                InsiderAnalyticFunctions.delegate?.registrationCompleted(email, name, surname, true)
            }
        }
