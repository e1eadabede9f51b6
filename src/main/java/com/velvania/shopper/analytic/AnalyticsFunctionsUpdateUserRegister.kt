/*
 * Tells the delegate, when one is set, to update user registration; because it carries no data, it
 * is a single shared object.
 */
package com.velvania.shopper.analytic

import org.jetbrains.anko.AnkoAsyncContext

internal object AnalyticsFunctionsUpdateUserRegister : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        // CUSTOM
        AnalyticsFunctions.delegate?.let {
            it.updateUserRegister()
        }
    }
}
