/*
 * Reports one product added to the cart to three sinks, in order: Firebase ADD_TO_CART, Facebook's
 * ADDED_TO_CART event, and then AnalyticsFunctions.delegate when it is non-null. The single
 * product in AddToCartAnalyticData is wrapped as a one-element ItemData list, so Firebase's ITEMS
 * param has the same list shape that the checkout and favourite handlers send.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsAddToCart(private val data: AnalyticsFunctions.AddToCartAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val itemData = ArrayList<AnalyticsFunctions.ItemData>()
        // Quantity is widened to Long for ItemData. The price stays per unit inside the item,
        // while the bundle totals below multiply it.
        itemData.add(AnalyticsFunctions.ItemData(data.productId, data.productName, data.category, data.quantity.toLong(), data.brand, data.currency, data.productPrice))

        val bundle = Bundle()
        bundle.putString("eklendigi_yer", data.inWhere)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, data.productName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, data.productId)
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyFixTL(data.currency))
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, data.category)
        // PRICE and VALUE both carry the line total. For example, price 25.0 with quantity 3 logs
        // 75.0 for each.
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, data.productPrice * data.quantity)
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, data.productPrice * data.quantity)
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, data.brand)
        // The quantity is also sent as a string under a custom key, besides its copy inside the
        // item list.
        bundle.putString("urun_sayisi", data.quantity.toString())
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, with(AnalyticsFunctions) { itemData.toParcelableList() })

        VelvaniaApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)

        val facebookBundle = Bundle()
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, data.productName)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, data.productId)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, data.category)
        facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currencyFixTL(data.currency))
        // Facebook receives the same line total as the value-to-sum argument rather than inside
        // its bundle.
        AnalyticsFunctions.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, data.productPrice * data.quantity, facebookBundle)

        AnalyticsFunctions.delegate?.addToCart(data)
    }
}
