/*
 * Logs a custom Firebase event whose name is reused as a param key with the fixed value "1", plus
 * CustomerValues.countryName read when the block runs. The same "ulke" key holds the geo code in
 * the app-open event, and as an object this handler holds no state.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal object AnalyticsFunctionsServiceCounter : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("hizmet_sayaci_ekran\u0131", "1")
        bundle.putString("ulke", CustomerValues.countryName)
        VelvaniaApplication.firebaseAnalytics.logEvent("hizmet_sayaci_ekran\u0131", bundle)
    }
}
