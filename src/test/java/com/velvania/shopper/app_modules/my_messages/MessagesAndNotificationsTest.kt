/*
 * Tests of the customer's support messages and of push notifications, run under Robolectric
 * against the server state that ShopBackend.Rule provides. Before each test, the launcher runs
 * until it finishes, the app database is emptied, and customer 501 is signed in with the same
 * session token on the server record and in CustomerValues. Each test drives a screen by adding a
 * fragment or clicking a view. It then polls with waitFor until the views, the server's "tickets"
 * list or the stored notifications reach the expected state. Every MainActivity built here goes
 * into mainScreens, so the @After can take each one through pause, stop and destroy.
 */
package com.velvania.shopper.app_modules.my_messages

import android.app.Notification
import android.app.NotificationManager
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.velvania.backend.ShopBackend
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryAdapter
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.push_notification.MyFirebaseMessagingService
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.addFragment
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class, qualifiers = "w400dp-h2000dp")
class MessagesAndNotificationsTest {

    /**
     * The tests read and edit this state through backend.server().state(), both to set up a case
     * and to check what the app sent.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * A getter, so each read returns the application of the running test instead of one kept from
     * an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /**
     * The launcher runs first, so the settings it loads are in place before any screen opens. The
     * sign-in is then written to both sides so that the server record and the app hold the same
     * token.
     */
    @Before
    fun startUpAndSignIn() {
        AnalyticsFunctionsTest.startAnalyticsSdks()
        // setup() takes the launcher through create, start and resume. Its start-up chain then
        // goes on in the background, and waitFor polls until the launcher calls finish().
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        // the stored notifications live on in the process: each test starts without them
        io { AppDataBase.getInstance(app).clearAllTables() }
        // The token is added as "mobile_token" on customer 501's record. The next two lines give
        // the app the same id and token.
        backend.server().state().byId("customers", "501").addProperty("mobile_token", "session-501")
        CustomerValues.customerId = "501"
        CustomerValues.token = "session-501"
    }

    /**
     * Runs block on a new single-thread executor and blocks on get() until it returns, so database
     * work runs off the main thread while the test still gets the result. An exception thrown in
     * block comes back wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * Only the rows the RecyclerView has laid out as children. Items outside the laid-out area are
     * not in this list.
     */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * Each row gives the text of its view with this id, and rows without that view are skipped.
     * For example, in a thread of incoming and outgoing rows, R.id.message_outgoing yields only
     * the outgoing texts.
     */
    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * Null while no fragment with this tag is added or its view is not created yet, so waitFor
     * conditions can chain on it with ?.
     */
    private fun MainActivity.page(tag: String): View? = supportFragmentManager.findFragmentByTag(tag)?.view

    /**
     * The server state gives one listed ticket. Sending from the sheet must add a third server
     * ticket, put the new title first in the reloaded list, and show the sent text as outgoing in
     * its thread.
     */
    @Test
    fun aMessageSentFromTheNewMessageSheetIsListedAndShowsInItsDetail() {
        // The messages fragment is added straight to the fragment manager, so its list loads from
        // the server once this main screen is set up.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        // as the profile page's menu opens it
        main.supportFragmentManager.addFragment(MyMessagesFragment.newInstance(), "MyMessagesFragment")
        waitFor { main.page("MyMessagesFragment")?.findViewById<RecyclerView>(R.id.recycler_messages)?.texts(R.id.tv_title) == listOf("Kargom nerede?") }

        main.page("MyMessagesFragment")!!.findViewById<View>(R.id.action_bar_helper_button).performClick()
        // The sheet is shown through the fragment manager and its view comes later; waiting for
        // the view keeps requireView() from throwing.
        waitFor { main.supportFragmentManager.fragments.any { it is NewMessageBottomSheetFragment && it.view != null } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<NewMessageBottomSheetFragment>().single().requireView()
        val departments = sheet.findViewById<Spinner>(R.id.department_spinner)
        // the departments open to messages, in list order
        waitFor { departments.adapter?.count == 2 }
        // Position 1 is the second of the two departments; the sent ticket then carries
        // DepartmentId "2".
        departments.setSelection(1)
        sheet.findViewById<EditText>(R.id.subject_edit_text).setText("Beden sorusu")
        sheet.findViewById<EditText>(R.id.message_edit_text).setText("M beden dar mı kalıyor?")
        sheet.findViewById<View>(R.id.send_button).performClick()

        // The count goes from 2 to 3 only once the send has reached the server, and index 2 is the
        // ticket it appended.
        waitFor { backend.server().state().list("tickets").size() == 3 }
        val ticket = backend.server().state().list("tickets")[2].asJsonObject
        assertEquals("2", ticket["DepartmentId"].asString)
        // the list opened again, the newest ticket first
        val list = { main.page("MyMessagesFragment")?.findViewById<RecyclerView>(R.id.recycler_messages) }
        waitFor { list()?.texts(R.id.tv_title) == listOf("Beden sorusu", "Kargom nerede?") }

        // Row 0 is the newest ticket, so this opens the thread just sent.
        list()!!.rows()[0].findViewById<View>(R.id.card_view_message).performClick()
        waitFor { main.page("MessagesDetailsFragment") != null }
        val thread = main.page("MessagesDetailsFragment")!!.findViewById<RecyclerView>(R.id.recycler_view)
        // The sent text must come back as an outgoing message of the thread.
        waitFor { thread.texts(R.id.message_outgoing).contains("M beden dar mı kalıyor?") }
    }

    /**
     * Two refusals. A message with no subject is stopped in the app: a toast is shown and the
     * server keeps its 2 tickets. A ticket whose server record has Status "false" opens without
     * the reply box, and the passive notice is shown in its place.
     */
    @Test
    fun theSheetRefusesAMessageWithoutSubjectAndAClosedTicketTakesNoReply() {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        main.supportFragmentManager.addFragment(MyMessagesFragment.newInstance(), "MyMessagesFragment")
        waitFor { main.page("MyMessagesFragment") != null }
        main.page("MyMessagesFragment")!!.findViewById<View>(R.id.action_bar_helper_button).performClick()
        waitFor { main.supportFragmentManager.fragments.filterIsInstance<NewMessageBottomSheetFragment>().singleOrNull()
            ?.view?.findViewById<Spinner>(R.id.department_spinner)?.adapter?.count == 2 }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<NewMessageBottomSheetFragment>().single().requireView()
        sheet.findViewById<EditText>(R.id.message_edit_text).setText("Konusuz mesaj")
        sheet.findViewById<View>(R.id.send_button).performClick()
        // Runs the posted main-thread work, so the toast exists before it is read. No waitFor is
        // needed, because nothing goes to the server.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.required_field_cannot_be_empty), ShadowToast.getTextOfLatestToast())
        // Still 2 tickets, so the sheet sent nothing.
        assertEquals(2, backend.server().state().list("tickets").size())

        // the shop closed this ticket ("Status" false): its thread shows without the reply box
        backend.server().state().list("tickets")[0].asJsonObject.addProperty("Status", "false")
        main.supportFragmentManager.addFragment(MessagesDetailsFragment.newInstance("9001", "false"), "MessagesDetailsFragment")
        // Waiting for the incoming message ensures the thread has loaded before the visibility of
        // the reply box is checked.
        waitFor { main.page("MessagesDetailsFragment")?.findViewById<RecyclerView>(R.id.recycler_view)?.texts(R.id.message_incoming)
            ?.contains("Siparişiniz bugün kargoya verildi.") == true }
        val detail = main.page("MessagesDetailsFragment")!!
        assertEquals(View.GONE, detail.findViewById<View>(R.id.message_edit_text).visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.passive_message).visibility)
    }

    @Test
    fun aReplyTheServerFailsOnLeavesTheStoredThreadAndAProductWithoutIdOpensNothing() {
        // The server ticket list is edited before any screen opens, so the detail loads the
        // changed text.
        val tickets = backend.server().state().list("tickets")
        // the thread's first message names a product that has no id
        tickets[0].asJsonObject.getAsJsonArray("messages")[0].asJsonObject
            .addProperty("Text", "Siparişim üç gündür kargoya verilmedi.~urun~{\"title\":\"Keten Pantolon\",\"imageUrl\":\"\"}")
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        main.supportFragmentManager.addFragment(MessagesDetailsFragment.newInstance("9001", "true"), "MessagesDetailsFragment")
        val thread = { main.page("MessagesDetailsFragment")!!.findViewById<RecyclerView>(R.id.recycler_view) }
        // Waits until both the product bar is visible and the thread's two stored messages are
        // bound.
        waitFor { main.page("MessagesDetailsFragment")?.findViewById<View>(R.id.linear_product)?.visibility == View.VISIBLE && thread().adapter?.itemCount == 2 }
        val detail = main.page("MessagesDetailsFragment")!!
        // Clears the recorded starts, so the null check below sees only what this tap starts.
        shadowOf(app).clearNextStartedActivities()
        detail.findViewById<View>(R.id.button_detail).performClick()
        // Null means the tap on the product without an id started no activity.
        assertEquals(null, shadowOf(app).nextStartedActivity)

        // the server fails on the reply with an error status: the thread shows as stored again
        tickets[1].asJsonObject.remove("messages")
        detail.findViewById<EditText>(R.id.message_edit_text).setText("Hâlâ gelmedi")
        detail.findViewById<View>(R.id.send_message).performClick()
        // Read right after the click, before any answer: the reply is already listed as a third
        // message.
        assertEquals(3, thread().adapter?.itemCount)
        // Once the send fails, the thread goes back to its 2 stored messages.
        waitFor { thread().adapter?.itemCount == 2 }
    }

    /**
     * Two pushes, a category link and then a product link. A tap on the first must open its own
     * category 3 gallery through the launcher, and only the second must stay unread.
     */
    @Test
    fun eachNotificationsTapOpensItsOwnLinkAndMarksItsOwnRowRead() {
        // Only create() is run; onMessageReceived is called directly with messages built here.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val host = ApplicationsManager.appConfig().getHOST()
        // Both links are built on the configured host, so the app treats them as links into its
        // own shop.
        for ((title, link) in listOf("Pantolonlar" to "$host/kategori/3", "Kot Pantolon" to "$host/urun/104")) {
            service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com").addData("title", title).addData("link", link).build())
        }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.size == 2 }

        shadowOf(app).clearNextStartedActivities()
        // send() fires the first notification's PendingIntent. Robolectric records the activity it
        // starts on the application, where nextStartedActivity reads it.
        notifications.allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Pantolonlar" }.contentIntent.send()
        // The launcher is built with the tapped intent. Its openApplication copies that intent's
        // extras, except "class_name", into the intent for the main screen, and the next line
        // reads that intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        waitFor { splash.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).also { mainScreens.add(it) }.setup().get()

        // the first one's link (category 3), not the newer one's product
        waitFor { (main.supportFragmentManager.fragments.filterIsInstance<ProductGalleryFragment>().singleOrNull()
            ?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter as? ProductGalleryAdapter)?.data?.map { it.title } == listOf("Keten Pantolon", "Kot Pantolon") }
        // and its own row is read
        val dao = AppDataBase.getInstance(app).notificationDaoAccess()
        // Only "Kot Pantolon" is left unread, so the tap marked the row of its own notification
        // read and no other.
        waitFor { io { dao.getUnreadNotificationsData()!! }.map { it.title } == listOf("Kot Pantolon") }
    }

    /**
     * One push, followed from its notification through its stored row to the notification centre,
     * where the row is marked read and then deleted, both on screen and in the database.
     */
    @Test
    fun aPushMessageIsNotifiedOpensTheAppWithItsLinkAndIsReadAndDeletedInTheNotificationCentre() {
        val link = "https://127.0.0.1/kategori/elbise"
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("title", "Yeni sezon")
            .addData("body", "Elbiselerde yüzde 20 indirim")
            .addData("link", link)
            .build())

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor { notifications.allNotifications.size == 1 }
        val notification = notifications.allNotifications[0]
        assertEquals("Yeni sezon", notification.extras.getString(Notification.EXTRA_TITLE))
        // its tap starts the launcher with the link and the stored row's id
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals(link, tap.getStringExtra("url"))
        assertEquals(PreviousPage.notification, tap.getStringExtra("previous_page"))
        val dao = AppDataBase.getInstance(app).notificationDaoAccess()
        val stored = io { dao.getUnreadNotificationsData()!! }.single()
        // -1 is the default when the extra is missing, so an intent without the row's id fails
        // here.
        assertEquals(stored.id!!.toLong(), tap.getLongExtra("notification_id", -1))

        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        // The running main screen takes this RxBus event and opens the notification list. This is
        // why earlier screens must be destroyed: an undestroyed one would take the event too.
        RxBus.publish(Events.NavigateToFragment(NotificationListFragment.newInstance()))
        waitFor { main.supportFragmentManager.fragments.any { it is NotificationListFragment && it.view != null } }
        val list = main.supportFragmentManager.fragments.filterIsInstance<NotificationListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.texts(R.id.title) == listOf("Yeni sezon") }
        // A local function that reads the row's end marker again on each call, so it sees the
        // colour after the row is rebound.
        fun rowColor() = (list.rows()[0].findViewById<View>(R.id.colored_txt_end).background as ColorDrawable).color
        assertEquals(ContextCompat.getColor(app, R.color.notification_unread), rowColor())

        list.rows()[0].performLongClick()
        // Item 1 of the long-press dialog marks the row read, as the next wait checks through both
        // the database and the colour.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitFor { io { dao.getUnreadNotificationsData()!! }.isEmpty() && rowColor() == ContextCompat.getColor(app, R.color.notification_read) }

        list.rows()[0].performLongClick()
        // Item 0 deletes the row.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitFor { list.texts(R.id.title).isEmpty() }
        // Counts the rows of the notifications table with raw SQL, so the row must be gone from
        // the database and not only from the list.
        assertEquals(0, io { AppDataBase.getInstance(app).openHelper.readableDatabase.query("SELECT id FROM notifications").use { it.count } })
    }
}
