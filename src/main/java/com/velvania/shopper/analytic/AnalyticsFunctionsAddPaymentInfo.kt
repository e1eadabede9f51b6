/*
 * Logs Firebase's ADD_PAYMENT_INFO event with the currency, passed through currencyFixTL, and the
 * payment type from AddPaymentInfoData. Unlike the cart and favourite handlers, it sends nothing
 * to Facebook or to the delegate.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsAddPaymentInfo(private val data: AnalyticsFunctions.AddPaymentInfoData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyFixTL(data.currency))
        bundle.putString(FirebaseAnalytics.Param.PAYMENT_TYPE, data.paymentType)
        VelvaniaApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
    }
}
