/*
 * Keeps the customer's session and choices as properties delegated to Stored, so each read or
 * write goes straight through Share under a fixed key, and nothing is cached in this object. The
 * init settings are plain in-memory fields instead, so they hold their defaults in each new
 * process until they are assigned. Several values appear twice: once as a property and once as an
 * explicit getX or setX function. For those, the property's own accessor is renamed with JvmName,
 * so the two don't get the same JVM signature. The clear functions reset related groups of stored
 * keys in one call.
 */
package com.velvania.shopper

import android.provider.Settings
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.data.CategoryModel
import com.velvania.shopper.model.enum_.RTLSupportLanguageType
import com.velvania.shopper.util.Share
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The customer's session and choices (login, language, currency, country, delivery area, deep
 * links), kept in Share so they survive app restarts, and the init settings that concern the
 * customer, held for the running process (init sets them again on every start).
 */
object CustomerValues {

    /* Session and customer */

    var customerId: String by stored("customer_id", "")
    var customerName: String by stored("customer_name", "")
    var customerSurname: String by stored("customer_surname", "")
    var customerEmail: String by stored("customer_email", "")
    var customerPhoneNumber: String by stored("customer_phone_number", "")
    var customerPicUrl: String by stored("customer_pic_url", "")
    var customerFacebookId: String by stored("customer_facebook_id", "")
    var customerGoogleId: String by stored("customer_google_id", "")
    var customerMailNotify: Boolean by stored("customer_mail_notify", false)
    var customerSmsNotify: Boolean by stored("customer_sms_notify", false)
    var customerBirthDay: Long by stored("customer_birth_day", 0L)
    var customerGroupId: String by stored("customer_group_id", "")
    var mobileToken: String by stored("mobile_token", "")
    /** The web service token, a guest one when nobody is logged in. */
    var token: String by stored("token", "")
    var deliveryAddressId: String by stored("delivery_address_id", "")
    var invoiceAddressId: String by stored("invoice_address_id", "")
    /**
     * The type is Boolean? so that clearCustomerInformations can write null. The default is a
     * Boolean, so reads still go through Share.getBoolean.
     */
    var isLoginFacebook: Boolean? by stored("is_login_facebook", false)
    var isLoginGoogle: Boolean? by stored("is_login_google", false)
    var kvkkApproved: Boolean by stored("kvkk_approved", false)
    var kvkkCustomerLastApproval: Long by stored("kvkk_customer_last_approval", 0L)
    var fcmToken: String by stored("fcm_token", "")
    var deepLink: String by stored("deep_link", "")
    var deepLinkFromNotification: String by stored("deep_link_from_notification", "")

    /** A customer is logged in while a customer id is stored. */
    @get:JvmName("loginState")
    val isLogin: Boolean
        get() = customerId.isNotEmpty()

    /**
     * A Boolean property named isLogin would get a JVM getter named isLogin(), which would clash
     * with this function. That is why the property's getter is renamed loginState.
     */
    fun isLogin(): Boolean = isLogin

    val userId: String
        get() = customerId

    /**
     * This reads ANDROID_ID from Settings.Secure on every access, and gives "" when the platform
     * returns null.
     */
    val deviceId: String
        get() = Settings.Secure.getString(VelvaniaApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** Shown once per app start. */
    var willShowWelcomeMessage: Boolean = true

    /**
     * Drops the stored customer, so the app goes on as a guest. The token, the address ids and
     * customerGroupId are left to the caller.
     */
    fun clearCustomerInformations() {
        // isLogin turns false from this line on, because it only checks customerId. Each
        // assignment below is a separate write through Share.
        customerId = ""
        customerName = ""
        customerSurname = ""
        customerEmail = ""
        customerPhoneNumber = ""
        customerPicUrl = ""
        customerFacebookId = ""
        customerGoogleId = ""
        customerMailNotify = false
        customerSmsNotify = false
        customerBirthDay = 0L
        mobileToken = ""
        // Unlike the other flags, these two are set to null rather than false. Reads still come
        // back through the Boolean getter in Stored.
        isLoginFacebook = null
        isLoginGoogle = null
        kvkkApproved = false
        kvkkCustomerLastApproval = 0L
    }

    /* Language, currency and country */

    @get:JvmName("appLanguageValue")
    var appLanguage: String by stored("app_language", "tr")

    /**
     * With nothing stored, this gives "tr", the delegate's default.
     */
    fun getAppLanguage(): String = appLanguage

    var appCurrency: String by stored("app_currency", "")
    var languageDisplayName: String by stored("language_display_name", "")

    @get:JvmName("countryGeoCodeValue")
    var countryGeoCode: String by stored("country_geo_code", "")

    fun getCountryGeoCode(): String = countryGeoCode

    var countryName: String by stored("country_name", "")

    /** True until a currency has been chosen. */
    val isFirstAppStart: Boolean
        get() = appCurrency.isEmpty()

    /**
     * This is worked out again on each read from the stored appLanguage, so it follows a language
     * change at once.
     */
    @get:JvmName("currentLanguageRTL")
    val isCurrentLanguageRTL: Boolean
        get() = RTLSupportLanguageType.isLanguageRTL(appLanguage)

    fun isCurrentLanguageRTL(): Boolean = isCurrentLanguageRTL

    /**
     * These flags are not stored, so every new process starts them as false.
     */
    var ipConstantLanguage: Boolean = false
    var ipConstantCurrency: Boolean = false
    var ipConstantCountry: Boolean = false

    /** Each country's default language and currency, from the init settings. */
    var countryDefaults: ArrayList<InitModel.CountryDefault>? = null

    /* Init settings */

    var cartWebviewUrl: String = ""
    /**
     * Like the other init fields down to visilabsEnabled, this keeps the default shown here until
     * init assigns it in the current process.
     */
    var detailHtmlArea: String = ""
    var orderCancelable: Boolean = false
    /**
     * A read-only view of orderCancelable. isOrderCanReturn and the two below it mirror their own
     * fields in the same way.
     */
    val isOrderCancelable: Boolean
        get() = orderCancelable
    var orderCanReturn: Boolean = false
    val isOrderCanReturn: Boolean
        get() = orderCanReturn
    var orderReturnDeadlineSecond: Long = 0L
    var activeLoginByPhone: Boolean = false
    var activeLocationBasedShipping: Boolean = false
    val isActiveLocationBasedShipping: Boolean
        get() = activeLocationBasedShipping
    var activeFilterCount: Boolean = false
    val isActiveFilterCount: Boolean
        get() = activeFilterCount
    var kvkkLastChange: Long = 0L
    var productDescriptionHtmlHeader: String = ""

    /**
     * Outside this object, the value can only be written through setNewOrder.
     */
    var isNewOrder: Boolean = false
        private set

    fun setNewOrder(newOrder: Boolean) {
        isNewOrder = newOrder
    }

    /** Decimals of prices in lists and of order prices. */
    var virguleChar: Int = 2
    /**
     * Decimals of order prices, kept apart from virguleChar, which is used for list prices. Both
     * start at 2, so 12.5 would show as 12.50 until init says otherwise.
     */
    var virguleCharOrder: Int = 2
    /** Seconds between home banner slides; 0 stops the sliding. */
    var bannerSlideTime: Int? = 6

    var activeGoogleLogin: Boolean = false
    var activeFacebookLogin: Boolean = false
    var activeMemberRegister: Boolean = false
    var activeDealerRegister: Boolean = false
    var customerRegisterKey: String = ""
    var customerRegisterValue: String = ""
    var dealerRegisterKey: String = ""
    var dealerRegisterValue: String = ""
    var personalInformation: String = "0"
    var deleteAccountButtonActive: Boolean = false

    var segmentifyEnabled: Boolean = false
    var segmentifyProductPageWidgetEnabled: Boolean = false

    /**
     * The getter is renamed so that it does not clash with the explicit
     * getSegmentifyBasketPageWidgetEnabled below.
     */
    @get:JvmName("segmentifyBasketPageWidgetEnabledValue")
    var segmentifyBasketPageWidgetEnabled: Boolean = false

    fun getSegmentifyBasketPageWidgetEnabled(): Boolean = segmentifyBasketPageWidgetEnabled

    var segmentifyNotFoundPageWidgetEnabled: Boolean = false
    var segmentifyShowcaseWidgetEnabled: Boolean = false
    var segmentifyProductGalleryWidgetEnabled: Boolean = false
    var insiderSmartRecommendationEnabled: Boolean = false
    var insiderSmartRecommendationProductPageWidgetEnabled: Boolean = false
    var insiderSmartRecommendationBasketPageWidgetEnabled: Boolean = false
    var insiderSmartRecommendationShowcaseWidgetEnabled: Boolean = false
    var insiderSmartRecommendationProductGalleryWidgetEnabled: Boolean = false
    var visilabsEnabled: Boolean = false

    /* Other */

    var brandList: ArrayList<CategoryModel>? = null

    /** Id of the product whose evaluation was just sent, "0" for none. */
    @set:JvmName("productEvaluationForVisibleValue")
    var productEvaluationForVisible: String = "0"

    /**
     * The explicit setter takes the JVM name setProductEvaluationForVisible. That is why the
     * property's setter is renamed productEvaluationForVisibleValue.
     */
    fun setProductEvaluationForVisible(productId: String) {
        productEvaluationForVisible = productId
    }

    /* Delivery area of location based shipping */

    @get:JvmName("selectedCityCodeValue") @set:JvmName("selectedCityCodeValue")
    var selectedCityCode: String by stored("selected_city_code", "")
    @get:JvmName("selectedTownCodeValue") @set:JvmName("selectedTownCodeValue")
    var selectedTownCode: String by stored("selected_town_code", "")
    @get:JvmName("selectedDistrictCodeValue") @set:JvmName("selectedDistrictCodeValue")
    var selectedDistrictCode: String by stored("selected_district_code", "")
    @set:JvmName("selectedCityNameValue")
    var selectedCityName: String by stored("selected_city_name", "")
    @set:JvmName("selectedTownNameValue")
    var selectedTownName: String by stored("selected_town_name", "")
    @set:JvmName("selectedDistrictNameValue")
    var selectedDistrictName: String by stored("selected_district_name", "")

    /**
     * These functions use the JVM names the property accessors would otherwise have. The codes
     * rename both accessors, but the names rename only their setters, since only setters are
     * written out for them.
     */
    fun getSelectedCityCode(): String = selectedCityCode
    fun getSelectedTownCode(): String = selectedTownCode
    fun getSelectedDistrictCode(): String = selectedDistrictCode
    fun setSelectedCityCode(code: String) { selectedCityCode = code }
    fun setSelectedTownCode(code: String) { selectedTownCode = code }
    fun setSelectedDistrictCode(code: String) { selectedDistrictCode = code }
    fun setSelectedCityName(name: String) { selectedCityName = name }
    fun setSelectedTownName(name: String) { selectedTownName = name }
    fun setSelectedDistrictName(name: String) { selectedDistrictName = name }

    /**
     * Stored, like the area fields, so a chosen delivery slot survives a restart until
     * clearLocationBasedShippingDeliveryTimeSelections runs.
     */
    var deliveryTimeDate: String by stored("delivery_time_date", "")
    /** 0 when no delivery time is chosen. */
    var deliveryTimeOperationId: Int by stored("delivery_time_operation_id", 0)

    @set:JvmName("deliveryTimeDescValue")
    var deliveryTimeDesc: String by stored("delivery_time_desc", "")

    fun setDeliveryTimeDesc(desc: String) {
        deliveryTimeDesc = desc
    }

    /**
     * This clears only the chosen area. The delivery time chosen for it stays until the other
     * clear function is called.
     */
    fun clearLocationBasedShippingSelections() {
        selectedCityCode = ""
        selectedTownCode = ""
        selectedDistrictCode = ""
        selectedCityName = ""
        selectedTownName = ""
        selectedDistrictName = ""
    }

    /**
     * An operation id of 0 is the same value the getter gives when nothing was ever stored.
     */
    fun clearLocationBasedShippingDeliveryTimeSelections() {
        deliveryTimeDate = ""
        deliveryTimeOperationId = 0
        deliveryTimeDesc = ""
    }
}

/** A CustomerValues property kept in Share under key; a null value reads back as default. */
private class Stored<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * The Share getter is picked from the runtime type of default, not from T. For example,
     * stored("customer_birth_day", 0L) takes the Long branch and calls Share.getLong. A default of
     * any other type, such as a Double, throws IllegalArgumentException with the key on its first
     * read. The cast to T holds because each branch returns the same type as default.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is String -> Share.getString(key, default)
        is Boolean -> Share.getBoolean(key, default)
        is Int -> Share.getInt(key, default)
        is Long -> Share.getLong(key, default)
        else -> throw IllegalArgumentException(key)
    } as T

    /**
     * The value is passed to Share.put as it is, null included, with no check against the type of
     * the default.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        Share.put(key, value)
    }
}

/**
 * Lets each declaration read "by stored(key, default)". T is inferred from the property's type and
 * the default.
 */
private fun <T> stored(key: String, default: T) = Stored(key, default)
