/*
 * Robolectric end-to-end tests of the address screens: AddressListFragment opens inside a real
 * MainActivity, against the ShopBackend rule, with customer 501 signed in. The helpers drive the
 * UI the way a user does (tap, type, pick from a dialog list). Results are read both from the
 * views and from the backend's stored state. Network answers arrive on other threads, so every
 * step that depends on them waits with waitFor. RecyclerViews are measured and laid out by hand
 * before their rows are read. Setup order: backend customer and CustomerValues first, then the SDK
 * providers, then the activity.
 */
package com.velvania.shopper.app_modules.address

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.util.addFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class AddressesTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    private lateinit var main: MainActivity

    private val mainScreens = ArrayList<ActivityController<MainActivity>>()

    /** The main screens end with the test, so none of them takes the next test's navigation events. */
    @After
    fun closeTheMainScreens() = mainScreens.forEach { it.pause().stop().destroy() }

    /** Customer 501 (one address, "Ev" in Kadıköy) signed in, on the address list as the profile menu opens it. */
    @Before
    fun openTheAddressList() {
        // The backend's customer gets the same tokens that CustomerValues holds below, so the
        // app's requests match this customer.
        backend.server().state().customer("501").apply {
            addProperty("mobile_token", "m-501")
            addProperty("token", "t-501")
        }
        CustomerValues.customerId = "501"
        CustomerValues.mobileToken = "m-501"
        CustomerValues.token = "t-501"
        // the country the start-up chose (the phone fields' country)
        CustomerValues.countryGeoCode = "TR"
        // the field settings are fetched once per process; each test starts from the shop's
        Config.addressFieldsFetched = false
        // The SDK start-up providers run before the activity is built, the same way
        // AnalyticsFunctionsTest.startAnalyticsSdks does it.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
        // setup() takes the activity through create, start, resume and visible.
        main = Robolectric.buildActivity(MainActivity::class.java).also { mainScreens.add(it) }.setup().get()
        main.supportFragmentManager.addFragment(AddressListFragment.newInstance(PreviousPage.profile), "AddressListFragment")
        // The fragment's view comes first and its one existing row second: the list is filled from
        // the backend after the view exists.
        waitFor("the address screen") { main.supportFragmentManager.findFragmentByTag("AddressListFragment")?.view != null }
        waitFor("the address list") { rows().size == 1 }
    }

    private fun listView() = main.supportFragmentManager.findFragmentByTag("AddressListFragment")!!.requireView()

    /** The titles of the list's rows, as shown. */
    private fun rows(): List<String> {
        val list = listView().findViewById<RecyclerView>(R.id.recycler_view)
        // Measuring at 1080x1920 and laying out makes the RecyclerView create its row views; only
        // rows that fit are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /**
     * The backend's stored addresses, filtered to customer 501, read straight from the server's
     * state rather than through the app.
     */
    private fun customersAddresses() = backend.server().state().list("addresses")
        .map { it.asJsonObject }.filter { it.get("customer_id").asString == "501" }

    private fun detail(): View {
        waitFor("the address form") { main.supportFragmentManager.findFragmentByTag("NewAddressDetailFragment")?.view != null }
        // A further 100 ms of looper time lets the form run its own posted work before the view is
        // handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return main.supportFragmentManager.findFragmentByTag("NewAddressDetailFragment")!!.requireView()
    }

    private fun openNewAddressForm(): View {
        listView().findViewById<View>(R.id.action_bar_helper_button).performClick()
        return detail()
    }

    private fun openRowMenu(item: Int) {
        // This always opens the first row's menu; the popup's click listener is called directly
        // with the wanted item id.
        listView().findViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).findViewById<View>(R.id.materialButton).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** The picker list of the field opened by a tap: its entries, and a tap on one of them. */
    private fun pickerEntries(): List<String> = pickerRows().map { (it as? TextView ?: it.findTextView()).text.toString() }

    /** Taps the field and the entry in its list, once the list has loaded. */
    private fun pick(form: View, field: Int, entry: String) {
        // The picker can open before its entries have loaded. If the entry is missing, the dialog
        // is dismissed and the field is tapped again on the next round, until the entry shows up
        // and its row is tapped.
        waitFor("$entry to pick") {
            val index = openPicker(form, field).indexOf(entry)
            if (index < 0) ShadowDialog.getLatestDialog().dismiss() else pickerRows()[index].performClick()
            index >= 0
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The entries the field's list offers, once they are the expected ones. */
    private fun entriesOf(form: View, field: Int, expected: List<String>): List<String> {
        var entries = emptyList<String>()
        // The same retry as pick: open, read, dismiss, until the list equals the expected one.
        // Every round dismisses, so no picker stays open.
        waitFor("the list $expected") {
            entries = openPicker(form, field)
            ShadowDialog.getLatestDialog().dismiss()
            entries == expected
        }
        return entries
    }

    private fun openPicker(form: View, field: Int): List<String> {
        form.findViewById<View>(field).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return pickerEntries()
    }

    private fun pickerRows(): List<View> {
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val list = dialog.window!!.decorView.findRecycler()!!
        // An AT_MOST height lets the list size itself to its rows, and the layout then uses that
        // measured height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Depth-first search that returns the first RecyclerView found in the dialog's view tree.
     */
    private fun View.findRecycler(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findRecycler() }
        else -> null
    }

    private fun View.findTextView(): TextView = when (this) {
        is TextView -> this
        else -> (0 until (this as ViewGroup).childCount).map { getChildAt(it) }.first { it is TextView || it is ViewGroup }.findTextView()
    }

    private fun type(form: View, field: Int, text: String) {
        // Idling after setText runs whatever the text watchers post, such as clearing an error,
        // before the next step.
        form.findViewById<EditText>(field).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Save, and the OK of the shop's answer, which closes the form. */
    private fun saveAndConfirm(form: View) {
        form.findViewById<View>(R.id.save_button).performClick()
        // The wait needs a showing dialog with an OK button, which is the shop's answer and not
        // one of the form's pickers.
        waitFor("the shop's answer") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_ok) != null && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aNewAddressFilledAndSavedAppearsInTheList() {
        val form = openNewAddressForm()
        type(form, R.id.title_edit_text, "İş")
        type(form, R.id.full_name_edit_text, "Ayşe Deneme")
        type(form, R.id.address_edit_text, "Atatürk Bulvarı No: 5")
        pick(form, R.id.country_edit_text, "Türkiye")
        pick(form, R.id.city_edit_text, "Ankara")
        pick(form, R.id.town_edit_text, "Çankaya")
        saveAndConfirm(form)

        // The new row follows the existing "Ev". The stored name keeps only "Ayşe" of the typed
        // "Ayşe Deneme", and the record carries the city code the backend pairs with Ankara.
        waitFor("the new address in the list") { rows() == listOf("Ev", "İş") }
        val saved = customersAddresses().first { it.get("title").asString == "İş" }
        assertEquals("06", saved.get("city_code").asString)
        assertEquals("Çankaya", saved.get("town").asString)
        assertEquals("Ayşe", saved.get("name").asString)
    }

    @Test
    fun anEditIsSaved() {
        openRowMenu(R.id.address_edit)
        val form = detail()
        // The form's fields fill in once the stored address has loaded, and the district is the
        // field used as the signal.
        waitFor("the saved district") { form.findViewById<EditText>(R.id.district_edit_text).text.toString() == "Moda" }
        assertEquals("Ev", form.findViewById<EditText>(R.id.title_edit_text).text.toString())
        assertEquals("Kadıköy", form.findViewById<EditText>(R.id.town_edit_text).text.toString())

        type(form, R.id.title_edit_text, "Evim")
        type(form, R.id.mobile_phone_edit_text, "5321112233")
        saveAndConfirm(form)

        waitFor("the edited row") { rows() == listOf("Evim") }
        val saved = backend.server().state().byId("addresses", "701")
        assertEquals("Evim", saved.get("title").asString)
        // The phone typed as 5321112233 is stored as +905321112233, which matches the TR country
        // set during setup.
        assertEquals("+905321112233", saved.get("phone").asString)
        // The edit did not touch the district, and it is saved with the code it already had.
        assertEquals("341501", saved.get("district_code").asString)
    }

    @Test
    fun aDeleteAsksAndRemovesTheAddress() {
        openRowMenu(R.id.address_edit)
        val form = detail()
        val delete = form.findViewById<View>(R.id.delete_button)
        // The delete button becomes visible only after the edit form has loaded.
        waitFor("the delete button") { delete.visibility == View.VISIBLE }
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // asked first: nothing is gone yet
        assertEquals(1, customersAddresses().size)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()

        // Only the OK on the confirmation deletes; after it, both the list and the backend hold no
        // address.
        waitFor("the row to go") { rows().isEmpty() }
        assertEquals(0, customersAddresses().size)
    }

    @Test
    fun aRequiredFieldLeftEmptyIsRefusedByTheForm() {
        val form = openNewAddressForm()
        type(form, R.id.full_name_edit_text, "Ayşe Deneme")
        type(form, R.id.address_edit_text, "Atatürk Bulvarı No: 5")
        form.findViewById<View>(R.id.save_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Saving with an empty title puts the required-field error on the title's layout and sends
        // nothing, so the backend still holds one address.
        assertEquals(main.getString(R.string.required_field_cannot_be_empty),
            form.findViewById<TextInputLayout>(R.id.title_layout).error?.toString())
        assertEquals(1, customersAddresses().size)
        // typing clears the error
        type(form, R.id.title_edit_text, "İş")
        assertNull(form.findViewById<TextInputLayout>(R.id.title_layout).error)
    }

    @Test
    fun citiesNarrowToTheChosenCountryAndTownsToTheChosenCity() {
        val form = openNewAddressForm()
        pick(form, R.id.country_edit_text, "Almanya")
        // After Almanya is chosen, the city picker offers only its two cities.
        assertEquals(listOf("Berlin", "München"), entriesOf(form, R.id.city_edit_text, listOf("Berlin", "München")))

        pick(form, R.id.country_edit_text, "Türkiye")
        val city = form.findViewById<EditText>(R.id.city_edit_text)
        // No city was picked under Almanya, and the field is still empty after the switch to
        // Türkiye.
        assertEquals("", city.text.toString())
        pick(form, R.id.city_edit_text, "İstanbul")
        assertEquals("İstanbul", city.text.toString())
        // Towns come in the backend's order, not sorted, and only those of the chosen city.
        assertEquals(listOf("Kadıköy", "Beşiktaş", "Üsküdar"),
            entriesOf(form, R.id.town_edit_text, listOf("Kadıköy", "Beşiktaş", "Üsküdar")))
    }
}
