/*
 * Reports a completed purchase to two analytics services: first a standard Firebase purchase event
 * with price, currency, shipping, identifiers and the item list, then a Facebook purchase with a
 * content bundle built from the items. The delegate, if set, receives the data last.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import com.velvania.shopper.util.currencyUniversal
import java.math.BigDecimal
import org.jetbrains.anko.AnkoAsyncContext

internal class PurchaseLogAction(private val data: AnalyticsFunctions.PurchaseAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
    val bundle = Bundle()

    bundle.putDouble(FirebaseAnalytics.Param.PRICE, data.price)
    bundle.putDouble(FirebaseAnalytics.Param.VALUE, data.price)
    // Firebase gets the currency through currencyFixTL, while the Facebook call below passes it
    // through currencyUniversal.
    bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyFixTL(data.currency))
    bundle.putDouble(FirebaseAnalytics.Param.SHIPPING, data.shipping)
    bundle.putString("cargo_company", data.cargoCompany)
    bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, data.transactionId)
    bundle.putString("order_code", data.orderCode)

    // The item conversion is an extension defined in AnalyticsFunctions' scope, which is why the
    // call sits inside with(AnalyticsFunctions).
    bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, with(AnalyticsFunctions) { data.items.toParcelableList() })

    VelvaniaApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)

    val facebookBundle = Bundle()
    val purchase = data
    // Each pass writes the same keys, so after the loop the bundle holds only the last item's id,
    // name and category; with no items it stays empty.
    data.items.forEach {
      facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, it.id)
      facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, it.name)
      facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, it.category)
      facebookBundle.putString(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, purchase.items.size.toString())
      facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyFixTL(purchase.currency))
    }

    // BigDecimal.valueOf uses the double's decimal string form, so a price of 19.99 is sent as
    // 19.99.
    AnalyticsFunctions.facebookLogger.logPurchase(BigDecimal.valueOf(data.price), currencyUniversal(data.currency), facebookBundle)

    AnalyticsFunctions.delegate?.purchase(data)
  }
}
