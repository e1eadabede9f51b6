/*
 * Starts MainActivity with a "deep_link" extra, made of the app_host string and a path, and checks
 * where each link lands: a started activity, a fragment added to the main screen's fragment
 * manager, or a switched bottom tab. The Before method clears the customer id, so any link that
 * needs a session has to go through LoginActivity. openLink keeps each controller for the After
 * teardown. startedBy and pushed both poll, because a link is resolved only after the backend
 * answers.
 */
package com.velvania.shopper.app_modules.link

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import org.robolectric.annotation.Config as RobolectricConfig

/**
 * Links as the main screen receives them (a deep link, "deep_link"), resolved through mobile/link
 * by the main screen's MobileLinkParsePresenter. Links are the shop site's, on the app's host.
 */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class MobileLinkParsePresenterTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * A getter on the resources, so the links built here and the web view URL checked later share
     * one host.
     */
    private val host get() = RuntimeEnvironment.getApplication().getString(R.string.app_host)

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /** A guest, and what Android does before the app's screens: the manifest's start-up providers. */
    @Before
    fun guest() {
        // An empty customer id stands for no signed-in customer.
        CustomerValues.customerId = ""
        // On a device, content providers are created before any activity, so they are attached
        // here before each test builds its screens; the authority strings are passed as they are.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
    }

    private fun openLink(path: String): MainActivity {
        // The intent is explicit and carries the whole link, host included, in the "deep_link"
        // extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("deep_link", host + path)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { mainScreens.add(it) }.setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so the lambda
     * stores the first non-null one it sees; a later call would see the next started intent, not
     * this one.
     */
    private fun startedBy(main: MainActivity): Intent {
        var started: Intent? = null
        waitFor("a started screen") { shadowOf(main).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private inline fun <reified T> pushed(main: MainActivity): T {
        // reified T lets the is-check use the requested type at run time; the first fragment of
        // that type is returned once one is added.
        waitFor("the ${T::class.java.simpleName}") { main.supportFragmentManager.fragments.any { it is T } }
        return main.supportFragmentManager.fragments.first { it is T } as T
    }

    @Test
    fun aProductLinkOpensThatProductsDetail() {
        val detail = startedBy(openLink("/urun/101"))
        assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
        assertEquals("101", detail.getStringExtra("product_id"))
    }

    @Test
    fun aCategoryLinkOpensItsListing() {
        val gallery = pushed<ProductGalleryFragment>(openLink("/kategori/2"))
        // Looks for the single Map among the gallery's argument values, whatever its key; for
        // /kategori/2 that map must hold just category to "2".
        val params = gallery.requireArguments().keySet().map { gallery.requireArguments().get(it) }.filterIsInstance<Map<*, *>>().single()
        assertEquals(mapOf("category" to "2"), params)
    }

    @Test
    fun aNamedPageLinkSwitchesTheTab() {
        val main = openLink("/sepet")
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        // The tab changes only after the link is resolved, so the selected item is polled rather
        // than read once.
        waitFor("the basket tab") { tabs.selectedItemId == R.id.basket }
    }

    @Test
    fun aLinkThatNeedsLoginWrapsItsTargetInLogin() {
        val login = startedBy(openLink("/siparislerim"))
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // The login intent carries the target's class in class_name, the extra that LoginTest's
        // first test shows login opening after a successful sign-in.
        assertEquals(NewGetOrderActivity::class.java.name, login.getStringExtra("class_name"))
    }

    @Test
    fun anUnknownLinkFallsBackToTheWebView() {
        val main = openLink("/kampanya-sayfasi")
        val page = pushed<WebViewFragment>(main)
        // The web view gets the same host and path, with MobileNotifyClose and the app's language
        // added as query parameters.
        assertEquals("$host/kampanya-sayfasi?MobileNotifyClose&language=${CustomerValues.getAppLanguage()}",
            page.requireArguments().getString("url"))
        // No activity was started, so the fallback stays on the main screen.
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
