/*
 * Tests of the home tab under Robolectric, against ShopBackend's server state. openHome starts the
 * app from its launch intent, waits for the launcher to finish, builds the main screen from the
 * intent the launcher started, and waits until the showcase rows are shown. A test may first
 * change the served showcase, settings or shop object, or set the static Segmentify delegate; it
 * then finds rows by type or position and checks their shown texts and views. Every main screen is
 * destroyed and the delegate is reset in @After, so neither carries into the next test.
 */
package com.velvania.shopper.app_modules.showcase

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.profile.ProfileFragment
import com.velvania.shopper.app_modules.segmentify.ShowcaseSegmentifyDelegate
import com.velvania.shopper.app_modules.story.StoryActivity
import com.velvania.shopper.app_modules.story.customview.StoriesProgressView
import com.velvania.shopper.model.ProductItem
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.waitFor
import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.time.Duration

/** The home tab as the app's start opens it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class, qualifiers = "w360dp-h4000dp")
class ShowcaseFragmentTest {

    /**
     * The state that each test edits through backend.server().state() before the home tab loads.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * A getter, so each read returns the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Grants the network permissions and sets up the two init providers under the manifest's
     * authorities, so that Firebase and Facebook are started before any activity is built.
     */
    @Before
    fun startTheManifestsProviders() {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
    }

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun noSegmentify() {
        // The delegate is static and set by one of the tests, so it is cleared here for the next
        // test.
        VelvaniaApplication.showcaseSegmentifyDelegate = null
        mainScreens.forEach { it.pause().stop().destroy() }
    }

    /** The launcher, its start-up chain, and the main screen it opens, whose first tab is home. */
    private fun openHome(): Pair<MainActivity, RecyclerView> {
        // The intent the package manager gives for launching the app, so the launcher sees what a
        // tap on the app icon gives.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        waitFor("the main screen") { splash.isFinishing }
        // The main screen is built from the intent the launcher started, so the extras that
        // openApplication passes on reach it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).also { mainScreens.add(it) }.setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.recycler_view)
        // Done when the adapter has at least one row and the base container is visible.
        waitFor("the showcase rows") {
            (rows.adapter?.itemCount ?: 0) > 0 && main.findViewById<View>(R.id.base_container).visibility == View.VISIBLE
        }
        return main to rows
    }

    /**
     * Collects the texts of shown TextViews, depth first. isShown also checks the ancestors, so
     * text hidden with its parent is left out. Buttons are TextViews, so their labels are
     * included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first row of that type. rowAt scrolls to it and returns its view once it is laid out.
     */
    private fun row(rows: RecyclerView, type: String): View =
        rowAt(rows, (rows.adapter as ShowcaseBaseAdapter).list.indexOfFirst { it.type == type })

    private fun rowAt(rows: RecyclerView, position: Int): View {
        rows.scrollToPosition(position)
        waitFor("the row at $position") { rows.findViewHolderForAdapterPosition(position) != null }
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first search for the first view of the given type, and with the given text when text
     * is set. A text match casts the view to TextView, so text is only used with TextView types.
     */
    private fun <T : View> find(view: View, type: Class<T>, text: String? = null): T? {
        if (type.isInstance(view) && (text == null || (view as TextView).text.toString() == text)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type, text)?.let { return it }
        return null
    }

    @Test
    fun theHomeTabShowsTheServedSectionsAndAProductTapOpensItsDetail() {
        val (main, rows) = openHome()
        val list = (rows.adapter as ShowcaseBaseAdapter).list
        // The ten row types of the served showcase, in the order they are served.
        assertEquals(listOf("horizontal", "catalog_balloons", "catalog_balloons", "catalog", "catalog_list", "vertical", "catalog",
            "list", "last_viewed_products", "socialmedia"), list.map { it.type })

        // the banner pager of the two served banners, one a page
        val banners = find(row(rows, "horizontal"), ViewPager2::class.java)!!
        // More than one page, so the two banners are on separate pages at the default column
        // count.
        assertTrue(banners.adapter!!.itemCount > 1)

        // the tabs of products: the first tab's products, then another tab's
        val tabs = row(rows, "catalog_list")
        assertTrue(texts(tabs).containsAll(listOf("Tişört", "Pantolon", "Aksesuar")))
        waitFor("the first tab's products") { texts(tabs).contains("Pamuklu Basic Tişört") }
        assertTrue(texts(tabs).contains("Çizgili Polo Tişört"))
        // The tab labels are Buttons, so the "Pantolon" tab is found by its text.
        find(tabs, Button::class.java, "Pantolon")!!.performClick()
        waitFor("the second tab's products") { texts(tabs).contains("Keten Pantolon") }
        assertTrue(texts(tabs).contains("Kot Pantolon"))
        // The first tab's products are replaced, not added to.
        assertTrue(!texts(tabs).contains("Pamuklu Basic Tişört"))

        // the catalogue of new arrivals, newest first; a tap on a product opens its detail
        val catalogue = row(rows, "catalog")
        assertTrue(texts(catalogue).contains("Yeni Gelenler"))
        val products = find(catalogue, RecyclerView::class.java)!!
        waitFor("the catalogue's cards") { products.childCount > 0 }
        assertEquals("Kot Pantolon", texts(products.getChildAt(0)).first { it == "Kot Pantolon" })
        products.getChildAt(0).performClick()
        // The card's tap started ProductDetailActivity for product "104".
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, detail.component?.className)
        assertEquals("104", detail.getStringExtra("product_id"))
    }

    @Test
    fun aLoginWithLocationBasedShippingOnKeepsTheHomeTabsDeliveryArea() {
        // RxJava sends errors it cannot deliver to this handler. Collecting them lets the test
        // assert that the login raised none.
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            // a home screen from before the shop turned location-based shipping on, then the app started again
            // with the area a guest chose stored
            openHome()
            backend.server().state().`object`("shop").addProperty("store_cargo_service", true)
            CustomerValues.apply {
                // The guest's area is stored as codes and names for city, town and district.
                setSelectedCityCode("34"); setSelectedTownCode("3415"); setSelectedDistrictCode("341502")
                setSelectedCityName("İstanbul"); setSelectedTownName("Kadıköy"); setSelectedDistrictName("Fenerbahçe")
            }
            val (main, rows) = openHome()
            val list = (rows.adapter as ShowcaseBaseAdapter).list
            // After the second start, the first row is the delivery area, named by the three names
            // joined with ", ".
            assertEquals(listOf("delivery_area", "İstanbul, Kadıköy, Fenerbahçe"), listOf(list[0].type, list[0].name))

            // then logs in from Hesabım
            main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.profile
            waitFor("the profile tab") { main.supportFragmentManager.fragments.any { it is ProfileFragment && it.view != null } }
            main.supportFragmentManager.fragments.first { it is ProfileFragment }.requireView().findViewById<View>(R.id.login_button).performClick()
            // The login screen is built from the intent the profile's login button started.
            val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            login.findViewById<EditText>(R.id.email).setText("ayse.deneme@example.com")
            login.findViewById<EditText>(R.id.password).setText("Deneme123")
            login.findViewById<View>(R.id.active_button).performClick()
            waitFor("the login") { login.isFinishing }
            // The server records a delivery selection under customer 501 once the login has sent
            // the area.
            waitFor("the customer's area") { backend.server().state().`object`("delivery_selections").has("501") }

            assertEquals(emptyList<Throwable>(), errors)
            // list is the adapter's list captured before the login, and its first row must still
            // be the same area.
            assertEquals(listOf("delivery_area", "İstanbul, Kadıköy, Fenerbahçe"), listOf(list[0].type, list[0].name))
        } finally {
            // The global error handler and the shipping flag are restored even when an assertion
            // fails.
            RxJavaPlugins.reset()
            CustomerValues.activeLocationBasedShipping = false
        }
    }

    @Test
    fun aStoryOpenedFromTheHomeTabShowsItsItemsInTurn() {
        // a third story whose only item names a product the shop does not have: it has nothing to show
        val stories = backend.server().state().`object`("showcase").getAsJsonArray("rows")
            .first { it.asJsonObject.has("stories") }.asJsonObject.getAsJsonArray("stories")
        // A third story is appended to the served stories; its only item is product 999.
        stories.add(JsonParser.parseString(
            """{"id": "s3", "name": "Eski", "image": "img/eski.png", "items": [{"name": "Yok", "type": "product", "type_id": "999", "image": "img/yok.png"}]}"""))

        val (main, rows) = openHome()
        val balloons = find(row(rows, "catalog_balloons"), RecyclerView::class.java)!!
        // Only two balloons: the story with nothing to show is left out.
        assertEquals(2, balloons.adapter!!.itemCount)
        balloons.getChildAt(0).performClick()
        // nextStartedActivity gives each recorded start once, so the sequence skips any other
        // starts until StoryActivity's intent comes.
        val intent: Intent = generateSequence { shadowOf(main).nextStartedActivity }
            .first { it.component?.className == StoryActivity::class.java.name }
        assertEquals(0, intent.getIntExtra("CLICKED_POSITION", -1))

        val story = Robolectric.buildActivity(StoryActivity::class.java, intent).setup().get()
        fun nick() = story.findViewById<TextView>(R.id.story_display_nick)?.text?.toString()
        // The scaleX of the bar's second child, which runs from 0 while the item waits to 1 once
        // it has run out.
        fun bar(index: Int) = story.findViewById<StoriesProgressView>(R.id.stories_progress_view)
            .getProgressWithIndex(index).getChildAt(1).scaleX
        waitFor("the first story") { nick() == "Yaz" && bar(0) > 0f }
        assertEquals(0f, bar(1))

        // the first item runs out and the second one runs
        waitFor("the second item", Duration.ofMillis(500)) { bar(1) > 0f }
        assertEquals(1f, bar(0))
        // progressState holds 1 for the first story once its first item has run out.
        assertEquals(1, StoryActivity.progressState[0])

        // a tap on the right half after the last item goes on to the next story
        val next = story.findViewById<View>(R.id.next)
        val now = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at the same point, a short tap on the right-half view.
        next.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        next.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        waitFor("the second story") { nick() == "Yeni" }

        // its only item runs out: the stories close
        waitFor("the end of the stories", Duration.ofMillis(500)) { story.isFinishing }
    }

    @Test
    fun aRecommendationWidgetFillsFromItsSource() {
        // the shop switches its Segmentify home widgets on; the flavour's Segmentify source answers
        val settings = backend.server().state().`object`("settings")
        // Both Segmentify switches are set to "1" in the served settings.
        settings.add("segmentify", JsonObject().apply {
            addProperty("enabled", "1")
            addProperty("showcaseWidgetEnabled", "1")
        })
        // The delegate hands back one widget with two products, "Sizin için", which the home tab
        // adds as a row.
        VelvaniaApplication.showcaseSegmentifyDelegate = object : ShowcaseSegmentifyDelegate {
            override fun getSegmentifyWidgetsForShowcase(result: (List<ShowcaseSegmentifyModel>) -> Unit) {
                result(listOf(ShowcaseSegmentifyModel("Sizin için", arrayListOf(
                    ProductItem().apply { id = "105"; title = "Deri Kemer"; price_sell = 249.0; in_stock = true },
                    ProductItem().apply { id = "102"; title = "Çizgili Polo Tişört"; price_sell = 299.9; in_stock = true }
                ))))
            }
        }

        val (_, rows) = openHome()
        val list = (rows.adapter as ShowcaseBaseAdapter).list
        // the widget is a two-column catalogue placed before the social media row, which stays last
        assertEquals(listOf("catalog", "socialmedia"), list.takeLast(2).map { it.type })
        assertEquals("Sizin için", list[list.size - 2].name)
        // column 2 is the two-column layout of the widget row.
        assertEquals(2, list[list.size - 2].column)
        val widget = rowAt(rows, list.size - 2)
        waitFor("the widget's products") { texts(widget).contains("Deri Kemer") }
        assertTrue(texts(widget).containsAll(listOf("Sizin için", "Çizgili Polo Tişört")))
    }

    @Test
    fun aBannerRowWithFewerBannersThanColumnsShowsThemOnOnePage() {
        // the two campaign banners in three columns: one page, the first banner filling the third
        backend.server().state().`object`("showcase").getAsJsonArray("rows")[0].asJsonObject.addProperty("column", 3)
        val (_, rows) = openHome()
        val banners = find(row(rows, "horizontal"), ViewPager2::class.java)!!
        // One page with three cells: the two banners, then the first banner again in the third
        // cell.
        waitFor("the banners' page") { banners.adapter?.itemCount == 1 && banners.findViewById<RecyclerView>(R.id.recyclerview_item_viewpager)?.childCount == 3 }
    }

    @Test
    fun aCollapsibleListOpensOnItsTitleAndItsRowReusedForAPlainListShowsItsItems() {
        val state = backend.server().state()
        // The general setting "yeniListeOzelligiGoster" is set to "1".
        state.`object`("settings").getAsJsonObject("general").addProperty("yeniListeOzelligiGoster", "1")
        val rowsServed = state.`object`("showcase").getAsJsonArray("rows")
        // A copy of the served list row is appended with column 2, so the home tab has two list
        // rows. The test treats the first as collapsible and the last as the plain list.
        rowsServed.add(rowsServed.first { it.asJsonObject["type"].asString == "list" }.deepCopy().apply { asJsonObject.addProperty("column", 2) })
        val (_, rows) = openHome()
        val adapter = rows.adapter as ShowcaseBaseAdapter
        val collapsible = adapter.list.indexOfFirst { it.type == "list" }
        rowAt(rows, collapsible)
        val holder = rows.findViewHolderForAdapterPosition(collapsible)!!
        val items = holder.itemView.findViewById<RecyclerView>(R.id.recyclerview)
        // The collapsible list starts closed, and each tap on its title toggles the items.
        assertEquals(View.GONE, items.visibility)
        holder.itemView.findViewById<View>(R.id.title).performClick()
        assertEquals(View.VISIBLE, items.visibility)
        holder.itemView.findViewById<View>(R.id.title).performClick()
        assertEquals(View.GONE, items.visibility)

        // the recycler hands this holder to the plain list further down
        adapter.onBindViewHolder(holder, adapter.list.indexOfLast { it.type == "list" })
        assertEquals(View.VISIBLE, items.visibility)
    }

    @Test
    fun aFailedHomeLoadOffersARetry() {
        val (main, rows) = openHome()
        // the shop server does not answer any more: pulling to refresh gives the retry dialog
        val closedPort = ServerSocket(0).use { it.localPort }
        // Points the app's host property at the closed port.
        System.setProperty(ShopBackend.HOST_PROPERTY, "http://127.0.0.1:$closedPort/")
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // The listener is private, so it is read by reflection and called directly. isRefreshing
        // is set first, as a pull gesture leaves it.
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val failed = main.getString(R.string.unsuccessful)
        // Done when the latest dialog is showing and its window contains the "unsuccessful" text.
        waitFor("the retry dialog") {
            ShadowDialog.getLatestDialog()?.let { it.isShowing && texts(it.window!!.decorView).contains(failed) } == true
        }
        // the rows already shown stay
        assertTrue((rows.adapter?.itemCount ?: 0) > 0)
    }
}
