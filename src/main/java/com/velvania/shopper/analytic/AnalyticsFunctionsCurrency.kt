/*
 * Records a currency choice in two ways: the value becomes the "currency" Firebase user property,
 * and a custom event logs it together with data.inWhere and data.typeOfChange.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsCurrency(private val data: AnalyticsFunctions.CurrencyAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        // The user property takes data.currency as given, while the event param below passes it
        // through currencyFixTL first.
        VelvaniaApplication.firebaseAnalytics.setUserProperty("currency", data.currency)

        val bundle = Bundle()
        bundle.putString("para_birimi", currencyFixTL(data.currency))
        bundle.putString("islem_yapilan_yer", data.inWhere)
        bundle.putString("degisim_sekli", data.typeOfChange)
        VelvaniaApplication.firebaseAnalytics.logEvent("para_birimi", bundle)
    }
}
