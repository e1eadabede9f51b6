/*
 * Room DAO for the last-viewed-products table, inheriting insert, update and delete from BaseDao
 * and adding queries by age, count and product id. insertOrUpdate combines them: it looks up the
 * product's pId, then either updates that row or inserts a new one, evicting the oldest row first.
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.velvania.shopper.db.BaseDao
import java.util.Date

@Dao
abstract class LastViewedProductsDao : BaseDao<LastViewedProductsModel>("last_viewed_products") {
    @Query("SELECT * FROM last_viewed_products")
    abstract fun getAllLastViewedProducts(): List<LastViewedProductsModel>

    @Query("SELECT * FROM last_viewed_products ORDER BY createdAt ASC LIMIT 1")
    abstract fun getFirstViewedItem(): LastViewedProductsModel

    @Query("SELECT * FROM last_viewed_products ORDER BY createdAt DESC")
    abstract fun getAllLastViewedProductsDesc() : LiveData<List<LastViewedProductsModel>>

    @Query("UPDATE last_viewed_products SET createdAt = :date WHERE productId =:id")
    abstract fun update (date: Date, id : Int)

    @Query("Delete from last_viewed_products")
    abstract fun deleteTable()

    @Query("SELECT Count(productId) FROM last_viewed_products")
    abstract fun getLastViewedProductsCount(): Int

    /**
     * insertOrUpdate reads a result of 0 as the product not being stored.
     */
    @Query("SELECT pId FROM last_viewed_products WHERE productId = :id")
    abstract fun getLastViewedProductsById(id : String) : Int

    // New products evict the oldest entry once more than 14 are stored; known ones are updated in place
    fun insertOrUpdate(lastViewedProductsModel: LastViewedProductsModel) {
        val pId = getLastViewedProductsById(lastViewedProductsModel.productId)
        if (pId == 0) {
            // With 15 rows stored, the oldest row by createdAt is deleted and the new one
            // inserted, so the table stays at 15; with 14 the insert brings it to 15.
            if (getLastViewedProductsCount() > 14) {
                delete(getFirstViewedItem())
                insert(lastViewedProductsModel)
            } else {
                insert(lastViewedProductsModel)
            }
        } else {
            // Copying the stored pId makes the inherited update match the existing row by its
            // primary key.
            lastViewedProductsModel.pId = pId
            update(lastViewedProductsModel)
        }
    }
}
