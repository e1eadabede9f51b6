/*
 * Turns a link, or a list of already-resolved type items, into a destination inside the app and
 * opens it. startLinkParse handles notification-list URLs locally and with no network request. For
 * any other link it asks VelvaniaService.getMobileLink to resolve the URL into TypeItem entries.
 * Without a usable answer it falls back to goWebView. typeAndTypeIdParser picks one destination
 * from the items and hands off to a go* helper. Each helper records link-parser analytics and then
 * starts an activity, publishes an RxBus event or asks the view to open a webview. The helpers
 * read previosPage and the notification title and body from fields, so both entry points set those
 * fields before any helper runs.
 */
package com.velvania.shopper.app_modules.link

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.app_info.ContactUsActivity
import com.velvania.shopper.app_modules.content.ContentHtmlWebActivity
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.model.response.MobileLinkResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.intentBrowser
import com.velvania.shopper.util.LogTags
import com.velvania.shopper.util.Logger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses the view both to report loading state and to open webviews. It also stands in as the
 * Context when none is passed. Per-link state lives in mutable fields that each parse overwrites.
 */
class MobileLinkParsePresenter(private val view: MobileLinkParseCallback,
                               context: Context? = null) {

    private val TAG = "MobileLinkParser"

    private val context: Context
    private var needClearTask: Boolean = false
    /**
     * These three fields are set at the start of startLinkParse and again in typeAndTypeIdParser.
     * The go* helpers read them for analytics and for the notification event.
     */
    private var previosPage = ""
    private var notificationTitle = ""
    private var notificationBody = ""

    /**
     * Bildirim analizi için bildirimden yönlendirilip yönlendirilmediği kontrol edilir.
     * Eğer bildirim ise bildirimin loglanması sağlanır.
     * @param targetPage hedef sayfa adı
     */
    private fun controlAndLogIfComingFromNotification(targetPage: String) {
        // The notification event is logged only when the caller passed PreviousPage.notification
        // as the previous page. The caller supplies targetPage, the same label it sends to
        // linkParser analytics, for example "urun_detay" for product detail.
        if(previosPage==PreviousPage.notification){
            AnalyticsFunctions.notification(AnalyticsFunctions.NotificationAnalyticData(notificationTitle, notificationBody, targetPage, "Bildirime tıklandı"))
        }
    }

    private var animateActive = true

    init {
        // With no explicit context, the view itself must be a Context, such as an Activity that
        // implements the callback. Otherwise this cast throws ClassCastException.
        this.context = context ?: view as Context
    }

    fun startLinkParse(url: String,
                       previosPage: String = PreviousPage.inApp,
                       needClearTask: Boolean = false,
                       items: MutableList<TypeItem>? = null,
                       notificationTitle: String = "",
                       notificationBody:String = "") {
        // Loading is switched on here and switched off on every later path: the notifications
        // branch, the end of typeAndTypeIdParser, and the start of goWebView.
        view.linkParserLoading(true)
        this.needClearTask = needClearTask
        this.previosPage = previosPage
        this.notificationTitle = notificationTitle
        this.notificationBody = notificationBody
        Log.d(TAG, "start Link Parser : " + url)

        // When the caller already has the items, the network lookup is skipped and parsing happens
        // synchronously.
        if (items == null) {
            if (url.contains("/notifications")) {
                Logger.d(TAG, "bildirimler sayfası açılacak.")
                view.linkParserLoading(false)
                goNotifications(url)
            } else {
                // The link is sent under the "link" key, together with the default request
                // parameters. enqueue runs the call asynchronously, so this method returns before
                // any navigation happens.
                val params = Config.getDefaultParams()
                params["link"] = url
                VelvaniaService.on().getMobileLink(params)
                        .enqueue(object : Callback<MobileLinkResponseItem> {
                            override fun onResponse(call: Call<MobileLinkResponseItem>, response: Response<MobileLinkResponseItem>) {
                                if (response.isSuccessful) {
                                    if (response.body()?.success == true) {
                                        // A null data list becomes an empty list. An empty list
                                        // reaches the final else in typeAndTypeIdParser and opens
                                        // the original URL in a webview.
                                        typeAndTypeIdParser(response.body()?.data
                                                ?: ArrayList(), previosPage, url = url, notificationTitle = notificationTitle, notificationBody = notificationBody)
                                    } else {
                                        Logger.c(TAG, "parse edilemeyen link webview açılacak. url : $url")
                                        goWebView(url)
                                    }
                                } else {
                                    // A non-2xx HTTP response is treated like an unrecognised link
                                    // and goes to the webview.
                                    goWebView(url)
                                }
                            }

                            // Network or conversion errors also fall back to the webview with the
                            // untouched URL.
                            override fun onFailure(call: Call<MobileLinkResponseItem>, t: Throwable) {
                                Logger.c(TAG, "link parse edilemediği için webview açılacak. " + t.message)
                                goWebView(url)
                            }
                        })
            }
        } else {
            typeAndTypeIdParser(items, previosPage, url = url, notificationTitle = notificationTitle, notificationBody = notificationBody)
        }
    }

    /**
     * Overwrites the notification title and body with its own arguments, which default to empty;
     * startLinkParse passes its own title and body through.
     */
    fun typeAndTypeIdParser(items: MutableList<TypeItem>, previosPage: String, productListHeader: String = "", animateActive: Boolean = true, url: String = "", notificationTitle: String = "", notificationBody:String = "") {
        this.animateActive = animateActive
        this.previosPage = previosPage
        this.notificationTitle = notificationTitle
        this.notificationBody = notificationBody
        var productId: String? = null
        var contentId: String? = null
        var pageValue: String? = null
        var hasCommingFromBranchOffices = false
        var hasCommingFromBrands = false
        var hasCommingFromWebView = false
        // The webview target stays the incoming url unless a web-type item replaces it below.
        var webViewUrl: String = url
        val productGalleryParams = HashMap<String, Any>()

        // The first recognised item decides the target; only "tel" and unknown items let the loop go on.
        loop@ for (item in items) {
            when (item.type) {
                // Items without a type are skipped, and the loop goes on to the next item.
                null -> {

                }

                "product" -> {
                    productId = item.type_id
                    break@loop
                }

                "page" -> {
                    pageValue = item.type_id
                    break@loop
                }

                "content_html" -> {
                    contentId = item.type_id
                    break@loop
                }

                "branch_offices" -> {
                    hasCommingFromBranchOffices = true
                    break@loop
                }

                "tel" -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. The loop keeps going. For example, [tel 555, product 12] opens the
                    // dialer and then product 12. [tel 555] on its own ends in the final
                    // goWebView(url).
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.type_id))
                    context.startActivity(intent)
                    InsiderAnalyticFunctions.bannerClick(item.type, item.type_id ?: "")
                }

                "brands" -> {
                    hasCommingFromBrands = true
                    break@loop
                }

                "customer_service_category", "combination_category", "combination", "url_scheme", "blog", "news", "store", "content", "blog_category" -> {
                    // The item's type_id is used as the page address only when no url was given.
                    // When startLinkParse passes a non-empty url, that url wins.
                    webViewUrl = if (url.isEmpty()) item.type_id ?: "" else url
                    hasCommingFromWebView = true
                    break@loop
                }

                "supplier", "multi1", "multi2", "multi3",
                "perpage", "barcode", "q", "pg",
                "tag", "sort", "category", "brand", "model", "price", "stock",
                "type1", "type2", "newproducts", "discounted",
                "related" -> {
                    // The `!!` cannot fail here, because null types were matched by the first
                    // branch. Because of the break, the map holds exactly one entry. For example,
                    // [category=5, brand=7] gives {category=5}.
                    productGalleryParams[item.type!!] = item.type_id ?: ""
                    break@loop
                }
            }
        }

        // Loading is turned off before navigation, so screens opened below never see the spinner
        // still running.
        view.linkParserLoading(false)

        // The loop stops at the first recognised item, so at most one of these targets is set. The
        // final else covers an empty list, items that are all null, tel-only lists and unknown
        // types.
        if (productId != null) {
            goProuctDetail(productId, url)
            Logger.d(TAG, "goProuctDetail product id : " + productId + " ")
        } else if (contentId != null) {
            goContentHtml(contentId, url)
            Logger.d(TAG, "goContentHtml content_id: " + contentId + " ")
        } else if (pageValue != null) {
            goPage(pageValue, url)
            Logger.d(TAG, "goPage page_value: " + pageValue + " ")
        } else if (hasCommingFromBranchOffices) {
            goBranchOffices(url)
            Logger.d(TAG, "goBranchOffices : ")
        } else if (hasCommingFromBrands) {
            goBrands(url)
            Logger.d(TAG, "goBrands : ")
        } else if (hasCommingFromWebView) {
            goWebView(webViewUrl)
        } else if (productGalleryParams.isNotEmpty()) {
            goProductGallery(productGalleryParams, productListHeader, url)
            Logger.d(TAG, "goProductGallery : " + productGalleryParams)
        } else {
            goWebView(url)
        }
    }

    private fun goProuctDetail(productId: String, url: String) {
        // Blank ids and "0" are rejected. In that case nothing opens, and only a debug line is
        // logged.
        if (productId.isNotBlank() && productId != "0") {
            AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "urun_detay"))
            controlAndLogIfComingFromNotification("urun_detay")
            val intent =
                    if (InitConstants.forceLogin && !CustomerValues.isLogin())
                        Intent(context, LoginActivity::class.java).apply {
                            putExtra("class_name", ProductDetailActivity::class.java.name)
                        }
                    else
                        Intent(context, ProductDetailActivity::class.java)

            intent.apply {
                putExtra("product_id", productId)
                putExtra("previous_page", previosPage)
            }
            context.startActivity(intent)
        } else {
            Logger.d(TAG, "ProductDetail açılmayacak çünkü productId geçersiz.")
        }
    }

    private fun goContentHtml(contentId: String, url: String) {
        // Unlike product detail, the content id is not validated before the screen opens.
        AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "icerik_sayfalari"))
        controlAndLogIfComingFromNotification("icerik_sayfalari")
        val intent =
                if (InitConstants.forceLogin && !CustomerValues.isLogin())
                    Intent(context, LoginActivity::class.java).apply {
                        putExtra("class_name", ContentHtmlWebActivity::class.java.name)
                    }
                else
                    Intent(context, ContentHtmlWebActivity::class.java)

        intent.apply {
            putExtra("content_id", contentId)
        }
        context.startActivity(intent)
    }

    private fun goNotifications(url: String) {
        Logger.d(TAG, "goNotifications, previousPage : $previosPage")
        AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "bildirimler"))
        // Publishing is skipped when the link came from the notification center itself, so the
        // list fragment is not pushed a second time.
        if (previosPage != PreviousPage.notificationCenter) {
            RxBus.publish(Events.NavigateToFragment(NotificationListFragment.newInstance()))
        } else {
            Logger.d(TAG, "Zaten bildirimler sayfasında.")
        }
    }

    private fun goPage(pageValue: String, url: String) {
        // An unknown page value falls through to the webview with the original URL.
        when (pageValue) {
            "customerRegistration" -> {
                AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "login_ekrani"))
                controlAndLogIfComingFromNotification("login_ekrani")
                // Registration and login links ignore InitConstants.forceLogin. A logged-in user
                // is sent to the home tab. Otherwise the login screen opens with MainActivity as
                // "class_name" and R.id.home under "will_menu_navigate".
                if(CustomerValues.isLogin()) {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))
                } else {
                    context.let { context ->
                        var intent = Intent(context, LoginActivity::class.java)
                        intent.putExtra("class_name", MainActivity::class.java.name)
                                .putExtra("will_menu_navigate", R.id.home)
                        context.startActivity(intent)
                    }
                }
            }

            "customerLogin" -> {
                AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "login_ekrani"))
                controlAndLogIfComingFromNotification("login_ekrani")

                if(CustomerValues.isLogin()) {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))
                } else {
                    context.let { context ->
                        var intent = Intent(context, LoginActivity::class.java)
                                .putExtra("class_name", MainActivity::class.java.name)
                                .putExtra("will_menu_navigate", R.id.home)
                        context.startActivity(intent)
                    }
                }
            }

            "customerOrders" -> {
                AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage,"siparisler"))
                controlAndLogIfComingFromNotification("siparisler")
                // Orders always require a session, whether or not forced login is on.
                val intent =
                        if (CustomerValues.isLogin()) {
                            Intent(context, NewGetOrderActivity::class.java)
                        } else {
                            Intent(context, LoginActivity::class.java).apply {
                                putExtra("class_name", NewGetOrderActivity::class.java.name)
                            }
                        }

                context.startActivity(intent)
            }

            "basket" -> {
                AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "sepet"))
                controlAndLogIfComingFromNotification("sepet")
                // The basket opens in a webview only when the config flag is on and the basket tab
                // is already selected. Otherwise the bottom navigation is switched to the basket
                // tab.
                if (InitConstants.openCartInWebview && Config.lastSelectedNavigationItemId==R.id.basket) {
                    goWebView(url);
                } else {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.basket))
                }
            }

            "branchOfficeList" -> {
                goBranchOffices(url)
            }

            "home" -> {
                AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "anasayfa"))
                controlAndLogIfComingFromNotification("anasayfa")
                Logger.d(TAG,"Ana sayfa açma işleminde hiç bir işlem yapmaya gerek yok. login zorlama var ise login açılacak.")
                // Home needs no new screen. It either switches the tab to home or, under forced
                // login, opens login aimed at home.
                if (InitConstants.forceLogin && !CustomerValues.isLogin()) {
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("class_name", MainActivity::class.java.name)
                            .putExtra("will_menu_navigate", R.id.home)
                            .putExtra("previous_page", previosPage)
                    context.startActivity(intent)
                } else {
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))
                }
            }

            "contact" -> {
                AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "bize_ulasin"))
                controlAndLogIfComingFromNotification("bize_ulasin")
                // Contact follows the same gating as the other screens: forced login with no
                // session opens LoginActivity with ContactUsActivity as "class_name".
                val intent =
                        if (InitConstants.forceLogin && !CustomerValues.isLogin()) {
                            Intent(context, LoginActivity::class.java).apply {
                                putExtra("class_name", ContactUsActivity::class.java.name)
                            }
                        } else {
                            Intent(context, ContactUsActivity::class.java)
                        }

                context.startActivity(intent)
            }

            else -> {
                goWebView(url)
            }
        }
    }

    private fun goWebView(url: String) {
        Logger.d(LogTags.urlForWebview, "link parser goWebview url başlangıç : " + url)
        view.linkParserLoading(false)
        var newUrl: String = url
        var startActivity = true
        AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "webview"))
        controlAndLogIfComingFromNotification("webview")
        Logger.d(TAG, "goWebView without parameter : " + url)
        if (newUrl.contains("MobileNotifyClose") && newUrl.contains("language=")) {
        } else if (newUrl.contains("MobileNotifyClose") && !newUrl.contains("language=")) {
            // The language parameter is appended with "&" here, whatever the rest of the URL looks
            // like.
            newUrl += "&language=" + CustomerValues.getAppLanguage()
        } else if (newUrl.contains("language=") && !newUrl.contains("MobileNotifyClose")) {
            newUrl += if (newUrl.contains("?"))
                "&MobileNotifyClose"
            else
                "?MobileNotifyClose"
        } else if (!newUrl.contains("MobileNotifyClose") && !newUrl.contains("language=")) {
            newUrl += if (newUrl.contains("?"))
                "&MobileNotifyClose&language=" + CustomerValues.getAppLanguage()
            else
                "?MobileNotifyClose&language=" + CustomerValues.getAppLanguage()
        }
        Logger.d(LogTags.urlForWebview, "link parser goWebview url son : $newUrl")
        // This test runs on the original url, ignoring case, against one fixed address. On a
        // match, the augmented URL opens in an external browser through intentBrowser, and the
        // in-app webview is skipped.
        if (url.contains("https://destek.acmestore.example/home/OnlineSalesRepresentative", true)) {
            newUrl.intentBrowser(context)
            startActivity = false
        } else if(newUrl.contains("acmestore") && newUrl.contains("birlikte-cozelim")) {
            var newUrl = newUrl.replace("?MobileNotifyClose", "").replace("&language=${CustomerValues.getAppLanguage()}", "")
            view.openWebview(newUrl)
            startActivity = false
            Logger.d(TAG, "openWebView newUrl $newUrl")
        }
        // This is the common path: the view opens the augmented URL in its own webview.
        if (startActivity) {
            view.openWebview(newUrl)
        }
    }

    private fun goProductGallery(map: HashMap<String, Any>, productListHeader:String, url:String) {
        AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "urun_liste"))
        controlAndLogIfComingFromNotification("urun_liste")

        // The header is chosen in this order: an explicit header, then a non-blank
        // Config.multiAppName, then the "q" value, then empty. For example, with {q=shoe}, no
        // header and a blank app name, the result is "shoe".
        var header =
            when {
                productListHeader.isNotEmpty() -> productListHeader
                Config.multiAppName.isNotBlank() -> Config.multiAppName
                map.containsKey("q") -> map["q"].toString()
                else -> ""
            }

        // Under forced login with no session, the login screen is aimed at the home tab. The
        // gallery filters in map are not put on this intent.
        if (InitConstants.forceLogin && !CustomerValues.isLogin()) {
            Logger.d(TAG,"Login olduktan sonra sayfaya yönlendirmemiz lazım ama şu an için altyapımız yok. İleride yapılacak.")
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("class_name", MainActivity::class.java.name)
                    .putExtra("will_menu_navigate", R.id.home)
                    .putExtra("previous_page", previosPage)
            context.startActivity(intent)
        } else {
            // The gallery fragment is requested through an RxBus event, with the single filter
            // entry passed as its parameter map.
            RxBus.publish(Events.NavigateToFragment(ProductGalleryFragment.newInstance(null,  null, header, "",previosPage, map)))
        }
    }

    private fun goBrands(url: String) {
        AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "markalar"))
        controlAndLogIfComingFromNotification("markalar")
    }

    private fun goBranchOffices(url:String){
        AnalyticsFunctions.linkParser(AnalyticsFunctions.LinkParserAnalyticData(url, previosPage, "magazalar"))
        controlAndLogIfComingFromNotification("magazalar")
        // Store list follows the same gating: forced login with no session opens LoginActivity
        // with OurStoresActivity as "class_name". The page-value route "branchOfficeList" reuses
        // this method.
        val intent =
                if (InitConstants.forceLogin && !CustomerValues.isLogin()) {
                    Intent(context, LoginActivity::class.java).apply {
                        putExtra("class_name", OurStoresActivity::class.java.name)
                    }
                } else {
                    Intent(context, OurStoresActivity::class.java)
                }

        context.startActivity(intent)
    }
}
