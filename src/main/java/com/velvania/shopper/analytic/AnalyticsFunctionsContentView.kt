/*
 * Reports a content view to Firebase as VIEW_ITEM and to Facebook as VIEWED_CONTENT, both built
 * from the same ContenViewAnalyticData fields. The Facebook event also carries the app language
 * and currency, which are read from CustomerValues when the block runs rather than taken from the
 * data, so they reflect the settings at logging time.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.AnkoAsyncContext
import java.util.Locale

internal class AnalyticsFunctionsContentView(private val data: AnalyticsFunctions.ContenViewAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, data.name)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, data.category)
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, data.type)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, data.contentId)
        VelvaniaApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)

        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, data.type)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, data.contentId)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, data.name)
        facebookBundle.putString("kategori", data.category)
        // Both values are uppercased with Locale.ROOT, so the result does not depend on the device
        // locale; for example, "tr" becomes "TR". The currency is uppercased before currencyFixTL
        // receives it.
        facebookBundle.putString("dil", CustomerValues.appLanguage.uppercase(Locale.ROOT))
        facebookBundle.putString("para_birimi", currencyFixTL(CustomerValues.appCurrency.uppercase(Locale.ROOT)))
        // This overload passes no value to sum, unlike the cart and checkout Facebook events.
        AnalyticsFunctions.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, facebookBundle)
    }
}
