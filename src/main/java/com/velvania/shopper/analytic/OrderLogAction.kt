/*
 * Logs a placed order to Firebase as siparis, with the payment method, cargo company, grand total,
 * and delivery country, city and town, all as strings.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class OrderLogAction(private val data: AnalyticsFunctions.OrderAnalyticData) :
    ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

    override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("odeme_yontemi", data.paymentType)
        bundle.putString("kargo_firmasi", data.cargo)
        bundle.putString("genel_toplam", data.totalPrice)
        bundle.putString("ulke", data.deliveryCountry)
        bundle.putString("sehir", data.deliveryCity)
        bundle.putString("semt", data.deliveryTown)
        // Product count is the only numeric field and is stored as an int, while the total price
        // goes in as text.
        bundle.putInt("urun_sayisi", data.productCount)
        VelvaniaApplication.getFirebaseAnalytics().logEvent("siparis", bundle)
    }
}
