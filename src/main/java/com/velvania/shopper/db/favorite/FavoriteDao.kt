/*
 * Room DAO for the favorites table, offering inserts, updates, deletes by entity or product id,
 * two transactional replace operations, and LiveData queries that emit again whenever the table
 * changes.
 */
package com.velvania.shopper.db.favorite

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface FavoriteDao {
    @Insert
    fun insertFavorite(favorite: FavoriteModel):Long

    /**
     * The default conflict strategy aborts, so a list holding an already stored pId throws.
     */
    @Insert
    fun insertAllFavorites(favoriteList: ArrayList<FavoriteModel>):List<Long>

    @Update
    fun update(favorite: FavoriteModel)

    @Delete
    fun delete(favorite: FavoriteModel)

    @Query("Delete from favorites where productId = :productId")
    fun deleteById(productId: String)

    @Query("Delete from favorites where productId = :productId")
    fun deleteFavoriteById(productId: String)

    @Query("Delete from favorites")
    fun deleteTable()

    /**
     * One transaction, so if an insert fails the delete is rolled back, and observers never see
     * the table empty between the two steps.
     */
    @Transaction
    fun deleteAndInsert(favoriteList: ArrayList<FavoriteModel>) {
        deleteTable()
        insertAllFavorites(favoriteList)
    }

    /**
     * Deletes every row with this productId first, so the product is left with one row, the new
     * one.
     */
    @Transaction
    fun deleteAndInsertSingleObject(favorite: FavoriteModel) {
        deleteById(favorite.productId)
        insertFavorite(favorite)
    }

    /**
     * Newest favorite first.
     */
    @Query("Select * from favorites ORDER BY favorite_time DESC")
    fun getAllFavorites(): LiveData<List<FavoriteModel>>?

    @Query("Select * from favorites where productId = :productId")
    fun getFavoriteById(productId: String): LiveData<FavoriteModel>?
}
