/*
 * Tests the content page, the in-app web page, the stores list, the contact screen and the
 * forced-update notice under Robolectric, each against the ShopBackend rule's server. The @Before
 * step grants the network permissions and starts the Firebase and Facebook init providers before
 * any screen runs. Tests that need the start-up settings first run SplashActivity through start().
 * The contact test then waits for the splash screen to finish, and the update test waits for its
 * notice. List contents are read through texts(), which forces a fixed layout. Each MainActivity
 * controller is collected and destroyed after the test.
 */
package com.velvania.shopper.app_modules.content

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.app_info.ContactUsActivity
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.util.addFragment
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class WebContentStoresContactTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    private val app get() = RuntimeEnvironment.getApplication()

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /** What Android does before the app's first screen: the manifest's start-up providers, the permissions. */
    @Before
    fun startTheManifestsProviders() {
        // Both permissions are granted before any screen starts, so network code does not meet a
        // missing permission.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        // The authorities given here must be the ones the providers expect, because each provider
        // is attached under the authority passed.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
    }

    /** The app's start as the launcher runs it: the start-up settings of mobile/init. */
    private fun start(): SplashActivity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun texts(list: RecyclerView, id: Int): List<String> {
        // Width and height are both exact, so only rows that fit in 1080×1920 are created and
        // read; a longer list would be cut short.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Every row must contain a TextView with the given id, or findViewById returns null and
        // the call fails.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    @Test
    fun aContentPageOpenedByIdShowsItsHtml() {
        // The page is picked only by the content_id extra on its intent.
        fun open(id: String): Activity = Robolectric.buildActivity(ContentHtmlWebActivity::class.java,
            Intent(app, ContentHtmlWebActivity::class.java).putExtra("content_id", id)).setup().get()

        val page = open("1")
        val body = page.findViewById<TextView>(R.id.body)
        // The body turns visible once the answer arrives, whether a page was found or not.
        waitFor("the page") { body.visibility == View.VISIBLE }
        assertEquals("Hakkımızda", page.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Velvania, uygulamanın deneme mağazasıdır.", body.text.toString().trim())

        // a page the shop does not have says so
        val missing = open("99")
        waitFor("the answer") { missing.findViewById<View>(R.id.body).visibility == View.VISIBLE }
        // An id the server has no page for shows the not-found text in the same body view.
        assertEquals(app.getString(R.string.couldnt_find_content), missing.findViewById<TextView>(R.id.body).text.toString().trim())

        page.findViewById<View>(R.id.close_button).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aShopPageOpensInTheWebViewAndAnotherHostInACustomTab() {
        val host = app.getString(R.string.app_host)
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        // The page's address is on the app's own host, which the client keeps inside the WebView.
        val page = WebViewFragment.newInstance("$host/yardim")
        main.supportFragmentManager.addFragment(page, "WebViewFragment")
        // Idling runs the fragment transaction, so the fragment's view exists and the URL is
        // loaded.
        shadowOf(Looper.getMainLooper()).idle()
        val web = page.requireView().findViewById<WebView>(R.id.web_view)
        assertEquals("$host/yardim", shadowOf(web).lastLoadedUrl)

        val client = shadowOf(web).webViewClient
        // False means the WebView loads the URL itself, so no activity is started, which the next
        // line checks.
        assertFalse(client.shouldOverrideUrlLoading(web, "$host/kargo"))
        assertNull(shadowOf(main).nextStartedActivity)
        // True means the WebView does not load it; a view intent for the URL is started instead.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/kampanya"))
        val tab = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("https://example.com/kampanya", tab.dataString)
        // another host that only names the shop in its query goes to a tab as well
        assertTrue(client.shouldOverrideUrlLoading(web, "https://example.com/paylas?u=$host/kargo"))
    }

    @Test
    fun theStoresScreenListsTheShopsStores() {
        val stores = Robolectric.buildActivity(OurStoresActivity::class.java).setup().get()
        val list = stores.findViewById<RecyclerView>(R.id.stores_recycler_view)
        // The adapter filling with three stores marks the server's answer as shown.
        waitFor("the stores") { list.adapter?.itemCount == 3 }
        // a store without a name goes by its neighbourhood
        assertEquals(listOf("Velvania Kadıköy", "Velvania Çankaya", "Bostanlı"), texts(list, R.id.title))
        assertEquals(app.getString(R.string.our_stores), stores.findViewById<TextView>(R.id.toolbar_text).text.toString())

        stores.findViewById<EditText>(R.id.search_stores).setText("Ankara")
        // "Ankara" matches a store whose title does not contain it, so the search looks at more
        // than the title.
        assertEquals(listOf("Velvania Çankaya"), texts(list, R.id.title))
        stores.findViewById<EditText>(R.id.search_stores).setText("Trabzon")
        // A search with no match shows the empty view.
        assertEquals(View.VISIBLE, stores.findViewById<View>(R.id.empty_stores).visibility)
    }

    @Test
    fun contactShowsTheShopsDetails() {
        val splash = start()
        // The contact screen reads its rows from the start-up settings, so the splash screen must
        // finish first.
        waitFor("the start-up settings") { splash.isFinishing }
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()

        assertEquals("Bize ulaşın", contact.findViewById<TextView>(R.id.toolbar_text).text.toString())
        val rows = contact.findViewById<LinearLayout>(R.id.contact_container)
        val shown = (0 until rows.childCount).map { i ->
            rows.getChildAt(i).findViewById<TextView>(R.id.contact_label).text.toString() to
                rows.getChildAt(i).findViewById<TextView>(R.id.contact_value).text.toString()
        }
        assertEquals(listOf("Bizi arayın" to "0850 000 00 00", "E-posta gönderin" to "destek@velvania.test"), shown)

        rows.getChildAt(0).performClick()
        // The first row dials its value as given, spaces included.
        assertEquals("tel:0850 000 00 00", shadowOf(contact).nextStartedActivity.dataString)
    }

    @Test
    fun aForcedUpdateFromTheStartUpSettingsShowsTheUpdateNotice() {
        // The two settings are changed before start() runs, so the splash screen reads them in its
        // start-up settings.
        backend.server().state().`object`("settings").getAsJsonObject("android").apply {
            addProperty("uygulamayiGuncellemeyeZorla", "1")
            addProperty("uygulamayiGuncellemeMesajiGizle", "0")
        }
        val splash = start()
        waitFor("the update notice") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val notice = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(app.getString(R.string.update_required), shadowOf(notice).message.toString())
        // the app does not open, and the notice stays until the update is taken
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(shadowOf(notice).isCancelable)

        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button opens the store page for this package and finishes the splash
        // screen.
        assertEquals("market://details?id=${app.packageName}", shadowOf(splash).nextStartedActivity.dataString)
        assertTrue(splash.isFinishing)
    }
}
