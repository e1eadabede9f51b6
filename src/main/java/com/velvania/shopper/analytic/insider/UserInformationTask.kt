/*
 * Captures an email, phone number and user ID and forwards them in that order to userInformation
 * when invoked.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class UserInformationTask(
    private val email: String,
    private val phoneNumber: String,
    private val userId: String
) : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {

            override fun invoke(asyncContext: AnkoAsyncContext<InsiderAnalyticFunctions>) {
                // All three are Strings, so their order is not type-checked; a null delegate skips
                // the call.
                InsiderAnalyticFunctions.delegate?.userInformation(email, phoneNumber, userId)
            }
        }
