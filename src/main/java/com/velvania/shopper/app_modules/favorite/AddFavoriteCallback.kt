package com.velvania.shopper.app_modules.favorite

import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.FavoriteData

/**
 * Receives the outcome of AddFavoriteRepository. A success also reaches onSuccess, so a listener
 * that only needs to know the call went through overrides that alone.
 */
interface AddFavoriteCallback {
    /**
     * An override that does not call this default body no longer reaches onSuccess.
     */
    fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
        onSuccess(message)
    }

    /**
     * Does nothing by default, so a listener that ignores failures need not override it.
     */
    fun addFavoriteFailed(data: FavoriteData, message: String) {}

    fun onSuccess(result: String) {}
}
