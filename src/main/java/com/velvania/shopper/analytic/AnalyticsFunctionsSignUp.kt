/*
 * Logs every sign-up attempt to Firebase with its method and outcome, then notifies the delegate
 * only for successful ones.
 */
package com.velvania.shopper.analytic

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsSignUp(private val data: AnalyticsFunctions.SignUpAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        // FIREBASE
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.METHOD, data.method)
        // A custom boolean key carries the outcome, so failed attempts are still counted.
        bundle.putBoolean("durum", data.success)
        VelvaniaApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle)
        // Failed sign-ups stop here; the delegate never sees them.
        if (data.success == true) {
            // CUSTOM
            AnalyticsFunctions.delegate?.let {
                it.signUp(data)
            }
        }
    }
}
