/*
 * Tests of the customer's orders under Robolectric, against ShopBackend's server state, which
 * holds orders VLV9001 to VLV9003 for customer 501. Before each test, the launcher runs until it
 * finishes and 501 is signed in with the mobile token "m-501" on both the server record and in
 * CustomerValues. The UI tests open NewGetOrderActivity, wait for its three rows, and tap a row
 * into OrderDetailFragment or add OrderReturnFragment directly. The last test calls
 * OrderRepository directly and checks the shop's error codes and the server records.
 */
package com.velvania.shopper.app_modules.order

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import java.time.Duration
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.backend.ShopBackend
import com.velvania.shopper.analytic.AnalyticsFunctionsTest
import com.velvania.tommylife.activity.SplashActivity
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.OrderReturnModel
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class OrdersTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    /** The app started as Android starts it, and customer 501 signed in under the session's mobile token. */
    @Before
    fun startUpAndSignIn() {
        // Builds the launcher only after the analytics setup, and waits for it to finish so the
        // start-up settings are loaded before any order screen opens.
        AnalyticsFunctionsTest.startAnalyticsSdks()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the start-up") { splash.isFinishing }
        // The token is stored on the customer's record, and the app gets the same token below, so
        // the two sides agree.
        backend.server().state().customer("501").addProperty("mobile_token", "m-501")
        CustomerValues.customerId = "501"
        CustomerValues.mobileToken = "m-501"
    }

    private fun openOrders(): NewGetOrderActivity {
        val activity = Robolectric.buildActivity(NewGetOrderActivity::class.java).setup().get()
        // Waits for all three orders, so later lookups by order code find their rows.
        waitFor("the orders") { orderList(activity).adapter?.itemCount == 3 }
        return activity
    }

    private fun orderList(activity: NewGetOrderActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view)

    /**
     * The adapter's data, in the order the list shows it.
     */
    private fun orders(activity: NewGetOrderActivity) = (orderList(activity).adapter as NewGetOrderAdapter).data

    /** Taps the order's row, as the customer does, and gives the detail's view. */
    private fun openDetail(activity: NewGetOrderActivity, code: String): View {
        val position = orders(activity).indexOfFirst { it.OrderCode == code }
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the row is scrolled into place first and then waited for.
        orderList(activity).scrollToPosition(position)
        waitFor("the row of $code") { orderList(activity).findViewHolderForAdapterPosition(position) != null }
        orderList(activity).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Lets the fragment transaction from the click, and any work posted in the next 100 ms,
        // run before the detail is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.supportFragmentManager.findFragmentByTag("OrderDetailFragment")!!.requireView()
    }

    private fun state() = backend.server().state()

    private fun serverOrder(id: String) = state().byId("orders", id)

    @Test
    fun theOrdersScreenListsTheCustomersOrdersAndADetailShowsItsProductsAndCargo() {
        val activity = openOrders()
        // Newest first: VLV9003 heads the list.
        assertEquals(listOf("VLV9003", "VLV9002", "VLV9001"), orders(activity).map { it.OrderCode })

        val detail = openDetail(activity, "VLV9001")
        assertEquals("VLV9001", detail.findViewById<TextView>(R.id.tv_order_code).text.toString())
        assertEquals("Kargoya verildi", detail.findViewById<TextView>(R.id.tv_order_status).text.toString())
        val products = detail.findViewById<RecyclerView>(R.id.recyclerview_products)
        waitFor("the order's products") { products.childCount == 1 }
        assertEquals("Çizgili Polo Tişört", products.getChildAt(0).findViewById<TextView>(R.id.product_name).text.toString())
        assertEquals("1 Adet", products.getChildAt(0).findViewById<TextView>(R.id.quantity_stock_unit).text.toString())

        // the cargo link hands the tracking code on
        val trackCargo = detail.findViewById<Button>(R.id.track_cargo)
        assertEquals(View.VISIBLE, trackCargo.visibility)
        // The tap copies the tracking code to the clipboard and shows it in a toast, as the next
        // lines check.
        trackCargo.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("YK900112345", clipboard.primaryClip?.getItemAt(0)?.text.toString())
        assertTrue(ShadowToast.getTextOfLatestToast().contains("YK900112345"))
    }

    @Test
    fun aCancelledOrderChangesItsState() {
        val activity = openOrders()
        val detail = openDetail(activity, "VLV9002")
        // Reads the stock of product 101's first variant from the server again on each call, so
        // the value before and after the cancel can be compared.
        fun stock101S() = state().byId("products", "101").getAsJsonArray("variants")[0].asJsonObject.get("stock").asInt
        val stockBefore = stock101S()
        val cancel = detail.findViewById<Button>(R.id.cancel_or_return_order)
        assertEquals(activity.getString(R.string.cancel_order), cancel.text.toString())

        cancel.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Confirms the cancel in the dialog the button opened.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()

        val status = detail.findViewById<TextView>(R.id.tv_order_status)
        waitFor("the cancelled state") { status.text.toString() == "İptal edildi" }
        // The server record of order 9002 now has status_id "1000".
        assertEquals("1000", serverOrder("9002").get("status_id").asString)
        // the cancelled order gives its stock back
        assertEquals(stockBefore + 2, stock101S())
        // The list's own item shows the new state too, without reloading the list.
        assertEquals("İptal edildi", orders(activity).first { it.OrderCode == "VLV9002" }.OrderStatus)
    }

    @Test
    fun aReturnRequestIsAcceptedForAReturnableProductAndRefusedWithNothingSelected() {
        val activity = openOrders()
        val order: OrderItem = orders(activity).first { it.OrderCode == "VLV9003" }
        // The return fragment is added straight with the order taken from the list.
        // executePendingTransactions() commits it at once, so its view exists on the next line.
        activity.supportFragmentManager.addFragment(OrderReturnFragment.newInstance(order), "OrderReturnFragment")
        val view = activity.supportFragmentManager.let {
            it.executePendingTransactions()
            it.findFragmentByTag("OrderReturnFragment")!!.requireView()
        }
        val rows = view.findViewById<RecyclerView>(R.id.recycler_view)
        // VLV9003 has two returnable products.
        waitFor("the returnable products") { rows.childCount == 2 }
        fun row(i: Int) = rows.getChildAt(i)
        // Picks reason position 1 and writes a note on row i. The idle lets the row's listeners
        // take both values before continue is pressed.
        fun fill(i: Int) {
            row(i).findViewById<Spinner>(R.id.reason_spinner).setSelection(1)
            row(i).findViewById<EditText>(R.id.note).setText("Beden küçük geldi")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        val continueButton = view.findViewById<Button>(R.id.continue_button)

        // a general note, a reason and a note, but no product checked: the shop refuses the request
        view.findViewById<EditText>(R.id.general_note).setText("Kargo poşeti yırtık geldi")
        fill(0)
        continueButton.performClick()
        // The refusal is the server's message shown as a toast, and no return record is stored.
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "İade edilecek ürün seçilmedi." }
        assertEquals(0, state().list("order_returns").size())

        // the second product checked, with its reason and note
        row(1).findViewById<CheckBox>(R.id.check_box).performClick()
        assertTrue(continueButton.isEnabled)
        fill(1)
        continueButton.performClick()
        waitFor("the accepted return") { state().list("order_returns").size() == 1 }
        val line = state().list("order_returns")[0].asJsonObject.getAsJsonArray("products")[0].asJsonObject
        // The stored line names the second product, "9003-2", with count 1 and reason_id "1",
        // which is the reason at spinner position 1.
        assertEquals("9003-2", line.get("order_product_id").asString)
        assertEquals(1, line.get("count").asInt)
        assertEquals("1", line.get("reason_id").asString)
        assertEquals("Kargo poşeti yırtık geldi", state().list("order_returns")[0].asJsonObject.get("description").asString)
    }

    @Test
    fun theShopKeepsToItsCancelAndReturnRules() {
        // No screen is used here: the repository's answers are read straight from its LiveData and
        // Rx results.
        val repository = OrderRepository()
        // a shipped order can no longer be cancelled
        val cancel = androidx.lifecycle.MutableLiveData<Result<com.velvania.shopper.model.response.ClassicResponseItem>>()
        repository.cancelOrder("VLV9001", "YK", "YK900112345", cancel)
        waitFor("the cancel answer") { cancel.value != null }
        // Order VLV9001 is shipped, so the cancel is refused with ORD002 and its status_id stays
        // "7".
        assertEquals("ORD002", (cancel.value as Result.Error).errorCode)
        assertEquals("7", serverOrder("9001").get("status_id").asString)

        // an order not yet delivered has nothing to return
        val notDelivered = repository.getOrderReturn("9002").blockingFirst()
        assertEquals("RET000", (notDelivered as Result.Error).errorCode)

        // no more than was ordered, and never without a reason
        fun request(count: Int, reason: String?) = repository.setOrderReturn(
            OrderReturnModel("9003", "", "", listOf(OrderReturnModel.OrderReturnProductModel("9003-2", count, "", reason)))
        ).blockingFirst()
        // Traced: a count of 3 exceeds what was ordered, so RET002; an empty reason gives RET003;
        // 2 units with a reason are accepted; one more unit is then over the ordered count again,
        // so RET002. The product was therefore ordered twice.
        assertEquals("RET002", (request(3, "1") as Result.Error).errorCode)
        assertEquals("RET003", (request(1, "") as Result.Error).errorCode)
        assertTrue(request(2, "2") is Result.Success)
        assertEquals("RET002", (request(1, "2") as Result.Error).errorCode)

        // another session sees none of this customer's orders
        CustomerValues.mobileToken = "m-unknown"
        CustomerValues.customerId = ""
        // With a token the server does not know and no customer id, the order request answers with
        // message code MOB001.
        assertEquals("MOB001", repository.getOrder().blockingGet().message?.firstOrNull()?.code)
    }
}
