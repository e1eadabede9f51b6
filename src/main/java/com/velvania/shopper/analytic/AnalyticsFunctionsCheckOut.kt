/*
 * Reports the start of checkout twice. First it logs Firebase's BEGIN_CHECKOUT with the price,
 * item count, currency and item list; then it logs Facebook's INITIATED_CHECKOUT with data.price
 * as the value to sum. The delegate is not notified for this event.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsCheckOut(private val data: AnalyticsFunctions.StartCheckOutAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, data.price)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, data.price)
        // The count goes in as an Int here, while the add-to-cart handler sends its quantity as a
        // string under the same key.
        bundle.putInt("urun_sayisi", data.count)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyFixTL(data.currency))
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, with(AnalyticsFunctions) { data.items.toParcelableList() })
        VelvaniaApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, bundle)

        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyFixTL(data.currency))
        facebookBundle.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, data.count)
        // The Facebook bundle gets a second conversion of the item list, stored under Firebase's
        // ITEMS key rather than under a Facebook constant.
        facebookBundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, with(AnalyticsFunctions) { data.items.toParcelableList() })
        AnalyticsFunctions.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, data.price, facebookBundle)
    }
}
