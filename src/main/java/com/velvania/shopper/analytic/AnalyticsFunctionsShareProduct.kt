/*
 * Logs a product share to Firebase only, putting the product id and name in standard item
 * parameters.
 */
package com.velvania.shopper.analytic

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsShareProduct(private val data: AnalyticsFunctions.ShareProductAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        // FIREBASE
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, data.id)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, data.name)
        // The link has no standard Firebase parameter here, so it goes under a plain custom key.
        bundle.putString("url", data.url)
        VelvaniaApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SHARE, bundle)
    }
}
