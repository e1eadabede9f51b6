package com.velvania.shopper.util

import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.extension.toFavoriteModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object Helper {

    /**
     * Keeps the local copy of the favourites in step with the server, off the main thread. A
     * product taken over from elsewhere (the cart) gets now as its favourite time.
     */
    fun saveFavoriteToLocalDb(product: ProductItem, stampFavoriteTime: Boolean = false) {
        // Stamped before the copy is made, so the stored favourite carries the new time; the
        // caller's product changes too.
        if (stampFavoriteTime) product.favorite_time = System.currentTimeMillis()
        val favorite = product.toFavoriteModel()
        // The write runs on the IO dispatcher, so this returns before the row is stored.
        GlobalScope.launch(Dispatchers.IO) {
            AppDataBase.getInstance(VelvaniaApplication.getContext()).favoriteDaoAccess().deleteAndInsertSingleObject(favorite)
        }
    }
}
