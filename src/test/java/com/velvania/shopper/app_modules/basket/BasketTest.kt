/*
 * Tests the basket tab of the main screen under Robolectric against the ShopBackend rule's server.
 * Each test checks both what the screen shows and what reaches the server's cart state. Every test
 * starts from the @Before sign-in of customer 501. A test may then rewrite the server cart or
 * settings before calling openBasket, which returns only once cart lines are laid out. The Basket
 * helper reads rows by forcing measure and layout on the RecyclerViews, because no frame pass runs
 * here. Every MainActivity controller a test builds is kept in mainScreens and torn down in
 * @After.
 */
package com.velvania.shopper.app_modules.basket

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.coupon_game.CouponGameActivity
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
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
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class BasketTest {

    /**
     * The rule supplies the server whose state() the tests read and edit directly, both to set up
     * a case and to check what the app sent.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * A getter, so each use reads the current Robolectric application rather than a value captured
     * when the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Controllers are added before setup() runs, so a screen whose setup or later wait fails is
     * still destroyed in closeTheMainScreens.
     */
    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /** The start-up chain as the launcher runs it, then customer 501 (2 × 101-S, 1 × 105) signed in. */
    @Before
    fun startUpAndSignIn() {
        // Analytics SDKs are started before the splash screen, which is the first screen to run
        // with them.
        AnalyticsFunctionsTest.startAnalyticsSdks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash screen finishing marks the end of the start-up chain; the tests then run
        // against the settings it loaded.
        waitFor { splash.isFinishing }
        // The server-side token must match CustomerValues.token below; the checkout test expects
        // this same value in the payment URL.
        backend.server().state().byId("customers", "501").addProperty("token", "session-501")
        CustomerValues.customerId = "501"
        CustomerValues.token = "session-501"
    }

    /**
     * The array returned from the server state is what setCart edits, so both helpers work on that
     * one array.
     */
    private fun cart(): JsonArray = backend.server().state().cart("501")

    /**
     * Each pair is a variant id and a count. For example, "105-STD" to 1 gives product_id "105",
     * variant_id "105-STD" and quantity 1.
     */
    private fun setCart(vararg lines: Pair<String, Int>) {
        val cart = cart()
        // The array is emptied in place, element by element, rather than replaced, so the edits
        // land in the array the server state returned.
        while (cart.size() > 0) cart.remove(0)
        for ((variant, quantity) in lines) {
            cart.add(JsonObject().apply {
                // The product id is the text before the first '-'. A variant id with no '-' is
                // used whole as the product id.
                addProperty("product_id", variant.substringBefore('-'))
                addProperty("variant_id", variant)
                addProperty("quantity", quantity)
            })
        }
    }

    /** The main screen on the basket tab, once the cart is shown. */
    private class Basket(val main: MainActivity, val fragment: BasketFragment) {
        /**
         * Both lookups need the fragment's view to exist; requireView throws once the view is
         * gone.
         */
        fun text(id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()
        fun view(id: Int): View = fragment.requireView().findViewById(id)

        /** The rows of the basket's list, laid out. */
        fun rows(): List<View> {
            val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
            // The height spec 0 is UNSPECIFIED with size 0, so rows may take whatever height they
            // ask for. The width is fixed at 1080.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            // The 10,000-pixel height lets the RecyclerView create every row that fits in it,
            // rather than only the rows of an empty viewport. Rows below that height are not
            // returned.
            list.layout(0, 0, 1080, 10_000)
            return (0 until list.childCount).map { list.getChildAt(it) }
        }

        /** The cart lines (item_mycart_list) inside the cart row. */
        fun lines(): List<View> = rows().flatMap { row ->
            val inner = row.findViewById<RecyclerView>(R.id.recyclerview) ?: return@flatMap emptyList()
            // The inner list gets the same forced layout as the outer one, for the same reason.
            // Rows without an inner list contribute nothing to lines().
            inner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
            inner.layout(0, 0, 1080, 10_000)
            (0 until inner.childCount).map { inner.getChildAt(it) }.filter { it.findViewById<View>(R.id.cart_item) != null }
        }

        /**
         * Titles come back in the order of the inner list's children, which the tests compare with
         * the server cart's order.
         */
        fun titles() = lines().map { it.findViewById<TextView>(R.id.title).text.toString() }
    }

    private fun openBasket(): Basket {
        // The activity is built, registered for teardown and then set up. Selecting the basket
        // item on the bottom navigation switches the tab.
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.basket
        waitFor { main.supportFragmentManager.fragments.any { it is BasketFragment && it.isVisible } }
        // single() fails the test if the fragment manager holds more than one BasketFragment.
        val basket = Basket(main, main.supportFragmentManager.fragments.filterIsInstance<BasketFragment>().single())
        // A cart with no lines never meets this wait, so openBasket is only for carts with at
        // least one line; the guest test repeats the steps up to here instead.
        waitFor { basket.view(R.id.bottom_linear).visibility == View.VISIBLE && basket.lines().isNotEmpty() }
        return basket
    }

    @Test
    fun aGuestSeesTheLoginPromptWhoseButtonOpensTheLoginScreen() {
        // Blank id and token undo the @Before sign-in, so the main screen opens as a guest.
        CustomerValues.customerId = ""
        CustomerValues.token = ""
        val main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.basket
        waitFor { main.supportFragmentManager.fragments.any { it is BasketFragment && it.isVisible } }
        val view = main.supportFragmentManager.fragments.filterIsInstance<BasketFragment>().single().requireView()
        val button = view.findViewById<Button>(R.id.login_button)
        // The wait is needed because the button becomes shown only after the fragment has settled.
        waitFor { button.isShown }
        assertEquals(main.getString(R.string.login_to_continue), view.findViewById<TextView>(R.id.need_login_or_empty_text_view).text.toString())
        button.performClick()
        // The login screen is the next activity the main screen started.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun aCartFilledThroughAddToCartShowsItsLinesAndTotalAndFollowsCountChangesAndRemovals() {
        // the product page's add-to-cart puts a third line (the single-variant 106) in the cart
        val detail = Robolectric.buildActivity(
            ProductDetailActivity::class.java,
            ProductDetailActivity.intentData(app, "106", PreviousPage.productList)!!
        ).setup().get()
        // all_screen turning visible marks the product page as loaded, which must happen before
        // add-to-cart is pressed.
        waitFor { detail.findViewById<View>(R.id.all_screen).visibility == View.VISIBLE }
        detail.findViewById<Button>(R.id.add_to_cart_material_button).performClick()
        // The cart begins with two lines (101 and 105), so three lines means 106 was added.
        waitFor { cart().size() == 3 }
        detail.finish()

        val basket = openBasket()
        // Expected titles come from the server's product records, in cart order: 101, 105, then
        // 106.
        val productTitles = listOf("101", "105", "106").map { backend.server().state().byId("products", it)["title"].asString }
        assertEquals(productTitles, basket.titles())
        val total = basket.text(R.id.price_general)
        // With no coupon or campaign applied, the general total and the cart total are the same
        // text.
        assertEquals(total, basket.text(R.id.price_cart))

        // one more of the first line: its count is sent and the totals follow
        basket.lines()[0].findViewById<View>(R.id.plus_button).performClick()
        // The first line held 2 of 101-S, so one plus makes 3. The wait needs both the server
        // count and a changed total shown.
        waitFor { cart()[0].asJsonObject["quantity"].asInt == 3 && basket.text(R.id.price_general) != total }
        val afterPlus = basket.text(R.id.price_general)

        // removing the second line from its delete sheet
        basket.lines()[1].findViewById<View>(R.id.remove_button).performClick()
        // Idling the main looper lets the delete sheet's fragment be attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = basket.main.supportFragmentManager.fragments.filterIsInstance<DeleteBasketItemSuggestionFragment>().single()
        sheet.requireView().findViewById<View>(R.id.delete).performClick()
        // Removing the second line (105) leaves 101 and 106, in that order, both on the server and
        // on screen.
        waitFor { cart().size() == 2 && basket.titles() == listOf(productTitles[0], productTitles[2]) }
        waitFor { basket.text(R.id.price_general) != afterPlus }
    }

    @Test
    fun theShopsGiftPackageAndOrderNoteSettingsShowTheirControlsOnEachLine() {
        // The settings object is changed before the basket opens, so the screen reads these flags
        // as it loads.
        val settings = backend.server().state().`object`("cart_settings")
        settings.addProperty("is_gift_note_active", true)
        settings.addProperty("is_order_note_active", true)
        val basket = openBasket()
        for (line in basket.lines()) {
            assertEquals(View.VISIBLE, line.findViewById<View>(R.id.gift_and_note_layout).visibility)
            assertEquals(View.VISIBLE, line.findViewById<View>(R.id.add_gift_note).visibility)
            assertEquals(View.VISIBLE, line.findViewById<View>(R.id.add_order_note).visibility)
        }
        val gift = basket.lines()[0].findViewById<CheckBox>(R.id.checkbox_gift)
        assertEquals(View.VISIBLE, gift.visibility)
        assertTrue(gift.text.toString(), gift.text.contains("15,00 TL"))

        // ticked, the line is a gift package at the shop
        gift.performClick()
        // The flag may be absent before the tick, which the safe call turns into a null, not true.
        waitFor { cart()[0].asJsonObject["is_gift_package_active"]?.asBoolean == true }
    }

    @Test
    fun aValidCouponLowersTheTotalAndAnUnknownOneShowsItsError() {
        val basket = openBasket()
        val total = basket.text(R.id.price_general)
        // No coupon is applied yet, so the applied-coupon block starts hidden.
        assertEquals(View.GONE, basket.view(R.id.coupon_layout).visibility)

        fun enterCoupon(code: String) {
            // the discount coupon row
            basket.rows().single { it.findViewById<TextView>(R.id.tv_header) != null }.performClick()
            // Idling lets the dialog fragment attach before single() looks it up; each call opens
            // a new dialog.
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = basket.main.supportFragmentManager.fragments.filterIsInstance<DiscountCouponDialogFragment>().single()
            dialog.requireView().findViewById<EditText>(R.id.et_discount_coupon).setText(code)
            dialog.requireView().findViewById<View>(R.id.tv_apply).performClick()
        }

        enterCoupon("YOKBOYLE")
        // An unknown code gives this toast and leaves the total unchanged.
        waitFor { ShadowToast.getTextOfLatestToast() == "Geçersiz kupon kodu." }
        assertEquals(total, basket.text(R.id.price_general))

        enterCoupon("HOSGELDIN10")
        waitFor { basket.view(R.id.coupon_layout).visibility == View.VISIBLE }
        // The server keeps the applied code under the customer id.
        assertEquals("HOSGELDIN10", backend.server().state().`object`("cart_coupons")["501"].asString)
        assertTrue(basket.text(R.id.price_general) != total)
    }

    @Test
    fun theFreeShippingBarFollowsTheLimitAndARepeatedProductAsksBeforeCheckout() {
        // A single line of one 105 keeps the basket under the free-shipping limit.
        setCart("105-STD" to 1)
        val basket = openBasket()
        val bar = basket.fragment.requireView().findViewById<WebView>(R.id.free_shipping_limit)
        // 298,80 with VAT below the 500 limit: what is missing, and the cargo is charged
        assertEquals(View.VISIBLE, basket.view(R.id.free_shipping_limit_linear_layout).visibility)
        // The bar's HTML shows the amount still missing: 500 − 298,80 = 201,20.
        assertTrue(shadowOf(bar).lastLoadDataWithBaseURL.data.contains("201,20"))
        assertTrue(basket.text(R.id.cargo_price) != app.getString(R.string.free_shipping))

        basket.lines()[0].findViewById<View>(R.id.plus_button).performClick()
        // Two of 105 come to 597,60, which is over 500, so the cargo line turns to the
        // free-shipping text.
        waitFor { basket.text(R.id.cargo_price) == app.getString(R.string.free_shipping) }
        assertEquals("Kargonuz bedava!", shadowOf(bar).lastLoadDataWithBaseURL.data)

        // two of one product: the shop asks first, and going back to the cart buys nothing
        basket.view(R.id.buy_button).performClick()
        // The question is a plain dialog, not a fragment, so it is found through ShadowDialog.
        val question = ShadowDialog.getLatestDialog()
        assertTrue(question.isShowing)
        question.findViewById<View>(R.id.btn_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!question.isShowing)
        // generateSequence drains every started activity until null, so a BuyWebviewActivity
        // started anywhere in the queue would fail the test.
        assertTrue(generateSequence { shadowOf(basket.main).nextStartedActivity }
            .none { it.component?.className == BuyWebviewActivity::class.java.name })
        assertTrue(basket.main.supportFragmentManager.fragments.none { it is AddressListFragment })
    }

    @Test
    fun checkoutOpensTheBuyPageForTheCart() {
        // one of each, so no repeated-product question comes first
        setCart("101-S" to 1, "105-STD" to 1)
        val basket = openBasket()
        // her saved addresses are counted when the basket opens
        waitFor { (basket.fragment.addressCount ?: 0) > 0 }
        // The wait above ensures the count is known before the buy button is pressed; a null count
        // counts as 0.
        basket.view(R.id.buy_button).performClick()

        // the shop shows its own address page first, which carries the payment page on
        waitFor { basket.main.supportFragmentManager.fragments.any { it is AddressListFragment } }
        val addresses = basket.main.supportFragmentManager.fragments.filterIsInstance<AddressListFragment>().single()
        val paymentUrl = addresses.requireArguments().getString("payment_url")!!
        // The payment URL is built on the server's base URL and carries the customer's session
        // token.
        assertTrue(paymentUrl, paymentUrl.startsWith(backend.server().baseUrl() + "order/payment?"))
        assertTrue(paymentUrl, paymentUrl.contains("token=session-501"))
        addresses.requireView().findViewById<View>(R.id.rl_apply).performClick()
        // rl_apply hands on the same URL that the address page received as its argument.
        val started = shadowOf(basket.main).nextStartedActivity
        assertEquals(BuyWebviewActivity::class.java.name, started.component?.className)
        assertEquals(paymentUrl, started.getStringExtra("url"))
    }

    @Test
    fun theCouponGameHandsItsCodeToTheBasket() {
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // The accelerometer must be registered before the game starts, so that getDefaultSensor
        // returns it both to the game and to the event builder.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        val basket = openBasket()
        // the coupon rain row leads to the game
        basket.rows().single { it.findViewById<View>(R.id.text_kupon_yagmuru) != null }.performClick()
        val intent = shadowOf(basket.main).nextStartedActivity
        assertEquals(CouponGameActivity::class.java.name, intent.component?.className)

        // The game is built from the intent the basket started, so it gets whatever extras the
        // basket put there.
        val game = Robolectric.buildActivity(CouponGameActivity::class.java, intent).setup().get()
        val event = SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
            .setValues(floatArrayOf(30f, 30f, 30f))
            .build()
        // The event reaches the listeners the game registered during setup; the assert shows that
        // one such event is enough to show the reward.
        shadowOf(sensors).sendSensorEventToListeners(event)
        assertEquals("HOSGELDIN10", game.findViewById<TextView>(R.id.text_reward).text.toString())
        game.findViewById<View>(R.id.button_apply).performClick()
        // Applying the code finishes the game. The basket then shows the coupon, and the server
        // holds it for customer 501.
        assertTrue(game.isFinishing)

        waitFor { basket.view(R.id.coupon_layout).visibility == View.VISIBLE }
        assertEquals("HOSGELDIN10", backend.server().state().`object`("cart_coupons")["501"].asString)
    }

    @Test
    fun aRemovedHopiCampaignLeavesTheHopiBlockWithNoCampaign() {
        // the Hopi app, which answers its connect link with the account's token
        val hopiApp = ComponentName("com.boynergrup.hopi", "com.boynergrup.hopi.ConnectActivity")
        // With this activity and its "hopi" view filter registered, the package manager resolves
        // the connect link instead of finding no handler.
        shadowOf(app.packageManager).addActivityIfNotPresent(hopiApp)
        shadowOf(app.packageManager).addIntentFilterForActivity(hopiApp,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("hopi") })
        val basket = openBasket()
        val total = basket.text(R.id.price_general)
        basket.view(R.id.hopi_signin_layout).performClick()
        // The sign-in starts its activity for a result. receiveResult hands back RESULT_OK with
        // the access token extra, standing in for the external app's answer.
        val connect = shadowOf(basket.main).nextStartedActivityForResult
        shadowOf(basket.main).receiveResult(connect.intent, Activity.RESULT_OK,
            Intent().putExtra("hopiConnectAccessToken", "hopi-bearer-501"))

        // 25,00 paracık (typed in kuruş) without a campaign: the picker shows the basket's price,
        // and the total goes down
        fun picker() = basket.main.supportFragmentManager.fragments.filterIsInstance<HopiSelectCampaignFragment>().singleOrNull()
        // The picker fragment may not exist yet; the safe calls keep the wait false until its cart
        // price text is filled in.
        waitFor { picker()?.requireView()?.findViewById<TextView>(R.id.welcome_text_cart_price)?.text?.isNotEmpty() == true }
        val cartPrice = picker()!!.requireView().findViewById<TextView>(R.id.welcome_text_cart_price).text.toString()
        // The total's text before its first space is compared, so the check holds whatever follows
        // the amount.
        assertTrue(cartPrice, cartPrice.contains(total.substringBefore(' ')))
        val campaigns = picker()!!.requireView().findViewById<RecyclerView>(R.id.campaign_for_my_cart_recycler_view)
        // The campaign list gets the same forced layout as the basket lists, so its first child
        // exists to be clicked.
        campaigns.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        campaigns.layout(0, 0, 1080, 2_000)
        campaigns.getChildAt(0).performClick()
        // "2500" is typed in kuruş, which is 25,00.
        picker()!!.requireView().findViewById<EditText>(R.id.paracik_edit_text).setText("2500")
        picker()!!.requireView().findViewById<View>(R.id.confirm_button).performClick()
        waitFor { basket.view(R.id.hopi_change_or_remove_layout).visibility == View.VISIBLE }
        // With a campaign row chosen but no campaign taken, the block names the
        // continue-without-campaign text.
        assertEquals(app.getString(R.string.hopi_continue_without_campaign_selection), basket.text(R.id.hopi_campaign_name))
        waitFor { basket.text(R.id.price_general) != total }

        // removed: no campaign chosen, the sign-in offered again, the total back
        basket.view(R.id.remove_hopi_campaign).performClick()
        waitFor { basket.view(R.id.hopi_signin_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, basket.view(R.id.hopi_change_or_remove_layout).visibility)
        // Removing the campaign restores exactly the total shown before sign-in.
        assertEquals(total, basket.text(R.id.price_general))
    }
}
