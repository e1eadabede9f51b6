package com.velvania.tommylife

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.tommylife.activity.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.ServerSocket
import java.util.Locale
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class StartUpTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    private val app get() = RuntimeEnvironment.getApplication()

    /** What Android does before the launcher opens: the manifest's start-up providers, the permissions. */
    @Before
    fun startTheManifestsProviders() {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
    }

    /** The launch intent of the app, with the extras a tapped notification brings. */
    private fun launchIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        .putExtra("url", "https://127.0.0.1/kategori/elbise")
        .putExtra("previous_page", PreviousPage.notification)
        .putExtra("notification_title", "Yeni sezon")

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theLauncherLoadsTheServedSettingsAndOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent()).setup().get()
        waitFor("the main screen") { splash.isFinishing }

        // what mobile/init served, and the country the geo lookup gave (TR: language tr, TL)
        assertEquals(Color.parseColor("#1E5AA8"), ColorsAndBackgrounds.getBottomBarButtonSelectedColor())
        assertEquals(50.0, InitConstants.minCartPrice, 0.0)
        assertEquals(listOf("TL", "USD", "EUR"), InitConstants.getItemsCurrencies().map { it.id })
        assertEquals("TR", CustomerValues.countryGeoCode)
        assertEquals("tr", CustomerValues.appLanguage)
        assertEquals("TL", CustomerValues.appCurrency)

        // the main screen, with the notification's link handed on
        val main = shadowOf(splash).nextStartedActivity
        assertEquals("com.velvania.shopper.MainActivity", main.component?.className)
        assertEquals("com.velvania.shopper.MainActivity", app.packageManager.resolveActivity(main, 0)?.activityInfo?.name)
        assertEquals("https://127.0.0.1/kategori/elbise", main.getStringExtra("url"))
        assertEquals("Yeni sezon", main.getStringExtra("notification_title"))
    }

    @Test
    fun countryLanguageAndCurrencyAreAskedWhenTheSettingsLeaveThemOpen() {
        val general = backend.server().state().`object`("settings").getAsJsonObject("general")
        general.addProperty("ipBazliUlkeOtomatikSec", "0")
        general.addProperty("ipBazliDilOtomatikSec", "0")
        general.addProperty("ipBazliParaBirimiOtomatikSec", "0")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent()).setup().get()
        fun choose(item: String) {
            waitFor("a choice with $item") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            val items = shadowOf(dialog).items.map { it.toString() }
            shadowOf(dialog).clickOnItem(items.indexOf(item))
        }
        // the active countries of the served defaults (the inactive US is not offered)
        waitFor("the country choice") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals(2, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).items.size)
        choose(Locale("", "DE").getDisplayCountry(Locale("tr")))
        choose("English")
        choose("EUR")
        waitFor("the main screen") { splash.isFinishing }

        assertEquals("DE", CustomerValues.countryGeoCode)
        assertEquals("en", CustomerValues.appLanguage)
        assertEquals("EUR", CustomerValues.appCurrency)
        assertTrue(InitConstants.showCountry)
        assertEquals("com.velvania.shopper.MainActivity", shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedStartUpOffersARetry() {
        // the shop server does not answer: nothing listens on the port the app is pointed at
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(ShopBackend.HOST_PROPERTY, "http://127.0.0.1:$closedPort/")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launchIntent()).setup().get()
        val failure = splash.findViewById<View>(com.velvania.shopper.R.id.failure_layout)
        waitFor("the retry state") { failure.visibility == View.VISIBLE }
        assertEquals(View.GONE, splash.findViewById<View>(com.velvania.shopper.R.id.progress_bar_layout).visibility)
        assertFalse(splash.isFinishing)

        // the server answers again: a retry opens the app
        System.setProperty(ShopBackend.HOST_PROPERTY, backend.server().baseUrl())
        splash.findViewById<View>(com.velvania.shopper.R.id.retry_button).performClick()
        assertEquals(View.GONE, failure.visibility)
        waitFor("the main screen") { splash.isFinishing }
        assertEquals("com.velvania.shopper.MainActivity", shadowOf(splash).nextStartedActivity.component?.className)
    }
}
