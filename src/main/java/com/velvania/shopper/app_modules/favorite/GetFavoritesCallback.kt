package com.velvania.shopper.app_modules.favorite

import com.velvania.shopper.app_modules.add_to_cart.AddToCartCallback
import com.velvania.shopper.model.ProductItem

/**
 * Receives the outcome of FavoritesPresenter: the favourite list, and through the repositories it
 * hands the view to, the removals and the cart additions made from that list.
 */
interface GetFavoritesCallback : RemoveFavoriteCallback, AddToCartCallback {
    fun favoriteListReady(favoriteList: List<ProductItem>)

    /**
     * Called only when the presenter was not asked to load all. Otherwise an empty list arrives
     * through favoriteListReady.
     */
    fun emptyFavoriteList()

    fun favoriteListLoadFailed(errorInfo: String)
}
