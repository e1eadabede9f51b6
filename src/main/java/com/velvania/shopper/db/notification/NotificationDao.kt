package com.velvania.shopper.db.notification

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.velvania.shopper.db.BaseDao

@Dao
abstract class NotificationDao : BaseDao<NotificationModel>("notifications") {
    /**
     * Uses the default abort strategy, so a duplicate id throws instead of replacing the row as
     * the inherited insert does.
     */
    @Insert
    abstract fun insertNotification(notification: NotificationModel): Long

    /**
     * Newest first.
     */
    @Query("SELECT * FROM notifications ORDER BY date DESC")
    abstract fun getAllNotifications(): LiveData<MutableList<NotificationModel>>?

    @Query("SELECT * FROM notifications WHERE opened = 0")
    abstract fun getUnreadNotificationsData(): List<NotificationModel>?

    // Callers read it both as a property and as a call
    val unreadNotificationsData: List<NotificationModel>?
        @JvmName("unreadNotificationsData") get() = getUnreadNotificationsData()

    /**
     * Same rows as getUnreadNotificationsData, but observed and unordered.
     */
    @Query("SELECT * FROM notifications WHERE opened = 0")
    abstract fun getUnreadNotifications(): LiveData<List<NotificationModel>>?
}
