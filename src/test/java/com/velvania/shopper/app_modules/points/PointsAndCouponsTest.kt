/*
 * Opens the points page and the coupons page over the main screen as customer 501 and checks what
 * they list from the backend. The Before method runs the splash to its end, then writes the same
 * mobile_token and token to the customer record and to CustomerValues, so the pages' requests pass
 * as that customer. open builds a MainActivity, adds the fragment with addFragment and idles the
 * looper, and keeps the controller for the After teardown. The points test goes further: it
 * filters the list by point kind and opens an order from a point's row.
 */
package com.velvania.shopper.app_modules.points

import android.os.Looper
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.velvania.backend.ShopBackend
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.order.OrderDetailFragment
import com.velvania.shopper.util.addFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class PointsAndCouponsTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /** The app started as Android starts it, and customer 501 signed in under the session's tokens. */
    @Before
    fun startUpAndSignIn() {
        AnalyticsFunctionsTest.startAnalyticsSdks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the start-up") { splash.isFinishing }
        backend.server().state().customer("501").apply {
            // Both tokens go on the server record before CustomerValues holds them, so the first
            // request already matches.
            addProperty("mobile_token", "m-501")
            addProperty("token", "t-501")
        }
        CustomerValues.customerId = "501"
        CustomerValues.mobileToken = "m-501"
        CustomerValues.token = "t-501"
    }

    /** The page added over the main screen, as the profile menu adds it. */
    private fun open(fragment: Fragment, tag: String): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        main.supportFragmentManager.addFragment(fragment, tag)
        // 100 ms of main-looper time lets the fragment's transaction commit and its view be
        // created, since the tests call requireView straight after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main
    }

    @Test
    fun thePointsScreenListsTheCustomersPointsAndAnOrderPointOpensItsOrder() {
        val fragment = PointsFragment.newInstance()
        val main = open(fragment, "PointsFragment")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // 501 has three point entries in the backend.
        waitFor("the points") { list.adapter?.itemCount == 3 }
        // The total reads as the my_points string, a colon and 120.
        assertEquals("${main.getString(R.string.my_points)}: 120",
            fragment.requireView().findViewById<TextView>(R.id.total_point).text.toString())

        // the order points only
        val categories = fragment.requireView().findViewById<RecyclerView>(R.id.category_recycler_view)
        // Category position 2 filters the list down to order points.
        waitFor("the point kinds") { categories.findViewHolderForAdapterPosition(2) != null }
        categories.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Checked once, right after the idle: two of the three entries are order points.
        assertEquals(2, list.adapter?.itemCount)

        // the newest order point was earned with order 9001
        waitFor("the order points") { list.findViewHolderForAdapterPosition(0) != null }
        // The click on the row's tv_siparis_detay view adds OrderDetailFragment over the main
        // screen.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_siparis_detay).performClick()
        waitFor("the order") { main.supportFragmentManager.findFragmentByTag("OrderDetailFragment") != null }
        val detail = main.supportFragmentManager.findFragmentByTag("OrderDetailFragment") as OrderDetailFragment
        // The newest order point belongs to order 9001, so the detail must hold that order.
        assertEquals("9001", detail.orderItem.OrderId)
    }

    @Test
    fun theCouponsScreenListsTheCustomersCoupons() {
        val fragment = CouponListFragment.newInstance()
        open(fragment, "CouponListFragment")
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Both are needed: itemCount shows the data has arrived, and childCount shows that rows
        // are laid out to read.
        waitFor("the coupons") { list.adapter?.itemCount == 3 && list.childCount > 0 }
        val first = list.getChildAt(0)
        assertEquals("HOSGELDIN10", first.findViewById<TextView>(R.id.code).text.toString())
        // startsWith, since the text may go on after "% 10".
        assertTrue(first.findViewById<TextView>(R.id.percent_value_text_view).text.toString().startsWith("% 10"))
    }
}
