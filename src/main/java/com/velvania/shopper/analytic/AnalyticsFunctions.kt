/*
 * Routes the app's analytics events through one object. Each public method hands its typed data to
 * Anko's doAsync and returns at once, so the real work runs on a background thread. Inside that
 * block, one group of methods only calls the matching method of the optional delegate. The other
 * group builds a handler object from the data and invokes it with the async context as receiver.
 * The delegate and the Facebook logger are the only state shared across calls, and
 * toParcelableList turns ItemData lists into Firebase item bundles. Nothing here orders one queued
 * event after another.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.currencyFixTL
import org.jetbrains.anko.doAsync

/**
 * As a Kotlin object, it is initialised on first access by whichever thread touches it first, and
 * facebookLogger is created at that moment.
 */
object AnalyticsFunctions {
    /**
     * Every member has a default body that only writes a debug line through Logger with TAG. An
     * implementation therefore overrides just the events it handles, and the rest do nothing
     * beyond that log line.
     */
    interface Delegate {
        /**
         * Like every member the object below calls through delegate?., this runs inside a doAsync
         * block, off the caller's thread.
         */
        fun initCompleted() {
            Logger.d(TAG, "initCompleted delegate not overriding")
        }

        fun addToCart(data: AddToCartAnalyticData)  {
            Logger.d(TAG, "addToCart delegate not overriding")
        }

        fun addFavorite(data: AddFavoriteAnalyticData)  {
            Logger.d(TAG, "addFavorite delegate not overriding")
        }

        /**
         * Takes the same AddToCartAnalyticData type as addToCart; the object's removeToCart
         * forwards its data here unchanged.
         */
        fun removeToCart(data: AddToCartAnalyticData)  {
            Logger.d(TAG, "removeToCart delegate not overriding")
        }

        /**
         * Shares AddFavoriteAnalyticData with addFavorite, so add and remove events carry the same
         * fields.
         */
        fun removeFavorite(data: AddFavoriteAnalyticData)  {
            Logger.d(TAG, "removeFavorite delegate not overriding")
        }

        fun updateUserRegister()  {
            Logger.d(TAG, "updateUserRegister delegate not overriding")
        }

        fun login(data: LoginAnalyticData)  {
            Logger.d(TAG, "login delegate not overriding")
        }

        fun signUp(data: SignUpAnalyticData)  {
            Logger.d(TAG, "signUp delegate not overriding")
        }

        fun currency(data: SignUpAnalyticData)  {
            Logger.d(TAG, "signUp delegate not overriding")
        }

        fun logout(data: LogoutAnalyticData)  {
            Logger.d(TAG, "logout delegate not overriding")
        }

        fun search(data: SearchAnalyticData) {
            Logger.d(TAG, "search delegate not overriding")
        }

        fun productClick(data: ProductClickAnalyticData) {
            Logger.d(TAG, "productClick not overriding")
        }

        fun productGallery(data: ProductGalleryAnalyticData) {
            Logger.d(TAG, "productGallery delegate not overriding")
        }

        fun productDetail(data: ProductDetailAnalyticData) {
            Logger.d(TAG, "productDetail delegate not overriding")
        }

        fun purchase(data: PurchaseAnalyticData) {
            Logger.d(TAG, "purchase delegate not overriding")
        }

        /**
         * Gets the RemoteMessage instance that was passed to the object's onPushMessageReceived,
         * already on the background thread.
         */
        fun onPushMessageReceived(messgae: RemoteMessage) {
            Logger.d(TAG, "onPushMessageReveived delegate not overriding")
        }

        fun relatedCustomEvent(pageName: String) {
            Logger.d(TAG, "customEvent $pageName delegate not overriding")
        }

        /**
         * The related* map methods get the caller's HashMap itself, because the object passes it
         * into the background block without copying it. A caller should therefore leave the map
         * unchanged after the call.
         */
        fun relatedCustomCategoryEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomDetailEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomBasketEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomBasketBuyEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomSearchEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomFavoritesAddEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomFavoritesRemoveEvent(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedCustomBannerClick(parameters: HashMap<String, String>) {
            Logger.d(TAG, "customEvent $parameters delegate not overriding")
        }

        fun relatedLogin(parameters: HashMap<String, String>) {
            Logger.d(TAG, "login delegate not overriding $parameters")
        }

        fun relatedSignUp(parameters: HashMap<String, String>) {
            Logger.d(TAG, "signUp delegate not overriding $parameters")
        }

        fun setEmailPermit() {
            Logger.d(TAG, "setEmailPermit delegate not overriding")
        }
    }

    /**
     * While this is null, the delegate calls are no-ops; the Firebase and Facebook events of the
     * AnalyticsFunctions* and *LogAction classes still go out.
     */
    var delegate: Delegate? = null

    /**
     * Resolves to the simple class name of the object and is the log tag for every default
     * Delegate body. The nested interface can read it even though it is private to the object.
     */
    private val TAG = AnalyticsFunctions::class.java.simpleName

    /**
     * This logger is built with the application context when the object is first touched, so
     * VelvaniaApplication must already have its context by the first use of AnalyticsFunctions.
     */
    internal val facebookLogger: AppEventsLogger = AppEventsLogger.newLogger(VelvaniaApplication.getContext())

    /**
     * quantity is a Double here, unlike the Long quantity of ItemData. One instance type serves
     * both addToCart and removeToCart.
     */
    data class AddToCartAnalyticData(val productId: String, val productName: String,
                                     val productPrice: Double, val currency: String,
                                     val category: String, val brand: String, val inWhere: String,
                                     val quantity: Double)
    /**
     * price sits beside the items list rather than inside any one item.
     */
    data class AddFavoriteAnalyticData(val currency: String, val items: ArrayList<ItemData>,
                                       val price: Double)

    data class LoginAnalyticData(val method: String, val success: Boolean)
    data class SignUpAnalyticData(val method: String, val success: Boolean)
    data class LogoutAnalyticData(val actionName: String)
    data class SearchAnalyticData(val queryWord: String,
                                  val searchType: String)
    data class ContenViewAnalyticData(val name: String, val type: String, val contentId: String,
                                      val category: String)

    data class CargoTrackingAnalyticData(val cargoName: String, val cargoTrackCode: String,
                                         val cargoStatus: String, val deliveryCity: String,
                                         val invoiceCity: String)
    data class CurrencyAnalyticData(val currency: String, val inWhere: String,
                                    val typeOfChange: String)
    data class LanguageAnalyticData(val language: String, val inWhere: String,
                                    val typeOfChange: String)
    data class FilterAnalyticData(val type: String, val id: String)
    data class ShareProductAnalyticData(val id: String, val name: String,
                                        val url: String)

    data class LinkParserAnalyticData(val url: String, val previousPage: String,
                                      val targetPage: String)

    data class ClickShowCaseAnalyticData(val name: String, val id: String,
                                         val type: String, val showCaseType: String)

    /**
     * Wraps the whole ProductItem, and productClick forwards it only to the delegate.
     */
    data class ProductClickAnalyticData(val product: ProductItem)
    data class ProductGalleryAnalyticData(val listName: String, val actionType: String,
                                          val totalItemCount: Int, val previousPage: String,
                                          val hierarchy: String, val categoryId: String)
    /**
     * totalPrice is held as a String, while productCount is an Int.
     */
    data class OrderAnalyticData(val paymentType: String, val cargo: String,
                                 val totalPrice: String, val deliveryCountry: String,
                                 val deliveryCity: String, val deliveryTown: String,
                                 val productCount: Int)

    /**
     * Carries the price twice, as text in priceStr and as a number in price. hasVariant and
     * hasDiscount are strings, not booleans.
     */
    data class ProductDetailAnalyticData(val name: String, val id: String, val priceStr: String,
                                         val hasVariant: String, val hasDiscount: String,
                                         val previousPage: String, val brand: String,
                                         val price: Double)

    data class NotificationAnalyticData(val title: String, val body: String,
                                        val targetPage: String, val actionName: String)

    /**
     * items has the ItemData element type that toParcelableList accepts.
     */
    data class PurchaseAnalyticData(val price: Double, val currency: String,
                                    val shipping: Double, val cargoCompany: String,
                                    val orderCode: String, val transactionId: String,
                                    val items: ArrayList<ItemData>)

    data class BasketPageAnalyticData(val products: List<GetCartResponseItem.DataBean.ProductsBean>)

    data class RatingAnalyticData(val rate: Int, val id: String, val name: String, val category: String, val nameShow: Boolean)
    data class StartCheckOutAnalyticData(val price: Double, val count: Int, val currency: String,
                                         val items: ArrayList<ItemData>)
    data class AddPaymentInfoData(val currency: String, val paymentType: String)

    /**
     * Every field is nullable with a null default, so callers can name only the fields they know.
     * In toParcelableList, a null field leaves its key out of the bundle rather than writing a
     * placeholder.
     */
    data class ItemData(val id: String? = null, val name: String? = null,
                        val category: String? = null, val quantity: Long? = null,
                        val brand: String? = null, val currency: String? = null,
                        val price: Double? = null)

    // Builds one analytics item bundle per entry, skipping missing fields
    internal fun ArrayList<ItemData>.toParcelableList(): ArrayList<Bundle> {
        // The result is a new list whose size and order match the receiver, and an empty receiver
        // gives an empty list.
        val list = arrayListOf<Bundle>()
        forEach {
            // A fresh Bundle per item keeps keys from one item out of the next. An item with every
            // field null still adds an empty bundle, so the counts stay equal.
            val bundle = Bundle()
            if (it.id != null)
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, it.id)
            if (it.name != null)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, it.name)
            if (it.category != null)
                bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, it.category)
            if (it.quantity != null)
                // A quantity of zero or below is stored as 1, so 0 gives 1, -2 gives 1, and 3
                // stays 3. A null quantity writes no QUANTITY key at all.
                bundle.putLong(FirebaseAnalytics.Param.QUANTITY, if (it.quantity > 0) it.quantity else 1)
            if (it.brand != null)
                bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, it.brand)
            if (it.currency != null) {
                // Of all the fields, only currency passes through currencyFixTL before it is
                // stored; every other value goes in unchanged.
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, currencyFixTL(it.currency))
            }

            if (it.price != null) {
                // The same number goes under both PRICE and VALUE, so a price of 49.9 yields PRICE
                // 49.9 and VALUE 49.9. It is not multiplied by quantity.
                bundle.putDouble(FirebaseAnalytics.Param.PRICE, it.price)
                bundle.putDouble(FirebaseAnalytics.Param.VALUE, it.price)
            }

            list.add(bundle)
        }

        return list
    }

    /**
     * Only notifies the delegate, so if the delegate is null when the block runs, nothing happens.
     */
    fun initCompleted() {
        doAsync { delegate?.initCompleted() }
    }

    fun addToCart(data: AddToCartAnalyticData) {
        // The delegate is read inside the async block, not when addToCart is called, so an event
        // queued before the delegate is set, or after it is cleared, does not reach it.
        doAsync { AnalyticsFunctionsAddToCart(data)(this) }
    }

    /**
     * Goes through a handler class, so unlike removeFavorite it does not depend on a delegate
     * being set.
     */
    fun addFavorite(data: AddFavoriteAnalyticData) {
        doAsync { AnalyticsFunctionsAddFavorite(data)(this) }
    }

    /**
     * Unlike addToCart, removal goes only to the delegate, so with no delegate set this produces
     * no event at all.
     */
    fun removeToCart(data: AddToCartAnalyticData) {
        doAsync { delegate?.removeToCart(data) }
    }

    fun removeFavorite(data: AddFavoriteAnalyticData) {
        doAsync { delegate?.removeFavorite(data) }
    }

    fun updateUserRegister() {
        doAsync { delegate?.updateUserRegister() }
    }

    /**
     * Handled by LoginLogAction, while relatedLogin below only passes its raw map to the delegate.
     */
    fun login(data: LoginAnalyticData) {
        doAsync { LoginLogAction(data)(this) }
    }

    fun signUp(data: SignUpAnalyticData) {
        doAsync { AnalyticsFunctionsSignUp(data)(this) }
    }

    fun logout(data: LogoutAnalyticData) {
        doAsync { LogoutLogAction(data)(this) }
    }

    /**
     * Has no handler class; the map reaches the delegate exactly as the caller built it.
     */
    fun relatedLogin(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedLogin(parameters) }
    }

    fun relatedSignUp(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedSignUp(parameters) }
    }

    fun search(data: SearchAnalyticData) {
        doAsync { AnalyticsFunctionsSearch(data)(this) }
    }

    /**
     * Delegate-only, so the ProductItem is handed to the background thread and reaches nothing
     * else here.
     */
    fun productClick(data: ProductClickAnalyticData) {
        doAsync { delegate?.productClick(data) }
    }

    fun productGallery(data: ProductGalleryAnalyticData) {
        doAsync { ProductGalleryLogAction(data)(this) }
    }

    fun productDetail(data: ProductDetailAnalyticData) {
        doAsync { ProductDetailLogAction(data)(this) }
    }

    fun purchase(data: PurchaseAnalyticData) {
        doAsync { PurchaseLogAction(data)(this) }
    }

    /**
     * The RemoteMessage itself moves to the background thread; only the delegate sees it.
     */
    fun onPushMessageReceived(data: RemoteMessage) {
        doAsync { delegate?.onPushMessageReceived(data) }
    }

    /**
     * Carries just a page name, whereas the related* methods below carry a string map.
     */
    fun relatedCustomEvent(pageName: String) {
        doAsync { delegate?.relatedCustomEvent(pageName) }
    }

    fun relatedCustomCategoryEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomCategoryEvent(parameters) }
    }

    fun relatedCustomSearchEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomSearchEvent(parameters) }
    }

    fun relatedCustomDetailEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomDetailEvent(parameters) }
    }

    fun relatedCustomBasketEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomBasketEvent(parameters) }
    }

    fun relatedCustomBasketBuyEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomBasketBuyEvent(parameters) }
    }

    fun relatedCustomFavoritesAddEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomFavoritesAddEvent(parameters) }
    }

    fun relatedCustomFavoritesRemoveEvent(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomFavoritesRemoveEvent(parameters) }
    }

    fun relatedCustomBannerClick(parameters: HashMap<String, String>) {
        doAsync { delegate?.relatedCustomBannerClick(parameters) }
    }


    /**
     * appOpen and the functions below go to their AnalyticsFunctions* and *LogAction classes
     * rather than the delegate, so they are sent even when no delegate is set.
     */
    fun appOpen() {
        // Unlike most handlers, the async context goes to the constructor and no further invoke
        // follows, so creating the object is the whole call.
        doAsync {
            AnalyticsFunctionsAppOpen(this)
        }
    }

    fun shareProduct(data: ShareProductAnalyticData) {
        doAsync {
            AnalyticsFunctionsShareProduct(data)(this)
        }
    }

    /**
     * Goes to AnalyticsFunctionsCurrency with CurrencyAnalyticData. Delegate.currency takes
     * SignUpAnalyticData instead and is not reached from this method.
     */
    fun currency(data: CurrencyAnalyticData) {
        doAsync {
            AnalyticsFunctionsCurrency(data)(this)
        }
    }

    fun contentView(data: ContenViewAnalyticData) {
        doAsync {
            AnalyticsFunctionsContentView(data)(this)
        }
    }

    fun language(data: LanguageAnalyticData) {
        doAsync {
            AnalyticsFunctionsLanguage(data)(this)
        }
    }

    fun cargoTracking(data: CargoTrackingAnalyticData) {
        doAsync {
            AnalyticsFunctionsCargoTracking(data)(this)
        }
    }

    fun filter(data: FilterAnalyticData) {
        doAsync {
            AnalyticsFunctionsFilter(data)(this)
        }
    }

    /**
     * The link, previous page and target page go together to LinkParserLogAction.
     */
    fun linkParser(data: LinkParserAnalyticData) {
        doAsync {
            LinkParserLogAction(data)(this)
        }
    }

    fun clickItemShowCase(data: ClickShowCaseAnalyticData) {
        doAsync {
            AnalyticsFunctionsClickItemShowCase(data)(this)
        }
    }

    fun order(data: OrderAnalyticData) {
        doAsync {
            OrderLogAction(data)(this)
        }
    }

    /**
     * Sent through NotificationLogAction, separately from onPushMessageReceived, which only
     * reaches the delegate.
     */
    fun notification(data: NotificationAnalyticData) {
        doAsync {
            NotificationLogAction(data)(this)
        }
    }

    fun rating(data: RatingAnalyticData) {
        doAsync {
            RatingLogAction(data)(this)
        }
    }

    /**
     * Takes no data; the whole event is built inside AnalyticsFunctionsServiceCounter on the
     * background thread.
     */
    fun hizmet_sayaci_ekranı() {
        // Follows the same constructor-only pattern as appOpen, with the async context as its only
        // argument.
        doAsync {
            AnalyticsFunctionsServiceCounter(this)
        }
    }

    /**
     * Shares the ItemData list type with purchase and addFavorite.
     */
    fun checkOut(data: StartCheckOutAnalyticData) {
        doAsync {
            AnalyticsFunctionsCheckOut(data)(this)
        }
    }

    fun addPaymentInfo(data: AddPaymentInfoData) {
        doAsync {
            AnalyticsFunctionsAddPaymentInfo(data)(this)
        }
    }

    /**
     * Takes a plain screen name rather than a data class, and wraps it in AnalyticsFunctionsScreen
     * before invoking it.
     */
    fun screen(screenName: String) {
        doAsync {
            AnalyticsFunctionsScreen(screenName)(this)
        }
    }
}
