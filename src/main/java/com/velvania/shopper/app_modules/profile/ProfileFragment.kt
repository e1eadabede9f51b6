/*
 * Builds the account screen: a greeting or login prompt, a menu list whose rows depend on login
 * state and feature flags, a horizontal strip of recently viewed products, and pickers for
 * delivery country, language and currency. onCreateView wires everything in a fixed order. Later
 * updates arrive through login status callbacks, LiveData observers and an RxBus subscription, and
 * each one rebuilds the menu with fillData and then notifies the adapter. Picking a new country,
 * language or currency writes the choice into CustomerValues, logs an analytics event, empties the
 * local last-viewed table on a background coroutine and posts the new value to sharedModel. Logout
 * goes through LogoutService, which fetches a new token and resets customer state before
 * broadcasting the change.
 */
package com.velvania.shopper.app_modules.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.alarm.PriceAlarmListActivity
import com.velvania.shopper.app_modules.alarm.StockAlarmListActivity
import com.velvania.shopper.app_modules.app_info.AboutTheAppActivity
import com.velvania.shopper.app_modules.app_info.ContactUsActivity
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.common.SimpleProductListAdapter
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.last_viewed_products.LastViewedProductsFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.my_messages.MyMessagesFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.points.PointsFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentProfileBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.MyAccountItemType
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.ProfileItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.CountryModel
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.countryCode
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.withTypeFace
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also acts as the CountryClickListener for countryAndRegionAdapter, so taps in the country dialog
 * come back to onCountryClicked.
 */
class ProfileFragment : BaseFragment(), CountryClickListener {

    /**
     * Inflated in onCreateView; every view access in this class goes through it, so nothing that
     * touches it may run earlier.
     */
    private lateinit var binding: FragmentProfileBinding
    /**
     * ViewModel scoped to this fragment; it holds the menu list, the countries LiveData and the
     * last-viewed product data used below.
     */
    private lateinit var model: ProfileFragmentViewModel
    /**
     * Set in onAttach. fillData, setViews and the click handlers read it, so they must not run
     * before the fragment is attached.
     */
    private lateinit var mContext: Context
    /**
     * Created in setViews, and dismissed and set to null in onPause and onDestroy. While it is
     * null, the dismiss call in onCountryClicked does nothing.
     */
    private var dialog: Dialog? = null
    /**
     * Built once with the fragment, so its defaults capture CustomerValues at that moment. It is
     * handed to the layout in onCreateView.
     */
    private val data = AccountVariables()
    private val TAG = "ProfileFragment"
    /**
     * Holds the RxBus subscription from setRxListeners. onDestroyView clears it, and because
     * clear, unlike dispose, leaves the container reusable, a recreated view can add a new
     * subscription.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Rows shown in the country dialog, in display order. It is the list given to
     * countryAndRegionAdapter, and it is emptied and refilled each time the dialog opens.
     */
    private val countryList: ArrayList<CountryModel> = arrayListOf()
    private val countryAndRegionAdapter: CountryAndRegionAdapter = CountryAndRegionAdapter(countryList, this)
    /**
     * Maps display position to country while the dialog list is built. Key 0 holds TR and every
     * other country sits one key above its source index, which leaves the key just after TR's
     * source index empty.
     */
    private val countriesList = hashMapOf<Int, CountryModel?>()
    /**
     * Source index of TR in countriesLiveData. onCountryClicked uses it to turn a display position
     * back into a source index. It stays 0 when no TR entry has been seen.
     */
    private var trCountryItemList = 0
    /**
     * Created in setViews over model.list and null until then, which is why the notify and
     * click-listener calls use ?.
     */
    private var adapter: ProfileAdapter? = null

    companion object {
        /**
         * Plain factory; no arguments are put into the fragment.
         */
        fun newInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Values for the data-bound layout. The defaults are read from CustomerValues when an instance
     * is made, and the properties are read-only afterwards.
     */
    data class AccountVariables(
        val name: String = CustomerValues.customerName,
        val email: String = CustomerValues.customerEmail,
        val loginActive: Boolean = CustomerValues.isLogin
    ) : BaseObservable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Both branches refresh the header and menu for the new state; only the logged-in path may
     * also log the one-time analytics event.
     */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        Logger.d(TAG, "loginStatusChanged state: $isLogin, requestCode: $requestCode")
        if (isLogin) {
            runAsLoggedIn()
        } else {
            runAsLoggedOut()
        }
    }

    /**
     * Performs logout by requesting a token for the app's web service user from the login
     * endpoint; the customer's token is then replaced by that one. Retrofit delivers the callbacks
     * asynchronously, and every branch calls hideLoading to end the indicator shown here.
     */
    private fun LogoutService(killActivity: Boolean = false) {
        showLoading()
        val body: HashMap<String, Any> = hashMapOf()
        body["pass"] = ApplicationsManager.appConfig().ws_password
        VelvaniaService.on().login(ApplicationsManager.appConfig().ws_user, body).enqueue(object : Callback<ResponseItem> {
            override fun onResponse(call: Call<ResponseItem>, response: Response<ResponseItem>) {
                val responseItem = response.body()
                // Success needs both a body and its success flag. Retrofit gives a null body for a
                // non-2xx response, so such a response takes the retry path.
                if (responseItem != null && responseItem.success) {
                    hideLoading()
                    CustomerValues.apply {
                        // Takes the first token in data; with null or empty data the token becomes
                        // an empty string. The stored delivery and invoice address ids are cleared
                        // along with it.
                        token = responseItem.data?.getOrNull(0)?.token ?: ""
                        deliveryAddressId = ""
                        invoiceAddressId = ""
                    }
                    // Broadcasts the logged-out state and a zero cart count before the local
                    // customer data is wiped.
                    RxBus.publish(Events.LoginStatusChanged(false, 0))
                    RxBus.publish(Events.CartCountChanged(CartCountChangeData(0.0, false)))
                    // Social sessions are ended only for the provider the customer used. The flags
                    // are compared with true because they may be null.
                    if (CustomerValues.isLoginFacebook == true)
                        LoginManager.getInstance().logOut()

                    if (CustomerValues.isLoginGoogle == true)
                        LoginActivity.googleLogOut()

                    // customerGroupId is reset separately after the bulk clear.
                    CustomerValues.clearCustomerInformations()
                    CustomerValues.customerGroupId = ""
                } else {
                    // Falls back to a fixed text when the body or its message is missing; the
                    // message is only logged, not shown.
                    val message = response.body()?.message?.let { getApiMessage(it) } ?: "Sebebi bilinmiyor."
                    Logger.c(TAG, "logout success false dönüyor : $message")
                    hideLoading()
                    // The dialog is shown only while the fragment is running, since the callback
                    // can arrive after the screen is gone. Its button calls LogoutService again,
                    // so the customer can retry any number of times.
                    if (isRunning) {
                        val customDialog = CustomDialog(activity)
                        customDialog.setPositiveButtonClick {
                            LogoutService()
                            customDialog.dismiss()
                        }
                        customDialog.setPositiveButtonText(getString(R.string.try_again))
                        customDialog.setMyTitle(getString(R.string.warning))
                        customDialog.setContent(getString(R.string.dont_logout_tryagain))
                        customDialog.setCancelable(true)
                        customDialog.show()
                    }
                }
            }

            // Network or conversion failure shows the same retry dialog as an unsuccessful
            // response.
            override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                Logger.c(TAG, "logout service failure : ${t.message}")
                hideLoading()
                if (isRunning) {
                    val customDialog = CustomDialog(requireContext())
                    customDialog.setPositiveButtonClick {
                        LogoutService()
                        customDialog.dismiss()
                    }
                    customDialog.setPositiveButtonText(getString(R.string.try_again))
                    customDialog.setMyTitle(getString(R.string.warning))
                    customDialog.setContent(getString(R.string.dont_logout_tryagain))
                    customDialog.setCancelable(true)
                    customDialog.show()
                }
            }
        })
    }

    /**
     * Empties the last-viewed products table off the main thread. GlobalScope.launch uses the
     * default dispatcher and is not tied to this fragment's lifecycle, so the delete keeps running
     * even if the screen closes. It is called whenever the country, language or currency changes.
     */
    private fun deleteLastViewedProductsTable() {
        GlobalScope.launch {
            val db = AppDataBase.getInstance(mContext)
            db.lastViewedProductsDaoAccess().deleteTable()
        }
    }

    /**
     * Maps the tapped row back to countriesLiveData, which keeps the server order while the dialog
     * shows TR first. Example with source [DE, TR, US] and trCountryItemList 1: the rows are [TR,
     * DE, US]. Row 0 gives index 1 (TR); row 1 falls to the else case and gives index 0 (DE); row
     * 2 is at least 2 and gives index 2 (US). A missing list yields an empty CountryModel.
     */
    override fun onCountryClicked(code: String, position: Int) {

        // pozisyon 0 her zaman TR; TR'nin asıl sırasından sonraki pozisyonlar listeyle birebir eşleşir
        val country = when (position) {
            0 -> {
                model.countriesLiveData.value?.get(trCountryItemList) ?: CountryModel()
            }
            in (trCountryItemList + 1)..Int.MAX_VALUE -> {
                model.countriesLiveData.value?.get(position) ?: CountryModel()
            }
            else -> {
                model.countriesLiveData.value?.get(position - 1) ?: CountryModel()
            }
        }

        // Nothing happens when the chosen code equals the current one. selectedCountry is looked
        // up in countryDefaults by code; when none matches, the language and currency branches
        // below fall to their else cases.
        if (CustomerValues.countryGeoCode != country.code) {
            val selectedCountry = CustomerValues.countryDefaults?.firstOrNull { it.code == country.code }
            CustomerValues.countryGeoCode = country.code ?: ""
            CustomerValues.countryName = country.title ?: ""
            // The flag is set from the code passed in by the adapter, not from country.code.
            binding.pbCountryIcon.visibility = GONE
            binding.countryIcon.countryCode(code)

            // dil ve para birimini seçilen ülkenin default değerlerine göre güncelleyelim
            val selectedLang = selectedCountry?.lang
            // A country with a default language switches the app locale to it and logs the old and
            // new keys in upper case, for example "tr" to "en" gives "TR -> EN". beforeLang is
            // read first so the log keeps the previous value. When ipConstantLanguage is set, the
            // language picker is hidden.
            if (selectedLang != null && selectedLang.isNotEmpty()) {
                val beforeLang = CustomerValues.appLanguage
                AnalyticsFunctions.language(AnalyticsFunctions.LanguageAnalyticData(selectedLang, "uygulama_menusu",
                    "${beforeLang.uppercase(Locale.getDefault())} -> ${selectedLang.uppercase(Locale.getDefault())}"))
                CustomerValues.appLanguage = selectedLang
                CustomerValues.languageDisplayName = Config.getLanguageDisplayNameByKey(selectedLang)
                LocaleHelper.setLocale(requireContext(), CustomerValues.appLanguage)
                if (CustomerValues.ipConstantLanguage) {
                    InitConstants.showLanguage = false
                }
            } else {
                // Without a default language, the picker is offered again, but only if more than
                // one language exists.
                if (InitConstants.getItemsLanguages().size > 1) {
                    InitConstants.showLanguage = true
                }
            }

            val selectedCurrency = selectedCountry?.currency
            // Currency follows the same rule. The app switches to the country's default currency
            // and hides the picker when ipConstantCurrency is set; otherwise it shows the picker
            // when several currencies exist.
            if (selectedCurrency != null && selectedCurrency.isNotEmpty()) {
                val beforeCurrency = CustomerValues.appCurrency
                AnalyticsFunctions.currency(AnalyticsFunctions.CurrencyAnalyticData(selectedCurrency, "uygulama_menusu",
                    "${beforeCurrency.uppercase(Locale.getDefault())} -> ${selectedCurrency.uppercase(Locale.getDefault())}"))
                CustomerValues.appCurrency = selectedCurrency
                if (CustomerValues.ipConstantCurrency) {
                    InitConstants.showCurrency = false
                }
            } else {
                if (InitConstants.getItemsCurrencies().size > 1) {
                    InitConstants.showCurrency = true
                }
            }

            if (CustomerValues.isActiveLocationBasedShipping) {
                // kullanıcı konum bazlı kargo özelliği aktif ise ülke değiştiğinde tüm seçimler uçurulmalı!
                CustomerValues.clearLocationBasedShippingSelections()
                Logger.d(TAG, "Ülke değiştirildiği için tüm seçimler uçurulacak.")
                // Closes the fragment's dialog after the shipping selections are cleared; this
                // does nothing when the dialog is null.
                dialog?.dismiss()
            }

            // Cached last-viewed items are dropped and the new code is posted to sharedModel.
            // postValue delivers it to observers asynchronously on the main thread.
            deleteLastViewedProductsTable()
            sharedModel.countryChanged.postValue(country.code)
        } else {
            Logger.d(TAG, "Aynı ülke seçildi. İşlem yapılmayacak.")
        }
    }

    /**
     * Rebuilds the menu rows from login state and config flags in a fixed order: orders,
     * addresses, stores, notifications, price alarms, stock alarms, coupons, points, messages,
     * contact, about, logout. When logged out, only stores (if branch offices are shown),
     * notifications, contact and about can appear. It rewrites model.list in place and does not
     * notify the adapter, so each caller follows it with notifyDataSetChanged.
     */
    private fun fillData() {
        Logger.d(TAG, "fillData()")
        // This local list shadows the data field; it is copied into model.list at the end.
        val data = arrayListOf<ProfileItem>()

        val myOrders = ProfileItem(R.drawable.ic_shopping_24,
            mContext.getString(R.string.my_orders),
            "",
            MyAccountItemType.Orders)

        val logout = ProfileItem(R.drawable.ic_logout_24,
            mContext.getString(R.string.log_out),
            "",
            MyAccountItemType.Exit)

        // Multi-project builds use the app name plus a fixed suffix. Otherwise the title is the
        // localized contact title from appVariables, falling back to the string resource.
        val contactInfoTitle = if (ApplicationsManager.appConfig().isMultiProject) {
            "${Config.multiAppName} Ulaşım Bilgileri"
        } else {
            InitConstants.appVariables?.contact_us?.getLocaleValue()
                ?: mContext.getString(R.string.contact_us)
        }

        val contactInfo = ProfileItem(R.drawable.ic_information_24,
            contactInfoTitle,
            "",
            MyAccountItemType.ContactUs)

        val ourStores = ProfileItem(R.drawable.ic_map,
            mContext.getString(R.string.our_stores),
            "",
            MyAccountItemType.OurStores)

        val aboutTheApp = ProfileItem(R.drawable.ic_cellphone_24,
            mContext.getString(R.string.about_the_app),
            "",
            MyAccountItemType.AboutTheApp)

        val ourAddress = ProfileItem(R.drawable.ic_address,
            mContext.getString(R.string.my_addresses),
            "",
            MyAccountItemType.Address)

        // The badge text and its flag both come from Config.unreadNotificationCount. With 3
        // unread, the subtitle is "3" and the flag is true; with 0, the subtitle is empty and the
        // flag is false.
        val notifications = ProfileItem(R.drawable.ic_notification_bell,
            mContext.getString(R.string.notifications),
            if (Config.unreadNotificationCount > 0) Config.unreadNotificationCount.toString() else "",
            MyAccountItemType.Notifications,
            Config.unreadNotificationCount > 0)

        val stockAlarmItem = ProfileItem(R.drawable.ic_stock_alarm,
            mContext.getString(R.string.stock_alarm_list_title),
            "",
            MyAccountItemType.StockAlarmList)

        val priceAlarmItem = ProfileItem(R.drawable.ic_price_alarm,
            mContext.getString(R.string.price_alarm_list_title),
            "",
            MyAccountItemType.PriceAlarmList)

        val myMessagesItem = ProfileItem(R.drawable.customer_service,
            mContext.getString(R.string.my_messages),
            "",
            MyAccountItemType.MyMessages)

        val lastView = ProfileItem(R.drawable.ic_eye,
            mContext.getString(R.string.last_viewed_products_title),
            "",
            MyAccountItemType.LastViewedProducts)

        val myVoucher = ProfileItem(R.drawable.ic_coupon,
            mContext.getString(R.string.my_gift_vounchers),
            "",
            MyAccountItemType.CouponList)

        val myPoints = ProfileItem(R.drawable.ic_mypoints,
            mContext.getString(R.string.my_points),
            "",
            MyAccountItemType.MyPoints)

        if (CustomerValues.isLogin) {
            data.add(myOrders)
        }

        if (CustomerValues.isLogin && Config.isNativeAddressActive)
            data.add(ourAddress)

        if (InitConstants.showBranchOffices == true)
            data.add(ourStores)

        data.add(notifications) // bildirimler her zaman görünür

        // Alarm lists appear here only when their tag position is rich_bar.
        if (CustomerValues.isLogin && Config.priceAlarmTagDetailPosition() == TagPosition.rich_bar)
            data.add(priceAlarmItem)

        if (CustomerValues.isLogin && Config.stockAlarmTagDetailPosition() == TagPosition.rich_bar)
            data.add(stockAlarmItem)

        if (CustomerValues.isLogin && InitConstants.isActiveCouponList && Config.isCouponListActive) {
            data.add(myVoucher)
        }

        // Points require the pointSystem value to be exactly the string "1".
        if (CustomerValues.isLogin && InitConstants.pointSystem == "1") {
            data.add(myPoints)
        }

        if (CustomerValues.isLogin && InitConstants.uyeMesajAktif == true)
            data.add(myMessagesItem)

        data.add(contactInfo)

        data.add(aboutTheApp)

        if (CustomerValues.isLogin) {
            data.add(logout)
        }

        // Clearing and refilling keeps the same list object that ProfileAdapter was built with,
        // instead of assigning a new one.
        model.list.let {
            it.clear()
            it.addAll(data)
        }
    }

    /**
     * Opens product detail for a last-viewed item, tagging the source page. Nothing happens when
     * intentData returns null.
     */
    private fun goDetail(product: ProductItem) {
        val intent = ProductDetailActivity.intentData(mContext, product.id, PreviousPage.sonIncelenenUrunler)
        if (intent != null) {
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }
    }

    /**
     * Sets up the static parts of the view. It must run after binding and model exist, and before
     * setListeners, which attaches the item click to the adapter made here.
     */
    private fun setViews() {
        // Dialog shared with onCountryClicked, which dismisses it on a country change when
        // location-based shipping is active.
        dialog = Dialog(mContext)
        binding.appBarLayout.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.toolBar.setTitleTextColor(ColorsAndBackgrounds.getActionBarButtonColor())

        loginVisibilityLogic()

        // The adapter starts with whatever model.list holds; the rows are filled later by
        // fillData.
        adapter = ProfileAdapter(model.list)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerView.adapter = adapter

        binding.recyclerLastViewed.setHasFixedSize(true)
        binding.recyclerLastViewed.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

        binding.countryButton.text = CustomerValues.countryName
        binding.languageButton.text = CustomerValues.languageDisplayName
        binding.currencyButton.text = CustomerValues.appCurrency.uppercase(Locale.getDefault())

        // With all three pickers hidden, the container is removed. Otherwise the title names just
        // the visible pickers.
        if (!InitConstants.showCurrency && !InitConstants.showLanguage && !InitConstants.showCountry) {
            binding.languageCurrencyContainer.visibility = GONE
        } else {
            val ulke = getString(R.string.country)
            val ulke_bolge = getString(R.string.country_or_region)
            val dil = getString(R.string.language)
            val para_birimi = getString(R.string.currency)
            val ve = getString(R.string.and)
            var title = ulke

            // The title joins the visible choices with the localized "and". When Tool.isHMS is
            // true, the country word is replaced by the country-or-region string. Example: with
            // only country and currency shown and isHMS false, the title is the country string,
            // the "and" string and the currency string.
            if (InitConstants.showCountry && InitConstants.showLanguage && InitConstants.showCurrency) {
                title =
                        if (Tool.isHMS(mContext)) "$ulke_bolge, $dil $ve $para_birimi"
                        else "$ulke, $dil $ve $para_birimi"
            } else if (InitConstants.showCountry && InitConstants.showLanguage) {
                title =
                        if (Tool.isHMS(mContext)) "$ulke_bolge $ve $dil"
                        else "$ulke $ve $dil"
            } else if (InitConstants.showCountry && InitConstants.showCurrency) {
                title =
                        if (Tool.isHMS(mContext)) "$ulke_bolge $ve $para_birimi"
                        else "$ulke $ve $para_birimi"
            } else if (InitConstants.showLanguage && InitConstants.showCurrency) {
                title = "$dil $ve $para_birimi"
            } else if (InitConstants.showCountry) {
                title =
                        if (Tool.isHMS(mContext)) ulke_bolge
                        else ulke
            } else if (InitConstants.showLanguage) {
                title = dil
            } else if (InitConstants.showCurrency) {
                title = para_birimi
            } else {
                if (Tool.isHMS(mContext))
                    title = "$ulke_bolge, $dil $ve $para_birimi"
                else
                    title = "$ulke, $dil $ve $para_birimi"
            }

            binding.languageCurrencyContainer.visibility = VISIBLE
            binding.languageAndCurrencyTitle.text = title

            // Each button's visibility follows its own flag, so it matches the title chosen above.
            binding.languageButton.visibility = if (InitConstants.showLanguage) VISIBLE else GONE
            binding.currencyButton.visibility = if (InitConstants.showCurrency) VISIBLE else GONE
            binding.llCountry.visibility = if (InitConstants.showCountry) VISIBLE else GONE
        }
    }

    /**
     * Updates the shown name on each UserInfoUpdated event, delivered on the main thread; errors
     * are only logged. The subscription lasts until onDestroyView.
     */
    private fun setRxListeners() {
        compositeDisposable.add(
            RxBus.listen(Events.UserInfoUpdated::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rxUserInfoUpdated ->
                    Logger.d(TAG, "rxUpdateProfile")
                    binding.userNameTextView.text = CustomerValues.customerName
                }) {
                    Logger.e(TAG, it.localizedMessage)
                })
    }

    /**
     * Refreshes the header and menu after logout. The adapter is notified because fillData changed
     * model.list in place.
     */
    private fun runAsLoggedOut() {
        loginVisibilityLogic()
        fillData()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Same refresh as runAsLoggedOut, plus the one-time analytics event.
     */
    private fun runAsLoggedIn() {
        loginVisibilityLogic()
        fillData()
        adapter?.notifyDataSetChanged()

        // isFirstWork limits the event to the first logged-in refresh; once it is false, the event
        // is not logged again.
        if (isFirstWork) {
            isFirstWork = false
            FirebaseAnalytics.getInstance(mContext).logEvent("hesabim_hazir", null)
        }
    }

    /**
     * Shows either the account header with the name or the welcome block, based on
     * CustomerValues.isLogin. The name is not cleared when logged out because its container is
     * hidden.
     */
    private fun loginVisibilityLogic() {
        val loginStatus = CustomerValues.isLogin
        if (loginStatus) {
            binding.userNameTextView.text = CustomerValues.customerName
            binding.accountContainer.visibility = VISIBLE
            binding.welcomeContainer.visibility = GONE
        } else {
            binding.accountContainer.visibility = GONE
            binding.welcomeContainer.visibility = VISIBLE
        }
    }

    /**
     * Routes a menu row by type. Some rows open activities, Notifications goes through RxBus, and
     * list screens are added to the host's fragment manager under a tag. Exit logs analytics and
     * starts LogoutService. Unknown types are only logged.
     */
    private fun myAccountOnClick(type: MyAccountItemType) {
        when (type) {
            MyAccountItemType.StockAlarmList -> {
                startActivity(Intent(mContext, StockAlarmListActivity::class.java))
            }
            MyAccountItemType.PriceAlarmList -> {
                startActivity(Intent(mContext, PriceAlarmListActivity::class.java))
            }
            MyAccountItemType.Notifications -> {
                RxBus.publish(Events.NavigateToFragment(NotificationListFragment.newInstance()))
            }
            MyAccountItemType.Orders -> {
                startActivity(Intent(mContext, NewGetOrderActivity::class.java))
            }
            MyAccountItemType.ContactUs -> {
                startActivity(Intent(mContext, ContactUsActivity::class.java))
            }
            MyAccountItemType.Exit -> {
                AnalyticsFunctions.logout(AnalyticsFunctions.LogoutAnalyticData("User Logout Button Click"))
                LogoutService()
            }
            MyAccountItemType.AboutTheApp -> {
                startActivity(Intent(mContext, AboutTheAppActivity::class.java))
            }
            MyAccountItemType.OurStores -> {
                startActivity(Intent(mContext, OurStoresActivity::class.java))
            }
            MyAccountItemType.LastViewedProducts -> {
                // activity?. makes these calls no-ops when the fragment is detached.
                activity?.supportFragmentManager?.apply {
                    addFragment(LastViewedProductsFragment(), "LastViewedProductsFragment")
                }
            }
            MyAccountItemType.CouponList -> {
                activity?.supportFragmentManager?.apply {
                    addFragment(CouponListFragment.newInstance(), "CouponListFragment")
                }
            }
            MyAccountItemType.MyPoints -> {
                activity?.supportFragmentManager?.apply {
                    addFragment(PointsFragment.newInstance(), "PointsFragment")
                }
            }
            MyAccountItemType.MyMessages -> {
                activity?.supportFragmentManager?.apply {
                    addFragment(MyMessagesFragment.newInstance(), "MyMessagesFragment")
                }
            }
            MyAccountItemType.Address -> {
                activity?.supportFragmentManager?.apply {
                    addFragment(AddressListFragment.newInstance(PreviousPage.profile), "NewAddressListFragment")
                }
            }
            else -> {
                Logger.d(TAG, "Tanımlanmayan seçenek seçildi.")
            }
        }
    }

    /**
     * Wires the click handlers. It relies on setViews having created the adapter, since the item
     * listener is set through adapter?.
     */
    private fun setListeners() {
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ProfileItem
            item.type?.let { myAccountOnClick(it) }
        }

        binding.loginButton.setOnClickListener {
            goLogin()
        }

        binding.accountContainer.setOnClickListener {
            RxBus.publish(Events.NavigateToFragment(AccountSettingsFragment.newInstance()))
        }

        binding.textLastViewedMore.setOnClickListener {
            activity?.supportFragmentManager?.apply {
                addFragment(LastViewedProductsFragment(), "LastViewedProductsFragment")
            }
        }

        // Each tap builds a fresh dialog around countryAndRegionAdapter and registers an observer
        // on countriesLiveData. LiveData hands its current value to a new observer on an active
        // owner, so when countries have loaded, the list and title are filled before create().
        binding.llCountry.setOnClickListener {
            countryList.clear()
            val builder = AlertDialog.Builder(mContext)
            val recyclerView = RecyclerView(requireContext())
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = countryAndRegionAdapter
            recyclerView.layoutManager = LinearLayoutManager(mContext)
            builder.setView(recyclerView)
            model.countriesLiveData.observe(viewLifecycleOwner) {
                // TR en başa alınır, diğer ülkeler bir sıra kaydırılır
                it.forEachIndexed { index, _ ->
                    if (it[index]?.code.equals("TR", false)) {
                        countriesList[0] = it[index]
                        trCountryItemList = index
                    } else {
                        countriesList[index + 1] = it[index]
                    }
                }

                // The range runs to size inclusive, so the highest key is reached despite the gap.
                // In the example, size 3 visits keys 0 to 3, skips the null at 2 and yields [TR,
                // DE, US].
                for (i in 0..countriesList.size) {
                    countriesList[i]?.let { model -> countryList.add(model) }
                }

                // The title uses the region wording when Tool.isHMS is true; without a context,
                // the plain title is used.
                context?.apply {
                    if (Tool.isHMS(this)) {
                        builder.setTitle(withTypeFace(getString(R.string.select_delivery_country_with_region), TypeFace.getSemiBold()))
                    } else {
                        builder.setTitle(withTypeFace(getString(R.string.select_delivery_country), TypeFace.getSemiBold()))
                    }

                } ?: run {
                    builder.setTitle(withTypeFace(getString(R.string.select_delivery_country), TypeFace.getSemiBold()))
                }

            }
            val alertDialog = builder.create()
            alertDialog.show()
        }

        binding.languageButton.setOnClickListener {

            // Language names are shown, and the tapped index picks the id from the same
            // getItemsLanguages list, so both lookups depend on that list keeping its order.
            val builder = AlertDialog.Builder(activity, R.style.LTRAlert)
            builder.setTitle(withTypeFace(getString(R.string.select_language), TypeFace.getSemiBold()))

            val items = arrayListOf<CharSequence>()
            for (itemLanguage in InitConstants.getItemsLanguages()) {
                items.add(withTypeFace(itemLanguage.name, TypeFace.getMedium()))
            }

            builder.setItems(items.toTypedArray()) { dialog, which ->
                val newLanguage = InitConstants.getItemsLanguages()[which].id

                // A new language updates CustomerValues and the locale, logs "OLD -> NEW" using
                // the value saved before the change, clears the last-viewed products and posts to
                // sharedModel. Picking the same language only logs.
                if (newLanguage != CustomerValues.appLanguage) {
                    val beforeLanguage = CustomerValues.appLanguage
                    CustomerValues.appLanguage = newLanguage
                    CustomerValues.languageDisplayName = Config.getLanguageDisplayNameByKey(newLanguage)
                    LocaleHelper.setLocale(requireContext(), CustomerValues.appLanguage)
                    Logger.d(TAG, "Language id= ${CustomerValues.appLanguage}")
                    AnalyticsFunctions.language(AnalyticsFunctions.LanguageAnalyticData(newLanguage, "uygulama_menusu", "${beforeLanguage.uppercase(Locale.getDefault())} -> ${newLanguage.uppercase(Locale.getDefault())}"))
                    deleteLastViewedProductsTable()
                    sharedModel.languageChanged.postValue(newLanguage)
                } else {
                    Logger.d(TAG, "Aynı dil seçildi")
                }
            }
            builder.show()
        }

        binding.currencyButton.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(withTypeFace(getString(R.string.select_currency), TypeFace.getSemiBold()))
            val items = arrayListOf<CharSequence>()
            // Currency rows show the id itself, and the tapped index maps back to the same list.
            for (itemCurrency in InitConstants.getItemsCurrencies()) {
                items.add(withTypeFace(itemCurrency.id, TypeFace.getMedium()))
            }

            builder.setItems(items.toTypedArray()) { dialog, which ->
                val newCurrency = InitConstants.getItemsCurrencies()[which].id
                // Same flow as the language picker, minus the locale change.
                if (newCurrency != CustomerValues.appCurrency) {
                    val beforeCurrency = CustomerValues.appCurrency
                    CustomerValues.appCurrency = newCurrency
                    AnalyticsFunctions.currency(AnalyticsFunctions.CurrencyAnalyticData(newCurrency, "uygulama_menusu", "${beforeCurrency.uppercase(Locale.getDefault())} -> ${newCurrency.uppercase(Locale.getDefault())}"))
                    deleteLastViewedProductsTable()
                    Logger.d(TAG, "currency id= ${CustomerValues.appCurrency}")

                    sharedModel.currencyChanged.postValue(newCurrency)
                } else {
                    Logger.d(TAG, "Aynı para birimi seçildi")
                }
            }
            builder.show()
        }
    }

    /**
     * The notification-count and country observers follow the fragment's lifecycle (this); the
     * last-viewed ones follow the view's lifecycle.
     */
    private fun setObservers() {
        sharedModel.unreadNotifications?.observe(this) { notifications ->
            Logger.d(TAG, "unread notification count: ${notifications?.size ?: 0}")
            // The count is stored in Config so fillData can read it for the badge; a null list
            // counts as 0.
            Config.unreadNotificationCount = notifications?.size ?: 0
            fillData()
            adapter?.notifyDataSetChanged()
        }

        model.countriesLiveData.observe(this) { countryList ->
            if (countryList.isNotEmpty()) {
                // After 400 ms on the current thread's looper, shows the name and flag of the
                // country matching countryGeoCode. With no match, the name becomes empty and the
                // flag gets a null code. An empty list leaves the button unchanged.
                Handler().postDelayed({
                    val item = countryList.firstOrNull { it?.code == CustomerValues.countryGeoCode }
                    CustomerValues.countryName = item?.title ?: ""
                    binding.countryButton.text = CustomerValues.countryName
                    binding.pbCountryIcon.visibility = GONE
                    binding.countryIcon.countryCode(item?.code)
                }, 400)
            } else {
                Logger.d(TAG, "countriesLiveData liste boş. değişiklik olmayacak.")
            }
        }

        // Only the first 10 entries of the last-viewed table are requested, by product id; the
        // result comes back through lastViewedProduct.
        model.lastViewed().observe(viewLifecycleOwner) {
            model.getProductList(it.take(10).map { item: LastViewedProductsModel -> item.productId })
        }

        model.lastViewedProduct.observe(viewLifecycleOwner) {

            // Hides the strip when there are no products. Each emission replaces the adapter with
            // a new one that opens detail through goDetail.
            if (it.isEmpty()) binding.lastViewedContainer.gone() else binding.lastViewedContainer.show()

            val adapterPrList = this::goDetail
            val adapter = SimpleProductListAdapter(it.toArrayList(), adapterPrList)
            binding.recyclerLastViewed.adapter = adapter

        }

    }

    /**
     * Tints the user icon, the check icon and the login button with the app's main color.
     */
    private fun setColor() {
        binding.userIcon.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
        binding.profileOkIV.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
        binding.loginButton.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
    }

    /**
     * Order matters here. binding and model are needed by setViews, setViews creates the adapter
     * that setListeners uses, and the observers are attached before getCountries so its result is
     * seen.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        Logger.d(TAG, "Hesabım Fragment onCreateView")
        Logger.d(TAG, "local dil -> ${CustomerValues.appLanguage} ülke -> ${CustomerValues.countryGeoCode}")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        model = ViewModelProvider(this).get(ProfileFragmentViewModel::class.java)
        binding.setData(data)
        setViews()
        setListeners()
        setObservers()
        setRxListeners()
        // Starts the country load whose result drives the country button and the dialog.
        model.getCountries()
        subscribeToLoginStatusChange()
        setColor()
        // The root is passed through setChildFragmentView before being returned.
        return setChildFragmentView(binding.root)
    }

    /**
     * Clears the RxBus subscriptions before the view goes, so events no longer touch the old
     * binding.
     */
    override fun onDestroyView() {
        compositeDisposable.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * The dialog is dismissed on pause and is only recreated by setViews.
     */
    override fun onPause() {
        super.onPause()
        if (dialog != null) {
            dialog?.dismiss()
            dialog = null
        }
    }
}
