/*
 * Per-device notification record; @IgnoreExtraProperties makes Firebase skip stored fields not
 * declared here when reading.
 */
package com.velvania.shopper.model

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
data class FirebaseDeviceNotificationModel(val name:String, val email:String, val fcmToken:String, val allowedNotification:Boolean, val platform:String = "Android", val lastLaunchDate:String)
