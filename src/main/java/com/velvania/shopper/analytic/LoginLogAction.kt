/*
 * Records a login attempt by putting the login method and its success flag into a Firebase event
 * named login, then passing the same data to the delegate when one is set.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class LoginLogAction(private val data: AnalyticsFunctions.LoginAnalyticData) :
    ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

    override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {

        val bundle = Bundle()
        bundle.putString("content_type", data.method)
        bundle.putBoolean("durum", data.success)

        VelvaniaApplication.getFirebaseAnalytics().logEvent("login", bundle)

        AnalyticsFunctions.delegate?.login(data)
    }
}
