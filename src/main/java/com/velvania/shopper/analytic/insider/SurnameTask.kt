/*
 * Forwards one surname string to the delegate's surname call when invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class SurnameTask(
    private val surnameText: String
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // Skipped while delegate is null.
                InsiderAnalyticFunctions.delegate?.surname(surnameText)
            }
        }
