/*
 * Receives Firebase Cloud Messaging pushes, reports them to analytics, shows each one as a system
 * notification and records it in the local database. onMessageReceived reads the data and
 * notification payloads, sets the two link fields, and launches one coroutine per handled payload
 * that calls sendNotification. sendNotification first saves the row through saveNotification. It
 * then uses the returned row id for the PendingIntent, adds sound, images and the channel, and
 * posts the notification. The intent extras and the saved row read the link fields, so those
 * fields must be set before the coroutine is launched.
 */
package com.velvania.tommylife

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
    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    /**
     * Shared across messages: each message sets it from its "link" data, or clears it when absent,
     * before it is used in analytics and the launch intent.
     */
    private var link: String = ""
    /**
     * Set from each message's "link_url", and cleared when a message carries none.
     */
    private var sendHeapV2LinkUrl: String = ""

    /**
     * Analytics are reported before any payload check, so a message that neither branch below
     * handles is still counted.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        AnalyticsFunctions.onPushMessageReceived(remoteMessage)

        // view_url is appended straight after "/api", so it is expected to start with a path
        // separator; for example "/v/7" requests the fixed host's "/api/v/7". Both callbacks only
        // log, so the request's outcome has no effect on what is shown.
        val sendHeapV2ViewUrl: String? = remoteMessage.data["view_url"]
        val sendHeapV2Link: String? = remoteMessage.data["link_url"]
        if (sendHeapV2ViewUrl != null) {
            NetworkUtils.sendGetRequest("https://api.sendheap.com/api$sendHeapV2ViewUrl",
                { responseBody -> Logger.d(TAG, "SendHeapV2 bildirim geldi isteği başarılı") },
                { error -> Logger.d(TAG, "SendHeapV2 bildirim geldi isteği başarısız $error") })
        }
        // Reset to empty when absent, so an earlier message's link_url is not carried into this
        // message's intent.
        if (sendHeapV2Link != null) {
            sendHeapV2LinkUrl = sendHeapV2Link
        } else {
            sendHeapV2LinkUrl = ""
        }

        // Data mesajı alanları: title, body, icon_url, image_url, sound, link, instanceId, productId
        if (remoteMessage.data.isNotEmpty() && remoteMessage.notification == null) {
            link = remoteMessage.data["link"]?:""

            // A missing title falls back to the app name and the other missing fields to empty
            // strings. sendNotification skips the icon and image steps when these are blank.
            val title = remoteMessage.data["title"]?:getString(R.string.app_name)
            val messageBody = remoteMessage.data["body"]?:""
            val imageUrl = remoteMessage.data["image_url"]?:""
            val iconUrl = remoteMessage.data["icon_url"]?:""
            val sound = remoteMessage.data["sound"]?:""
            val instanceId = remoteMessage.data["instanceId"]?:""
            val productId = remoteMessage.data["productId"]?:""

            AnalyticsFunctions.notification(AnalyticsFunctions.NotificationAnalyticData(
                title,
                messageBody,
                link,
                "bildirim iletildi"))
            Logger.d(TAG, "Notification Message Body: $messageBody")
            // A message that also has a notification payload is handled by the branch below
            // instead, so it is shown and saved once.
            GlobalScope.launch { sendNotification(messageBody, title, imageUrl, iconUrl, sound, instanceId, productId) }
        }

        // A message that has both payloads reaches only this branch, because the first branch
        // requires notification to be null. Here the icon comes from the notification payload, not
        // from the data's icon_url.
        if (remoteMessage.notification != null) {

            val notificationBody = remoteMessage.notification?.body?:""
            val notificationTitle = remoteMessage.notification?.title?:getString(R.string.app_name)
            val notificationIconUrl = remoteMessage.notification?.icon?:""
            // link is still read from the data map, and an absent key clears the previous
            // message's value.
            link = remoteMessage.data["link"]?:""

            Logger.d(TAG, "Notification Message Body: $notificationBody")

            AnalyticsFunctions.notification(AnalyticsFunctions.NotificationAnalyticData(notificationTitle, notificationBody, link, "bildirim iletildi"))
                // Also handles messages with both payloads, taking the extra fields from the data
                // payload and the title and body from the notification.
                GlobalScope.launch {
                    val imageUrl = remoteMessage.data["image_url"]?:""
                    val sound = remoteMessage.data["sound"]?:""
                    val instanceId = remoteMessage.data["instanceId"]?:""
                    val productId = remoteMessage.data["productId"]?:""
                    sendNotification(notificationBody, notificationTitle, imageUrl, notificationIconUrl, sound, instanceId, productId)
                }
        }
    }

    /**
     * Only caches the token in CustomerValues; nothing here sends it anywhere.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        CustomerValues.fcmToken = token
        Logger.d(TAG, "fcmToken : $token")
    }


    /**
     * The order matters: saveNotification must return before the PendingIntent is built, because
     * its row id becomes both the request code and the "notification_id" extra.
     */
    private suspend fun sendNotification(messageBody: String, title: String, big_pic_url: String, icon_url: String, sound: String, instanceId: String, productId: String) {
        // Okunmamış bildirim sayısı arayüzde gösterilecek.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            thread {
                // Counts unread rows on a plain background thread and adds one for the message
                // being handled, so 3 unread rows give a badge of 4. This runs only below Android
                // O.
                val unreadCount = (AppDataBase.getInstance(this@MyFirebaseMessagingService).notificationDaoAccess().getUnreadNotificationsData()?.size ?: 0) + 1
                ShortcutBadger.applyCount(
                    this@MyFirebaseMessagingService,
                    unreadCount
                )
                Logger.d(LogTags.notification, "yeni bir bildirim geldi. Okunmamış bildirim sayısı : $unreadCount")
            }
        }

        // Ön planda olsa bile bildirimi gösterebilmek için, MainActivity in açılması için kullanılan yöntem.
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // When there is no launch intent, the extras are skipped. Otherwise NEW_TASK is needed
        // because the activity is started from a service context, and CLEAR_TOP brings the
        // launcher activity to the top.
        intent?.let {
            it.putExtra("link_url", sendHeapV2LinkUrl)
            it.putExtra("url", link)
            it.putExtra("previous_page", PreviousPage.notification)
            it.putExtra("notification_body", messageBody)
            it.putExtra("notification_title", title)
            it.putExtra("instanceId", instanceId)
            it.putExtra("productId", productId)
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Suspends until the IO insert returns the new row id.
        val notificationId: Long = saveNotification(title, messageBody, icon_url, big_pic_url)
        Logger.d(TAG, "notification id = $notificationId")
        intent?.putExtra("notification_id", notificationId)
        // The row id is used as the request code so each notification keeps its own PendingIntent
        // and extras.
        val pendingIntent = PendingIntent.getActivity(this@MyFirebaseMessagingService, notificationId.toInt() /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Every notification uses this one channel id. On Android O and later, the channel's
        // settings rather than the builder's decide the sound and importance.
        val channelId = "my_channel"
        // The launcher icon and BigTextStyle are defaults. The icon and image steps below replace
        // them only when a bitmap is actually fetched.
        val notificationBuilder = NotificationCompat.Builder(this@MyFirebaseMessagingService, channelId)
            .setSmallIcon(com.velvania.shopper.R.drawable.ic_notification)
            .setContentTitle(title)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setColor(ContextCompat.getColor(this@MyFirebaseMessagingService, R.color.notification_background))
            .setContentText(messageBody)
            .setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        // Picks a bundled raw sound by the configured app name, built as an android.resource URI
        // from the package name and resource id. Any other app name falls back to the system
        // default notification sound.
        var defaultSoundUri: Uri = when (ApplicationsManager.appConfig().appName) {
            ApplicationsManager.AppName.MarkaMama -> Uri.parse("android.resource://" + packageName + "/" + R.raw.markamama_notification_sound )
            ApplicationsManager.AppName.MarkaStok -> Uri.parse("android.resource://" + packageName + "/" + R.raw.markastok_notification_sound )
            ApplicationsManager.AppName.ShoppingShop -> Uri.parse("android.resource://" + packageName + "/" + R.raw.shoppingshop_notification_sound )
            ApplicationsManager.AppName.ModaSelvim -> Uri.parse("android.resource://" + packageName + "/" + R.raw.modaselvim_notification_sound )
            ApplicationsManager.AppName.StoreExpress -> Uri.parse("android.resource://" + packageName + "/" + R.raw.storexpress_notification_sound )
            ApplicationsManager.AppName.ReisKuyumculuk -> Uri.parse("android.resource://" + packageName + "/" + R.raw.reiskuyumculuk_notification_sound )
            ApplicationsManager.AppName.BuyukBedeniz -> Uri.parse("android.resource://" + packageName + "/" + R.raw.buyukbedeniz_notification_sound )
            else -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        }
        notificationBuilder.setSound(defaultSoundUri)

        // Notification Push ile ikon gelirse, göstermek için.
        if (icon_url.isNotBlank()) {
            Logger.d(TAG, "büyük icon url'i boş değil servisten çekilecek : $icon_url")
            // The download runs inside this coroutine before posting, so a slow fetch delays the
            // notification. A null result keeps the launcher icon.
            Tool.getBitmapFromURL(icon_url)?.let {
                notificationBuilder.setLargeIcon(it)
            }
        }

        // Notification Push ile görsel gelirse, göstermek için.
        if (big_pic_url.isNotBlank()) {
            Logger.d(TAG, "image url boş değil , resim görüntülenecek.. $big_pic_url")
            // BigPictureStyle replaces the BigTextStyle set above, so the expanded view shows the
            // image instead of the full text.
            Tool.getBitmapFromURL(big_pic_url)?.let {
                notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(it))
            }
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets the notification appear as a heads-up. Creating a channel whose
            // id already exists keeps the sound and importance from its first creation, so a
            // changed sound URI only takes effect on a channel that did not exist before.
            val channel = NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)

            val audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
            channel.enableLights(true)
            channel.enableVibration(true)
            channel.setSound(defaultSoundUri, audioAttributes)

            notificationManager.createNotificationChannel(channel)
        }

        // A random id means each notification is posted on its own instead of replacing the
        // previous one. This id is unrelated to the saved row id.
        notificationManager.notify(Random().nextInt(), notificationBuilder.build())

    }

    /**
     * Switches to Dispatchers.IO and returns whatever insertNotification returns, which the caller
     * uses as the new row id. The first argument is null, the timestamp is the current time in
     * milliseconds, and link is read from the field when this runs.
     */
    private suspend fun saveNotification(title: String, body: String, icon_url: String, image_url: String) = withContext(Dispatchers.IO) {
        val notification = NotificationModel(
            null,
            Calendar.getInstance().timeInMillis,
            title,
            body,
            link,
            icon_url,
            image_url,
            false
        )

        AppDataBase.getInstance(this@MyFirebaseMessagingService).notificationDaoAccess().insertNotification(notification)
    }


}
