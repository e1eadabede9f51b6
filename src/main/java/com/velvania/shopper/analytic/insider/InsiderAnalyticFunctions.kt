/*
 * Sends shopping and account analytics events to one replaceable delegate without blocking the
 * caller. Each public method queues an Anko doAsync task. When the task runs, it reads the current
 * delegate and passes the arguments to the interface method of the same name. While no delegate is
 * set, the task does nothing. A delegate that leaves a method unimplemented only gets a debug log
 * line, so every event except the smart-recommendation request is optional to handle. The data
 * classes group the product, user and sharing fields that several events carry.
 */
package com.velvania.shopper.analytic.insider

import com.velvania.shopper.model.data.Data
import com.velvania.shopper.util.Logger
import org.jetbrains.anko.doAsync
import org.json.JSONObject

/**
 * This is a Kotlin object, so the process has one instance and one delegate slot shared by every
 * caller.
 */
object InsiderAnalyticFunctions {

    /**
     * This resolves to this object's class simple name, and the interface's default methods use it
     * too, so their log lines share one tag.
     */
    private val TAG = javaClass.simpleName

    /**
     * Each queued task reads this field when it runs, not when the event method is called. So a
     * delegate set or cleared between the call and the task decides whether that event is
     * delivered. While it is null, events are dropped with no error and no log.
     */
    var delegate: Delegate? = null

    /**
     * Every member except getSmartRecommendation has a default body that only logs. An implementer
     * can override just the events it cares about, but it must supply getSmartRecommendation.
     */
    interface Delegate {
        fun addToFavorite(productID: String, productName: String, productSize: String, categoryId: String, categoryName: String, price: Double) {
            Logger.d(TAG, "addToFavorite delegate not overriding")
        }

        fun bannerClick(bannerName: String, bannerId: String) {
            Logger.d(TAG, "bannerClick delegate not overriding")
        }

        fun cartCleared() {
            Logger.d(TAG, "cart cleared delegate not overriding")
        }

        fun categoryVisited(categoryId: String, categoryName: String) {
            Logger.d(TAG, "categoryVisited delegate not overriding")
        }

        fun clickedWhatsApp() {
            Logger.d(TAG, "clickedWhatsApp delegate not overriding")
        }

        fun commentOnProduct(productName: String, productID: String, commentRate: Double, commentOnProduct: Boolean) {
            Logger.d(TAG, "commentOnProduct delegate not overriding")
        }

        fun couponUsed(couponCode: String) {
            Logger.d(TAG, "couponUsed delegate not overriding")
        }

        fun currency(data: String) {
            Logger.d(TAG, "currency delegate not overriding")
        }

        fun email() {
            Logger.d(TAG, "email delegate not overriding")
        }

        fun facebookId() {
            Logger.d(TAG, "facebookId delegate not overriding")
        }

        fun favoritesPageVisited() {
            Logger.d(TAG, "favoritesPageVisited delegate not overriding")
        }

        /**
         * This is the only abstract member. The implementation is expected to call completion with
         * its results, because nothing in this object calls it on the implementation's behalf.
         */
        fun getSmartRecommendation(recommendationId: Int, locale: String, currency: String, completion: (List<Data>) -> Unit)

        fun itemAddedToCart(data: InsiderProductAnalyticData) {
            Logger.d(TAG, "item added to cart delegate not overriding")
        }

        fun itemPurchased(saleId: String, data: InsiderProductAnalyticData, paymentType: String) {
            Logger.d(TAG, "itemPurchased delegate not overriding")
        }

        fun itemRemovedFromCart(productID: String) {
            Logger.d(TAG, "item removed from cart delegate not overriding")
        }

        fun logout() {
            Logger.d(TAG, "logout delegate not overriding")
        }

        fun name(nameText: String) {
            Logger.d(TAG, "name delegate not overriding")
        }

        fun orderStart(totalPrice: Int) {
            Logger.d(TAG, "orderStart delegate not overriding")
        }

        fun priceAlertButtonClick(productID: String, periodValidity: Double, alarmPrice: Double, buttonClick: Boolean) {
            Logger.d(TAG, "priceAlertButtonClick delegate not overriding")
        }

        fun productObject(productObjectData: ProductObjectData) {
            Logger.d(TAG, "productObject overriding")
        }

        fun productShared(productShared: ProductSharedData) {
            Logger.d(TAG, "productShared delegate not overriding")
        }

        fun register(isLogin: Boolean) {
            Logger.d(TAG, "register delegate not overriding")
        }

        fun registrationCompleted(email: String, name: String, surname: String, registrationCompleted: Boolean) {
            Logger.d(TAG, "registrationCompleted delegate not overriding")
        }

        fun registrationStarted(registrationStarted: Boolean) {
            Logger.d(TAG, "registrationStarted delegate not overriding")
        }

        fun removeFromFavorite(productID: String, productName: String, productSize: String, categoryId: String, categoryName: String) {
            Logger.d(TAG, "removeFromFavorite delegate not overriding")
        }

        fun search(keyword: String) {
            Logger.d(TAG, "search delegate not overriding")
        }

        fun setUserIdentifiers(data: InsiderUserAnalyticData) {
            Logger.d(TAG, "userEvent delegate not overriding")
        }

        fun signUp() {
            Logger.d(TAG, "signUp delegate not overriding")
        }

        fun signUpConfirmation(signUpConfirmation: Boolean) {
            Logger.d(TAG, "signUpConfirmation delegate not overriding")
        }

        fun startAppWithInsiderDeeplink(data: JSONObject) {
            Logger.d(TAG, "startAppWithInsiderDeeplink delegate not overriding")
        }

        fun subCategoryVisited(subCategoryId: String, subCategoryName: String) {
            Logger.d(TAG, "subCategoryVisited delegate not overriding")
        }

        fun surname(surnameText: String) {
            Logger.d(TAG, "surname delegate not overriding")
        }

        fun userInformation(email: String, phoneNumber: String, userId: String) {
            // Unlike the other defaults, this log line includes the argument values themselves.
            Logger.d(TAG, "$email, $phoneNumber, $userId userInformation delegate not overriding")
        }

        fun uuid() {
            Logger.d(TAG, "uuid delegate not overriding")
        }

        fun visitCartPage(data: ArrayList<InsiderProductAnalyticData>, shippingCost: Double, cartTotalPrice: Double) {
            Logger.d(TAG, "visitCartPage delegate not overriding")
        }

        fun visitCategoryPage() {
            Logger.d(TAG, "visitCategoryPage delegate not overriding")
        }

        fun visitHomePage() {
            Logger.d(TAG, "visitHomePage delegate not overriding")
        }

        fun visitListingPage(taxonomy: String) {
            Logger.d(TAG, "visitListingPage delegate not overriding")
        }

        fun visitProductDetailPage(data: InsiderProductAnalyticData) {
            Logger.d(TAG, "visitProductDetailPage delegate not overriding")
        }
    }

    /**
     * This carries one product for the cart, detail and purchase events. Every field is required,
     * and quantity is a Double rather than a count type.
     */
    data class InsiderProductAnalyticData(
            val productID: String,
            val name: String,
            val taxonomy: String,
            val imageURL: String,
            val price: Double,
            val currency: String,
            val quantity: Double)

    /**
     * Every field has a default, so callers can name only the values they know. Push opt-in
     * defaults to true, location opt-in to false, and province and district stay null when
     * unknown.
     */
    data class InsiderUserAnalyticData(
            val phoneNumber: String = "",
            val gender: String = "",
            val pushOpIn: Boolean = true,
            val locationOpIn: Boolean = false,
            val province: String? = null,
            val district: String? = null)

    /**
     * The name, id and category default to empty strings, but productPrice has no default and must
     * always be given.
     */
    data class ProductSharedData(
            val productName: String = "",
            val productId: String = "",
            val categoryName: String = "",
            val productPrice: Double
    )

    /**
     * All sixteen fields are required and have no defaults. The set-prefixed names are ordinary
     * constructor properties.
     */
    data class ProductObjectData(
            val id: String,
            val name: String,
            val imageUrl: String,
            val price: Double,
            val currency: String,
            val color: String,
            val voucherName: String,
            val setVoucherDiscount: Double,
            val setPromotionName: String,
            val setPromotionDiscount: Double,
            val setSize: String,
            val setSalePrice: Double,
            val setShippingCost: Double,
            val setQuantity: Int,
            val setStock: Int,
            val setInStock: Boolean
    )

    /**
     * This returns at once. The list is captured by reference, not copied, so if the caller
     * changes it before the background task runs, the delegate sees the changed contents.
     */
    fun visitCartPage(data: ArrayList<InsiderProductAnalyticData>, shippingCost: Double, cartTotalPrice: Double) {
        doAsync {
            delegate?.visitCartPage(data, shippingCost, cartTotalPrice)
        }
    }

    /**
     * This shows the pattern every event method follows: queue a background task, then forward the
     * arguments unchanged if a delegate is set at that moment.
     */
    fun visitListingPage(taxonomy: String) {
        doAsync {
            delegate?.visitListingPage(taxonomy)
        }
    }

    fun visitCategoryPage() {
        doAsync {
            delegate?.visitCategoryPage()
        }
    }

    fun visitProductDetailPage(data: InsiderProductAnalyticData) {
        doAsync {
            delegate?.visitProductDetailPage(data)
        }
    }

    fun itemAddedToCart(data: InsiderProductAnalyticData) {
        doAsync {
            delegate?.itemAddedToCart(data)
        }
    }

    fun itemRemovedFromCart(productID: String) {
        doAsync {
            delegate?.itemRemovedFromCart(productID)
        }
    }

    fun search(keyword: String) {
        doAsync {
            delegate?.search(keyword)
        }
    }

    /**
     * A purchase event carries a single product, paired with the sale id and payment type.
     */
    fun itemPurchased(saleId: String, data: InsiderProductAnalyticData, paymentType: String) {
        doAsync {
            delegate?.itemPurchased(saleId, data, paymentType)
        }
    }

    fun cartCleared() {
        doAsync {
            delegate?.cartCleared()
        }
    }

    fun favoritesPageVisited() {
        doAsync {
            delegate?.favoritesPageVisited()
        }
    }

    fun productShared(data: ProductSharedData) {
        doAsync {
            delegate?.productShared(data)
        }
    }

    fun addToFavorite(productID: String, productName: String, productSize: String, categoryId: String, categoryName: String, price: Double) {
        doAsync {
            delegate?.addToFavorite(productID, productName, productSize, categoryId, categoryName, price)
        }
    }

    fun removeFromFavorite(productID: String, productName: String, productSize: String, categoryId: String, categoryName: String) {
        doAsync {
            delegate?.removeFromFavorite(productID, productName, productSize, categoryId, categoryName)
        }
    }

    /**
     * The currency is passed as a bare string, and this method checks no format.
     */
    fun currency(data: String) {
        doAsync {
            delegate?.currency(data)
        }
    }

    fun uuid() {
        doAsync {
            delegate?.uuid()
        }
    }

    fun couponUsed(couponCode: String) {
        doAsync {
            delegate?.couponUsed(couponCode)
        }
    }

    /**
     * totalPrice is an Int here, while the other prices in this object are Double, so callers must
     * convert before calling.
     */
    fun orderStart(totalPrice: Int) {
        doAsync {
            delegate?.orderStart(totalPrice)
        }
    }

    fun visitHomePage() {
        doAsync {
            delegate?.visitHomePage()
        }
    }

    fun signUpConfirmation(signUpConfirmation: Boolean) {
        doAsync {
            delegate?.signUpConfirmation(signUpConfirmation)
        }
    }

    /**
     * The delegate receives completion on the background thread, and the delegate decides which
     * thread completion later runs on. If no delegate is set when the task runs, completion is
     * never invoked, so a caller waiting for it gets neither a result nor an error.
     */
    fun getSmartRecommendation(recommendationId: Int,
                               locale: String,
                               currency: String,
                               completion: (List<Data>) -> Unit) {
        doAsync {
            delegate?.getSmartRecommendation(recommendationId, locale, currency, completion)
        }
    }

    // buttonClick is not forwarded; the delegate always receives true
    fun priceAlertButtonClick(productID: String, periodValidity: Double, alarmPrice: Double, buttonClick: Boolean) {
        doAsync {
            delegate?.priceAlertButtonClick(productID, periodValidity, alarmPrice, true)
        }
    }

    fun setUserIdentifiers(data: InsiderUserAnalyticData) {
        doAsync {
            delegate?.setUserIdentifiers(data)
        }
    }

    fun subCategoryVisited(subCategoryId: String, subCategoryName: String) {
        doAsync {
            delegate?.subCategoryVisited(subCategoryId, subCategoryName)
        }
    }

    fun categoryVisited(categoryId: String, categoryName: String) {
        doAsync {
            delegate?.categoryVisited(categoryId, categoryName)
        }
    }

    fun bannerClick(bannerName: String, bannerId: String) {
        doAsync {
            delegate?.bannerClick(bannerName, bannerId)
        }
    }

    /**
     * The JSONObject is shared with the background task, not copied, so changes the caller makes
     * afterwards can be seen by the delegate.
     */
    fun startAppWithInsiderDeeplink(data: JSONObject) {
        doAsync {
            delegate?.startAppWithInsiderDeeplink(data)
        }
    }

    /**
     * These identifiers are forwarded unchanged, and the interface's default implementation writes
     * all three to the debug log.
     */
    fun userInformation(email: String, phoneNumber: String, userId: String) {
        doAsync {
            delegate?.userInformation(email, phoneNumber, userId)
        }
    }

    fun productObject(productObjectData: ProductObjectData) {
        doAsync {
            delegate?.productObject(productObjectData)
        }
    }

    fun clickedWhatsApp() {
        doAsync {
            delegate?.clickedWhatsApp()
        }
    }

    fun commentOnProduct(productName: String, productID: String, commentRate: Double, commentOnProduct: Boolean) {
        doAsync {
            delegate?.commentOnProduct(productName, productID, commentRate, commentOnProduct)
        }
    }

    /**
     * email, facebookId and uuid carry no arguments, so a delegate that reports a value must
     * obtain it on its own.
     */
    fun email() {
        doAsync {
            delegate?.email()
        }
    }

    fun facebookId() {
        doAsync {
            delegate?.facebookId()
        }
    }

    fun name(nameText: String) {
        doAsync {
            delegate?.name(nameText)
        }
    }

    fun surname(surnameText: String) {
        doAsync {
            delegate?.surname(surnameText)
        }
    }

    fun logout() {
        doAsync {
            delegate?.logout()
        }
    }

    // registrationCompleted is not forwarded; the delegate always receives true
    fun registrationCompleted(email: String, name: String, surname: String, registrationCompleted: Boolean) {
        doAsync {
            delegate?.registrationCompleted(email, name, surname, true)
        }
    }

    /**
     * Unlike registrationCompleted, this flag is forwarded exactly as given.
     */
    fun registrationStarted(registrationStarted: Boolean) {
        doAsync {
            delegate?.registrationStarted(registrationStarted)
        }
    }

    fun register(isLogin: Boolean) {
        doAsync {
            delegate?.register(isLogin)
        }
    }

    /**
     * Each call is queued as its own task, so nothing in this object guarantees that the delegate
     * sees signUp, register and the registration events in the order they were called.
     */
    fun signUp() {
        doAsync {
            delegate?.signUp()
        }
    }
}
