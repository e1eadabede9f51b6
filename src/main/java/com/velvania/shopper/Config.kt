package com.velvania.shopper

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

    @get:JvmName("defaultParamsMap")
    val defaultParams: HashMap<String, Any>
        get() = getDefaultParams()

    /** The bottom navigation item shown last (a menu id), 0 before the main screen sets it. */
    @get:JvmName("lastSelectedNavigationItemIdValue")
    var lastSelectedNavigationItemId: Int = 0

    fun getLastSelectedNavigationItemId(): Int = lastSelectedNavigationItemId

    /** The name of the language with this id in the init settings' list, or "" when it is not there. */
    fun getLanguageDisplayNameByKey(key: String): String =
        InitConstants.getItemsLanguages().firstOrNull { it.id == key }?.name ?: ""

    var showDeliveryTimeCardView: Boolean = false
    var addressFieldsFetched: Boolean = false
    var unreadNotificationCount: Int = 0

    /** The shop name of a multi-project app; this app is a single shop. */
    val multiAppName: String = ""
    val isNativeAddressActive: Boolean = true
    val isCouponListActive: Boolean = true

    /** Wrapped around a product description that brings its own css and js. */
    const val headerData: String =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"></head><body>"
    const val footerData: String = "</body></html>"
}
