/*
 * Reports a product being favourited. It builds one Firebase bundle from the given
 * AddFavoriteAnalyticData, logs it as the ADD_TO_WISHLIST event, and then hands the same data to
 * AnalyticsFunctions.delegate when one is set. The class has the shape of a function on an
 * AnkoAsyncContext, so an instance can be passed as an Anko async block.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsAddFavorite(private val data: AnalyticsFunctions.AddFavoriteAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        // Only the first item's name and id become top-level params, and each is skipped when
        // null. An empty items list adds neither, but the ITEMS list below is still sent.
        data.items.firstOrNull()?.let {
            it.name?.let {
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it)
            }
            it.id?.let {
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it)
            }
        }
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyFixTL(data.currency))
        bundle.putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, with(AnalyticsFunctions) { data.items.toParcelableList() })
        // VALUE and PRICE both carry data.price unchanged.
        bundle.putDouble(FirebaseAnalytics.Param.VALUE, data.price)
        bundle.putDouble(FirebaseAnalytics.Param.PRICE, data.price)

        VelvaniaApplication.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.ADD_TO_WISHLIST, bundle)

        AnalyticsFunctions.delegate?.addFavorite(data)
    }
}
