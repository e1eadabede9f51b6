/*
 * Records a logout by sending its action name in a Firebase user_logout event, then handing the
 * same data to the delegate if one is registered.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class LogoutLogAction(private val data: AnalyticsFunctions.LogoutAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {

    val bundle = Bundle()
    bundle.putString("islem_adi", data.actionName)

    VelvaniaApplication.getFirebaseAnalytics().logEvent("user_logout", bundle)

    AnalyticsFunctions.delegate?.logout(data)
  }
}
