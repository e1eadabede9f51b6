/*
 * Logs a product list view to Firebase as urun_liste, with the list name and type, item count,
 * originating menu and hierarchy, then forwards the same data to the delegate when one is set.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class ProductGalleryLogAction(private val data: AnalyticsFunctions.ProductGalleryAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
    val bundle = Bundle()
    bundle.putString("liste_adi", data.listName)
    bundle.putString("liste_tipi", data.actionType)
    bundle.putInt("urun_sayisi", data.totalItemCount)
    bundle.putString("geldigi_menu", data.previousPage)
    bundle.putString("hiyerarsi", data.hierarchy)
    VelvaniaApplication.getFirebaseAnalytics().logEvent("urun_liste", bundle)

    AnalyticsFunctions.delegate?.productGallery(data)
  }
}
