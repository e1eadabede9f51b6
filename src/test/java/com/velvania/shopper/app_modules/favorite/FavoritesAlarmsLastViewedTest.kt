/*
 * Drives the product detail, main screen, alarm lists and last-viewed page under Robolectric, then
 * checks what the screens show, what the backend's state holds and what the local Room database
 * holds. Before each test the splash screen runs to its end. The signed-in tests then call signIn,
 * which puts one session token both on customer 501 on the server and in CustomerValues. detail
 * opens a product and waits until its content is shown, and io runs database reads off the main
 * thread. The RecyclerView helpers read only the rows that are laid out. Every MainActivity built
 * here goes into mainScreens so the After method can tear it down.
 */
package com.velvania.shopper.app_modules.favorite

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.alarm.PriceAlarmListActivity
import com.velvania.shopper.app_modules.alarm.StockAlarmListActivity
import com.velvania.shopper.app_modules.last_viewed_products.LastViewedProductsFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.util.addFragment
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowPopupMenu
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class, qualifiers = "w400dp-h2000dp")
class FavoritesAlarmsLastViewedTest {

    /**
     * The rule's server holds the state the app talks to; the tests read and change it through
     * backend.server().state().
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * A getter, so each use returns the application of the test that is running at that moment.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Only the tests that build a MainActivity add to it, and only these controllers are torn down
     * after the test.
     */
    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    @Before
    fun startUp() {
        // Called before the splash is built, since the splash runs the app's start-up.
        AnalyticsFunctionsTest.startAnalyticsSdks()
        // setup() takes the splash through create, start and resume, and the wait on isFinishing
        // holds every test until the start-up has finished.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
    }

    private fun signIn() {
        // The token is written to the customer record before CustomerValues, so the app's first
        // request as 501 carries a token the server already knows.
        backend.server().state().byId("customers", "501").addProperty("mobile_token", "session-501")
        CustomerValues.customerId = "501"
        CustomerValues.token = "session-501"
    }

    /**
     * Each call submits the block to a new single-thread executor, and get() blocks until it
     * returns, so Room queries never run on the main thread; an exception from the block comes
     * back wrapped by get().
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    private fun detail(productId: String): ProductDetailActivity {
        // intentData returns a nullable intent, and the !! fails the test at once if it is null.
        val intent = ProductDetailActivity.intentData(app, productId, PreviousPage.productList)!!
        return Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().also { detail ->
            val content = detail.findViewById<View>(R.id.all_screen)
            // all_screen turning VISIBLE is what the helper takes as the product having loaded.
            waitFor { content.visibility == View.VISIBLE }
        }
    }

    /** The row views the list shows. */
    private fun RecyclerView.rows(): List<View> = (0 until childCount).map { getChildAt(it) }

    /**
     * mapNotNull skips rows that lack a TextView with the given id, so an empty-state row adds no
     * title, and an empty list gives an empty list of titles.
     */
    private fun RecyclerView.titles(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    /**
     * True only when exactly one row is laid out and that row holds empty_image; no rows, or two
     * or more, give false.
     */
    private fun RecyclerView.showsEmptyView() = rows().singleOrNull()?.findViewById<View>(R.id.empty_image) != null

    /**
     * The favourites object maps customer ids to arrays of product ids, and this reads customer
     * 501's array as strings.
     */
    private fun serverFavourites() = backend.server().state().`object`("favourites").getAsJsonArray("501").map { it.asString }

    private fun localFavourites() = io {
        // Queries the favorites table through Room's open helper rather than a DAO, reading
        // productId until the cursor is exhausted; use closes the cursor even if a read throws.
        AppDataBase.getInstance(app).openHelper.readableDatabase.query("SELECT productId FROM favorites").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }
    }

    @Test
    fun aProductFavouritedOnItsDetailIsInTheFavouritesTabUntilRemovedThere() {
        signIn()
        val product = detail("101")
        product.findViewById<View>(R.id.favorite_button_on_toolbar).performClick()
        // The wait is on the server rather than the screen, so the main screen built next loads a
        // list that already holds 101.
        waitFor { "101" in serverFavourites() }
        product.finish()

        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        // Setting selectedItemId goes through the navigation's listener as a tap would.
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.favorites
        waitFor { main.supportFragmentManager.fragments.any { it is FavoritesFragment && it.isVisible } }
        val tab = main.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // the server's list, the one added last first, and its copy on the device
        waitFor { list.titles(R.id.title) == listOf("Pamuklu Basic Tişört", "Hasır Plaj Çantası", "Kot Pantolon") }
        // Sorted, because the table's row order is not the order the screen shows.
        waitFor { localFavourites().sorted() == listOf("101", "104", "106") }

        // Row 0 holds product 101, the one added last. Robolectric shows no real popup, so the
        // click on delete is sent through the shadow's listener.
        list.rows()[0].findViewById<View>(R.id.show_extra_area).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(R.id.delete))
        // The removal has to reach both the server and the local table before the list is checked.
        waitFor { "101" !in serverFavourites() && "101" !in localFavourites() }
        waitFor { list.titles(R.id.title) == listOf("Hasır Plaj Çantası", "Kot Pantolon") }
    }

    @Test
    fun aStockAlarmSetOnTheDetailIsListedAndDeletedThere() {
        // The alarm is created as customer 501, since signIn runs first.
        signIn()
        val product = detail("101")
        // 101-M is out of stock: the detail offers the alarm in place of the cart button
        val variants = product.findViewById<RecyclerView>(R.id.feature1_recyclerview)
        // Three variant rows are laid out; row 1 is the out-of-stock 101-M.
        waitFor { variants.childCount == 3 }
        variants.rows()[1].performClick()
        // Idling the main looper lets the variant choice update the detail's buttons before
        // notify_me_button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        product.findViewById<Button>(R.id.notify_me_button).performClick()
        // The alarms list starts empty, so a size of 1 means exactly one alarm was created.
        waitFor { backend.server().state().list("alarms").size() == 1 }

        val alarms = Robolectric.buildActivity(StockAlarmListActivity::class.java).setup().get()
        val list = alarms.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.titles(R.id.product_title) == listOf("Pamuklu Basic Tişört") }

        // the other list holds only price alarms: it shows its empty view
        val priceAlarms = Robolectric.buildActivity(PriceAlarmListActivity::class.java).setup().get()
        val priceList = priceAlarms.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { priceList.showsEmptyView() }

        // Deleting the only alarm has to empty the server list and leave the screen with its empty
        // view.
        list.rows()[0].findViewById<View>(R.id.delete_alarm).performClick()
        waitFor { backend.server().state().list("alarms").size() == 0 }
        waitFor { list.showsEmptyView() }
    }

    @Test
    fun viewedProductsShowInLastViewedTheNewestFirst() {
        detail("101").finish()
        val dao = AppDataBase.getInstance(app).lastViewedProductsDaoAccess()
        // Polled through io, because the DAO may not be queried on the main thread; a non-zero
        // result means the view of 101 is stored.
        waitFor { io { dao.getLastViewedProductsById("101") } != 0 }
        // Puts at least 5 ms between the two views, so 104 is the newer view without a tie.
        Thread.sleep(5)
        detail("104").finish()
        waitFor { io { dao.getLastViewedProductsById("104") } != 0 }

        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        // as the profile page's menu opens it
        main.supportFragmentManager.addFragment(LastViewedProductsFragment(), "LastViewedProductsFragment")
        waitFor { main.supportFragmentManager.findFragmentByTag("LastViewedProductsFragment")?.view != null }
        val page = main.supportFragmentManager.findFragmentByTag("LastViewedProductsFragment")!!
        val list = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // take(2), because the page may list more than the two products viewed here; 104 must come
        // before 101.
        waitFor { list.titles(R.id.title).take(2) == listOf("Kot Pantolon", "Pamuklu Basic Tişört") }
    }

    @Test
    fun aGuestTappingFavouriteIsSentToLogin() {
        // A guest: this class never calls signIn, so no customer is set.
        val product = detail("101")
        product.findViewById<View>(R.id.favorite_button_on_toolbar).performClick()
        // nextStartedActivity removes the intent it returns, and the login screen has to be the
        // first one started.
        assertEquals(LoginActivity::class.java.name, shadowOf(product).nextStartedActivity.component?.className)
        // 501's server favourites are read directly to show the tap changed nothing on the server.
        assertTrue(backend.server().state().`object`("favourites").getAsJsonArray("501").none { it.asString == "101" })
    }
}
