/*
 * Holds the notification DAO and exposes its list of all notifications as LiveData for the list
 * screen. Delete and update calls run on GlobalScope, off the main thread. Their results reach the
 * screen through the observed LiveData, not through return values.
 */
package com.velvania.shopper.app_modules.notification_center

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.notification.NotificationDao
import com.velvania.shopper.db.notification.NotificationModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationListViewModel : ViewModel() {

    private val notificationDao: NotificationDao = AppDataBase.getInstance(VelvaniaApplication.getContext()).notificationDaoAccess()
    /**
     * Assigned once at construction, so every observer of this ViewModel shares the same query.
     */
    val notificationList: LiveData<MutableList<NotificationModel>>? = notificationDao.getAllNotifications()

    /**
     * GlobalScope is not tied to this ViewModel, so the write continues even after the screen is
     * cleared.
     */
    fun deleteNotification(notification: NotificationModel) {
        GlobalScope.launch {
            notificationDao.delete(notification)
        }
    }

    fun updateNotification(notification: NotificationModel) {
        GlobalScope.launch {
            notificationDao.update(notification)
        }
    }
}
