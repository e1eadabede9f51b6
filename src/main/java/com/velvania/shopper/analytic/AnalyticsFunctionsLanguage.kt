/*
 * Records the chosen language in two ways: the value becomes the "dil" Firebase user property, and
 * a custom event logs it with data.inWhere and data.typeOfChange.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext
import java.util.Locale

internal class AnalyticsFunctionsLanguage(private val data: AnalyticsFunctions.LanguageAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        VelvaniaApplication.firebaseAnalytics.setUserProperty("dil", data.language)
        val bundle = Bundle()
        // Only the event param is uppercased with Locale.ROOT. The user property above keeps the
        // case it was given in.
        bundle.putString("dil", data.language.uppercase(Locale.ROOT))
        bundle.putString("islem_yapilan_yer", data.inWhere)
        bundle.putString("degisim_sekli", data.typeOfChange)
        VelvaniaApplication.firebaseAnalytics.logEvent("dil", bundle)
    }
}
