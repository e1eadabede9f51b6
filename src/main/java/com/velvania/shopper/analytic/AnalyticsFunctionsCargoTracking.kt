/*
 * Logs one custom Firebase event built from CargoTrackingAnalyticData. The cargo name, cargo
 * status, delivery city and invoice city each become a string param under a custom key, and
 * nothing goes to Facebook or the delegate.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsCargoTracking(private val data: AnalyticsFunctions.CargoTrackingAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("kargo_firmasi", data.cargoName)
        bundle.putString("siparis_durumu", data.cargoStatus)
        bundle.putString("teslimat_sehir", data.deliveryCity)
        bundle.putString("fatura_sehir", data.invoiceCity)
        VelvaniaApplication.firebaseAnalytics.logEvent("kargo_takip_tiklamalar", bundle)
    }
}
