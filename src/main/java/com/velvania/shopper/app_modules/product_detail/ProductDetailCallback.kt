package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.app_modules.add_to_cart.AddToCartCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.RemoveFavoriteCallback
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductDetailFilterItem

/**
 * The view of ProductDetailPresenter: the product load and, through the presenter's repositories,
 * the cart and favourite results.
 */
interface ProductDetailCallback : AddToCartCallback, AddFavoriteCallback, RemoveFavoriteCallback {
    /**
     * productDetailFilterList is nullable, so an implementation has to handle a loaded product
     * that comes with no feature rows.
     */
    fun loadProductSuccess(product: ProductItem, productDetailFilterList: List<ProductDetailFilterItem>?)

    fun loadProductNullData()

    fun loadProductFailed(message: String)

    fun loadProductError(message: String)

    /**
     * Both favourite callbacks declare it with the same empty default.
     */
    override fun onSuccess(result: String) {}
}
