/*
 * Logs a custom "app_open" Firebase event carrying CustomerValues.countryGeoCode, read when the
 * block runs. As an object, it holds no state, and the one instance serves every call.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal object AnalyticsFunctionsAppOpen : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("ulke", CustomerValues.countryGeoCode)
        VelvaniaApplication.firebaseAnalytics.logEvent("app_open", bundle)
    }
}
