/*
 * Gives the product list access to the local favorites table. The DAO is fetched once from the app
 * database when the view model is constructed, and favoriteList is the LiveData the fragment
 * observes to mark favorites. The other methods forward a single-item lookup, an insert and a
 * delete by id to the DAO.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteDao
import com.velvania.shopper.db.favorite.FavoriteModel

class ProductGalleryViewModel: ViewModel() {
    private val favoritesDao: FavoriteDao
    val favoriteList: LiveData<List<FavoriteModel>>?

    init {
        val context: Context = VelvaniaApplication.getContext()
        favoritesDao = AppDataBase.getInstance(context).favoriteDaoAccess()
        favoriteList = favoritesDao.getAllFavorites()
    }

    fun isFavorite(productId: String) : LiveData<FavoriteModel>? = favoritesDao.getFavoriteById(productId)

    /**
     * Returns the DAO's insert result unchanged.
     */
    fun insertFavorite(favoriteModel: FavoriteModel): Long {
        return favoritesDao.insertFavorite(favoriteModel)
    }

    fun deleteFavoriteById(productId: String) {
        favoritesDao.deleteFavoriteById(productId)
    }
}
