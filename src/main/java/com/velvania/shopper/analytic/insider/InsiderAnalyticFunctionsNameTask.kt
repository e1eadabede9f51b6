/*
 * Stores one name string and forwards it to the delegate's name method on invocation; it is
 * dropped if there is no delegate.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsNameTask(private val nameText: String): (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.name(nameText)
    }
}
