/*
 * Runs the login screen and brings every login method to the same end. A password login posts the
 * credentials, stores the returned token and then asks for the customer; Facebook and Google first
 * get the account from their SDK, then send it to the shop's social check. Both kinds of answer go
 * through customerCheckCallback, which copies the customer into CustomerValues and calls
 * loginSucceeded; that publishes the login on RxBus and opens the target, possibly after the
 * consent fragment. Every failure ends in loginFailed, which hides the loading layer and shows the
 * message on the form.
 */
package com.velvania.shopper.app_modules.login_logout

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.app_modules.login_kvkk.LoginKvkkFragment
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementFragment
import com.velvania.shopper.databinding.ActivityLoginBinding
import com.velvania.shopper.model.LoginDataItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.enum_.CustomerInformationScreenType
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.CustomerCheckResponseItem
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The login screen: e-mail or phone with a password, Facebook and Google, forgot password, and
 * the member and dealer registration forms. After a login it tells the app
 * (LoginStatusChanged with the caller's request_code) and opens the class_name target with the
 * extras it was given, or goes back to the caller.
 */
class LoginActivity : BaseActivity() {

    private val TAG = LoginActivity::class.java.simpleName
    private lateinit var binding: ActivityLoginBinding
    /**
     * Set as binding.data; checkFieldsAndLogin and showForgotPassword read the entered e-mail,
     * phone and password from this model rather than from the views.
     */
    private val data = LoginDataItem()
    /**
     * The caller's request_code, 0 when absent; it goes back in LoginStatusChanged and is handed
     * to the registration forms.
     */
    private var requestCode = 0
    /**
     * Set by the tabs; it decides which field is checked, which value is sent, the method name
     * given to analytics and the key used by forgot password.
     */
    private var loginByPhone = false
    /**
     * Created on the first Facebook tap and then kept; onActivityResult forwards every result that
     * is not the Google one to it, and forwards nothing while it is null.
     */
    private var facebookCallbackManager: CallbackManager? = null

    companion object {
        /**
         * onActivityResult tells the Google sign-in result apart from Facebook's by this code.
         */
        private const val GOOGLE_SIGN_IN_REQUEST = 9001

        /** The extras that are the login screen's own; every other extra belongs to the target. */
        private val OWN_EXTRAS = listOf("request_code", "class_name")

        /**
         * Ends the Google session the app keeps; the callers clear the rest of the customer's data
         * after it.
         */
        fun googleLogOut() {
            // Uses the application context and default options, so it can be called without this
            // activity, as UserLogoutRepository does.
            GoogleSignIn.getClient(VelvaniaApplication.getContext(), GoogleSignInOptions.DEFAULT_SIGN_IN).signOut()
            CustomerValues.isLoginGoogle = false
            CustomerValues.customerGoogleId = ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        // The button's label is copied into the model before the model is bound.
        data.activeButtonName = binding.activeButton.text.toString()
        binding.data = data
        requestCode = intent.getIntExtra("request_code", 0)

        setViews()
        setListeners()
    }

    private fun setViews() {
        binding.activeButton.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
        // The phone and e-mail tabs show only when phone login is enabled; otherwise the e-mail
        // form chosen by selectLoginType(false) below is the only one.
        binding.decisionBar.visibility = if (CustomerValues.activeLoginByPhone) View.VISIBLE else View.GONE
        // The picker starts on the customer's country and is tied to the phone field, so its
        // fullNumber later joins the country code with the number typed there.
        binding.countryCodePicker.setCountryForNameCode(CustomerValues.countryGeoCode)
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneEditText)
        val forgotPassword = InitConstants.sifremiUnuttumAktif
        // Forgot password shows when either the mail or the phone way is on; a null setting hides
        // it.
        binding.forgotPassword.visibility =
            if (forgotPassword?.mail == true || forgotPassword?.phone == true) View.VISIBLE else View.GONE
        binding.facebook.visibility = if (CustomerValues.activeFacebookLogin) View.VISIBLE else View.GONE
        binding.google.visibility = if (CustomerValues.activeGoogleLogin) View.VISIBLE else View.GONE
        binding.signUp.visibility = if (CustomerValues.activeMemberRegister) View.VISIBLE else View.GONE
        // The text beside the sign-up button follows the button's visibility.
        binding.signUpTextView.visibility = binding.signUp.visibility
        binding.signUpDealer.visibility = if (CustomerValues.activeDealerRegister) View.VISIBLE else View.GONE
        selectLoginType(false)
    }

    /** Phone or e-mail login: only the chosen field shows, its tab underlined. */
    private fun selectLoginType(byPhone: Boolean) {
        loginByPhone = byPhone
        binding.phoneContainer.visibility = if (byPhone) View.VISIBLE else View.GONE
        binding.emailFrameLayout.visibility = if (byPhone) View.GONE else View.VISIBLE
        binding.lineBottomPhoneDecision.visibility = if (byPhone) View.VISIBLE else View.INVISIBLE
        binding.lineBottomEmailDecision.visibility = if (byPhone) View.INVISIBLE else View.VISIBLE
        // Switching tabs also hides an error message left from an earlier attempt.
        binding.loginAlertMessageTextView.visibility = View.GONE
    }

    private fun setListeners() {
        binding.decisionPhoneContainer.setOnClickListener { selectLoginType(true) }
        binding.decisionEmailContainer.setOnClickListener { selectLoginType(false) }
        binding.activeButton.setOnClickListener { checkFieldsAndLogin() }
        binding.forgotPassword.setOnClickListener { showForgotPassword() }
        binding.signUp.setOnClickListener { openRegister(CustomerInformationScreenType.CustomerRegister) }
        binding.signUpDealer.setOnClickListener { openRegister(CustomerInformationScreenType.DealerRegister) }
        binding.facebook.setOnClickListener { facebookLogin() }
        binding.google.setOnClickListener { googleLogin() }
    }

    private fun openRegister(type: CustomerInformationScreenType) {
        supportFragmentManager.addFragment(
            CustomerInformationManagementFragment.newInstance(type, requestCode), "CustomerInformationManagementFragment")
    }

    /**
     * The form's own check: the user (a valid e-mail, or a phone number) and a password of at
     * least loginMinimumCharacter characters. Only a valid form is sent.
     */
    private fun checkFieldsAndLogin() {
        // Errors from an earlier attempt are cleared first, so only this check's problems show.
        Tool.hideKeyboard(this)
        binding.email.error = null
        binding.phoneEditText.error = null
        binding.passwordInputLayout.error = null
        binding.loginAlertMessageTextView.visibility = View.GONE

        // A phone value is only checked for being empty; its format is not checked here, and what
        // is sent is the picker's fullNumber, not this text.
        val user = (if (loginByPhone) data.phone else data.email)?.trim() ?: ""
        val password = data.password ?: ""
        var valid = true
        val userField: EditText = if (loginByPhone) binding.phoneEditText else binding.email
        if (user.isEmpty()) {
            userField.error = getString(R.string.required_field_cannot_be_empty)
            valid = false
        } else if (!loginByPhone && !Patterns.EMAIL_ADDRESS.matcher(user).matches()) {
            userField.error = getString(R.string.incorrect_format)
            valid = false
        }
        if (password.isEmpty()) {
            binding.passwordInputLayout.error = getString(R.string.required_field_cannot_be_empty)
            valid = false
        } else if (password.length < InitConstants.loginMinimumCharacter) {
            binding.passwordInputLayout.error = getString(R.string.password_must_least_characters)
            valid = false
        }
        if (valid) login(if (loginByPhone) binding.countryCodePicker.fullNumber else user, password) else Logger.d(TAG, "giriş formu geçerli değil")
    }

    /** auth/login gives the customer's token; the customer itself comes from customer/check with it. */
    private fun login(user: String, password: String) {
        showLoading()
        // Only the password goes in the body; the user is the call's first argument.
        val body: HashMap<String, Any> = hashMapOf("pass" to password)
        VelvaniaService.on().login(user, body).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                // The token is read from the first data element; a success with no data or an
                // empty token is handled as a failure.
                val token = response.body()?.data?.getOrNull(0)?.token
                if (response.body()?.success == true && !token.isNullOrEmpty()) {
                    // The token is stored before customerCheck is called, and customerCheck takes
                    // no token argument of its own.
                    CustomerValues.token = token
                    customerCheck(if (loginByPhone) "Phone" else "Email")
                } else {
                    // A failed attempt is recorded in analytics only here and in the
                    // customer-check answer; a network failure records none.
                    AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData(if (loginByPhone) "Phone" else "Email", false))
                    loginFailed(response.body()?.message.getApiMessage())
                }
            }

            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                Logger.c(TAG, "login failure : ${t.message}")
                loginFailed(getString(R.string.check_connection_try_again))
            }
        })
    }

    private fun customerCheck(method: String) {
        VelvaniaService.on().customerCheck(Config.getDefaultParams()).enqueue(customerCheckCallback(method))
    }

    /**
     * The answer of customer/check and of the social checks: the customer is stored as the
     * start-up's social re-check stores it, and the login is announced.
     */
    private fun customerCheckCallback(method: String, onSuccess: () -> Unit = {}) = object : Callback<CustomerCheckResponseItem> {
        override fun onResponse(call: Call<CustomerCheckResponseItem>, response: Response<CustomerCheckResponseItem>) {
            val body = response.body()
            // A success whose data list is empty is handled like success false.
            val dataBean = body?.data?.getOrNull(0)
            if (body?.success == true && dataBean != null) {
                CustomerValues.customerId = dataBean.id ?: ""
                // The name and surname are joined and trimmed, so a missing surname leaves no
                // trailing space; the surname is also kept on its own.
                CustomerValues.customerName = "${dataBean.name ?: ""} ${dataBean.surname ?: ""}".trim()
                CustomerValues.customerSurname = dataBean.surname ?: ""
                CustomerValues.customerEmail = dataBean.email ?: ""
                CustomerValues.customerPhoneNumber = dataBean.mobile_phone ?: ""
                CustomerValues.mobileToken = dataBean.mobile_token ?: ""
                // Only a kvkk value of exactly 1 counts as approved; the approval time is copied
                // as it is and later compared with kvkkLastChange.
                CustomerValues.kvkkApproved = dataBean.kvkk == 1
                CustomerValues.kvkkCustomerLastApproval = dataBean.kvkk_approval_time
                CustomerValues.customerBirthDay = dataBean.birthdate ?: 0L
                CustomerValues.customerGroupId = dataBean.customer_group_id ?: ""
                CustomerValues.customerSmsNotify = dataBean.sms_notify ?: false
                CustomerValues.customerMailNotify = dataBean.mail_notify ?: false
                // onSuccess runs after the customer is stored and before loginSucceeded, so the
                // social fields it sets are already in place when the login is announced.
                onSuccess()
                AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData(method, true))
                // Only a Facebook or Google method can lead to the consent window; a missing cart
                // count is sent as 0.
                loginSucceeded(dataBean.cart_total_count ?: 0.0, method == "Facebook" || method == "Google")
            } else {
                AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData(method, false))
                loginFailed(body?.message.getApiMessage())
            }
        }

        override fun onFailure(call: Call<CustomerCheckResponseItem>, t: Throwable) {
            Logger.c(TAG, "customer check failure : ${t.message}")
            loginFailed(getString(R.string.check_connection_try_again))
        }
    }

    /**
     * A Facebook or Google customer who has not approved the current KVKK text, while the shop
     * forces the approval, gets the consent window first; the target opens once it is closed.
     */
    private fun loginSucceeded(cartCount: Double, social: Boolean = false) {
        hideLoading()
        Logger.d(TAG, "giriş başarılı customer id : ${CustomerValues.customerId}")
        // LoginStatusChanged goes out before the consent window can open, so the login counts as
        // done while consent is still being asked.
        RxBus.publish(Events.LoginStatusChanged(true, requestCode))
        RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
        // Example: with forceKvkkApprove on and a customer who approved, but whose
        // kvkkCustomerLastApproval is earlier than kvkkLastChange, the window opens. An approval
        // newer than the last change, or a password login, goes straight to openTarget.
        if (social && InitConstants.forceKvkkApprove &&
            (!CustomerValues.kvkkApproved || CustomerValues.kvkkCustomerLastApproval < CustomerValues.kvkkLastChange))
            supportFragmentManager.addFragment(LoginKvkkFragment.newInstance(), "LoginKvkkFragment")
        else openTarget()
    }

    /** The consent window closes itself with a back press: it goes, and the login goes on to its target. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragments = supportFragmentManager
        // The top back stack entry is compared with the same string loginSucceeded passes to
        // addFragment; any other back press keeps the default behaviour.
        if (fragments.backStackEntryCount > 0 && fragments.getBackStackEntryAt(fragments.backStackEntryCount - 1).name == "LoginKvkkFragment") {
            fragments.popBackStack()
            // openTarget finishes this activity, so the login screen closes together with the
            // consent window.
            openTarget()
        } else super.onBackPressed()
    }

    /** The class_name target with every extra that is not the login screen's own; else back. */
    private fun openTarget() {
        val className = intent.getStringExtra("class_name")
        if (!className.isNullOrEmpty()) {
            // setClassName with this context looks the name up in this app's package, so
            // class_name must be the full class name of an activity there.
            val target = Intent().setClassName(this, className)
            intent.extras?.let { target.putExtras(it) }
            // request_code and class_name are removed from the copy, so the target gets every
            // other extra the caller put in, and only those.
            OWN_EXTRAS.forEach { target.removeExtra(it) }
            startActivity(target)
        }
        finish()
    }

    private fun loginFailed(message: String) {
        hideLoading()
        // An empty message, such as the one sent for social errors, falls back to a generic text.
        binding.loginAlertMessageTextView.text = message.ifEmpty { getString(R.string.something_went_wrong_try_again) }
        binding.loginAlertMessageTextView.visibility = View.VISIBLE
    }

    private fun showForgotPassword() {
        val input = EditText(this)
        // The dialog starts with the value of the active tab's field; a null value leaves the
        // input empty.
        input.setText(if (loginByPhone) data.phone else data.email)
        AlertDialog.Builder(this)
            .setTitle(binding.forgotPassword.text)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> forgotPassword(input.text.toString().trim()) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun forgotPassword(user: String) {
        if (user.isEmpty()) {
            Toasty.error(this, getString(R.string.required_field_cannot_be_empty)).show()
            return
        }
        showLoading()
        val params = Config.getDefaultParams()
        // The key follows the active tab when the request is sent, so a phone number typed while
        // the e-mail tab is active is sent as email.
        params[if (loginByPhone) "phone" else "email"] = user
        VelvaniaService.on().forgotPassword(params).enqueue(object : Callback<ClassicResponseItem> {
            override fun onResponse(call: Call<ClassicResponseItem>, response: Response<ClassicResponseItem>) {
                hideLoading()
                val message = response.body()?.message.getApiMessage()
                if (response.body()?.success == true)
                    // The API message is shown; when it is empty, a generic success or error text
                    // is shown instead.
                    Toasty.success(this@LoginActivity, message.ifEmpty { getString(R.string.successful) }).show()
                else
                    Toasty.error(this@LoginActivity, message.ifEmpty { getString(R.string.something_went_wrong_try_again) }).show()
            }

            override fun onFailure(call: Call<ClassicResponseItem>, t: Throwable) {
                hideLoading()
                Toasty.error(this@LoginActivity, getString(R.string.check_connection_try_again)).show()
            }
        })
    }

    private fun facebookLogin() {
        // The manager is created and the callback registered only on the first tap; later taps
        // reuse both.
        val callbackManager = facebookCallbackManager ?: CallbackManager.Factory.create().also { manager ->
            facebookCallbackManager = manager
            LoginManager.getInstance().registerCallback(manager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    // The Graph request asks only for id, name, email and picture; optString gives
                    // an empty string for any field that is missing.
                    GraphRequest.newMeRequest(result.accessToken) { user, _ ->
                        if (user == null) {
                            loginFailed("")
                            return@newMeRequest
                        }
                        // The picture URL sits under picture.data.url; a missing level at any
                        // depth gives an empty string.
                        val picture = user.optJSONObject("picture")?.optJSONObject("data")?.optString("url") ?: ""
                        socialCheck("facebook", user.optString("id"), user.optString("name"), user.optString("email"), picture)
                    }.apply {
                        parameters = Bundle().apply { putString("fields", "id,name,email,picture") }
                    }.executeAsync()
                }

                override fun onCancel() {
                    // A cancel only logs: no loading was shown yet, so there is nothing to hide.
                    Logger.d(TAG, "facebook girişi iptal edildi")
                }

                override fun onError(error: FacebookException) {
                    Logger.c(TAG, "facebook login error : ${error.message}")
                    loginFailed(error.message ?: "")
                }
            })
        }
        Logger.d(TAG, "facebook callback : $callbackManager")
        // The answer comes back through onActivityResult, which passes it to the callback manager.
        LoginManager.getInstance().logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    private fun googleLogin() {
        // requestEmail makes the account carry an e-mail address for socialCheck in addition to
        // the id and profile that DEFAULT_SIGN_IN gives.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        try {
            startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, GOOGLE_SIGN_IN_REQUEST)
        } catch (e: Exception) {
            Logger.c(TAG, "google sign-in can't start : ${e.message}")
            // A sign-in that cannot start shows the generic error text, since the message is
            // empty.
            loginFailed("")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode here is the parameter, which shadows the field of the same name.
        if (requestCode == GOOGLE_SIGN_IN_REQUEST) {
            // A cancelled or failed Google sign-in only logs, because loading has not been shown
            // yet.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { account ->
                    socialCheck("google", account.id ?: "", account.displayName ?: "", account.email ?: "",
                        account.photoUrl?.toString() ?: "")
                }
                .addOnFailureListener { Logger.d(TAG, "google girişi yapılmadı : ${it.message}") }
        } else {
            facebookCallbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The shop's check of a Facebook or Google account, in the start-up's form: the user as a
     * one-element array under "data". An account the shop does not know is signed out again.
     */
    private fun socialCheck(type: String, id: String, name: String, email: String, pictureUrl: String) {
        showLoading()
        val user = JSONObject().put("id", id).put("name", name).put("picture_url", pictureUrl).put("email", email)
        val params = Config.getDefaultParams()
        params["data"] = JSONArray().put(user)
        // Only "facebook" picks the Facebook check; any other type goes to Google, and the
        // analytics method follows the same test.
        val call = if (type == "facebook") VelvaniaService.on().customerFacebookCheck(params)
        else VelvaniaService.on().customerGoogleCheck(params)
        val method = if (type == "facebook") "Facebook" else "Google"
        call.enqueue(object : Callback<CustomerCheckResponseItem> {
            // The shared callback is built once per request with the social fields as its
            // onSuccess, so they are stored only when the shop accepts the account.
            private val stored = customerCheckCallback(method) {
                CustomerValues.customerPicUrl = pictureUrl
                if (type == "facebook") {
                    CustomerValues.isLoginFacebook = true
                    CustomerValues.customerFacebookId = id
                } else {
                    CustomerValues.isLoginGoogle = true
                    CustomerValues.customerGoogleId = id
                }
            }

            override fun onResponse(call: Call<CustomerCheckResponseItem>, response: Response<CustomerCheckResponseItem>) {
                // A refused account, a missing body included, is signed out of its SDK before the
                // shared callback shows the failure.
                if (response.body()?.success != true) {
                    if (type == "facebook") LoginManager.getInstance().logOut() else googleLogOut()
                }
                stored.onResponse(call, response)
            }

            override fun onFailure(call: Call<CustomerCheckResponseItem>, t: Throwable) {
                // A network failure leaves the SDK session as it is.
                stored.onFailure(call, t)
            }
        })
    }

    private fun showLoading() {
        binding.progressBarLayout.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        binding.progressBarLayout.visibility = View.GONE
    }
}
