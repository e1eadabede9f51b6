package com.velvania.tommylife.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.showSubscribePopupIfLapsed
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.app_opening.InitCallback
import com.velvania.shopper.app_modules.app_opening.InitPresenter
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.databinding.ActivityMultiSplashBinding
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.intentBrowser
import java.util.Locale

/**
 * The launcher. It loads the start-up settings through InitPresenter, asks the user for the
 * country, language and currency where the settings leave them open, and opens the app. The push
 * services open it too (the launch intent); their extras go on to the screen it opens.
 */
class SplashActivity : AppCompatActivity(), InitCallback {

    private lateinit var binding: ActivityMultiSplashBinding
    private lateinit var presenter: InitPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_multi_splash)
        presenter = InitPresenter(this)
        binding.retryButton.setOnClickListener { startInit() }
        startInit()
    }

    private fun startInit() {
        binding.failureLayout.gone()
        binding.progressBarLayout.show()
        presenter.startInitService()
    }

    override fun mobileInitFailure() {
        binding.progressBarLayout.gone()
        binding.failureLayout.show()
    }

    /** The shop runs as its web site: the screen shows it instead of the app. */
    override fun initForceWebApp(isForce: Boolean) {
        if (!isForce) return
        binding.progressBarLayout.gone()
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        binding.webView.show()
        binding.webView.loadUrl(ApplicationsManager.appConfig().getHOST().orEmpty())
        // The lapsed service period shows its notice here too, and it can't be dismissed.
        showSubscribePopupIfLapsed()
    }

    override fun selectCountryManuel() {
        val countries = CustomerValues.countryDefaults?.filter { it.is_active == "1" && !it.code.isNullOrEmpty() } ?: emptyList()
        val names = countries.map { Locale("", it.code!!).getDisplayCountry(Locale(CustomerValues.appLanguage)) }
        select(getString(R.string.select_delivery_country), names) { which ->
            if (which != null) {
                CustomerValues.countryGeoCode = countries[which].code!!
                CustomerValues.countryName = names[which]
            }
            presenter.logicSelectLanguage()
        }
    }

    override fun selectLanguageManuel() {
        val languages = InitConstants.getItemsLanguages()
        // The language option is shown only when there is more than one language to choose from.
        if (languages.size > 1) InitConstants.showLanguage = true
        select(getString(R.string.select_language), languages.map { it.name }) { which ->
            if (which != null) {
                val language = languages[which].id
                CustomerValues.appLanguage = language
                CustomerValues.languageDisplayName = Config.getLanguageDisplayNameByKey(language)
                initsetLocale(language)
                AnalyticsFunctions.language(AnalyticsFunctions.LanguageAnalyticData(language,
                    "uygulama_acilisi", "Manuel Seçim -> ${language.uppercase(Locale.ROOT)}"))
            }
            presenter.logicSelectCurrency()
        }
    }

    override fun initsetLocale(language: String) {
        LocaleHelper.setLocale(this, language)
    }

    override fun selectCurrencyManuel() {
        val currencies = InitConstants.getItemsCurrencies()
        select(getString(R.string.select_currency), currencies.map { it.id }) { which ->
            if (which != null) {
                val currency = currencies[which].id
                CustomerValues.appCurrency = currency
                AnalyticsFunctions.currency(AnalyticsFunctions.CurrencyAnalyticData(currency,
                    "uygulama_acilisi", "Manuel Seçim -> ${currency.uppercase(Locale.ROOT)}"))
            }
            openApplication()
        }
    }

    /**
     * A choice the user must make: the dialog cannot be dismissed. With nothing to choose from,
     * the flow goes on with null.
     */
    private fun select(title: String, items: List<String>, next: (Int?) -> Unit) {
        if (items.isEmpty()) {
            next(null)
            return
        }
        AlertDialog.Builder(this, R.style.LTRAlert)
            .setTitle(title)
            .setItems(items.toTypedArray()) { _, which -> next(which) }
            .setCancelable(false)
            .show()
    }

    /**
     * Opens the main screen; when the settings force a login, the login screen comes first and
     * opens the main screen after it (class_name). The main screen is named, not linked, as
     * class_name names it.
     */
    override fun openApplication() {
        if (InitConstants.forceUpdate == "1" && !InitConstants.willNotUpdateControl) {
            showForceUpdate()
            return
        }
        AnalyticsFunctions.appOpen()
        val target = if (InitConstants.forceLogin && !CustomerValues.isLogin) {
            Intent(this, LoginActivity::class.java).putExtra("class_name", MAIN_ACTIVITY)
        } else {
            Intent().setClassName(this, MAIN_ACTIVITY)
        }
        intent.extras?.let { target.putExtras(Bundle(it).apply { remove("class_name") }) }
        intent.data?.let { target.putExtra("deep_link", it.toString().replace("shopapp://", "https://")) }
        startActivity(target)
        finish()
    }

    /**
     * The settings force an update of the app: the notice cannot be dismissed, and its button
     * leaves for the app's store page.
     */
    private fun showForceUpdate() {
        binding.progressBarLayout.gone()
        AlertDialog.Builder(this, R.style.LTRAlert)
            .setMessage(getString(R.string.update_required))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.update_app)) { _, _ ->
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    "https://play.google.com/store/apps/details?id=$packageName".intentBrowser(this)
                }
                finish()
            }
            .show()
    }

    companion object {
        private const val MAIN_ACTIVITY = "com.velvania.shopper.MainActivity"
    }
}
