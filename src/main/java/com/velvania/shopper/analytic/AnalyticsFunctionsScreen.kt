/*
 * Logs a screen view straight to Firebase Analytics as a custom-named event with one string
 * parameter holding the screen name; the delegate is not called.
 */
package com.velvania.shopper.analytic

import android.os.Bundle

import com.velvania.shopper.VelvaniaApplication

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsScreen(private val screenName: String) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("ekran_adi", screenName)
        VelvaniaApplication.getFirebaseAnalytics().logEvent("ekranlar", bundle)
    }
}
