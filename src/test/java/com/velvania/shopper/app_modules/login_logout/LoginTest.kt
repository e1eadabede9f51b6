/*
 * Opens LoginActivity under Robolectric and drives its email form, the registration fragment, the
 * forgot-password dialog, the Google sign-in result and the kvkk consent overlay. Each test then
 * checks CustomerValues, the RxBus login events, the intents started and the backend's customers.
 * The backend holds two customers before each test, and the one with id 501 logs in with the
 * password the tests use. type and logIn change fields through the views and idle the main looper,
 * so work posted by a change runs before the next step. Tests that need a target pass it in the
 * intent extras given to openLogin.
 */
package com.velvania.shopper.app_modules.login_logout

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.Gson
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.backend.ShopBackend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.app_info.AboutTheAppActivity
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementFragment
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** The login screen, registration and logout, against the shop server stand-in. */
@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class LoginTest {

    @get:Rule
    val backend = ShopBackend.Rule()

    /** The manifest's analytics providers, and the shop's login settings as the start-up stores them. */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Network permissions are granted to the application's shadow before any request is made.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
        // Turns on member registration in CustomerValues, which the registration tests rely on.
        CustomerValues.activeMemberRegister = true
    }

    private fun openLogin(intent: Intent = Intent()): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java,
            intent.setClassName("com.velvania.shopper", LoginActivity::class.java.name)).setup().get()

    /**
     * The field is set through its EditText, then the main looper is idled so whatever the change
     * posted runs before the caller goes on.
     */
    private fun LoginActivity.type(id: Int, text: String) {
        findViewById<EditText>(id).setText(text)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun LoginActivity.logIn(email: String, password: String) {
        type(R.id.email, email)
        type(R.id.password, password)
        // The click runs the form's own checks before any request is sent.
        findViewById<View>(R.id.active_button).performClick()
    }

    private fun alert(activity: LoginActivity) = activity.findViewById<TextView>(R.id.loginAlertMessageTextView)

    @Test
    fun aCustomerLogsInAndLandsOnTheTargetTheIntentNamedWithItsExtras() {
        val events = mutableListOf<Events.LoginStatusChanged>()
        // Subscribed before the login so its event cannot be missed; disposed once the activity
        // finishes.
        val subscription = RxBus.listen(Events.LoginStatusChanged::class.java).subscribe { events.add(it) }
        val activity = openLogin(Intent()
            .putExtra("request_code", 7)
            .putExtra("class_name", AboutTheAppActivity::class.java.name)
            .putExtra("previous_page", "bildirim"))

        activity.logIn("ayse.deneme@example.com", "Deneme123")
        waitFor("the login") { activity.isFinishing }
        subscription.dispose()

        assertEquals("501", CustomerValues.customerId)
        assertEquals("Ayşe Deneme", CustomerValues.customerName)
        // The session token is the one the server stored on customer 501 at login.
        assertEquals(backend.server().state().customer("501").get("token").asString, CustomerValues.token)
        // Exactly one event is sent: a login, with request code 7 taken from the intent.
        assertEquals(listOf(true to 7), events.map { it.login to it.requestCode })
        val target = shadowOf(activity).nextStartedActivity
        assertEquals(AboutTheAppActivity::class.java.name, target.component?.className)
        assertEquals("bildirim", target.getStringExtra("previous_page"))
        // The target is opened with the other extras, such as previous_page, but without
        // class_name.
        assertFalse(target.hasExtra("class_name"))
    }

    @Test
    fun aWrongPasswordShowsTheShopsErrorAndStays() {
        val activity = openLogin()
        activity.logIn("ayse.deneme@example.com", "Yanlis123")

        waitFor("the error") { alert(activity).visibility == View.VISIBLE }
        // The text shown comes from the server's answer.
        assertEquals("E-posta, telefon veya şifre hatalı.", alert(activity).text.toString())
        assertFalse(activity.isFinishing)
        assertFalse(CustomerValues.isLogin)
    }

    @Test
    fun theFormsOwnCheckRefusesAnEmptyFieldAndAShortPassword() {
        val activity = openLogin()
        // An empty email puts the required-field error on the email field itself.
        activity.logIn("", "Deneme123")
        assertEquals(activity.getString(R.string.required_field_cannot_be_empty), activity.findViewById<EditText>(R.id.email).error)

        // The short password puts its error on the TextInputLayout rather than the EditText, and
        // the earlier email error is gone.
        activity.logIn("ayse.deneme@example.com", "abc")
        val passwordLayout = activity.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.password_input_layout)
        assertEquals(activity.getString(R.string.password_must_least_characters), passwordLayout.error)
        assertNull(activity.findViewById<EditText>(R.id.email).error)

        // nothing was sent: no session was opened
        shadowOf(Looper.getMainLooper()).idle()
        // Customer 501 has no token on the server, so no login request reached it.
        assertFalse(backend.server().state().customer("501").has("token"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBarLayout).visibility)
    }

    @Test
    fun aNewCustomerRegistersWithTheRequiredConsentAndCanLogIn() {
        val activity = openLogin()
        activity.findViewById<View>(R.id.sign_up).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The sign_up click adds the form under this tag, and the looper idle commits it.
        val form = activity.supportFragmentManager.findFragmentByTag("CustomerInformationManagementFragment") as CustomerInformationManagementFragment
        val view = form.requireView()
        // The form's fields are found by tag and polled, since they are built only after the
        // form's view exists.
        waitFor("the form's fields") { view.findViewWithTag<View>("kvkk") != null }
        fun field(key: String) = view.findViewWithTag<EditText>(key)
        listOf("name" to "Can", "surname" to "Yeni", "email" to "can.yeni@example.com",
            "password" to "Yeni1234", "password_again" to "Yeni1234").forEach { (key, value) -> field(key).setText(value) }
        val save = view.findViewById<View>(R.id.save_button)
        val customers = backend.server().state().list("customers")

        // without the consent the form refuses
        save.performClick()
        val consent = view.findViewWithTag<CheckBox>("kvkk")
        assertEquals(activity.getString(R.string.required_field_cannot_be_empty), consent.error)
        // The list started with two customers, so two means the refused form registered no one.
        assertEquals(2, customers.size())

        consent.isChecked = true
        save.performClick()
        // The form removes itself from the fragment manager once registration succeeds.
        waitFor("the registration") { activity.supportFragmentManager.findFragmentByTag("CustomerInformationManagementFragment") == null }
        val created = customers.map { it.asJsonObject }.single { it.get("email").asString == "can.yeni@example.com" }
        // The consent is stored on the new customer as 1.
        assertEquals(1, created.get("kvkk").asInt)

        activity.logIn("can.yeni@example.com", "Yeni1234")
        waitFor("the login") { activity.isFinishing }
        // The new customer logs in with the id the server gave at registration.
        assertEquals(created.get("id").asString, CustomerValues.customerId)
    }

    @Test
    fun logoutGivesAGuestTokenAndClearsTheCustomer() {
        val activity = openLogin()
        activity.logIn("ayse.deneme@example.com", "Deneme123")
        waitFor("the login") { activity.isFinishing }
        // Kept to compare with the token after logout.
        val customerToken = CustomerValues.token
        var result: String? = null

        // LogoutService is called on the repository without the interface; both callbacks set
        // result, so the wait also ends on failure, and the assertion then shows the message.
        UserLogoutRepository(object : UserLogoutCallback {
            override fun userLogoutSuccess(message: String) {
                result = "success"
            }

            override fun userLogoutFailed(message: String) {
                result = message
            }
        }).LogoutService()
        waitFor("the logout") { result != null }

        assertEquals("success", result)
        assertFalse(CustomerValues.isLogin)
        assertEquals("", CustomerValues.customerName)
        assertTrue(CustomerValues.token.startsWith("guest-"))
        // Logout must also swap the token, not only change the customer.
        assertFalse(CustomerValues.token == customerToken)
    }

    @Test
    fun aTakenEmailIsRefusedAtRegistrationAndForgotPasswordAnswersForAKnownOne() {
        val activity = openLogin()
        activity.findViewById<View>(R.id.sign_up).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("CustomerInformationManagementFragment")!!.requireView()
        waitFor("the form's fields") { view.findViewWithTag<View>("kvkk") != null }
        // The email is customer 501's, which the server already holds.
        listOf("name" to "Ayşe", "surname" to "Başka", "email" to "ayse.deneme@example.com",
            "password" to "Baska1234", "password_again" to "Baska1234").forEach { (key, value) -> view.findViewWithTag<EditText>(key).setText(value) }
        view.findViewWithTag<CheckBox>("kvkk").isChecked = true
        view.findViewById<View>(R.id.save_button).performClick()
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Bu e-posta adresiyle kayıtlı bir üye var." }
        // Still two customers, so the refused registration added none.
        assertEquals(2, backend.server().state().list("customers").size())
        // Back closes the registration form and shows the login fields again.
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        activity.type(R.id.email, "ayse.deneme@example.com")
        // The forgot-password dialog uses the email just typed, and its positive button sends the
        // request.
        activity.findViewById<View>(R.id.forgot_password).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the answer") { ShadowToast.getTextOfLatestToast() == "Şifre sıfırlama bağlantısı gönderildi." }
    }

    @Test
    fun aGoogleCustomerWhoHasNotApprovedKvkkApprovesItInTheOverlayBeforeTheTarget() {
        // Sets kvkk as required consent, with one customize entry whose key is kvkk and isRequired
        // "1".
        InitConstants.forceKvkkApprove = true
        InitConstants.loginCustomizeSettings = Gson().fromJson("""{"customize": [{"isRequired": "1", "key": "kvkk",
            "contentId": "2", "translation": {"tr": {"text": "KVKK metnini onaylıyorum."}}}]}""",
            InitModel.Settings.LoginCustomizeModel::class.java)
        // A guest token is in place before the Google login.
        CustomerValues.token = "guest-kvkk"
        val activity = openLogin(Intent().putExtra("class_name", AboutTheAppActivity::class.java.name))
        activity.findViewById<View>(R.id.google).performClick()
        // The Google click starts an activity for result; the test answers that started intent
        // with RESULT_OK and the account's intent.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            GoogleSignInAccount("g-200002", "Mehmet Örnek", "mehmet.ornek@example.com", null).toIntent())

        // Customer 502 has not approved kvkk on the server, so the overlay shows and the login
        // screen stays open.
        waitFor("the consent overlay") { activity.findViewById<CheckBox>(R.id.check_box) != null }
        assertFalse(activity.isFinishing)
        // without the required box the button approves nothing and the overlay stays
        activity.findViewById<View>(R.id.btn_apply).performClick()
        // btn_apply with the box unchecked leaves LoginKvkkFragment in place.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("LoginKvkkFragment"))
        activity.findViewById<CheckBox>(R.id.check_box).isChecked = true
        activity.findViewById<View>(R.id.btn_apply).performClick()
        // The approval reaches the server as kvkk 1 on customer 502.
        waitFor("the approval") { backend.server().state().customer("502").get("kvkk").asInt == 1 }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("502", CustomerValues.customerId)
        assertNull(activity.supportFragmentManager.findFragmentByTag("LoginKvkkFragment"))
        // Only after the approval does login open the class named in class_name.
        assertEquals(AboutTheAppActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
