package com.velvania.shopper.app_modules.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteDao
import com.velvania.shopper.db.favorite.FavoriteModel

/**
 * The local copy of the favourites: the table as LiveData (newest first) and single deletes. The
 * deletes run on the calling thread, so callers move them off the main thread.
 */
class FavoriteViewModel : ViewModel() {
    /**
     * The database is opened with the application context, so this view model holds no reference
     * to an activity.
     */
    private val favoritesDao: FavoriteDao =
        AppDataBase.getInstance(VelvaniaApplication.getContext()).favoriteDaoAccess()
    val favoriteList: LiveData<List<FavoriteModel>>? = favoritesDao.getAllFavorites()

    /**
     * Removes the local row only. Nothing is sent to the shop from here.
     */
    fun deleteFavoriteById(productId: String) {
        favoritesDao.deleteFavoriteById(productId)
    }
}
