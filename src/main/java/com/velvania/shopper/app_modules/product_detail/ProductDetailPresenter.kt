/*
 * Loads one product's details asynchronously through Retrofit and reports every outcome to the
 * ProductDetailCallback view, which is the only state the presenter holds. Cart and favorite
 * actions are passed to repositories built around that same view, so their results also reach it
 * directly. loadProduct shows progress before the request is queued, and each callback path hides
 * it again.
 */
package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.Config
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCartRepository
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.favorite.RemoveFavoriteRepository
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.response.ProductDetailResponseItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailPresenter(val view: ProductDetailCallback) {

    val TAG: String = ProductDetailPresenter::class.java.simpleName

    fun loadProduct(productId: String) {
        view.showProgress()
        // The default parameters gain three flags so that a single call returns the product
        // detail, its installment list and its filters.
        val params: HashMap<String, Any> = Config.getDefaultParams()
        params["fetch_product_detail"] = true
        params["fetch_installment_list"] = true
        params["fetch_filters_for_detail"] = true

        // enqueue returns at once, so loadProduct ends before the view gets any result. The view
        // hears back later through one of the two callbacks.
        VelvaniaService.on().productDetail(productId, params).enqueue(object : Callback<ProductDetailResponseItem> {
            override fun onFailure(call: Call<ProductDetailResponseItem>, t: Throwable) {
                Logger.c(TAG, t.message ?: "product couldnt fetch")
                view.loadProductError(t.message ?: "Ürün çekilirken servis hata ile karşılaştı.")
                view.hideProgress()
            }

            override fun onResponse(call: Call<ProductDetailResponseItem>, response: Response<ProductDetailResponseItem>) {
                Logger.d(TAG, "Ürün yükleme onResponse metoduna düştü.")
                // There are three failure paths. A non-2xx HTTP status calls loadProductError with
                // the HTTP message. A 2xx response whose success flag is not true calls
                // loadProductFailed. A successful response with no first data item calls
                // loadProductNullData.
                if (response.isSuccessful) {
                    // Comparing with true makes a null body or a null success flag count as
                    // failure.
                    if (response.body()?.success == true) {
                        Logger.d(TAG, "Ürün başarılı bir şekilde çekildi")
                        // Only the first element of data is used. getOrNull turns an empty or
                        // missing list into null instead of throwing. The filter list is taken the
                        // same way from extra and may be passed on as null.
                        val product = response.body()?.data?.getOrNull(0)
                        val productDetailFilterList = response.body()?.extra?.getOrNull(0)
                        if (product != null) {
                            // The product-page visit is reported once the product has loaded.
                            InsiderAnalyticFunctions.visitProductDetailPage(
                                    InsiderAnalyticFunctions.InsiderProductAnalyticData(
                                            product.id,
                                            product.title,
                                            product.category_name ?: "",
                                            product.image?.small ?: "",
                                            product.price_sell.addVat(product.vat),
                                            product.currency ?: "",
                                            0.0
                                    )
                            )
                            view.loadProductSuccess(product, productDetailFilterList)
                        } else {
                            view.loadProductNullData()
                        }
                    } else {
                        Logger.c(TAG, "Ürün çekilemedi : " + response.body()?.message.toString())
                        // If the body or its message is null, the fixed fallback text is shown
                        // instead.
                        view.loadProductFailed(response.body()?.message?.getApiMessage() ?: "Ürün çekilemedi")
                    }
                } else {
                    Logger.c(TAG, "Ürün çekme servisi hatalı : " + response.message())
                    view.loadProductError(response.message())
                }
                // This runs after every branch above, so the progress indicator is hidden
                // whichever result was delivered.
                view.hideProgress()
            }
        })
    }

    fun addToCart(data: AddCartData) {
        // Each call creates a new repository holding the view, so no repository state carries over
        // between actions.
        AddToCartRepository(view).addToCartService(data)
    }

    fun addFavorite(data: FavoriteData) {
        AddFavoriteRepository(view).addFavoriteService(data)
    }

    fun removeFavorite(data: FavoriteData) {
        RemoveFavoriteRepository(view).removeFavoriteService(data)
    }
}
