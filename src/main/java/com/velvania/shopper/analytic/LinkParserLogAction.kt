/*
 * Records which page a followed link opens: when invoked, it copies the link's URL, the page it
 * came from and the page it targets into a Firebase Analytics event named acilan_url.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class LinkParserLogAction(private val data: AnalyticsFunctions.LinkParserAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
    val bundle = Bundle()
    bundle.putString("url", data.url)
    bundle.putString("geldigi_menu", data.previousPage)
    bundle.putString("acilacak_sayfa", data.targetPage)
    VelvaniaApplication.getFirebaseAnalytics().logEvent("acilan_url", bundle)
  }
}
