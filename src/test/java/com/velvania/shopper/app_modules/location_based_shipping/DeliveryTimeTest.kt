/*
 * Sets a delivery area through LocationBasedShippingRepository, opens SelectDeliveryTimeFragment
 * over the main screen, picks a time on the first day and saves it. Each test then checks
 * CustomerValues, customer 501's entry in the server's delivery_selections, the
 * DeliveryTimeSelected event on RxBus and the toast shown. chooseOnFirstDay holds the interface
 * steps. Its meanwhile hook runs after the days have loaded but before a time is picked, which
 * lets a test change server state in that gap.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import android.os.Looper
import java.time.Duration
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvania.backend.ShopBackend
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class DeliveryTimeTest {

    /**
     * The rule's server holds the customers, the delivery days and the bookings the tests read and
     * change.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /** The app started, customer 501 signed in, and the delivery area (İstanbul, Kadıköy) set as the showcase sets it. */
    @Before
    fun startUpWithADeliveryArea() {
        AnalyticsFunctionsTest.startAnalyticsSdks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the start-up") { splash.isFinishing }
        // The session token goes on the server record first, then into CustomerValues under the
        // same value.
        backend.server().state().customer("501").addProperty("mobile_token", "m-501")
        CustomerValues.customerId = "501"
        CustomerValues.mobileToken = "m-501"
        // Cleared so that a choice left over in CustomerValues cannot satisfy a later wait on
        // deliveryTimeDesc.
        CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
        // blockingFirst waits for the repository's first result on the test thread.
        val days = LocationBasedShippingRepository().setLocation("TR", "34", "3415").blockingFirst()
        // check fails the setup unless the result is a Success with three days, the count the
        // pager later waits for.
        check(days is com.velvania.shopper.model.Result.Success && days.data?.data?.size == 3)
    }

    /**
     * Read fresh on each call, so it shows the server's state after the save.
     */
    private fun selection() = backend.server().state().`object`("delivery_selections").getAsJsonObject("501")

    /** Opens the delivery time page over the main screen, then chooses the operation of the first day and saves. */
    private fun chooseOnFirstDay(operationPosition: Int, meanwhile: () -> Unit = {}) {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        val fragment = SelectDeliveryTimeFragment.newInstance()
        main.supportFragmentManager.addFragment(fragment, "SelectDeliveryTimeFragment")
        // A lambda, so the view is looked up only after it exists.
        val pager = { fragment.requireView().findViewById<ViewPager2>(R.id.view_pager) }
        waitFor("the delivery days") { fragment.view != null && pager().adapter?.itemCount == 3 }
        meanwhile()
        // The pager's day pages are child fragments, and the one whose "position" argument is 0
        // and which has a view is the first day; pages may be created only as the pager needs
        // them, hence the lambda and the wait.
        val day = { fragment.childFragmentManager.fragments.firstOrNull { it.arguments?.getInt("position") == 0 && it.view != null } }
        waitFor("the first day's times") {
            day()?.requireView()?.findViewById<RecyclerView>(R.id.recycler_view)?.findViewHolderForAdapterPosition(operationPosition) != null
        }
        val times = day()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        times.findViewHolderForAdapterPosition(operationPosition)!!.itemView.performClick()
        // 100 ms of main-looper time lets the click's selection settle before save is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fragment.requireView().findViewById<View>(R.id.save_button).performClick()
    }

    @Test
    fun aChosenDeliveryTimeIsSentAndShown() {
        var published: Events.DeliveryTimeSelected? = null
        // Subscribed before the choice, so the event sent on save cannot be missed.
        val listener = RxBus.listen(Events.DeliveryTimeSelected::class.java).subscribe { published = it }

        chooseOnFirstDay(1)

        // deliveryTimeDesc is filled only after the save is answered, so it is polled before the
        // listener is disposed.
        waitFor("the chosen time") { CustomerValues.deliveryTimeDesc.isNotEmpty() }
        listener.dispose()
        assertEquals("13:00\n17:00", CustomerValues.deliveryTimeDesc)
        // With the backend's data, position 1 on the first day is operation 2, shown as
        // "13:00\n17:00".
        assertEquals(2, CustomerValues.deliveryTimeOperationId)
        assertEquals(selection().get("date").asString, CustomerValues.deliveryTimeDate)
        assertEquals(2, selection().get("operation_id").asInt)
        assertEquals("13:00\n17:00", published?.desc)
        assertEquals("Teslimat zamanınız kaydedildi.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFullDeliveryTimeIsRefusedAndTheStoredChoiceCleared() {
        // the evening of the first day has one place, and another customer took it meanwhile
        CustomerValues.deliveryTimeDesc = "18:00\n21:00"
        // Tomorrow in the Europe/Istanbul zone; the booking key joins this date with operation 3,
        // the slot at position 2, and the value 1 takes the slot's single place.
        val firstDay = java.time.LocalDate.now(java.time.ZoneId.of("Europe/Istanbul")).plusDays(1)
        chooseOnFirstDay(2) {
            backend.server().state().`object`("delivery_bookings").addProperty("$firstDay|3", 1)
        }

        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Bu teslimat zamanı dolu, başka bir zaman seçin." }
        assertEquals("", CustomerValues.deliveryTimeDesc)
        // The refused choice leaves no operation_id in 501's selection on the server.
        assertEquals(false, selection().has("operation_id"))
    }
}
