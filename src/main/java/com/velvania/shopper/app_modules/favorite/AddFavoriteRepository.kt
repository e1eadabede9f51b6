/*
 * Sends the favourite's product and sub-product ids, along with the default params, to the shop's
 * add-favourite service and then routes the Result it gets back. On a Success, the callback is
 * told first and then one analytics event is logged for the returned product. On an Error, the
 * message is logged and only the callback's failure method runs, so analytics sees successful
 * additions alone.
 */
package com.velvania.shopper.app_modules.favorite

import com.velvania.shopper.Config
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage

/**
 * Reports a favourite addition to the callback and, on success, logs it to analytics.
 */
class AddFavoriteRepository(val view: AddFavoriteCallback) {
    private val TAG: String = AddFavoriteRepository::class.java.simpleName

    fun addFavoriteService(data: FavoriteData) {
        val hashMap = Config.getDefaultParams()
        hashMap["ProductId"] = data.ProductId
        hashMap["SubProductId"] = data.SubProductId

        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().addFavorite(hashMap)!!
        ) {
            if (it is Result.Success) {
                // A reply without data still counts as success, so both the callback and analytics
                // always receive a non-null ProductItem.
                val product: ProductItem = it.data?.data ?: ProductItem()
                // The original request data goes back with the reply, so the listener can match
                // the success to the item it asked for.
                view.addFavoriteSuccess(
                    data,
                    it.data?.message?.getApiMessage() ?: "Başarılı",
                    product
                )

                // This builds a single analytics item with quantity 1. A missing category name is
                // sent as empty, and the price has VAT added through addVat(vat).
                val itemData = arrayListOf(AnalyticsFunctions.ItemData(product.id,
                    product.title, product.category_name ?: "", 1,
                    product.brand, product.target_currency,
                    product.price_sell.addVat(product.vat)
                ))

                // The same VAT-inclusive price is used both as the item's price and as the event's
                // value.
                AnalyticsFunctions.addFavorite(
                    AnalyticsFunctions.AddFavoriteAnalyticData(product.target_currency, itemData,
                        product.price_sell.addVat(product.vat)
                    )
                )
            } else if (it is Result.Error) {
                Logger.c(TAG, "favori ekleme false : " + it.message)
                view.addFavoriteFailed(data, it.message)
            }
        }
    }
}
