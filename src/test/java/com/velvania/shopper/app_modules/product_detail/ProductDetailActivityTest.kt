/*
 * Drives the product detail screen end to end on Robolectric against the backend rule's server,
 * checking what reaches the screen, the server state, the Room database and the analytics SDKs.
 * Each test first runs the launcher's splash start-up and signs customer 501 in, then opens a
 * product through open(), which waits until either the content or the not-found layout shows. The
 * helpers lay out RecyclerViews by hand so their rows get views, and idle the main looper after
 * clicks so posted work runs before asserting. Server-side results are read back from
 * backend.server().state() after polling with waitFor.
 */
package com.velvania.shopper.app_modules.product_detail

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.product_comment.ProductSendCommentActivity
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.tommylife.TommyLifeApplication
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.waitFor
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.useinsider.insider.Insider
import android.os.Bundle
import java.io.ByteArrayInputStream
import java.util.Collections
import org.junit.Assert.assertEquals
import java.util.concurrent.Callable
import java.util.concurrent.Executors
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class ProductDetailActivityTest {

    /**
     * Gives each test a running backend whose state (customers, products, cart, alarms, uploads)
     * the tests both seed and inspect.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    @Before
    fun startUpAndSignIn() {
        // The analytics SDKs are started before any activity, since the splash and detail screens
        // report to them.
        AnalyticsFunctionsTest.startAnalyticsSdks()
        // the start-up chain as the launcher runs it: the shop's settings (tags, stock alarm)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing else may start until the splash has finished its start-up work, or the detail
        // screen would open without the shop's settings.
        waitFor { splash.isFinishing }
        // a signed-in customer: the session token the server knows her by
        backend.server().state().byId("customers", "501").addProperty("token", "session-501")
        CustomerValues.customerId = "501"
        CustomerValues.token = "session-501"
    }

    /**
     * Builds the detail screen from the same intent the app uses, with a product listing as the
     * previous page; intentData returns a nullable intent, so the !! fails the test at once if it
     * gives none.
     */
    private fun open(productId: String): ProductDetailActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = ProductDetailActivity.intentData(context, productId, PreviousPage.productList)!!
        return Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get().also { detail ->
            val content = detail.findViewById<View>(R.id.all_screen)
            val empty = detail.findViewById<View>(R.id.empty_layout)
            // Either outcome ends the wait: the product loaded (all_screen) or it was not found
            // (empty_layout), which the "999" test relies on.
            waitFor { content.visibility == View.VISIBLE || empty.visibility == View.VISIBLE }
        }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Clicks one row of the feature1 variant list by adapter position. The RecyclerView is
     * measured and laid out by hand because under Robolectric it has no children until laid out,
     * and findViewHolderForAdapterPosition would return null; the looper is then idled so the
     * click's effects land before the caller asserts.
     */
    private fun ProductDetailActivity.chooseFirstVariant(position: Int) {
        val variants = findViewById<RecyclerView>(R.id.feature1_recyclerview)
        variants.measure(0, 0)
        variants.layout(0, 0, 1000, 200)
        variants.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The product's personalization options, laid out so that each row has its view. */
    private fun ProductDetailActivity.personalizationOptions() = findViewById<RecyclerView>(R.id.personalization_recyclerview).apply {
        // Laid out 2000 px tall so every option row, including position 1 used by the image tests,
        // has a view holder.
        measure(0, 0)
        layout(0, 0, 1000, 2000)
    }

    /**
     * The title bar holds one child per row of the product's name; their texts are joined with
     * single spaces, so a name spread over several rows compares as one string.
     */
    private fun titleRows(detail: Activity): String {
        val bar = detail.findViewById<android.view.ViewGroup>(R.id.product_title_bar)
        return (0 until bar.childCount).joinToString(" ") { bar.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    @Test
    fun productFromAListingShowsItsNameImagesPriceAndVariantStockAndAddsToTheCart() {
        // Collects every cart-count event so the test can check that exactly one came and what
        // count it carried.
        val cartCounts = mutableListOf<Double>()
        val subscription = RxBus.listen(Events.CartCountChanged::class.java).subscribe { cartCounts.add(it.data.count) }
        val detail = open("101")

        assertEquals("Pamuklu Basic Tişört", titleRows(detail))
        assertEquals(1, detail.findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
        // price with VAT (199,90 + 20 %), the undiscounted one beside it
        assertEquals("239,88 TL", detail.text(R.id.price_sell))
        assertEquals("299,88 TL", detail.text(R.id.price_not_discounted))
        assertEquals("Beden", detail.text(R.id.feature1_title))

        // Position 2 is the L variant with 3 in stock; position 0, picked next, is S with 5.
        detail.chooseFirstVariant(2)
        assertEquals("L", detail.text(R.id.select_size))
        assertEquals("Stokta 3 adet var.", detail.text(R.id.stockCount))
        detail.chooseFirstVariant(0)
        assertEquals("Stokta 5 adet var.", detail.text(R.id.stockCount))

        // One plus click raises the quantity to 2, the amount added to the existing 101-S line.
        detail.findViewById<Button>(R.id.plus_button_detail_two).performClick()
        detail.findViewById<Button>(R.id.add_to_cart_material_button).performClick()
        waitFor { cartCounts.isNotEmpty() }
        subscription.dispose()

        // the customer had 2 of 101-S and 1 of 105; two more of 101-S join their line
        assertEquals(listOf(5.0), cartCounts)
        val line = backend.server().state().cart("501")[0].asJsonObject
        assertEquals("101-S", line["variant_id"].asString)
        assertEquals(4, line["quantity"].asInt)
        assertEquals("Ürün sepetinize eklendi.", ShadowToast.getTextOfLatestToast())
        // the last-viewed row the profile and the basket read (Room answers off the main thread)
        val lastViewed = AppDataBase.getInstance(detail).lastViewedProductsDaoAccess()
        // Room refuses queries on the main thread, so each poll runs the DAO call on a one-thread
        // executor and blocks on its result.
        val reader = Executors.newSingleThreadExecutor()
        waitFor { reader.submit(Callable { lastViewed.getLastViewedProductsById("101") }).get() != 0 }
        reader.shutdown()
    }

    @Test
    @RobolectricConfig(application = TommyLifeApplication::class)
    fun openingAProductAndAddingItReachFirebaseAndInsiderWithItsIdAndPrice() {
        // The measurement listener may be called off the test thread, hence the synchronized map;
        // only events with origin "app" are kept, and a later event of the same name replaces the
        // earlier bundle.
        val firebase = Collections.synchronizedMap(mutableMapOf<String, Bundle>())
        AppMeasurementSdk.getInstance(RuntimeEnvironment.getApplication())
            .registerOnMeasurementEventListener { origin, name, params, _ -> if (origin == "app") firebase[name] = params }
        val insider = Insider.Instance
        // Insider.Instance keeps its lists across tests, so the sizes before opening are taken and
        // only entries added afterwards are checked.
        val visitsBefore = insider.visitedProducts.size
        val cartBefore = insider.cart.size
        val detail = open("106")
        // 399,90 with VAT
        assertEquals("479,88 TL", detail.text(R.id.price_sell))
        waitFor { firebase.containsKey("urun_detay") && insider.visitedProducts.size > visitsBefore }
        assertEquals("106", firebase["urun_detay"]!!.getString("urun_id"))
        assertEquals("479,88 TL", firebase["urun_detay"]!!.getString("fiyati"))
        val visits = insider.visitedProducts.drop(visitsBefore)
        // 399,90 plus 20 % VAT is 479,88, so every new visit must carry id 106 and that price.
        assertTrue(visits.all { it.id == "106" && Math.abs(it.price - 479.88) < 0.001 })

        detail.findViewById<Button>(R.id.add_to_cart_material_button).performClick()
        waitFor { firebase.containsKey(FirebaseAnalytics.Event.ADD_TO_CART) && insider.cart.size > cartBefore }
        val cart = firebase[FirebaseAnalytics.Event.ADD_TO_CART]!!
        assertEquals("106", cart.getString(FirebaseAnalytics.Param.ITEM_ID))
        assertEquals(479.88, cart.getDouble(FirebaseAnalytics.Param.VALUE), 0.001)
        // one add, one cart event with the whole product
        Thread.sleep(200)
        // single() fails if the one click produced more than one Insider cart entry after
        // cartBefore.
        val added = insider.cart.drop(cartBefore).single()
        assertEquals("106", added.id)
        assertEquals(479.88, added.price, 0.001)
    }

    @Test
    fun aCommentSentFromTheCommentListAppearsInIt() {
        val detail = open("101")
        // This opens the comment list, which for product 101 starts with one approved comment.
        detail.findViewById<View>(R.id.make_first_comment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = detail.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 1 }

        detail.findViewById<View>(R.id.fab_button).performClick()
        // Robolectric records started activities without launching them, so the comment form's
        // intent is taken from the shadow and the form is built by hand from it.
        val write = shadowOf(detail).nextStartedActivity
        assertEquals(ProductSendCommentActivity::class.java.name, write.component?.className)
        val form = Robolectric.buildActivity(ProductSendCommentActivity::class.java, write).setup().get()
        form.findViewById<EditText>(R.id.comment_title).setText("Çok rahat")
        form.findViewById<EditText>(R.id.comment_edtText).setText("Yıkamada çekmedi.")
        form.findViewById<RatingBar>(R.id.rating_bar).rating = 4f
        form.findViewById<View>(R.id.btn_ok).performClick()
        waitFor { form.isFinishing }
        assertEquals("Yorumunuz için teşekkürler.", ShadowToast.getTextOfLatestToast())

        // the list opened again holds the new comment beside the approved one
        detail.onBackPressed()
        detail.findViewById<View>(R.id.make_first_comment).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val reopened = detail.supportFragmentManager.findFragmentByTag("CommentListFragment")!!.requireView()
            .findViewById<RecyclerView>(R.id.recycler_view)
        // Two items: the approved comment and the one just sent; the list is then laid out so the
        // rows have views whose titles can be read.
        waitFor { reopened.adapter!!.itemCount == 2 }
        reopened.measure(0, 0)
        reopened.layout(0, 0, 1000, 2000)
        val titles = (0 until reopened.childCount).map { reopened.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertTrue(titles.contains("Çok rahat"))
    }

    @Test
    fun anOutOfStockVariantOffersTheStockAlarm() {
        val detail = open("101")
        // Position 1 is the M variant, which has no stock, so add-to-cart hides and the stock
        // notice and notify-me button show.
        detail.chooseFirstVariant(1)

        val addToCart = detail.findViewById<Button>(R.id.add_to_cart_material_button)
        val notifyMe = detail.findViewById<Button>(R.id.notify_me_button)
        assertEquals(View.GONE, addToCart.visibility)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.stock).visibility)
        assertEquals(View.VISIBLE, notifyMe.visibility)
        notifyMe.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Ürün stoğa girince haber vereceğiz.", ShadowToast.getTextOfLatestToast())
        val alarm = backend.server().state().list("alarms")[0].asJsonObject
        // The alarm the server stored names the sub-product 101-M and the Stock type.
        assertEquals("101-M", alarm["SubProductId"].asString)
        assertEquals("Stock", alarm["AlarmType"].asString)
    }

    @Test
    fun aPriceAlarmBelowTheCurrentPriceIsSet() {
        val detail = open("101")
        detail.findViewById<View>(R.id.price_alarm_button).performClick()
        // The price alarm form opens as a dialog, taken from ShadowDialog, and shows the current
        // price with VAT.
        val form = ShadowDialog.getLatestDialog()
        assertEquals("239,88 TL", form.findViewById<TextView>(R.id.current_price_edit).text.toString())
        // the price field takes digits as kuruş: 19990 is 199,90; more digits than a long holds
        // still format, and zeros alone leave it empty
        val alarmPrice = form.findViewById<EditText>(R.id.alarm_price_edit)
        // Worked examples of the formatting: the 20 digits become 123.456.789.012.345.678,90 (last
        // two digits as kuruş, the rest grouped by threes); "0,0" clears the field; "19990"
        // becomes 199,90, below the 239,88 shown.
        alarmPrice.setText("12345678901234567890")
        assertEquals("123.456.789.012.345.678,90", alarmPrice.text.toString())
        alarmPrice.setText("0,0")
        assertEquals("", alarmPrice.text.toString())
        alarmPrice.setText("19990")
        form.findViewById<EditText>(R.id.alarm_day_edit).setText("7")
        form.findViewById<View>(R.id.button_save_alarm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Fiyat alarmınız kuruldu.", ShadowToast.getTextOfLatestToast())
        val alarm = backend.server().state().list("alarms")[0].asJsonObject
        assertEquals("Price", alarm["AlarmType"].asString)
        // The server receives 199.9 as a number and 7 as the day count typed into the day field.
        assertEquals(199.9, alarm["AlarmPrice"].asDouble, 0.001)
        assertEquals(7, alarm["AlarmDay"].asInt)
    }

    @Test
    fun aProductTheShopDoesNotKnowShowsTheNotFoundMessage() {
        // No product 999 exists in the backend, so open() returns once the empty layout is shown
        // and the price bar stays gone.
        val detail = open("999")

        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.empty_layout).visibility)
        assertEquals("Ürün bulunamadı, kaldırılmış olabilir.", detail.text(R.id.empty_text))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.price_bar_container).visibility)
    }

    @Test
    fun moreThanTheVariantHoldsIsRefusedWithTheShopsMessage() {
        val detail = open("101")
        detail.chooseFirstVariant(2)
        // L has 3 in stock; three plus clicks from 1 ask for 4, which the shop refuses with its
        // own message.
        repeat(3) { detail.findViewById<Button>(R.id.plus_button_detail_two).performClick() }
        detail.findViewById<Button>(R.id.add_to_cart_material_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Stokta yeterli ürün yok.", ShadowToast.getTextOfLatestToast())
        // The refusal leaves the server cart with no 101-L line at all.
        assertFalse(backend.server().state().cart("501").any { it.asJsonObject["variant_id"].asString == "101-L" })
    }

    @Test
    fun aPersonalizationOptionAddsItsPriceAndGoesToTheCartWithTheLine() {
        val detail = open("106")
        val options = detail.personalizationOptions()
        // Filling the first option's text field adds its price to the product; idling the looper
        // lets the text watcher's update reach the price view.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.value_edit_text).setText("Deniz")
        shadowOf(Looper.getMainLooper()).idle()

        // (399,90 + 30) with VAT
        assertEquals("515,88 TL", detail.text(R.id.price_sell))
        detail.findViewById<Button>(R.id.add_to_cart_material_button).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        val line = backend.server().state().cart("501").map { it.asJsonObject }.single { it["product_id"].asString == "106" }
        // The cart line carries the option's name from the product's personalization list and the
        // value typed.
        val option = line["personalization"].asJsonArray[0].asJsonObject
        assertEquals("Çantaya işlenecek isim", option["name"].asString)
        assertEquals("Deniz", option["value"].asString)
    }

    @Test
    fun aRequiredImageLeftEmptyKeepsTheProductOutOfTheCartAndShowsTheRowsMessage() {
        // Marks the second personalization option of product 106 as required on the server before
        // the screen loads it, so the detail reads it as required.
        val image = backend.server().state().byId("products", "106")["personalization"].asJsonArray[1].asJsonObject
        image.addProperty("required", "1")
        val detail = open("106")
        val options = detail.personalizationOptions()
        // Only the text row is filled; row 1, the image, stays empty.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.value_edit_text).setText("Deniz")
        shadowOf(Looper.getMainLooper()).idle()

        detail.findViewById<Button>(R.id.add_to_cart_material_button).performClick()
        // long enough for an add to the cart to be answered ("Ürün sepetinize eklendi.")
        waitFor(millis = 3_000, orFail = false) { ShadowToast.getTextOfLatestToast() != null }

        // No toast at all means no add-to-cart answer came; the empty required row shows its
        // message instead and the server cart has no 106 line.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.required_text_message).visibility)
        assertFalse(backend.server().state().cart("501").any { it.asJsonObject["product_id"].asString == "106" })
    }

    @Test
    fun aPickedPersonalizationImageIsUploadedAndShownInItsRow() {
        val detail = open("106")
        val options = detail.personalizationOptions()
        val picked = Uri.parse("content://media/external/images/label.png")
        val image = javaClass.getResourceAsStream("/backend/img/banner-canta.png")!!.readBytes()
        // The shadow content resolver serves the bundled PNG for the picked content URI, so the
        // app reads real image bytes when it opens that URI.
        shadowOf(detail.contentResolver).registerInputStream(picked, ByteArrayInputStream(image))
        options.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<Button>(R.id.select_or_change_button).performClick()
        // The select button starts a picker for result; answering that same intent with RESULT_OK
        // and the URI stands in for the user's choice.
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))

        // the row loads the address that the upload answered
        waitFor { options.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<ImageView>(R.id.image_view)?.drawable is BitmapDrawable }
        // Exactly one upload reached the server, and its size equals the PNG's byte count.
        assertEquals(image.size, backend.server().state().list("uploads").single().asJsonObject["size"].asInt)
    }
}
