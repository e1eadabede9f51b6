/*
 * Carries no data; invoking it calls the delegate's clickedWhatsApp, or does nothing when no
 * delegate is set.
 */
package com.velvania.shopper.analytic.insider

import org.jetbrains.anko.AnkoAsyncContext

internal class InsiderAnalyticFunctionsClickedWhatsAppTask() : (AnkoAsyncContext<InsiderAnalyticFunctions>) -> Unit {
    override fun invoke(it: AnkoAsyncContext<InsiderAnalyticFunctions>) {
        InsiderAnalyticFunctions.delegate?.clickedWhatsApp()
    }
}
