package com.velvania.shopper.db.notification

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A received push message as the notification centre lists it; id stays null until insert, date is
 * the arrival time in epoch ms, url the link the row opens and opened its read state.
 */
@Entity(tableName = "notifications")
data class NotificationModel(
    @PrimaryKey(autoGenerate = true) var id: Int? = null,
    var date: Long = 0L,
    var title: String = "",
    var body: String = "",
    var url: String = "",
    var icon_url: String? = null,
    var image_url: String? = null,
    var opened: Boolean = false
)
