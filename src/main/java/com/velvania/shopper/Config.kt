package com.velvania.shopper

import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * App-wide request defaults and screen flags of the running process.
 */
object Config {

    /**
     * The params every request starts from: the customer's token, language and currency. Each
     * call returns a new map, so keys a caller adds do not reach later requests.
     */
    fun getDefaultParams(): HashMap<String, Any> = hashMapOf(
        "token" to CustomerValues.token,
        "language" to CustomerValues.appLanguage,
        "currency" to CustomerValues.appCurrency
    )

    /**
     * Renamed so the JVM getter does not clash with getDefaultParams(). Each read builds a new
     * map, just like that function.
     */
    @get:JvmName("defaultParamsMap")
    val defaultParams: HashMap<String, Any>
        get() = getDefaultParams()

    /** The bottom navigation item shown last (a menu id), 0 before the main screen sets it. */
    @get:JvmName("lastSelectedNavigationItemIdValue")
    var lastSelectedNavigationItemId: Int = 0

    /**
     * The Java-style getter the renamed property getter makes room for.
     */
    fun getLastSelectedNavigationItemId(): Int = lastSelectedNavigationItemId

    /** The name of the language with this id in the init settings' list, or "" when it is not there. */
    fun getLanguageDisplayNameByKey(key: String): String =
        InitConstants.getItemsLanguages().firstOrNull { it.id == key }?.name ?: ""

    /**
     * These flags live only in memory, so they start false or 0 on every process start.
     */
    var showDeliveryTimeCardView: Boolean = false
    var addressFieldsFetched: Boolean = false
    var unreadNotificationCount: Int = 0

    /** The shop name of a multi-project app; this app is a single shop. */
    val multiAppName: String = ""
    val isNativeAddressActive: Boolean = true
    val isCouponListActive: Boolean = true

    /** Where the product detail shows the price alarm tag; absent settings hide it. */
    fun priceAlarmTagDetailPosition(): com.velvania.shopper.model.enum_.TagPosition =
        com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.priceAlarmData?.positionDetail ?: "hide")

    fun stockAlarmTagDetailPosition(): com.velvania.shopper.model.enum_.TagPosition =
        com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.stockAlarmData?.positionDetail ?: "hide")

    fun favoriteTagDetailPosition(): com.velvania.shopper.model.enum_.TagPosition =
        com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.favoriteTagData?.positionDetail ?: "hide")

    /** Where the product lists show each tag; absent settings hide it. */
    fun favoriteTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.favoriteTagData?.positionList ?: "hide")
    fun newTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.newTagData?.positionList ?: "hide")
    fun stockTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.stockTagData?.positionList ?: "hide")
    fun stockOutTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.stockOutTagData?.positionList ?: "hide")
    fun s1TagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.s1TagData?.positionList ?: "hide")
    fun s2TagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.s2TagData?.positionList ?: "hide")
    fun s3TagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.s3TagData?.positionList ?: "hide")
    fun s4TagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.s4TagData?.positionList ?: "hide")
    fun opportunityTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.opportunityTagData?.positionList ?: "hide")
    fun freeShippingTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.freeShippingTagData?.positionList ?: "hide")
    fun relatedProductsTagListPosition() = com.velvania.shopper.model.enum_.TagPosition.getTypeByValue(InitConstants.relatedProductsTagData?.positionList ?: "hide")

    /** The out-of-stock tag's text in the app language, "" when the settings give none. */
    fun stockOutTagTranslation(): String =
        InitConstants.stockOutTagData?.translation?.getLocaleValueWithDefault()?.text ?: ""

    /** Wrapped around a product description that brings its own css and js. */
    const val headerData: String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
    /**
     * Closes the tags opened by headerData, so the two must always wrap a description as a pair.
     */
    const val footerData: String = "</body></html>"
}
