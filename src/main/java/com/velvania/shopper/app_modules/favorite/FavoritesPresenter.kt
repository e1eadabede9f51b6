package com.velvania.shopper.app_modules.favorite

import com.velvania.shopper.Config
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCartRepository
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * Loads the customer's favourite list and hands removals and cart additions made from it to their
 * repositories, all reporting to the same view.
 */
class FavoritesPresenter(val view: GetFavoritesCallback) {
    private val TAG: String = FavoritesPresenter::class.java.simpleName
    /**
     * Both repositories report to this presenter's view, which extends both of their callbacks, so
     * one screen gets every outcome.
     */
    private val removeFavoriteRepository = RemoveFavoriteRepository(view)
    private val addToCartRepository = AddToCartRepository(view)

    /**
     * isLoadAll hands over the whole list as it is, an empty one included, through
     * favoriteListReady; otherwise an empty list is reported as emptyFavoriteList.
     */
    fun getFavoriteListService(isLoadAll: Boolean = false) {
        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().getFavorites(Config.getDefaultParams())!!
        ) {
            if (it is Result.Success) {
                // A success without a list counts as an empty list.
                val items = it.data?.data ?: listOf()
                // An empty list with isLoadAll false goes to emptyFavoriteList. With isLoadAll
                // true, the same empty list goes to favoriteListReady.
                if (items.isEmpty() && !isLoadAll) {
                    view.emptyFavoriteList()
                } else {
                    view.favoriteListReady(items)
                }
            } else if (it is Result.Error) {
                // A failure is reported the same way whatever isLoadAll is.
                Logger.c(TAG, "favori listesi alınamadı : " + it.message)
                view.favoriteListLoadFailed(it.message)
            }
        }
    }

    fun removeFavoriteService(data: FavoriteData) {
        removeFavoriteRepository.removeFavoriteService(data)
    }

    fun addToCartService(data: AddCartData) {
        addToCartRepository.addToCartService(data)
    }
}
