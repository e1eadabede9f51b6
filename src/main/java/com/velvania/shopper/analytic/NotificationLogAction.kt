/*
 * Logs a notification event to Firebase as bildirim, with the notification's title, its body, the
 * action taken on it and the page it should open; no delegate is called here.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class NotificationLogAction(private val data: AnalyticsFunctions.NotificationAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
    val bundle = Bundle()
    bundle.putString("bildirim_basligi", data.title)
    bundle.putString("bildirim_icerigi", data.body)
    bundle.putString("bildirim_durumu", data.actionName)
    bundle.putString("acilacak_sayfa", data.targetPage)
    VelvaniaApplication.getFirebaseAnalytics().logEvent("bildirim", bundle)
  }
}
