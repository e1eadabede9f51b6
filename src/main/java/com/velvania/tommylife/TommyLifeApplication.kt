/*
 * Forwards the app's analytics and personalization calls to the Insider SDK, and turns
 * notification opens and in-app button taps back into deep links that restart the app. During
 * onCreate the application installs itself as the delegate of InsiderAnalyticFunctions and
 * FlavorCommunicationBridgeWithProject, so shared code reaches these overrides instead of calling
 * Insider directly. Most overrides follow one pattern: get a tagged event from Insider.Instance,
 * add typed parameters, build it, and often copy a value onto the current user as a custom
 * attribute. User identity flows from CustomerValues into InsiderIdentifiers, and the SDK user is
 * logged in only where currentUser.login is called with such a set. Several overrides only call
 * super and keep the delegate's default behaviour.
 */
package com.velvania.tommylife

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.MainActivity
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.model.data.Data
import com.velvania.shopper.model.data.ShowcaseInsiderModel
import com.velvania.shopper.util.FlavorCommunicationBridgeWithProject
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.currencyFixTL
import com.velvania.tommylife.activity.SplashActivity
import com.useinsider.insider.Insider
import com.useinsider.insider.InsiderCallbackType
import com.useinsider.insider.InsiderGender
import com.useinsider.insider.InsiderIdentifiers
import com.useinsider.insider.InsiderProduct
import org.json.JSONObject

/**
 * Application subclass that serves as the delegate for both bridges; shared code reaches these
 * overrides through the delegates only after onCreate has assigned them.
 */
class TommyLifeApplication : VelvaniaApplication(), InsiderAnalyticFunctions.Delegate,
    FlavorCommunicationBridgeWithProject.Delegate {

    /**
     * Log tag used by every Logger call in this class, so all Insider traffic can be filtered by
     * one prefix.
     */
    private val TAG = "[INSIDER]"
    override fun onCreate() {
        super.onCreate()

        // The delegates are assigned before Insider is initialised, so calls from shared code
        // reach these overrides from this point of start-up onward.
        FlavorCommunicationBridgeWithProject.delegate = this

        InsiderAnalyticFunctions.delegate = this
        val insider = Insider.Instance
        insider.init(
            this,
            "tommylife"
        )
        // Registers SplashActivity with Insider as the app's splash screen activity.
        insider.setSplashActivity(SplashActivity::class.java)
        insider.setGDPRConsent(true)
        // The locale is taken from CustomerValues.countryGeoCode as it stands when the application
        // is created.
        insider.currentUser.setLocale(CustomerValues.countryGeoCode)
        insider.setGDPRConsent(true)
        // Runs with a freshly constructed InsiderUserAnalyticData, so phone, gender and opt-ins
        // come from that class's defaults. The login step inside runs only if
        // CustomerValues.isLogin is already true at start-up.
        setUserIdentifiers(InsiderAnalyticFunctions.InsiderUserAnalyticData())
        // Only notification opens and in-app button clicks navigate. The temp-store callbacks, a
        // null type and any other type are only logged.
        insider.registerInsiderCallback { jsonObject, callbackType ->
            when (callbackType) {
                InsiderCallbackType.NOTIFICATION_OPEN -> {
                    Logger.d(TAG, "[NOTIFICATION_OPEN]: $jsonObject")
                    startAppWithInsiderDeeplink(jsonObject)

                }
                InsiderCallbackType.INAPP_BUTTON_CLICK -> {
                    Logger.d(TAG, "[INAPP_BUTTON_CLICK]: $jsonObject")
                    startAppWithInsiderDeeplink(jsonObject)

                }

                InsiderCallbackType.TEMP_STORE_PURCHASE -> {
                    Logger.d(TAG, "callbackType [TEMP_STORE_PURCHASE]: $jsonObject")
                }

                InsiderCallbackType.TEMP_STORE_ADDED_TO_CART -> {
                    Logger.d(TAG, "callbackType [TEMP_STORE_ADDED_TO_CART]: $jsonObject")
                }
                InsiderCallbackType.TEMP_STORE_CUSTOM_ACTION ->{
                    Logger.d(TAG, "callbackType [TEMP_STORE_CUSTOM_ACTION]: $jsonObject")

                }
                // The callback type comes from Java as a platform type, so a null is matched here
                // explicitly rather than falling into else.
                null -> {
                    Logger.d(TAG, "callbackType [null]: $jsonObject")

                }
                else -> {
                    Logger.d(TAG, "callbackType [Else]: $jsonObject")
                }
            }

        }
    }

    /**
     * NEW_TASK is needed because an Application is not an Activity context. Combined with
     * CLEAR_TASK, it discards the existing task and starts MainActivity as the new root, which
     * reads the URL from the "deep_link" extra.
     */
    private fun openApplicationWithDeeplink(url: String) {
        val launchIntent = Intent(this, MainActivity::class.java)
        launchIntent.putExtra("deep_link", url)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(launchIntent)
    }

    /**
     * optString already returns an empty string for a missing key, so the elvis fallback only
     * applies when "data" is absent or not an object. Example: {"data":{"link":"x"}} gives "x". An
     * empty link is still stored and still relaunches MainActivity.
     */
    override fun startAppWithInsiderDeeplink(data: JSONObject) {
        Logger.d(TAG, "startAppWithInsiderDeeplink overriding")
        // A payload without a "data" object or without a "link" string falls back to "".
        val deepLink = data.optJSONObject("data")?.optString("link") ?: ""

        // Stored before the launch, so code that reads CustomerValues instead of the intent extra
        // sees the same link.
        CustomerValues.deepLinkFromNotification = deepLink
        openApplicationWithDeeplink(deepLink)
    }

    /**
     * Reports a single-product purchase. This path runs the currency through currencyFixTL before
     * building the product; the detail-page, cart-page and add-to-cart paths pass data.currency
     * unchanged.
     */
    override fun itemPurchased(
        saleId: String,
        data: InsiderAnalyticFunctions.InsiderProductAnalyticData,
        paymentType: String
    ) {
        Logger.d(TAG, "itemPurchased overriding")
        val insider = Insider.Instance

        val products = insider.createNewProduct(
            data.productID,
            data.name,
            arrayOf(data.taxonomy),
            data.imageURL,
            data.price,
            currencyFixTL(data.currency)
        )
        products.setQuantity(data.quantity.toInt())
        insider.itemPurchased(
            saleId,
            products
        )
        // Stores the product price, not multiplied by quantity, truncated toward zero by toInt:
        // 129.99 becomes 129.
        insider.currentUser.setCustomAttributeWithInt("last_purchased_amount", data.price.toInt())
        insider.currentUser.setCustomAttributeWithString("payment_type", paymentType)
    }

    /**
     * Every tagEvent method in this class adds all of its parameters first and calls build last,
     * so the event carries the full parameter set when it is built.
     */
    override fun orderStart(totalPrice: Int) {
        Logger.d(TAG, "orderStart overriding")
        val order = Insider.Instance.tagEvent("order_start")
        order.addParameterWithInt("total_price", totalPrice)
        order!!.build()
    }

    /**
     * All four arguments become parameters of comment_on_product. The rating stays a Double.
     */
    override fun commentOnProduct(
        productName: String,
        productID: String,
        commentRate: Double,
        commentOnProduct: Boolean
    ) {
        val comment = Insider.Instance.tagEvent("comment_on_product")
        comment.addParameterWithString("product_id", productID)
        comment.addParameterWithDouble("comment_rate", commentRate)
        comment.addParameterWithBoolean("comment_on_product", commentOnProduct)
        comment.addParameterWithString("product_name", productName)
        comment!!.build()
    }

    /**
     * Keeps the delegate's default behaviour; nothing is sent to Insider here.
     */
    override fun productShared(data: InsiderAnalyticFunctions.ProductSharedData) {
        super.productShared(data)
    }

    /**
     * period_of_validity and alarm_price are sent as Doubles alongside the product ID.
     */
    override fun priceAlertButtonClick(
        productID: String,
        periodValidity: Double,
        alarmPrice: Double,
        buttonClick: Boolean
    ) {
        val priceAlert = Insider.Instance.tagEvent("price_alert_button_click")
        priceAlert.addParameterWithString("product_id", productID)
        priceAlert.addParameterWithDouble("period_of_validity", periodValidity)
        priceAlert.addParameterWithDouble("alarm_price", alarmPrice)
        priceAlert.addParameterWithBoolean("price_alert_button_click", true)
        priceAlert!!.build()
    }

    /**
     * Sends a single boolean parameter that has the same key as the event name.
     */
    override fun registrationStarted(registrationStarted: Boolean) {
        val startedRegister = Insider.Instance.tagEvent("registration_started")
        startedRegister.addParameterWithBoolean("registration_started", registrationStarted)
        startedRegister!!.build()
    }

    override fun registrationCompleted(
        email: String,
        name: String,
        surnameText: String,
        registrationStarted: Boolean
    ) {
        val register = Insider.Instance.tagEvent("registration_completed")
        register.addParameterWithString("registration_completed", email)
        register.addParameterWithString("registration_completed", name)
        register.addParameterWithString("registration_completed", surnameText)
        register.addParameterWithBoolean("registration_completed", registrationStarted)
        register.build()
    }

    /**
     * Only sets the user attribute to the given value; signUp also calls the SDK's
     * signUpConfirmation and forces the attribute to true.
     */
    override fun signUpConfirmation(signUpConfirmation: Boolean) {
        Insider.Instance.currentUser.setCustomAttributeWithBoolean(
            "sign_up_confirmation",
            signUpConfirmation
        )
    }

    override fun handleAppOpeningForExternalNotificationService(bundle: Bundle) {
        super.handleAppOpeningForExternalNotificationService(bundle)
    }

    override fun clickedWhatsApp() {
        super.clickedWhatsApp()
    }

    /**
     * Sends the same keys as addToFavorite, without product_price. No user attribute changes, so
     * last_added_to_fav keeps whatever addToFavorite last wrote.
     */
    override fun removeFromFavorite(
        productID: String,
        productName: String,
        productSize: String,
        categoryId: String,
        categoryName: String
    ) {
        Logger.d(TAG, "removeFromFavorite overriding")
        val favoriteDel = Insider.Instance.tagEvent("remove_from_fav")
        favoriteDel.addParameterWithString("product_id", productID)
        favoriteDel.addParameterWithString("product_name", productName)
        favoriteDel.addParameterWithString("product_size", productSize)
        favoriteDel.addParameterWithString("category_name", categoryName)
        favoriteDel.addParameterWithString("category_id", categoryId)
        favoriteDel!!.build()
    }

    override fun bannerClick(first: String, second: String) {
        super.bannerClick(first, second)
    }


    /**
     * The keyword goes both into the event and into the search_for_product user attribute, which
     * therefore holds only the latest search.
     */
    override fun search(keyword: String) {
        Logger.d(TAG, "subCategoryVisited overriding")
        val insider = Insider.Instance
        val search = insider.tagEvent("search_for_product")
        search.addParameterWithString("keyword", keyword)
        search!!.build()

        insider.currentUser.setCustomAttributeWithString("search_for_product", keyword)

    }

    override fun couponUsed(couponCode: String) {
        Logger.d(TAG, "couponUsed overriding")
        val couponUsed = Insider.Instance.tagEvent("coupon_used")
        couponUsed.addParameterWithString("coupon_code", couponCode)
        couponUsed!!.build()
    }

    /**
     * Each setter returns the product, so the optional fields are applied in one chain to the
     * product created from id, name, image, price and currency.
     */
    override fun productObject(productObjectData: InsiderAnalyticFunctions.ProductObjectData) {

        val productObject = Insider.Instance.createNewProduct(
            productObjectData.id,
            productObjectData.name,
            arrayOf(arrayOf(arrayOf(String)).toString()),
            productObjectData.imageUrl,
            productObjectData.price,
            productObjectData.currency
        )
            .setColor(productObjectData.color)
            .setVoucherName(productObjectData.voucherName)
            .setVoucherDiscount(productObjectData.setVoucherDiscount)
            .setPromotionName(productObjectData.setPromotionName)
            .setPromotionDiscount(productObjectData.setPromotionDiscount)
            .setSize(productObjectData.setSize)
            .setSalePrice(productObjectData.setSalePrice)
            .setShippingCost(productObjectData.setShippingCost)
            .setQuantity(productObjectData.setQuantity)
            .setStock(productObjectData.setStock)
            .setInStock(productObjectData.setInStock)
    }

    /**
     * Updates the surname from CustomerValues and records isLogin under the "register" attribute.
     * setUserIdentifiers resets that attribute to false on each call.
     */
    override fun register(isLogin: Boolean) {
        Logger.e(TAG, "register overriding")
        val insiderIdentifiers = InsiderIdentifiers()
        insiderIdentifiers.addEmail(CustomerValues.customerEmail)
        Insider.Instance.currentUser.setSurname(CustomerValues.customerSurname)
        Insider.Instance.currentUser.setCustomAttributeWithBoolean("register", isLogin)
    }

    override fun name(nameText: String) {
        Logger.e(TAG, "name overriding")
        Insider.Instance.currentUser.setName(nameText)
    }

    override fun surname(surnameText: String) {
        Logger.e(TAG, "surname overriding")
        Insider.Instance.currentUser.setSurname(surnameText)
    }

    /**
     * Logs in with the customer's address as the email identifier.
     */
    override fun email() {
        val emailAttr = CustomerValues.customerEmail
        val insiderIdentifiers = InsiderIdentifiers()
        insiderIdentifiers.addEmail(emailAttr)
        // This identifier set holds only the email, so this login carries neither the phone number
        // nor the customer ID that setUserIdentifiers adds.
        Insider.Instance.currentUser.login(insiderIdentifiers)
    }

    /**
     * Stored as a plain string attribute; no currency conversion is applied.
     */
    override fun currency(data: String) {
        Insider.Instance.currentUser.setCustomAttributeWithString("currency", data)
    }

    /**
     * Reads the ID from the facebook_app_id string resource, whereas setUserIdentifiers uses
     * CustomerValues.customerFacebookId.
     */
    override fun facebookId() {
        Logger.e(TAG, "facebookId overriding")
        Insider.Instance.currentUser.setFacebookID(" "+resources.getString(R.string.facebook_app_id))
    }

    /**
     * Logs in with CustomerValues.userId; setUserIdentifiers and userInformation use other
     * identifier values.
     */
    override fun uuid() {
        val insiderIdentifiers = InsiderIdentifiers()
        insiderIdentifiers.addUserID(CustomerValues.userId)
        Insider.Instance.currentUser.login(insiderIdentifiers)
    }

    override fun addToFavorite(
        productID: String,
        productName: String,
        productSize: String,
        categoryId: String,
        categoryName: String,
        price: Double

    ) {
        Logger.d(TAG, "addToFavorite overriding")
        val insider = Insider.Instance
        val addFavorite = insider.tagEvent("add_to_fav")
        addFavorite.addParameterWithString("product_id", productID)
        addFavorite.addParameterWithString("product_name", productName)
        addFavorite.addParameterWithString("product_size", productSize)
        addFavorite.addParameterWithString("category_name", categoryName)
        addFavorite.addParameterWithString("category_id", categoryId)
        addFavorite.addParameterWithDouble("product_price", price)
        addFavorite!!.build()

        // Records the product ID, while itemAddedToCart records the product name under
        // last_added_to_cart.
        insider.currentUser.setCustomAttributeWithString("last_added_to_fav", productID)
    }

    override fun favoritesPageVisited() {
        super.favoritesPageVisited()
    }

    override fun visitHomePage() {
        Logger.d(TAG, "visitHomePage overriding")
        val visitHomePage = Insider.Instance
        visitHomePage.visitHomePage()
    }

    /**
     * The single taxonomy string is wrapped in a one-element array, for example "Men" becomes
     * ["Men"].
     */
    override fun visitListingPage(taxonomy: String) {
        Logger.d(TAG, "visitListingPage overriding")
        val visitListingPage = Insider.Instance
        visitListingPage.visitListingPage(arrayOf(taxonomy))
    }

    override fun getSmartRecommendation(
        recommendationId: Int,
        locale: String,
        currency: String,
        completion: (List<Data>) -> Unit
    ) {
        // The request is sent with the fixed locale "tr_TR" and currency "TRY".
        Insider.Instance.getSmartRecommendation(
            recommendationId,
            "tr_TR",
            "TRY"
        ) { recommendationResult ->
            val showCaseData: ShowcaseInsiderModel =
                Gson().fromJson(recommendationResult.toString(), ShowcaseInsiderModel::class.java)
            // The SDK result is turned into a string and parsed with Gson. A result Gson cannot
            // parse throws inside this callback.
            val recommendedData = showCaseData.data
            // When data is null, completion is never invoked, so the caller gets no callback at
            // all rather than an empty list.
            if (recommendedData != null) completion(recommendedData)
        }


    }

    override fun visitCategoryPage() {
        super.visitCategoryPage()
    }

    override fun visitProductDetailPage(data: InsiderAnalyticFunctions.InsiderProductAnalyticData) {
        Logger.d(TAG, "visitProductDetailPage overriding")
        val insider = Insider.Instance

        val products1 = insider.createNewProduct(
            data.productID,
            data.name,
            arrayOf(data.taxonomy),
            data.imageURL,
            data.price,
            data.currency
        ).setQuantity(1)
        insider.visitProductDetailPage(products1)

        val products2 = insider.createNewProduct(
            data.productID,
            data.name,
            arrayOf(data.taxonomy),
            data.imageURL,
            data.price,
            data.currency
        )
        insider.visitProductDetailPage(products2)

        // Both attributes are overwritten on each visit: one holds the product name, the other the
        // product ID.
        insider.currentUser.setCustomAttributeWithString("last_visited_product", data.name)
        insider.currentUser.setCustomAttributeWithString(
            "last_visited_product_id",
            data.productID
        )
    }

    override fun visitCartPage(
        data: ArrayList<InsiderAnalyticFunctions.InsiderProductAnalyticData>,
        shippingCost: Double,
        cartTotalPrice: Double
    ) {
        Logger.d(TAG, "visitCartPage overriding")

        // += on an Array allocates a new array for every item, so products ends with one entry per
        // cart line. For an empty cart, an empty array is still reported.
        var products = arrayOf<InsiderProduct>()
        // One empty taxonomy array is shared by every cart product
        val emptyTaxonomy = arrayOf("")
        data.forEach {
            val product = Insider.Instance.createNewProduct(
                it.productID,
                it.name,
                emptyTaxonomy,
                it.imageURL,
                it.price,
                it.currency,
            )
            products += product
        }

        val insider = Insider.Instance
        insider.visitCartPage(products)

        // The attribute values are set only after the cart page has been reported.
        insider.currentUser.setCustomAttributeWithDouble("shippingCost", shippingCost)
        insider.currentUser.setCustomAttributeWithInt(
            "last_basket_amount",
            cartTotalPrice.toInt()
        )
        // Counts cart lines, not units: lines with quantities 2 and 1 give 2.
        insider.currentUser.setCustomAttributeWithInt("basket_item_quantity", data.size)
    }

    /**
     * No quantity is set on this product. The user attribute keeps the product name, not the ID.
     */
    override fun itemAddedToCart(data: InsiderAnalyticFunctions.InsiderProductAnalyticData) {
        Logger.d(TAG, "itemAddedToCart overriding")
        val insider = Insider.Instance
        insider.itemAddedToCart(
            insider.createNewProduct(
                data.productID,
                data.name,
                arrayOf(data.taxonomy),
                data.imageURL,
                data.price,
                data.currency
            )
        )
        insider.currentUser.setCustomAttributeWithString("last_added_to_cart", data.name)
    }

    override fun itemRemovedFromCart(productID: String) {
        Logger.d(TAG, "itemRemovedFromCart overriding")
        // Removal is keyed by product ID alone, so no product object is built.
        Insider.Instance.itemRemovedFromCart(productID)
    }

    override fun cartCleared() {
        Logger.d(TAG, "cartCleared overriding")
        Insider.Instance.cartCleared()
    }

    /**
     * Builds identifiers from CustomerValues and data. Email and phone are added only when they
     * are non-null and non-empty, while customerId is always added. Profile fields are set on the
     * current user whether or not a login follows.
     */
    override fun setUserIdentifiers(data: InsiderAnalyticFunctions.InsiderUserAnalyticData) {
        Logger.d(TAG, "setUserIdentifiers overriding")
        Logger.e(
            TAG,
            "email: ${CustomerValues.customerEmail} phone: ${data.phoneNumber} customerId: ${CustomerValues.customerId} customerName: ${CustomerValues.customerName} customerSurname: ${CustomerValues.customerSurname}"
        )
        val identifiers = InsiderIdentifiers()

        if (CustomerValues.customerEmail?.isNotEmpty() == true) identifiers.addEmail(
            CustomerValues.customerEmail
        )
        if (!data.phoneNumber.isNullOrEmpty()) identifiers.addPhoneNumber(data.phoneNumber)
        identifiers.addUserID(CustomerValues.customerId)


        val currentUser = Insider.Instance.currentUser
        currentUser.setName(CustomerValues.customerName)
            .setSurname(CustomerValues.customerSurname)
        // Any non-blank value other than exactly "0" or "female" maps to MALE. Because equals is
        // case-sensitive and compares the untrimmed value, "Female" and " female" both give MALE.
        // A blank value leaves gender unset.
        if (data.gender.trim().isNotEmpty()) {
            if (data.gender.equals("0") || data.gender.equals("female")) {
                Insider.Instance.currentUser.setGender(InsiderGender.FEMALE);
            }else{
                Insider.Instance.currentUser.setGender(InsiderGender.MALE);
            }
        }
        currentUser.setLanguage(CustomerValues.appLanguage)
        currentUser.setFacebookID(CustomerValues.customerFacebookId)
        currentUser.setEmailOptin(CustomerValues.customerMailNotify)
        currentUser.setSMSOptin(CustomerValues.customerSmsNotify)
        currentUser.setPushOptin(data.pushOpIn)
        currentUser.setLocationOptin(data.locationOpIn)
        // Reset to false on every call, so register only reflects isLogin until the next
        // identifier refresh.
        currentUser.setCustomAttributeWithBoolean("register", false)

        // Logged out users keep the profile attributes set above without being linked to the
        // identifiers.
        if (CustomerValues.isLogin) {
            Logger.e(TAG, "logged in")
            currentUser.login(identifiers)
        }
    }

    /**
     * Unlike signUpConfirmation, this notifies the SDK and always sets the attribute to true.
     */
    override fun signUp() {
        Logger.d(TAG, "signUp overriding")
        val insider = Insider.Instance
        insider.signUpConfirmation()
        insider.currentUser.setCustomAttributeWithBoolean("sign_up_confirmation", true)
    }

    override fun categoryVisited(categoryId: String, categoryName: String) {
        Logger.d(TAG, "categoryVisited overriding")
        val insider = Insider.Instance
        val categoryVisited = insider.tagEvent("category_visited")
        categoryVisited.addParameterWithString("category_name", categoryName)
        categoryVisited.addParameterWithString("category_id", categoryId)
        categoryVisited!!.build()
        // These attributes are overwritten on each visit and hold only the most recent main
        // category.
        insider.currentUser.setCustomAttributeWithString(
            "last_visited_main_category",
            categoryName
        )
        insider.currentUser.setCustomAttributeWithString(
            "last_visited_main_category_id",
            categoryId
        )
    }

    override fun subCategoryVisited(subCategoryId: String, subCategoryName: String) {
        Logger.d(TAG, "subCategoryVisited overriding")
        val insider = Insider.Instance
        val subCategoryVisited = insider.tagEvent("subcategory_visited")
        subCategoryVisited.addParameterWithString("sub_category_name", subCategoryName)
        subCategoryVisited.addParameterWithString("subcategory_id", subCategoryId)
        subCategoryVisited!!.build()
        // As with categoryVisited, each call replaces the stored subcategory name and ID.
        insider.currentUser.setCustomAttributeWithString(
            "last_visited_sub_category",
            subCategoryName
        )
        insider.currentUser.setCustomAttributeWithString(
            "last_visited_sub_category_id",
            subCategoryId
        )
    }


    override fun logout() {
        Logger.d(TAG, "logout overriding")
        val insider = Insider.Instance
        // The SDK user is logged out before the logout event is tagged and built.
        insider.currentUser.logout()
        val logout = insider.tagEvent("logout")
        logout?.build()
    }

    /**
     * All three identifiers are added as given, with no empty checks, before logging in.
     */
    override fun userInformation(email: String, phoneNumber: String, userId: String) {
        val identifiers = InsiderIdentifiers()
        identifiers
            .addEmail(email)
            .addPhoneNumber(phoneNumber)
            .addUserID(userId)
        Insider.Instance.currentUser.login(identifiers)
    }

}
