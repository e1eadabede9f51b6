/*
 * Sends a request to remove one product from favorites and reports the result to the
 * RemoveFavoriteCallback given to the constructor. removeFavoriteService adds ProductId and
 * SubProductId to the map from Config.getDefaultParams() and runs the call through
 * fetchServiceWithErrorHandling. On success, the callback receives the original FavoriteData, the
 * API message or a fixed fallback text, and the returned product. An analytics removal event then
 * records that product at its VAT-added price. On error, the error is logged and the callback
 * receives the original data with the error message.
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

class RemoveFavoriteRepository(val view: RemoveFavoriteCallback){
    private val TAG: String =  RemoveFavoriteRepository::class.java.simpleName
    fun removeFavoriteService(data: FavoriteData) {
        val hashMap = Config.getDefaultParams()
        hashMap["ProductId"] = data.ProductId
        hashMap["SubProductId"] = data.SubProductId

        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().removeFavorite(hashMap)!!
        ) {
            if (it is Result.Success) {
                view.removeFavoriteSuccess(
                    data,
                    it.data?.message?.getApiMessage() ?: "Başarılı",
                    it.data?.data ?: ProductItem()
                )

                // A response without data gives an empty ProductItem, so the analytics event still
                // fires using that object's default fields.
                val product: ProductItem = it.data?.data ?: ProductItem()

                val itemData = arrayListOf(AnalyticsFunctions.ItemData(product.id,
                    product.title, product.category_name ?: "", 1,
                    product.brand, product.target_currency,
                    product.price_sell.addVat(product.vat)
                ))

                AnalyticsFunctions.removeFavorite(
                    AnalyticsFunctions.AddFavoriteAnalyticData(product.target_currency, itemData,
                        product.price_sell.addVat(product.vat)
                    )
                )

            } else if (it is Result.Error) {
                Logger.c(TAG, "favori silme false : " + it + ".message")
                view.removeFavoriteFailed(data, it.message)
            }
        }
    }
}
