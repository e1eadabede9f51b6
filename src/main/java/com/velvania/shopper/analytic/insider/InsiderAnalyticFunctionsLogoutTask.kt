/*
 * No-argument block that, when invoked, calls the delegate's logout if one is registered;
 * otherwise it does nothing.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsLogoutTask() : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.logout()
    }
}
