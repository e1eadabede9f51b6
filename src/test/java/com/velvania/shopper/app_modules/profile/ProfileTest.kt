/*
 * Drives the profile tab of a logged-in customer through Robolectric, with ShopBackend.Rule
 * supplying the server that each test talks to. Every test starts with openProfile, which follows
 * the launcher's splash screen, logs in on the login screen and opens MainActivity on the profile
 * tab. Each controller it builds is kept in screens so that closeTheScreens can tear it down after
 * the test. The helpers profile, menu, shown and clickRow find the tab's view, its menu list and
 * the added fragments, and they idle the main looper so that posted transactions and clicks land
 * before a check. Assertions read both the screens and the server's state, so each change is
 * checked where it is stored and where it is shown.
 */
package com.velvania.shopper.app_modules.profile

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.alarm.PriceAlarmListActivity
import com.velvania.shopper.app_modules.alarm.StockAlarmListActivity
import com.velvania.shopper.app_modules.app_info.AboutTheAppActivity
import com.velvania.shopper.app_modules.app_info.ContactUsActivity
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.my_messages.MyMessagesFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.points.PointsFragment
import com.velvania.shopper.app_modules.register_customer_info_management.ChangePasswordFragment
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementFragment
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.model.MyAccountItemType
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RobolectricConfig

/** The profile tab of a logged-in customer and the account screens it opens, against the shop server stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class, qualifiers = "w360dp-h2000dp")
class ProfileTest {

    /**
     * The tests read the server's state through this rule, for example customer 501's fields, to
     * check what the app sent.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    /**
     * This is a getter, so each use reads the application that Robolectric set up for the current
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Prepares what an installed app would have before its first screen: the two network
     * permissions and the manifest's Firebase and Facebook start-up providers. These run before
     * any activity is built.
     */
    @Before
    fun startTheManifestsProviders() {
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
    }

    /** The screens opened, destroyed after the test: the app's bus outlives them. */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeTheScreens() {
        // runCatching lets the remaining controllers be destroyed even when one fails in a
        // lifecycle step. The splash and login screens have already finished themselves during
        // openProfile.
        screens.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** The start-up chain, a login of customer 501 on the login screen, and the main screen on its profile tab. */
    private fun openProfile(): MainActivity {
        // The launch intent is resolved from the manifest, so the test starts the same activity
        // that Android's launcher would. The !! fails here if the manifest declares none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The controller is added to screens before setup, so it is destroyed even if the wait
        // below fails.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).also { screens.add(it) }.setup().get()
        // Waiting for the splash screen to finish means nextStartedActivity on the next line
        // returns the intent it started.
        waitFor("the start-up") { splash.isFinishing }
        // The splash screen's intent is kept and reused after login to open the main screen, with
        // whatever extras it carries.
        val mainIntent = shadowOf(splash).nextStartedActivity

        // The login screen is built directly with request_code 1, rather than reached through the
        // main screen.
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(app, LoginActivity::class.java).putExtra("request_code", 1)).also { screens.add(it) }.setup().get()
        login.findViewById<EditText>(R.id.email).setText("ayse.deneme@example.com")
        login.findViewById<EditText>(R.id.password).setText("Deneme123")
        // Clicking active_button submits the filled form. The wait that follows ends when the
        // login screen finishes itself.
        login.findViewById<View>(R.id.active_button).performClick()
        waitFor("the login") { login.isFinishing }

        // The tab extra selects the profile tab, and openMain waits until that tab's fragment has
        // a view.
        return openMain(mainIntent.putExtra("tab", "profile"))
    }

    private fun openMain(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).also { screens.add(it) }.setup().get()
        // openMain returns only once a ProfileFragment with a view exists, so callers may use
        // profile(main)!! straight after it.
        waitFor("the profile tab") { profile(main) != null }
        return main
    }

    /**
     * Returns null until the fragment is attached and has created its view.
     */
    private fun profile(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().firstOrNull()?.view

    /**
     * The list is looked up in the current view on each call rather than held, so it stays current
     * after screens are popped.
     */
    private fun menu(main: MainActivity): RecyclerView = profile(main)!!.findViewById(R.id.recycler_view)

    /**
     * The main looper is idled first so that pending fragment transactions are committed. Only
     * fragments still added count, so a popped fragment gives null.
     */
    private inline fun <reified T : Fragment> shown(main: MainActivity): T? {
        shadowOf(Looper.getMainLooper()).idle()
        return main.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded }
    }

    /**
     * scrollToPosition only requests a layout, and the row's holder exists only once the list has
     * laid it out, so waitFor waits for it before the click. Idling afterwards runs the
     * transaction or activity start that the click posted.
     */
    private fun clickRow(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        waitFor("the row at $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theProfileTabShowsTheMenuAndEachEntryOpensItsScreen() {
        val main = openProfile()
        val view = profile(main)!!
        assertEquals("Ayşe Deneme", view.findViewById<TextView>(R.id.user_name_text_view).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.account_container).visibility)

        // The adapter's items are copied, so the rows iterated below stay fixed while screens open
        // and close.
        val rows = (menu(main).adapter as ProfileAdapter).items.toList()
        val types = rows.map { it.type }
        // containsAll requires only these six entries. Other entries, such as the alarm lists or
        // coupons, may be present too, and the maps below check them when they are.
        assertTrue(types.containsAll(listOf(MyAccountItemType.Orders, MyAccountItemType.Address, MyAccountItemType.Notifications,
            MyAccountItemType.ContactUs, MyAccountItemType.AboutTheApp, MyAccountItemType.Exit)))

        // These entries start an activity, which is checked against the next started intent.
        val activities = mapOf(
            MyAccountItemType.Orders to NewGetOrderActivity::class.java,
            MyAccountItemType.PriceAlarmList to PriceAlarmListActivity::class.java,
            MyAccountItemType.StockAlarmList to StockAlarmListActivity::class.java,
            MyAccountItemType.ContactUs to ContactUsActivity::class.java,
            MyAccountItemType.AboutTheApp to AboutTheAppActivity::class.java,
            MyAccountItemType.OurStores to OurStoresActivity::class.java)
        // These entries show a fragment inside the main screen, which is checked and then popped
        // with back.
        val fragments = mapOf(
            MyAccountItemType.Address to AddressListFragment::class.java,
            MyAccountItemType.Notifications to NotificationListFragment::class.java,
            MyAccountItemType.CouponList to CouponListFragment::class.java,
            MyAccountItemType.MyPoints to PointsFragment::class.java,
            MyAccountItemType.MyMessages to MyMessagesFragment::class.java)
        // Exit is skipped because it would end the session for the rows that follow it. A row
        // whose type is in neither map is still clicked, but nothing is asserted for it.
        rows.forEachIndexed { position, row ->
            if (row.type == MyAccountItemType.Exit) return@forEachIndexed
            clickRow(menu(main), position)
            activities[row.type]?.let {
                // row.title is the failure message, so a failure names the entry that opened the
                // wrong screen. nextStartedActivity consumes the intent, so each click is checked
                // against its own start.
                assertEquals(row.title, it.name, shadowOf(main).nextStartedActivity?.component?.className)
            }
            fragments[row.type]?.let { type ->
                assertTrue(row.title, main.supportFragmentManager.fragments.any { type.isInstance(it) })
                // Back pops the fragment. After idling, the fragment may still be held by the
                // manager, but it must no longer be visible, so the menu is free for the next row.
                main.onBackPressed()
                shadowOf(Looper.getMainLooper()).idle()
                assertTrue(row.title, main.supportFragmentManager.fragments.none { type.isInstance(it) && it.isVisible })
            }
        }

        view.findViewById<View>(R.id.account_container).performClick()
        // The header opens the account settings, which openAccountSetting below also relies on.
        assertTrue(shown<AccountSettingsFragment>(main) != null)
    }

    /** The profile header, then the account settings' row of the given type. */
    private fun openAccountSetting(main: MainActivity, type: MyAccountItemType) {
        profile(main)!!.findViewById<View>(R.id.account_container).performClick()
        val settings = shown<AccountSettingsFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // indexOfFirst gives -1 when the settings list has no row of that type, and clickRow then
        // waits for a holder at -1 that never appears.
        clickRow(settings, (settings.adapter as ProfileAdapter).items.indexOfFirst { it.type == type })
    }

    @Test
    fun customerInformationEditedIsSavedAndShownAgain() {
        val main = openProfile()
        openAccountSetting(main, MyAccountItemType.PersonalInformations)
        var form = shown<CustomerInformationManagementFragment>(main)!!.requireView()
        // The form's fields are found by tag and filled once the customer's data arrives, so the
        // test waits for the loaded name instead of reading it at once.
        waitFor("the customer's information") { form.findViewWithTag<EditText>("name")?.text?.toString() == "Ayşe" }

        form.findViewWithTag<EditText>("name").setText("Ayşegül")
        form.findViewById<View>(R.id.save_button).performClick()
        // The save is checked first on customer 501's record on the server, then on the profile
        // header, which shows the first and last name together.
        val customer = backend.server().state().customer("501")
        waitFor("the update") { customer.get("name").asString == "Ayşegül" }
        waitFor("the profile's name") {
            profile(main)!!.findViewById<TextView>(R.id.user_name_text_view).text.toString() == "Ayşegül Deneme"
        }

        // the form opened again reads the saved information
        main.onBackPressed()
        // Two back presses pop the form and then the account settings, leaving the profile tab so
        // openAccountSetting can click its header again.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        openAccountSetting(main, MyAccountItemType.PersonalInformations)
        form = shown<CustomerInformationManagementFragment>(main)!!.requireView()
        waitFor("the saved name") { form.findViewWithTag<EditText>("name")?.text?.toString() == "Ayşegül" }
    }

    @Test
    fun aPasswordChangeWithAMismatchedConfirmationIsRefusedAndAValidOneAccepted() {
        val main = openProfile()
        openAccountSetting(main, MyAccountItemType.ChangePassword)
        val form = shown<ChangePasswordFragment>(main)!!.requireView()
        // The looper is idled after the texts are set, so whatever the text changes posted runs
        // before the button is clicked.
        fun fill(old: String, new: String, confirm: String) {
            form.findViewById<EditText>(R.id.password_old).setText(old)
            form.findViewById<EditText>(R.id.password_new).setText(new)
            form.findViewById<EditText>(R.id.password_confirm).setText(confirm)
            shadowOf(Looper.getMainLooper()).idle()
            form.findViewById<View>(R.id.button_update_password).performClick()
        }
        val customer = backend.server().state().customer("501")

        // The confirmation differs from the new password, so the form must refuse the change and
        // put the error on the confirm field.
        fill("Deneme123", "Yeni12345", "Yeni54321")
        assertEquals(main.getString(R.string.error_password_didnt_match),
            form.findViewById<TextInputLayout>(R.id.password_confirm_input).error)
        // The looper is idled before the check, so any request the click had posted would already
        // have run. The stored password must still be the old one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Deneme123", customer.get("password").asString)

        fill("Deneme123", "Yeni12345", "Yeni12345")
        waitFor("the new password") { customer.get("password").asString == "Yeni12345" }
        // The form is expected to be removed only after the change succeeds, so the test waits for
        // both the stored password and the form's removal.
        waitFor("the form to close") { shown<ChangePasswordFragment>(main) == null }
    }

    @Test
    fun changingLanguageAndCurrencyRelabelsTheAppAndIsKeptAfterRestart() {
        var main = openProfile()
        // pick opens the chooser dialog behind a header button, finds the item whose text matches
        // and clicks it through the list view, as a tap would. first throws if no item has that
        // text.
        fun pick(button: Int, item: String) {
            profile(main)!!.findViewById<View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val list = dialog.listView
            val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == item }
            list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
            shadowOf(Looper.getMainLooper()).idle()
        }

        pick(R.id.language_button, "English")
        assertEquals("en", CustomerValues.appLanguage)
        // the main screen starts again in the new language
        var restarted = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted.component?.className)
        // The old main screen stays in screens and is destroyed after the test along with the new
        // one.
        main = openMain(restarted.putExtra("tab", "profile"))
        pick(R.id.currency_button, "USD")
        assertEquals("USD", CustomerValues.appCurrency)
        // A currency change also starts the main screen again, and that intent is followed the
        // same way.
        restarted = shadowOf(main).nextStartedActivity
        main = openMain(restarted.putExtra("tab", "profile"))

        val view = profile(main)!!
        assertEquals("English", view.findViewById<TextView>(R.id.language_button).text.toString())
        assertEquals("USD", view.findViewById<TextView>(R.id.currency_button).text.toString())
        // The restarted screen's configuration must carry the chosen locale, not only the button
        // labels.
        assertEquals("en", main.resources.configuration.locales[0].language)
        // the shop's own texts come in the chosen language
        val titles = (menu(main).adapter as ProfileAdapter).items.map { it.title }
        // titles is the failure message, so the actual list is printed if "Contact us" is missing.
        assertTrue(titles.toString(), titles.contains("Contact us"))
    }

    @Test
    fun aWrongCurrentPasswordIsShownOnItsFieldAndDeletingTheAccountEndsTheSession() {
        val main = openProfile()
        openAccountSetting(main, MyAccountItemType.ChangePassword)
        val passwordForm = shown<ChangePasswordFragment>(main)!!.requireView()
        passwordForm.findViewById<EditText>(R.id.password_old).setText("Yanlis123")
        passwordForm.findViewById<EditText>(R.id.password_new).setText("Yeni12345")
        passwordForm.findViewById<EditText>(R.id.password_confirm).setText("Yeni12345")
        shadowOf(Looper.getMainLooper()).idle()
        passwordForm.findViewById<View>(R.id.button_update_password).performClick()
        val oldPassword = passwordForm.findViewById<EditText>(R.id.password_old)
        // The wrong current password is refused by the server rather than by the form, so the test
        // waits for the error to appear on password_old.
        waitFor("the shop's answer") { oldPassword.error != null }
        assertEquals("Mevcut şifreniz hatalı.", oldPassword.error.toString())
        main.onBackPressed()
        // Two back presses return to the profile tab, as in the information test.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        openAccountSetting(main, MyAccountItemType.PersonalInformations)
        val form = shown<CustomerInformationManagementFragment>(main)!!.requireView()
        val delete = form.findViewById<View>(R.id.delete_account)
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The delete click opens a confirmation dialog, and btn_ok in that dialog confirms the
        // deletion.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()

        // After the session ends, the customer's record must be gone from the server and the
        // profile tab must show the guest welcome block instead of the account header.
        waitFor("the logout") { !CustomerValues.isLogin }
        assertTrue(backend.server().state().byId("customers", "501") == null)
        waitFor("the profile as a guest") { profile(main)!!.findViewById<View>(R.id.welcome_container).visibility == View.VISIBLE }
        // After logout, a guest token replaces the customer's token.
        assertTrue(CustomerValues.token.startsWith("guest-"))
    }
}
