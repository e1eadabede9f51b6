/*
 * Handles incoming push messages and token refreshes. Each message is first reported to analytics.
 * When the message has a "view_url", it also sends a GET request whose result is only logged. The
 * message then takes one of two branches: data-only messages take the first, and messages with a
 * notification payload take the second, even if they also carry data. Both branches launch the
 * same sendNotification path. That path saves the message to the local database through
 * saveNotification and uses the returned id in the tap intent. It picks a per-app sound, may
 * download icon and image bitmaps, and posts on the "my_channel" channel.
 */
package com.velvania.shopper.push_notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.notification.NotificationModel
import com.velvania.shopper.util.LogTags
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.NetworkUtils
import com.velvania.shopper.util.Tool

import java.util.Calendar
import java.util.Random

import kotlin.concurrent.thread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import me.leolin.shortcutbadger.ShortcutBadger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    // [START receive_message]
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        //analytics
        AnalyticsFunctions.onPushMessageReceived(remoteMessage)

        // When present, this value triggers the GET request below; it does not decide whether a
        // notification is shown.
        val sendHeapId = remoteMessage.data["view_url"]
        // A missing value becomes an empty string, which is passed on as the "link_url" intent
        // extra.
        val sendHeapLinkUrl = remoteMessage.data["link_url"] ?: ""
        // The message's own link goes along with it to the save and notify code.
        val link = remoteMessage.data["link"] ?: ""

        // The request only logs success or failure, so the notification code below runs whatever
        // the response is.
        if (sendHeapId != null) {
            val baseUrl = "https://api.sendheap.com/api"
            // Nothing is added between the base and the value, so the value needs its own leading
            // separator: "/42" gives ".../api/42", while "42" gives ".../api42".
            val url = baseUrl + sendHeapId

            NetworkUtils.sendGetRequest(url,
                    {
                        Logger.d(TAG, "SendHeapV2 bildirim geldi isteği başarılı")
                    },
                    {
                        Logger.d(TAG, "SendHeapV2 bildirim geldi isteği başarısız $it")
                    })
        }

        // A data-only message; one that also has a notification payload is handled below.
        remoteMessage.data.takeIf { it.isNotEmpty() && remoteMessage.notification == null }?.let {

            // With no "title" key the app name is used, and a missing body becomes an empty
            // string.
            val title = it["title"] ?: getString(R.string.app_name)
            val body = it["body"] ?: ""

            // Empty URLs are skipped later by the isNotBlank checks, so no bitmap is downloaded
            // for them.
            val imageUrl = it["image_url"] ?: ""
            val iconUrl = it["icon_url"] ?: ""

            val sound = it["sound"] ?: ""

            //instance id
            val instanceId = it["instanceId"] ?: ""
            val productId = it["productId"] ?: ""

            //analytic
            val bundle = AnalyticsFunctions.NotificationAnalyticData(
                    title,
                    body,
                    link,
                    "bildirim iletildi")
            // The analytics event is recorded before the notification is built, so it is logged
            // even if building or posting fails later.
            AnalyticsFunctions.notification(bundle)

            Logger.d(TAG, "Notification Message Body: $body")

            // sendNotification suspends on the database insert and downloads bitmaps. Launching it
            // here runs that work on Dispatchers.Default, so onMessageReceived returns without
            // waiting for the notification.
            GlobalScope.launch {
                sendNotification(body, title, imageUrl, iconUrl, sound, instanceId, productId, link, sendHeapLinkUrl)
            }
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            // The payload's icon is passed as icon_url, so a non-blank value is downloaded as the
            // large icon bitmap.
            val body = it.body ?: ""
            val title = it.title ?: getString(R.string.app_name)
            val icon = it.icon ?: ""

            Logger.d(TAG, "Notification Message Body: $body")

            //analytic
            val bundle = AnalyticsFunctions.NotificationAnalyticData(
                    title,
                    body,
                    link,
                    "bildirim iletildi")
            AnalyticsFunctions.notification(bundle)

            // Image, sound, instanceId and productId still come from the data map, because the
            // notification payload does not carry them here.
            GlobalScope.launch {
                sendNotification(
                        body,
                        title,
                        remoteMessage.data["image_url"] ?: "",
                        icon,
                        remoteMessage.data["sound"] ?: "",
                        remoteMessage.data["instanceId"] ?: "",
                        remoteMessage.data["productId"] ?: "",
                        link,
                        sendHeapLinkUrl,
                        )
            }
        }
    }
    // [END receive_message]

    override fun onNewToken(token: String) {
        // The new token is stored in CustomerValues.fcmToken so other code can read the current
        // value.
        super.onNewToken(token)

        //set fcmtoken
        CustomerValues.fcmToken = token

        Logger.d(TAG, "fcmToken : $token")
    }

    /**
     * Notification Objesini oluşturup uygulama içerisindeki Notification Ekranında göstermek istiyoruz.
     */
    private suspend fun saveNotification(
        title: String,
        body: String,
        fcmIconUrl : String,
        fcmImageUrl : String,
        link: String,
    ):Long{
        // The insert runs on Dispatchers.IO. The Long returned by insertNotification is handed
        // back to sendNotification, which uses it as the notification id.
        return withContext(Dispatchers.IO){
            // The first argument is null, and the current time in milliseconds is stored as the
            // timestamp.
            val notification = NotificationModel(
                null,
                Calendar.getInstance().timeInMillis,
                title,
                body,
                link,
                fcmIconUrl,
                fcmImageUrl,
                false,
            )

            return@withContext AppDataBase.getInstance(this@MyFirebaseMessagingService)
                    .notificationDaoAccess()
                    .insertNotification(notification)
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private suspend fun sendNotification(
        messageBody: String,
        title: String,
        image_url: String,
        icon_url: String,
        sound: String,
        instanceId: String,
        productId: String,
        link: String,
        sendHeapV2LinkUrl: String
    ) {
        // Below API 26 the launcher badge is set on a separate thread. The value is the number of
        // unread rows plus one, so 3 unread rows give a badge of 4.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){

            thread(start = true) {

                val notifications: List<NotificationModel>? = AppDataBase.getInstance(this@MyFirebaseMessagingService)
                    .notificationDaoAccess()
                        .unreadNotificationsData

                // A null list counts as zero, so the badge is at least 1.
                val notificationCount = (notifications?.size ?: 0) + 1
                ShortcutBadger.applyCount(this@MyFirebaseMessagingService, notificationCount)

                Logger.d(LogTags.notification,"yeni bir bildirim geldi. Okunmamış bildirim sayısı : $notificationCount")

            }
        }

        // This is the app's launch activity intent. The apply block below only runs if the intent
        // is not null.
        val intent = packageManager.getLaunchIntentForPackage(packageName)

        intent?.apply {
            // These extras carry the message's link, body, title and ids to the launched activity,
            // which reads them by these keys.
            putExtra("link_url", sendHeapV2LinkUrl)
            putExtra("url", link)

            //previous page
            putExtra("previous_page", PreviousPage.notification)

            putExtra("notification_body", messageBody)
            putExtra("notification_title", title)
            putExtra("instanceId", instanceId)
            putExtra("productId", productId)

            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // This call must finish before the PendingIntent is built, because the returned row id is
        // both an extra and the request code.
        val latestNotificationID = saveNotification(
            fcmIconUrl = icon_url,
            fcmImageUrl = image_url,
            title = title,
            body = messageBody,
            link = link,
        )

        Logger.d(TAG, "notification id = $latestNotificationID")

        // The launched activity gets the stored row id under "notification_id", so it can find the
        // matching saved record.
        intent?.putExtra("notification_id", latestNotificationID)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code. FLAG_IMMUTABLE is required for PendingIntents on API 31 and above.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        // The row id is the request code, so each notification keeps its own PendingIntent with
        // its own link and id.
        val pendingIntent = PendingIntent.getActivity(this, latestNotificationID.toInt(), intent, flag)

        // The launcher icon is set as the large icon by default and is replaced only if a
        // downloaded icon bitmap is not null.
        val notificationBuilder = NotificationCompat.Builder(this, "my_channel")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setLargeIcon(BitmapFactory.decodeResource(this.resources, R.mipmap.ic_launcher))
            .setColor(ContextCompat.getColor(this, R.color.notification_background))
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Each listed app uses its own sound resource addressed by its raw resource id; every other app
        // falls back to the system notification sound.
        val soundUri = when (ApplicationsManager.appConfig().appName) {
            ApplicationsManager.AppName.ModaSelvim -> Uri.parse("android.resource://$packageName/" + R.raw.modaselvim_notification_sound)

            ApplicationsManager.AppName.ReisKuyumculuk -> Uri.parse("android.resource://$packageName/" + R.raw.reiskuyumculuk_notification_sound)

            ApplicationsManager.AppName.BuyukBedeniz -> Uri.parse("android.resource://$packageName/" + R.raw.buyukbedeniz_notification_sound)

            ApplicationsManager.AppName.MarkaStok -> Uri.parse("android.resource://$packageName/" + R.raw.markastok_notification_sound)

            ApplicationsManager.AppName.MarkaMama -> Uri.parse("android.resource://$packageName/" + R.raw.markamama_notification_sound)

            ApplicationsManager.AppName.ShoppingShop -> Uri.parse("android.resource://$packageName/" + R.raw.shoppingshop_notification_sound)

            ApplicationsManager.AppName.StoreExpress -> Uri.parse("android.resource://$packageName/" + R.raw.storexpress_notification_sound)

            else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }

        // The builder's sound is used below API 26. From API 26 the channel's sound is used
        // instead.
        notificationBuilder.setSound(soundUri)

        //eğer icon url i boş değilse büyük iconu yapmaya başlar.
        if (icon_url.isNotBlank()) {
            Logger.d(TAG, "büyük icon url'i boş değil servisten çekilecek : $icon_url")

            // The download runs on the coroutine's thread. A null result keeps the launcher icon.
            val bitmapicon = Tool.getBitmapFromURL(icon_url)

            if (bitmapicon != null)
                notificationBuilder.setLargeIcon(bitmapicon)
        }

        //eğer image url boş değilse çekmeye başlar.
        if (image_url.isNotBlank()) {
            Logger.d(TAG, "image url boş değil , resim görüntülenecek.. $image_url")
            val bitmap = Tool.getBitmapFromURL(image_url)

            if (bitmap != null)
                // This replaces the BigTextStyle set earlier, so the expanded notification shows
                // the picture instead of the full body text.
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
        }

        // The same manager is used to create the channel and to post the notification, so the
        // channel exists before notify is called.
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        //eğer android sürümü (26)'dan büyükse
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id must match the "my_channel" id given to the builder. Once a channel
            // exists, later calls keep its original sound and importance, so soundUri only takes
            // effect the first time.
            val channel = NotificationChannel("my_channel", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)

            // The USAGE_NOTIFICATION attributes make the channel sound play as a notification
            // sound rather than as media.
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            // Lights and vibration, like the sound, are fixed when the channel is first created.
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(soundUri, audioAttributes)

            // Create the channel on device (if exists, won't do anything)
            notificationManager.createNotificationChannel(channel)
        }

        //notification'ı gönderir.
        notificationManager.notify(Random().nextInt() /* ID of notification */, notificationBuilder.build())
    }

    companion object {

        /**
         * This shared tag is used by most of the log calls here; the badge log uses
         * LogTags.notification instead.
         */
        internal const val TAG = "MyFirebaseMsgService"
    }
}
