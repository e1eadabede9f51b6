/*
 * Robolectric tests of the app's start-up path. Each test builds SplashActivity with a launch
 * intent, waits with waitFor until it finishes, and checks what it stored in InitConstants and
 * CustomerValues and which intent it started. Some tests also open MainActivity from that intent.
 * The ShopBackend rule serves the settings. Tests that change them edit the rule's server state
 * before the splash is built, and the last test points the app elsewhere through a system
 * property. The @Before providers run first, and every main screen opened here is destroyed in
 * @After.
 */
package com.velvania.tommylife

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.backend.ShopBackend
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.app_info.AboutTheAppActivity
import com.velvania.shopper.app_modules.categories.CategoriesFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.ServerSocket
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    /**
     * Served settings are read during start-up, so tests change this rule's server state before
     * they build the splash activity.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * A getter rather than a stored value, so each access reads the application Robolectric holds
     * when the call is made.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /**
     * The controller is listed before setup() runs, so a screen whose creation throws part-way is
     * still closed after the test. setup() takes the activity through create, start and resume.
     */
    private fun openMainScreen(intent: Intent): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).also { mainScreens.add(it) }.setup().get()

    /** What Android does before the launcher opens: the manifest's start-up providers, the permissions. */
    @Before
    fun startTheManifestsProviders() {
        // Start-up makes network calls, and Robolectric grants no permissions unless told to.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        // Each provider is registered under its authority and created, as the manifest would do at
        // process start.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
    }

    /** The launch intent of the app, with the extras a tapped notification brings. */
    private fun launchIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        .putExtra("url", "https://127.0.0.1/kategori/elbise")
        .putExtra("previous_page", PreviousPage.notification)
        .putExtra("notification_title", "Yeni sezon")

    @Test
    fun theLauncherLoadsTheServedSettingsAndOpensTheMainScreen() {
        // setup() resumes the splash, which starts the settings requests; finishing marks the
        // hand-over to the next screen.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent()).setup().get()
        waitFor("the main screen") { splash.isFinishing }

        // what mobile/init served, and the country the geo lookup gave (TR: language tr, TL)
        assertEquals(Color.parseColor("#1E5AA8"), ColorsAndBackgrounds.getBottomBarButtonSelectedColor())
        // A delta of 0.0 makes this an exact comparison of the minimum cart price.
        assertEquals(50.0, InitConstants.minCartPrice, 0.0)
        assertEquals(listOf("TL", "USD", "EUR"), InitConstants.getItemsCurrencies().map { it.id })
        assertEquals("TR", CustomerValues.countryGeoCode)
        assertEquals("tr", CustomerValues.appLanguage)
        assertEquals("TL", CustomerValues.appCurrency)

        // the main screen, with the notification's link handed on
        val main = shadowOf(splash).nextStartedActivity
        // The component in the intent is checked first, then what the package manager resolves, so
        // the manifest must declare MainActivity.
        assertEquals("com.velvania.shopper.MainActivity", main.component?.className)
        assertEquals("com.velvania.shopper.MainActivity", app.packageManager.resolveActivity(main, 0)?.activityInfo?.name)
        assertEquals("https://127.0.0.1/kategori/elbise", main.getStringExtra("url"))
        assertEquals("Yeni sezon", main.getStringExtra("notification_title"))

        // it opens on the home tab, behind the licence notice the stand-in's refusal brings
        val screen = openMainScreen(main)
        // Polled rather than asserted at once, since the notice appears only after the screen has
        // started.
        waitFor("the licence notice") { screen.findViewById<View>(R.id.license_layout).visibility == View.VISIBLE }
        assertEquals(R.id.home, screen.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        // The home tab's content is a ShowcaseFragment that is attached and not hidden.
        assertTrue(screen.supportFragmentManager.fragments.any { it is ShowcaseFragment && !it.isHidden })
    }

    @Test
    fun aForcedLoginComesFirstAndThenOpensTheMainScreenWhateverTheLaunchNames() {
        // Setting this flag to "1" in the served general settings makes start-up go to login
        // first.
        backend.server().state().`object`("settings").getAsJsonObject("general").addProperty("mobilKullaniciGirisiZorla", "1")
        // The launch asks for a different screen, yet the login intent below still names
        // MainActivity, so the requested class does not carry through.
        val launch = launchIntent().putExtra("class_name", AboutTheAppActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        waitFor("the login screen") { splash.isFinishing }
        val login = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        assertEquals("com.velvania.shopper.MainActivity", login.getStringExtra("class_name"))
        // The notification's link rides along on the login intent, so it is not lost behind the
        // login step.
        assertEquals("https://127.0.0.1/kategori/elbise", login.getStringExtra("url"))
    }

    @Test
    fun eachTabKeepsItsStackAndBackWalksIt() {
        // A plain launch with no notification extras, so only tab navigation is under test.
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        waitFor("the main screen") { splash.isFinishing }
        val main = openMainScreen(shadowOf(splash).nextStartedActivity)
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        fun shown(): List<Class<*>> {
            // Idling the main looper commits pending fragment transactions before the container is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // Only fragments in the main container that are not hidden count; the list keeps the
            // fragment manager's order, so a pushed page follows its tab's root.
            return main.supportFragmentManager.fragments.filter { it.id == R.id.fragment_in_main && !it.isHidden }.map { it.javaClass }
        }
        assertEquals(listOf(ShowcaseFragment::class.java), shown())

        tabs.selectedItemId = R.id.categories
        // The page goes onto the stack of the tab selected just above, categories.
        RxBus.publish(Events.NavigateToFragment(WebViewFragment.newInstance("https://127.0.0.1/sayfa")))
        assertEquals(listOf(CategoriesFragment::class.java, WebViewFragment::class.java), shown())
        tabs.selectedItemId = R.id.home
        // Leaving the tab hides its pages rather than dropping them, as the next check shows.
        assertEquals(listOf(ShowcaseFragment::class.java), shown())
        tabs.selectedItemId = R.id.categories
        assertEquals(listOf(CategoriesFragment::class.java, WebViewFragment::class.java), shown())

        // back: the tab's page, then the tab visited before, then out
        main.onBackPressed()
        // The first back pops only the pushed page and stays on the categories tab.
        assertEquals(listOf(CategoriesFragment::class.java), shown())
        main.onBackPressed()
        // With the tab at its root, back returns to the tab visited before it.
        assertEquals(R.id.home, tabs.selectedItemId)
        assertEquals(listOf(ShowcaseFragment::class.java), shown())
        main.onBackPressed()
        // At the home root nothing is left to pop, so back finishes the activity.
        assertTrue(main.isFinishing)
    }

    @Test
    fun countryLanguageAndCurrencyAreAskedWhenTheSettingsLeaveThemOpen() {
        val general = backend.server().state().`object`("settings").getAsJsonObject("general")
        // With the three automatic choices set to "0", start-up asks for country, then language,
        // then currency, in that order.
        general.addProperty("ipBazliUlkeOtomatikSec", "0")
        general.addProperty("ipBazliDilOtomatikSec", "0")
        general.addProperty("ipBazliParaBirimiOtomatikSec", "0")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent()).setup().get()
        fun choose(item: String) {
            // Each choice waits for a dialog that is showing, because the next one opens only
            // after the previous click is handled.
            waitFor("a choice with $item") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            val items = shadowOf(dialog).items.map { it.toString() }
            // The label must match an item's text exactly.
            shadowOf(dialog).clickOnItem(items.indexOf(item))
        }
        // the active countries of the served defaults (the inactive US is not offered)
        waitFor("the country choice") { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The served defaults offer exactly two countries.
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.size)
        // The expected country label is built from the locale's Turkish display name rather than
        // written out.
        choose(Locale("", "DE").getDisplayCountry(Locale("tr")))
        choose("English")
        choose("EUR")
        waitFor("the main screen") { splash.isFinishing }

        assertEquals("DE", CustomerValues.countryGeoCode)
        assertEquals("en", CustomerValues.appLanguage)
        assertEquals("EUR", CustomerValues.appCurrency)
        // With the country left open to the user, the settings mark the country as shown.
        assertTrue(InitConstants.showCountry)
        assertEquals("com.velvania.shopper.MainActivity", shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedStartUpOffersARetry() {
        // the shop server does not answer: nothing listens on the port the app is pointed at
        val closedPort = ServerSocket(0).use { it.localPort }
        // The app reads its shop host from this property, so start-up now fails.
        System.setProperty(ShopBackend.HOST_PROPERTY, "http://127.0.0.1:$closedPort/")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent()).setup().get()
        val failure = splash.findViewById<View>(R.id.failure_layout)
        waitFor("the retry state") { failure.visibility == View.VISIBLE }
        // In the failure state the progress view is gone, and the splash stays open.
        assertEquals(View.GONE, splash.findViewById<View>(R.id.progress_bar_layout).visibility)
        assertFalse(splash.isFinishing)

        // the server answers again: a retry opens the app
        System.setProperty(ShopBackend.HOST_PROPERTY, backend.server().baseUrl())
        splash.findViewById<View>(R.id.retry_button).performClick()
        // The click hides the failure view at once, before the new requests have answered.
        assertEquals(View.GONE, failure.visibility)
        waitFor("the main screen") { splash.isFinishing }
        assertEquals("com.velvania.shopper.MainActivity", shadowOf(splash).nextStartedActivity.component?.className)
    }
}
