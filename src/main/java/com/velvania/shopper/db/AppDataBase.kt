/*
 * Defines the Room database that holds the notification, favorite and last-viewed-product tables,
 * with Date columns stored through TimestampConverter. getInstance builds it on its first call and
 * returns that same instance afterwards, and callers get their DAOs from it.
 */
package com.velvania.shopper.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.db.favorite.FavoriteDao
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsDao
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.db.notification.NotificationDao
import com.velvania.shopper.db.notification.NotificationModel
import com.velvania.shopper.util.TimestampConverter

@Database(
    entities = [
        NotificationModel::class,
        FavoriteModel::class,
        LastViewedProductsModel::class],
    version = 5
)
@TypeConverters(TimestampConverter::class)
abstract class AppDataBase : RoomDatabase() {

    abstract fun notificationDaoAccess(): NotificationDao
    abstract fun favoriteDaoAccess(): FavoriteDao
    abstract fun lastViewedProductsDaoAccess(): LastViewedProductsDao


    companion object {
        private var INSTANCE: AppDataBase? = null

        fun getInstance(context: Context): AppDataBase {
            return INSTANCE ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database.
                INSTANCE ?: buildDataBase(context).also { INSTANCE = it }
            }
        }

        private fun buildDataBase(context: Context): AppDataBase {
            // fallbackToDestructiveMigration drops and recreates every table when the version
            // changes without a migration, so stored rows are lost; the file name comes from the
            // configured app name.
            return Room.databaseBuilder(
                context, AppDataBase::class.java, "${ApplicationsManager.appConfig().appName.name}-db"
            ).fallbackToDestructiveMigration().build()
        }
    }
}
