/*
 * Runs the app's start-up sequence. It requests the store's mobile init settings, copies them into
 * shared holders such as InitConstants, CustomerValues, ColorsAndBackgrounds and Share, and then
 * routes the user to the next screen through the InitCallback view. From startInitService, control
 * passes to the init request callback, which then forces web mode, asks for a country, re-checks a
 * stored social login, or finds the user's country by IP before choosing the language and then the
 * currency. Each network step is asynchronous, so the chain moves on only from Retrofit callbacks,
 * and the flags written from the init response steer every later step. Most paths end in
 * view.openApplication or in a view call that asks the user to choose by hand.
 */
package com.velvania.shopper.app_modules.app_opening

import android.content.Context
import android.util.Log
import com.facebook.applinks.AppLinkData
import com.facebook.login.LoginManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.model.GeoIpItem
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.LanguageItem
import com.velvania.shopper.model.data.GeoIpMaxmindModel
import com.velvania.shopper.model.enum_.BottomActionButtonType
import com.velvania.shopper.model.enum_.ImageSizeType
import com.velvania.shopper.model.response.CustomerCheckResponseItem
import com.velvania.shopper.util.AugmentedReality
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.ProductDetailOptions
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.TypeFaceSettings
import com.velvania.shopper.util.addSharp
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.toBooleanVelvaNia
import com.velvania.shopper.util.toHtmlSpanned
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The presenter keeps no settings of its own beyond the view and a context; everything it learns
 * goes into the shared holders, so a second run overwrites the values of the first.
 */
class InitPresenter (private val view: InitCallback) {
    /**
     * Log tag built from the class's simple name, used by every Logger and Log call in this
     * presenter.
     */
    private val TAG: String = InitPresenter::class.java.simpleName
    /**
     * The view is cast to Context at construction, so the InitCallback passed in must also be a
     * Context, or the cast throws ClassCastException; this context is used only for the deferred
     * app link fetch.
     */
    private val context:Context = view as Context

    /**
     * Looks up the country from the device's public IP through a free JSON service, then hands
     * over to logicSelectLanguage whether the lookup succeeds, fails or throws. The service
     * argument picks the endpoint: "IPINFO" and "IPAPICO" choose their own URLs, and any other
     * value, null included, keeps the default. For example, when called as the fallback from
     * findIpLocationWithMaxmindDDB, service is "MAXMINDDB", which matches neither branch, so the
     * default endpoint is queried.
     */
    private fun findIpLocationFree(service: String?) {
        Logger.d(TAG, "ip lokasyon servis sağlayıcı -> $service")
        // The default is the same URL as the "IPINFO" choice, so that branch changes nothing.
        var locationApiUrl = "https://ipinfo.io/json" // default

        when (service) {
            "IPINFO" -> locationApiUrl = "https://ipinfo.io/json"
            "IPAPICO" -> locationApiUrl = "https://ipapi.co/json"
        }

        val callLocationApi: Call<GeoIpItem>

        // This try covers only building and enqueuing the call; exceptions thrown later inside the
        // callbacks are not caught here.
        try {
            // The full URL is passed with each call, so one service method serves both free
            // endpoints.
            callLocationApi = VelvaniaService.on().getGeoCountryCode(locationApiUrl)

            // enqueue returns at once and the result arrives later in one of the two callbacks, so
            // nothing after this point waits for the country.
            callLocationApi.enqueue(object : Callback<GeoIpItem>{
                override fun onFailure(
                    call: Call<GeoIpItem>,
                    t: Throwable
                ) {
                    // On failure the country code keeps whatever was set before, normally the
                    // SIM-based value that mobileInitSettings stores before starting the lookup,
                    // so language selection still has a code to match against.
                    Logger.d(TAG, "findIpLocationFree onFailure country_code : " +  CustomerValues.countryGeoCode)
                    Logger.c(TAG, "ip bazlı konum tespitinde hata oluştu. coğrafi kod olarak sim ayarından alınıyor.")
                    logicSelectLanguage()
                }

                override fun onResponse(
                    call: Call<GeoIpItem>,
                    response: Response<GeoIpItem>
                ) {
                    // A missing body and a body without a country both leave the earlier code in
                    // place; only a non-null country replaces it.
                    val geoIpInformation = response.body()
                    val country = geoIpInformation?.country
                    if (country != null) {
                        CustomerValues.countryGeoCode = country
                    }
                    Logger.d(TAG, "findIpLocationFree onResponse country_code : " +  CustomerValues.countryGeoCode)
                    // Language selection runs after every response, including error responses
                    // whose body is null.
                    logicSelectLanguage()
                }
            })
        }catch (ex:java.lang.Exception){
            Logger.d(TAG,"ip bazlı location bilgileri alınırken bir hata meydana geldi. code : ${ex.message}")
            // When the call could not even be created or enqueued, the code falls back to the SIM
            // country ISO from Tool.getCountryIso and then continues as the callbacks do.
            CustomerValues.countryGeoCode = Tool.getCountryIso() // country kodunu sim'den almaya çalışacağız.
            logicSelectLanguage()
        }

    }

    /**
     * First-choice country lookup against a dedicated geo IP endpoint, sending the app host string
     * from resources as a parameter. A non-blank iso_code is stored as countryGeoCode and language
     * selection starts. A blank or missing code, a transport failure or an exception while
     * building the call each drop to findIpLocationFree with the same service value, which reaches
     * language selection in its turn.
     */
    private fun findIpLocationWithMaxmindDDB(service: String?) {

        try {
            // The package name is read from the R.string.app_host resource through the application
            // context, not through the view's context.
            val packageName : String = VelvaniaApplication.getContext().getString(R.string.app_host)
            val call: Call<GeoIpMaxmindModel> = VelvaniaService.on().getGeoCountryCodeMaxmindDDB("http://geoip.vendor.example",packageName)
            call.enqueue(object : Callback<GeoIpMaxmindModel> {
                override fun onResponse(
                    call: Call<GeoIpMaxmindModel>,
                    response: Response<GeoIpMaxmindModel>
                ) {
                    val body: GeoIpMaxmindModel? = response.body()
                    // Walks body, data, country and iso_code with safe calls, so a missing level
                    // at any depth yields null and leads to the fallback.
                    val isoCode = body?.data?.country?.iso_code
                    Logger.d(TAG, "findIpLocationWithMaxmindDDB iso_code : $isoCode")

                    if (!isoCode.isNullOrBlank()) {
                        Logger.d(TAG, "findIpLocationWithMaxmindDDB iso_code sorunsuz, ip ülkesi tespit edildi.")
                        // The !! is covered by the isNullOrBlank check just above, which already
                        // rules out null.
                        CustomerValues.countryGeoCode = isoCode!!
                        logicSelectLanguage()
                    }
                    //Maxmind DDB Servisi tarafından iso_code dönmezse ücretsiz servisleri yoklayacağız
                    else {
                        Logger.d(TAG, "findIpLocationWithMaxmindDDB iso_code sorunlu, ücretsiz servislere bakılacak.")
                        // This method is called only when service is "MAXMINDDB", which
                        // findIpLocationFree does not match, so the fallback always queries its
                        // default endpoint.
                        findIpLocationFree(service)
                    }
                }

                override fun onFailure(call: Call<GeoIpMaxmindModel>, t: Throwable) {
                    Logger.c(TAG, "findIpLocationWithMaxmindDDB  onFailure message : ${t.localizedMessage}, ücretsiz servisler sorgulanacak.")
                    //Maxmind DDB servisine ulaşılamadığında ücretsiz ip bazlı ülke servisleri yoklanacak.
                    findIpLocationFree(service)
                }

            })

        }catch (ex:java.lang.Exception){
            Logger.d(TAG,"findIpLocationWithMaxmindDDB patladı, ücretsiz servislere bakacağız.")
            //hata alırsak ücretsiz servislerden ip'ye göre ülke sorgusu yapacağız.
            findIpLocationFree(service)
        }

    }

    /**
     * Re-checks a stored social login with the backend. The type must be "facebook" or "google":
     * it picks which stored id goes into the payload and which check endpoint is called, and for
     * those two types every outcome ends in openApplication. For any other value no request is
     * made and neither callback runs. The payload is one JSON object with id, name, picture_url
     * and email, wrapped in a one-element array under the "data" key of the default request
     * params.
     */
    private fun googleOrFacebookLogin(type:String?){
        val formUser = JSONObject()
        val customerArray = JSONArray()

        try {
            // The id key is written only for the two known types; any other type leaves the object
            // without an id.
            if (type == "facebook"){
                formUser.put("id", CustomerValues.customerFacebookId)
            }
            if (type == "google"){
                formUser.put("id", CustomerValues.customerGoogleId)
            }

            formUser.put("name", CustomerValues.customerName)
            formUser.put("picture_url", CustomerValues.customerPicUrl)
            formUser.put("email", CustomerValues.customerEmail)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        customerArray.put(formUser)

        // Config.getDefaultParams supplies the base request fields, and "data" is added on top of
        // them.
        val params = Config.getDefaultParams()
        params["data"] = customerArray

        // Null for an unknown type, which the safe call on enqueue below turns into no request at
        // all.
        val call = when {
            type == "facebook" -> {
                VelvaniaService.on().customerFacebookCheck(params)
            }
            type == "google" -> {
                VelvaniaService.on().customerGoogleCheck(params)
            }
            else -> {
                null
            }
        }

        call?.enqueue(object : Callback<CustomerCheckResponseItem> {

            override fun onResponse(call: Call<CustomerCheckResponseItem>, response: Response<CustomerCheckResponseItem>) {
                val customerLoginFacebookCheckModel: CustomerCheckResponseItem? = response.body()

                // Only a non-null body whose success is exactly true counts as a confirmed login;
                // a null success, an error body or success false all go to the logout branch.
                if (customerLoginFacebookCheckModel != null
                        && customerLoginFacebookCheckModel.success == true
                ) {
                    // Takes the first customer record; when data is null or empty an empty
                    // DataBean is used, so the fields below fall to defaults such as "" and 0L.
                    val dataBean = customerLoginFacebookCheckModel.data?.getOrNull(0) ?: CustomerCheckResponseItem.DataBean()

                    CustomerValues.customerId = dataBean.id ?: ""
                    // Name and surname are joined with one space; for example, name "A" and
                    // surname "B" give "A B".
                    CustomerValues.customerName = "${dataBean.name} ${dataBean.surname}"
                    CustomerValues.customerEmail = dataBean.email ?: ""
                    CustomerValues.mobileToken = dataBean.mobile_token ?: ""
                    // Approval is true only when kvkk equals the integer 1; any other value, null
                    // included, means not approved.
                    CustomerValues.kvkkApproved = dataBean.kvkk == 1
                    CustomerValues.kvkkCustomerLastApproval = dataBean.kvkk_approval_time
                    // A missing birthdate is stored as 0L.
                    CustomerValues.customerBirthDay = dataBean.birthdate ?: 0L

                    // token değeri loglara yazılmaz
                    Logger.d(TAG, "giriş başarılı mobile_token : " + if (dataBean.mobile_token.isNullOrEmpty()) "" else "***")

                    Logger.d(TAG,params.toString())

                    // The success handling differs per provider: each one sets its own login flag
                    // and analytics label before opening the application.
                    if (type == "facebook" ){

                        Logger.d(TAG, "Facebook ile auto giriş başarılı")
                        Logger.d(TAG, "Customer Id : " + CustomerValues.customerId)
                        Logger.d(TAG, "Customer Name : " + CustomerValues.customerName)
                        Logger.d(TAG, "Customer Email : " + CustomerValues.customerEmail)

                        CustomerValues.isLoginFacebook = true
                        AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData("Facebook", true))

                        view.openApplication()
                    } else if (type == "google"){

                        Logger.d(TAG, "Google ile auto giriş başarılı")
                        Logger.d(TAG, "Customer Id : " + CustomerValues.customerId)
                        Logger.d(TAG, "Customer Name : " + CustomerValues.customerName)
                        Logger.d(TAG, "Customer Email : " + CustomerValues.customerEmail)

                        CustomerValues.isLoginGoogle = true
                        AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData("Google", true))

                        view.openApplication()
                    }
                } else {

                    // A rejected check signs out of the provider SDK and clears the stored
                    // customer, so the app then opens with no customer data; unlike onFailure, no
                    // analytics event is sent here.
                    Logger.d(TAG, "auto giriş başarısız veriler silinecek")

                    // Any type other than "facebook" takes the Google sign-out path, and only
                    // "google" can reach this callback, since other types send no request.
                    if (type == "facebook"){
                        LoginManager.getInstance().logOut()
                    } else {
                        LoginActivity.googleLogOut()
                    }

                    // The stored customer is cleared after the provider sign-out, and
                    // openApplication then runs with empty customer data.
                    CustomerValues.clearCustomerInformations()

                    view.openApplication()
                }
            }

            // A transport failure is handled like a rejected check, except that a failed login
            // event with the provider label is sent to analytics first.
            override fun onFailure(call: Call<CustomerCheckResponseItem>, t: Throwable) {

                if (type == "facebook"){
                    AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData("Facebook", false))
                } else if (type == "google") {
                    AnalyticsFunctions.login(AnalyticsFunctions.LoginAnalyticData("Google", false))
                }

                Logger.c(TAG, "auto giriş başarısız veriler silinecek - failure")
                Logger.c(TAG, t.message)

                if (type == "facebook") {
                    LoginManager.getInstance().logOut()
                } else {
                    LoginActivity.googleLogOut()
                }

                CustomerValues.clearCustomerInformations()

                view.openApplication()
            }
        })
    }

    /**
     * Decides whether a stored login needs a backend re-check before the app opens; only social
     * logins are re-checked. Google is tested first, so when both the Google and Facebook flags
     * are true the Google check runs. The flags are compared with == true, so a flag that is not
     * exactly true counts as off. Every branch ends in openApplication, either directly or from
     * the callbacks of googleOrFacebookLogin.
     */
    private fun customerCheckAndOpenApplication() {
        if (CustomerValues.isLogin) {// if customer is use standard login

            if (CustomerValues.isLoginGoogle == true) {
                googleOrFacebookLogin("google")
            } else if (CustomerValues.isLoginFacebook == true) {
                googleOrFacebookLogin("facebook")
            } else {
                // A customer of the standard login stays logged in.
                view.openApplication()
            }

        } else {
            view.openApplication()
        }
    }

    /**
     * Starts the init sequence. It fetches any deferred app link on the side, then posts the init
     * request and, in its callback, copies the returned settings into shared holders and picks the
     * next step. A transport failure only calls view.mobileInitFailure. Any response, successful
     * or not, reaches the routing at the end; after an unsuccessful one the holders keep the
     * values they already had, and the routing reads those.
     */
    private fun mobileInitSettings() {
        // The deferred link lookup runs independently of the init request below; its callback may
        // fire before or after init finishes, and it writes CustomerValues.deepLink only when a
        // link exists.
        AppLinkData.fetchDeferredAppLinkData(
            context
        ) { appLinkData ->
            if (appLinkData != null) {
                // The target URI is turned into a string and its custom scheme prefix is replaced
                // with https; a URI with any other scheme is stored unchanged.
                val facebookDeepLink: String = "${appLinkData.targetUri}"
                    .replace("shopapp://", "https://")
                Logger.d("Facebook deferred url = ", facebookDeepLink)
                CustomerValues.deepLink = facebookDeepLink
            }
        }
        val initParams = Config.getDefaultParams()

        // The default params are sent as they are, with nothing added.
        val call: Call<InitModel> = VelvaniaService.on().getMobileInit(initParams)
        call.enqueue(object : Callback<InitModel> {
            override fun onFailure(call: Call<InitModel>, t: Throwable) {
                Logger.c(TAG, "init ayarları çekilirken failure'a düştü. : ${t.message}")
                view.mobileInitFailure()
            }

            override fun onResponse(call: Call<InitModel>, response: Response<InitModel>) {
                var errorMessage: String
                val initModel: InitModel? = response.body()
                // Settings are applied only when the HTTP status is successful, a body was parsed
                // and its success flag is exactly true; otherwise only an error message is logged.
                if (response.isSuccessful && initModel != null
                    && initModel.success == true
                ) {
                    // One try guards the SMS flag, the stock-area flag and the subscription window
                    // together; an exception anywhere in it skips the rest of the block, and the
                    // catch stores subscribeCheck as false.
                    try {
                        // Share stores true only for the exact string "1"; any other value writes
                        // false.
                        if(initModel.data.settings.general.firebaseSmsDogrulamaAktif == "1") {
                            Share.put("smsDogrulamaAktif", true)
                        }else{
                            Share.put("smsDogrulamaAktif", false)
                        }
                        if (initModel.data.settings.general.urunDetaydaStockAlani == "1") {
                            Share.put("urunDetaydaStockAlani", true)
                        } else {
                            Share.put("urunDetaydaStockAlani", false)
                        }
                        // Subscription window: subscribeCheck ends up true only when both dates
                        // are present, both parse, and today lies outside the range between them.
                        val hizmetSayaci = initModel.data.settings.hizmetsayaci
                        val subscribeStartDate = hizmetSayaci?.startDate
                        val subscribeEndDate = hizmetSayaci?.endDate
                        val subscribeText = hizmetSayaci?.text
                        // Reset before the checks, so a previous true does not stay in place when
                        // the dates are missing.
                        Share.put("subscribeCheck", false)
                        if (subscribeStartDate != null && subscribeEndDate != null) {
                            Share.put(
                                "subscribeText",
                                subscribeText
                            )
                            Log.d(
                                TAG,
                                "startDate $subscribeStartDate endDate: $subscribeEndDate "
                            )
                            // Today is formatted as dd/MM/yyyy and parsed back, which drops the
                            // time of day, so the comparison below works by calendar day.
                            val subscribeDateFormat = SimpleDateFormat("dd/MM/yyyy")
                            val subscribeDate: String =
                                subscribeDateFormat.format(Date().time)
                            val reformattedStr: DateFormat =
                                SimpleDateFormat("dd/MM/yyyy")
                            val today = reformattedStr.parse(subscribeDate)
                            // The start and end dates from the response must use the same
                            // dd/MM/yyyy pattern; a value that fails to parse throws
                            // ParseException, which the catch below handles.
                            val startDate = reformattedStr.parse(subscribeStartDate)
                            val endDate = reformattedStr.parse(subscribeEndDate)
                            // Both ends are inclusive: a day equal to the start or end date counts
                            // as inside the window and stores false, while the day after the end
                            // date stores true.
                            if (today.time >= startDate.time && today.time <= endDate.time) {
                                Share.put("subscribeCheck", false)
                                Log.d(
                                    TAG,
                                    "abonelik devam ediyor "
                                )
                            } else {
                                Share.put("subscribeCheck", true)
                                Log.d(
                                    TAG,
                                    "abonelik devam etmiyor"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from the block, not only a bad date, ends here and stores
                        // false.
                        Log.d(
                            TAG,
                            "Tarihlerde hata var " + e.localizedMessage
                        )
                        Share.put("subscribeCheck", false)
                    }
                    // From here on, settings are read through safe calls, so a missing section
                    // makes each value fall to its ?: default instead of failing.
                    val initModelSettings = initModel.data?.settings
                    val generalSettings = initModelSettings?.general
                    val androidSettings = initModelSettings?.android
                    val colorSettings = initModelSettings?.color
                    val tagSettings = initModelSettings?.tags
                    val bottomActionButton = initModelSettings?.bottomActionButton
                    val messagesSettings = initModelSettings?.messages
                    val typefaceSettings = initModelSettings?.typeface
                    initModelSettings?.firebase
                    val searchBar = initModelSettings?.searchBar
                    val sifremiUnuttumAktif = initModelSettings?.sifremiUnuttumAktif
                    val segmentify = initModelSettings?.segmentify
                    val insiderSmartRecommendation =
                        initModelSettings?.insiderSmartRecommendation
                    val productSettings = initModelSettings?.product
                    val productList = initModelSettings?.productList
                    val augmentedReality = initModelSettings?.augmentedReality
                    val detailHtmlArea = initModelSettings?.detailHtmlArea
                    // The HTML of detailHtmlArea goes through toHtmlSpanned and is stored as plain
                    // text, or "" when absent.
                    CustomerValues.detailHtmlArea =
                        detailHtmlArea?.html?.toHtmlSpanned()?.toString() ?: ""
                    // openCartInWebview further down reads this URL, so it has to be assigned
                    // first.
                    CustomerValues.cartWebviewUrl = initModel.data?.basket_page ?: ""
                    CustomerValues.orderCancelable = initModel.data?.member_order_cancellation ?: false
                    // The returnable time is read as days and stored as seconds: 14 days give 14 ×
                    // 24 × 60 × 60 = 1,209,600, and a missing value gives 0.
                    CustomerValues.orderReturnDeadlineSecond = ((initModel.data?.returnable_time ?: 0) * 24 * 60 * 60).toLong()
                    // Missing boolean switches default to false, and kvkkLastChange defaults to
                    // 0L.
                    CustomerValues.orderCanReturn = initModel.data?.member_order_return ?: false
                    CustomerValues.activeLoginByPhone = initModel.data?.login_by_phone ?: false
                    CustomerValues.activeLocationBasedShipping = initModel.data?.store_cargo_service ?: false
                    CustomerValues.activeFilterCount = initModel.data?.show_count_on_filters ?: false
                    CustomerValues.kvkkLastChange = initModel.data?.kvkk_last_change ?: 0L
                    // siteVersion becomes 0 when no revision is sent.
                    InitConstants.siteVersion = initModel.data?.revision ?: 0
                    // basketItems falls back to a new empty list.
                    InitConstants.basketItems =
                        initModel.data?.settings?.basket_page?.list ?: ArrayList()
                    val kuponYagmuruSettings =
                        initModel.data?.settings?.kuponYagmuru
                    InitConstants.kuponYagmuruCouponCodes = kuponYagmuruSettings?.couponCodes ?: ArrayList()
                    // The coupon feature is enabled only when enabled is present and
                    // toBooleanVelvaNia returns true for it; an absent value means false.
                    InitConstants.kuponYagmuruEnabled = kuponYagmuruSettings?.enabled?.let { toBooleanVelvaNia(it) } ?: false
                    val settings = initModel.data?.settings
                    InitConstants.cancelReturn = settings?.cancelReturn ?: ArrayList()
                    CustomerValues.productDescriptionHtmlHeader = productSettings?.descriptionHtmlHeader ?: ""
                    // The variant column size defaults to 4 when the product section or the value
                    // is missing.
                    InitConstants.variantColumnSize = productSettings?.variantColumnSize ?: 4
                    // toMutableList builds a new list, so later changes to the stored list do not
                    // touch the response object.
                    InitConstants.productMinOrderCountSettings = productSettings?.minOrderCount?.toMutableList() ?: ArrayList()
                    val titleBar = productSettings?.titleBar
                    // The title bar list is replaced only with non-empty data; a null or empty
                    // value keeps whatever productDetailTitleBarDataList already holds.
                    if (titleBar != null) {
                        Logger.d(TAG, "Product Detail titleBar null değil. Boş mu diye bakacağız.")
                        if (titleBar.isNotEmpty()) {
                            Logger.d(TAG, "Product Detail titleBar dolu.")
                            // Cleared before addAll so the entries are replaced rather than
                            // appended to the earlier ones.
                            InitConstants.productDetailTitleBarDataList.clear()
                            InitConstants.productDetailTitleBarDataList.addAll(titleBar)
                        } else {
                            Logger.d(TAG, "Product Detail titleBar data boş. Default ayarlar uygulanacak.")
                        }
                    }
                    InitConstants.productListSpecialDiscountInTheCart = productList
                    // Only the first specialPriceBar entry supplies the frame and background
                    // colors; with no entry, "" is passed.
                    ColorsAndBackgrounds.setSpecialDiscountInTheCartBorderColor(InitConstants.productListSpecialDiscountInTheCart?.specialPriceBar?.firstOrNull()?.frameColor?.addSharp() ?: "")
                    ColorsAndBackgrounds.setSpecialDiscountInTheCartBackgroundColor(InitConstants.productListSpecialDiscountInTheCart?.specialPriceBar?.firstOrNull()?.backgroundColor?.addSharp() ?: "")
                    InitConstants.productDetailShowcaseSetting = initModel.data?.settings?.detailShowcase
                    // The variables section is stored as it is, null when absent.
                    InitConstants.appVariables = initModelSettings?.variables
                    // Web mode is on only for the exact string "1"; this flag decides the first
                    // branch of the routing at the end of the callback.
                    InitConstants.webApp = androidSettings?.mobilUygulamadaWebGorunumuneZorla == "1"
                    // toString on a nullable value turns a missing setting into the text "null"
                    // rather than an empty string; the same holds for the later toString reads.
                    InitConstants.forceUpdate = androidSettings?.uygulamayiGuncellemeyeZorla.toString()
                    InitConstants.willNotUpdateControl = androidSettings?.uygulamayiGuncellemeMesajiGizle == "1"
                    // A missing image size is passed to ImageSizeType.getTypeByValue as "".
                    InitConstants.imageSizeDetail = ImageSizeType.getTypeByValue(androidSettings?.urunDetayResimBoyutu ?: "")
                    InitConstants.imageSizeList = ImageSizeType.getTypeByValue(androidSettings?.urunListeResimBoyutu ?: "")
                    InitConstants.bottomActionButton = bottomActionButton
                    // The button type comes from two "1" flags: page-up on with the action button
                    // active gives pageUpAndActionActive, page-up alone gives pageUpOnly, the
                    // action button alone gives actionOnly, and neither gives hide. A missing
                    // bottomActionButton section ends in hide, because equals on a null string
                    // returns false.
                    when {
                        bottomActionButton?.goPageUpButton == "1" -> {
                            when {
                               bottomActionButton?.actionButton?.active.equals("1") -> {
                                    InitConstants.bottomActionButtonType = BottomActionButtonType.pageUpAndActionActive
                                }
                                else -> {
                                    InitConstants.bottomActionButtonType = BottomActionButtonType.pageUpOnly
                                }
                            }
                        }
                        else -> {
                            when {
                                bottomActionButton?.actionButton?.active.equals("1") -> {
                                    InitConstants.bottomActionButtonType = BottomActionButtonType.actionOnly
                                }
                                else -> {
                                    InitConstants.bottomActionButtonType = BottomActionButtonType.hide
                                }
                            }
                        }
                    }
                    // The augmented reality product ids are reset to an empty list when the
                    // section is absent.
                    AugmentedReality.productIds = augmentedReality?.productIds ?: emptyList()
                    // Every color setter from here on receives "" when its value is missing, so
                    // each call overwrites the previous color whether or not the response sets
                    // one.
                    ColorsAndBackgrounds.setFilterAlpha(colorSettings?.md_filter_opacity ?: "")
                    ColorsAndBackgrounds.setGoToCartTextColor(colorSettings?.md_go_to_cart_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCategoryScreenBackgroundColor(colorSettings?.md_category_accordion_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCategoryScreenTextColor(colorSettings?.md_category_accordion_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCategoryScreenSeparatorColor(colorSettings?.md_category_accordion_seperator_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCartCampaignColor(colorSettings?.md_cart_campaign_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCartUseCouponColor(colorSettings?.md_cart_use_coupon_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCartBuyButtonColor(colorSettings?.md_cart_buy_button_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setFilterButtonColor(colorSettings?.md_filter_button_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setFilterButtonTextColor(colorSettings?.md_filter_button_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setDetailVariantSelectColor(colorSettings?.md_detail_variant_select_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setDetailAddtoCartColor(colorSettings?.md_detail_add_to_cart_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setListAddToCartColor(colorSettings?.md_list_add_to_cart_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setListAddToCartTextColor(colorSettings?.md_list_add_to_cart_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setDetailDiscountRateColor(colorSettings?.md_detail_discount_rate_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setListChangeDisplayColor(colorSettings?.md_list_change_display_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setListFilterColor(colorSettings?.md_list_filter_color?.addSharp() ?: "")

                    ColorsAndBackgrounds.setCommonStockTagColor(tagSettings?.stock?.color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonSoldOutColor(tagSettings?.stockOut?.color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonS1TagColor(tagSettings?.s1?.color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonOpportunityTagTextColor(tagSettings?.opportunity?.textColor?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonOpportunityTagBackgroundColor(tagSettings?.opportunity?.backgroundColor?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonFreeShippingTagTextColor(tagSettings?.freeShipping?.textColor?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonFreeShippingTagBackgroundColor(tagSettings?.freeShipping?.backgroundColor?.addSharp() ?: "")

                    ColorsAndBackgrounds.setCommonS2TagColor(tagSettings?.s2?.color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonS3TagColor(tagSettings?.s3?.color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonS4TagColor(tagSettings?.s4?.color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonNewTagAndBackgroundColor(tagSettings?.new?.color?.addSharp() ?: "")

                    ColorsAndBackgrounds.setSocialMediaBackgroundColor(colorSettings?.md_home_social_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAppMainColor(colorSettings?.md_app_main_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setImageIndicatorColor(colorSettings?.md_image_indicator_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommonDiscountRateColor(colorSettings?.md_common_discount_rate_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexBackgroundColor(colorSettings?.md_homepage_separator_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setImageIndicatorColor(colorSettings?.md_image_indicator_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setActionBarColor(colorSettings?.md_action_bar_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAccountMenuBackgroundColor(colorSettings?.md_android_account_menu_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAccountMenuTextColor(colorSettings?.md_android_account_menu_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAccountMenuBackColor(colorSettings?.md_android_account_menu_back_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexTitleColor(colorSettings?.md_index_title_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexListTextColor(colorSettings?.md_index_list_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexListBackgroundColor(colorSettings?.md_index_list_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexBalloonTextColor(colorSettings?.md_index_balloon_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setActionBarButtonColor(colorSettings?.md_action_bar_button_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setBottomBarBackgroundColor(colorSettings?.md_bottom_bar_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAccountBackgroundColor(colorSettings?.md_account_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAccountTextFrameColor(colorSettings?.md_account_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setAccountFrameColor(colorSettings?.md_account_frame_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setTextFieldBackgroundColor(colorSettings?.md_account_textfield_bg_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setLoginButtonBackgroundColor(colorSettings?.md_account_login_button_bg_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setFacebookLoginButtonBackgroundColor(colorSettings?.md_account_facebook_login_button_bg_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setGoogleLoginButtonBackgroundColor(colorSettings?.md_account_google_login_button_bg_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setTextFieldTextColor(colorSettings?.md_account_text_field_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setDetailVariantBackgroundColor(colorSettings?.md_detail_variant_background_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setDetailVariantTextColor(colorSettings?.md_detail_variant_text_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setBottomBarButtonSelectedColor(colorSettings?.md_bottom_bar_button_selected_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setBottomBarButtonUnselectedColor(colorSettings?.md_bottom_bar_button_unselected_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommentStarColor(colorSettings?.md_comment_star_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setCommentTitleColor(colorSettings?.md_comment_title_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexListIconColor(colorSettings?.md_index_list_icon_color?.addSharp() ?: "")
                    ColorsAndBackgrounds.setIndexListTitleColor(colorSettings?.md_index_list_title_color?.addSharp() ?: "")

                    // A thickness that is not a plain integer, such as "2px", becomes 0, and so
                    // does a missing one.
                    InitConstants.homepageSeparatorThickness = colorSettings?.md_homepage_separator_thickness?.toIntOrNull() ?: 0

                    // The category tree typeface defaults to "regular".
                    TypeFaceSettings.categoryTree = typefaceSettings?.category_tree ?: "regular"
                    InitConstants.contactInformation = initModelSettings?.contact ?: ArrayList()

                    // Only the message named "productRepetitionInCart" is kept, and if several
                    // entries share that name the last one wins; other names are only logged. When
                    // no such message arrives, messageProductRepetition keeps its earlier value.
                    if (messagesSettings != null && messagesSettings.isNotEmpty()){
                        for (messageModel in messagesSettings){
                            if(messageModel?.name == "productRepetitionInCart"){
                                InitConstants.messageProductRepetition = messageModel
                                Logger.d(TAG, "productRepetitionIncart message -> " + messageModel)
                            } else {
                                Logger.d(TAG, "messages name alanında beklenilen bir değer değil : " + messageModel?.name)
                            }
                        }
                    }

                    // tag dataları baştan oluşturalım
                    InitConstants.favoriteTagData = tagSettings?.favorite
                    // These are plain assignments, so a tag absent from the response sets its
                    // holder to null instead of keeping the old data.
                    InitConstants.newTagData = tagSettings?.new
                    InitConstants.stockTagData = tagSettings?.stock
                    InitConstants.stockOutTagData = tagSettings?.stockOut
                    InitConstants.shareTagData = tagSettings?.share
                    InitConstants.stockAlarmData = tagSettings?.stockAlarm
                    InitConstants.priceAlarmData = tagSettings?.priceAlarm
                    InitConstants.s1TagData = tagSettings?.s1
                    InitConstants.s2TagData = tagSettings?.s2
                    InitConstants.s3TagData = tagSettings?.s3
                    InitConstants.s4TagData = tagSettings?.s4
                    InitConstants.opportunityTagData = tagSettings?.opportunity
                    InitConstants.freeShippingTagData = tagSettings?.freeShipping
                    InitConstants.relatedProductsTagData = tagSettings?.relatedProducts

                    InitConstants.addressAlertMessageTagData = initModelSettings?.addressAlertMessage
                    InitConstants.loginAlertMessage = initModelSettings?.loginAlertMessage
                    InitConstants.returnMessage = initModelSettings?.returnMessage

                    // general settings
                    CustomerValues.setNewOrder(generalSettings?.yeniSiparisSayfasiniAktiflestir == "1")
                    // Both values fall back to 2 when the setting is missing.
                    CustomerValues.virguleChar = generalSettings?.fiyatVirguldenSonra ?: 2
                    CustomerValues.virguleCharOrder = generalSettings?.fiyatVirguldenSonraSiparis ?: 2
                    InitConstants.autoSelectFirstVariant = generalSettings?.onTanimliAltUrunTur1Secili == "1"
                    InitConstants.showBranchOffices = generalSettings?.mobileBranchOffices == "1"
                    InitConstants.showCategoryChildCount = generalSettings?.altKategoriSayilariGorunsun == "1"
                    InitConstants.showBasketStockUnit = generalSettings?.mobilSepetBirimiGoster == "1"
                    InitConstants.forceLogin = generalSettings?.mobilKullaniciGirisiZorla == "1"
                    InitConstants.forceDealer = generalSettings?.bayiGirisiZorla == "1"
                    InitConstants.showAddCartInList =  generalSettings?.urunListedeSepeteEkle == "1"
                    InitConstants.showBrandInProductList = generalSettings?.urunListedeMarkaGoster == "1"
                    InitConstants.showAmountChange = generalSettings?.urunDetayAdetDegistirme == "1"

                    // Each product detail section gets a display type string: comments,
                    // description and installments default to "clickable", and technical features
                    // default to "hide".
                    ProductDetailOptions.setProductDetailOption(
                        ProductDetailOptions.detailOptions.Comment,
                        generalSettings?.urunYorumlariGoruntulemeTipi ?: "clickable"
                    )

                    ProductDetailOptions.setProductDetailOption(
                        ProductDetailOptions.detailOptions.Description,
                        generalSettings?.urunAciklamaGoruntulemeTipi ?: "clickable")

                    ProductDetailOptions.setProductDetailOption(
                        ProductDetailOptions.detailOptions.Installment,
                        generalSettings?.odemeSecenekleriGoruntulemeTipi ?: "clickable")

                    ProductDetailOptions.setProductDetailOption(
                        ProductDetailOptions.detailOptions.Technicial,
                        generalSettings?.urunTeknikOzellikleriGoruntelemeTipi ?: "hide")

                    // The banner slide time is parsed with Integer.valueOf and defaults to 6 when
                    // the setting is missing.
                    CustomerValues.bannerSlideTime =
                        generalSettings?.mobilAnasayfaBannerOtomatikGecisSuresi?.let { Integer.valueOf(it) } ?: 6
                    InitConstants.creditCardSpecialDiscount = generalSettings?.creditCardSpecialDiscount ?: 0.0
                    // Here a missing value reaches toBooleanVelvaNia as null, while several flags
                    // below pass an explicit "1" or "0" default instead.
                    InitConstants.hidePricesIfNoLogin = toBooleanVelvaNia(generalSettings?.fiyatBilgisiLoginGerektirsin)
                    // Unlike most flags, a missing setting here is given the default "1".
                    InitConstants.hidePricesIfNoStock = toBooleanVelvaNia(generalSettings?.stokYoksaFiyatGizle ?: "1")
                    InitConstants.stockOutProductsHide = toBooleanVelvaNia(generalSettings?.stoktaOlmayanUrunuGizle)
                    InitConstants.isActiveMessageProductRepetition = generalSettings?.sepetteTekrarEdenUrunUyar == "1"
                    // The minimum login length defaults to 6.
                    InitConstants.loginMinimumCharacter = generalSettings?.loginMinimumKarakter ?: 6
                    InitConstants.variantAsPhoto =
                        generalSettings?.varyantiFotografOlarakGoster == "1"
                    InitConstants.showProductBrand = generalSettings?.urunDetayMarkaGosterimi == "1"
                    InitConstants.showQuantityCustomizationInProductList = generalSettings?.urunListeAdetDegistirme == "1"
                    InitConstants.productRunningOutCount = generalSettings?.stokUyariSayisi ?: 0.0
                    InitConstants.refundFormUrl = generalSettings?.siparisIadeUrl ?: ""
                    InitConstants.freeShippingLimit = generalSettings?.ucretsizKargoLimiti ?: ""
                    InitConstants.showDeliveryTimeAtProductDetail = toBooleanVelvaNia(generalSettings?.urunDetayTeslimatZamaniGoster)
                    // The webview cart is used only when the flag is on and the cartWebviewUrl
                    // stored from basket_page earlier in this callback is not blank.
                    InitConstants.openCartInWebview = toBooleanVelvaNia(generalSettings?.sepetiWebviewGoster) && !CustomerValues.cartWebviewUrl.isNullOrBlank()

                    if(InitConstants.openCartInWebview) Logger.d(TAG,"Sepeti webview açma ayarı aktif") else Logger.d(TAG,"Sepet webview ayarı pasif.")

                    InitConstants.myAccountHeartType = generalSettings?.hesabimMenusuFavoriIkonSekli ?: "heart"
                    InitConstants.hideProductDetailFilter = toBooleanVelvaNia(generalSettings?.urunDetayFiltreGizle ?: "0")
                    InitConstants.hideDiscountPercentView = toBooleanVelvaNia(generalSettings?.indirimOraniGizle ?: "0")
                    InitConstants.forceKvkkApprove = toBooleanVelvaNia(generalSettings?.kvkkOnaylamayaZorla ?: "0")
                    // Missing numeric limits default to 0.0, and missing URLs default to "".
                    InitConstants.minCartPrice = generalSettings?.sepetMinimumFiyat ?: 0.0
                    InitConstants.orderDetailUrl = generalSettings?.siparisDetayUrl ?: ""
                    InitConstants.urunDetayAdetGoruntulemeTipi = generalSettings?.urunDetayAdetGoruntulemeTipi ?: "0"
                    InitConstants.adressayfasiniwebviewgoster = generalSettings?.adressayfasiniwebviewgoster ?: ""
                    // The minimum image ratio defaults to 0.6f.
                    InitConstants.minImageRatio = generalSettings?.minimumResimOrani ?: 0.6f
                    InitConstants.isActiveCouponList = toBooleanVelvaNia(generalSettings?.hediyeCekiAktif ?: "1")
                    InitConstants.varyantUyariMesajindaVaryantBasligiYazsin = toBooleanVelvaNia(generalSettings?.varyantUyariMesajindaVaryantBasligiYazsin ?: "0")
                    InitConstants.urunDetayAciklamaDetayliGor = toBooleanVelvaNia(generalSettings?.urunDetayAciklamaDetayliGor ?: "0")
                    InitConstants.siparisiTekrarlaAktif = toBooleanVelvaNia(generalSettings?.siparisiTekrarlaAktif ?: "0")
                    InitConstants.uyeMesajAktif = toBooleanVelvaNia(generalSettings?.uyeMesajAktif ?: "0")
                    // An empty or non-numeric value gives 0: for example, "12" gives 12 and "abc"
                    // gives 0.
                    InitConstants.viewsProducts = generalSettings?.viewsProducts?.let { if (it.length > 0 ) it.toIntOrNull() ?: 0 else 0 } ?: 0
                    InitConstants.productDetailCssAndJs = toBooleanVelvaNia(generalSettings?.productDetailCssAndJs ?: "0")
                    InitConstants.anasayfadaurundegerlendirmegoster = generalSettings?.anasayfadaurundegerlendirmegoster ?: ""
                    InitConstants.showOpportunityCounter = toBooleanVelvaNia(generalSettings?.firsatUrunuSayaciniGoster ?: "1")
                    InitConstants.bestSellingProductsActive = toBooleanVelvaNia(generalSettings?.coksatilanurunlerAktif ?: "0")
                    InitConstants.productDetailCommentsDateInactive = toBooleanVelvaNia(generalSettings?.urunYorumTarihiGizle ?: "0")

                    //login customize settings
                    val loginSettings = initModelSettings?.login
                    // Google login, Facebook login and dealer registration default to off, while
                    // member registration defaults to on.
                    CustomerValues.activeGoogleLogin = toBooleanVelvaNia(loginSettings?.googleLoginActive ?: "0")
                    CustomerValues.activeFacebookLogin = toBooleanVelvaNia(loginSettings?.facebookLoginActive ?: "0")
                    CustomerValues.activeMemberRegister = toBooleanVelvaNia(loginSettings?.uyeKayitAktif ?: "1")
                    CustomerValues.activeDealerRegister = toBooleanVelvaNia(loginSettings?.bayiKayitAktif ?: "0")
                    // Missing registration keys and values are stored as empty strings.
                    CustomerValues.customerRegisterKey = loginSettings?.uyeKayitKey ?: ""
                    CustomerValues.customerRegisterValue = loginSettings?.uyeKayitValue ?: ""
                    CustomerValues.dealerRegisterKey = loginSettings?.bayiKayitKey ?: ""
                    CustomerValues.dealerRegisterValue = loginSettings?.bayiKayitValue ?: ""
                    CustomerValues.personalInformation = loginSettings?.personal_information ?: "0"
                    // ip ile ilgili : otomatik yerel dil,para birimi ve ulke secimi
                    InitConstants.loginCustomizeSettings = loginSettings
                    // These three flags drive the rest of the start-up: ipConstantCountry decides
                    // the IP country lookup at the end of this callback, and the other two choose
                    // between automatic and manual language and currency.
                    CustomerValues.ipConstantLanguage = generalSettings?.ipBazliDilOtomatikSec == "1"
                    CustomerValues.ipConstantCurrency = generalSettings?.ipBazliParaBirimiOtomatikSec == "1"
                    CustomerValues.ipConstantCountry = toBooleanVelvaNia(generalSettings?.ipBazliUlkeOtomatikSec ?: "0")
                    // countryDefaults gets a new list built from the response, empty when
                    // country_defaults is missing; setAutoLanguage and setAutoCurrency match the
                    // geo code against it.
                    val countryDefaultList: ArrayList<InitModel.CountryDefault> = ArrayList()
                    countryDefaultList.addAll(initModel.data?.country_defaults ?: ArrayList())
                    CustomerValues.countryDefaults = countryDefaultList
                    // end ip ile ilgili otomatik yerel dil,para birimi ve ulke secimi kısmı

                    //Start CustomerDelete
                    CustomerValues.deleteAccountButtonActive = generalSettings?.hesapSilmeAktif == "1"

                    // Start MyAddressesUseLocation
                    InitConstants.myAddressesUseLocation = generalSettings?.adreslerimkonumkullan.toString()

                    // Start Category Banner
                    InitConstants.categoryBanner = generalSettings?.category_banner.toString()

                    // new shopping list feature
                    InitConstants.showNewListFeature = generalSettings?.yeniListeOzelligiGoster.toString()

                    InitConstants.productDetailLabelSupport =
                        generalSettings?.urunDetayEtiketDestegi.toString()

                    InitConstants.pointSystem = generalSettings?.puanSistemi.toString()

                    // Enum constants are single instances, so === compares the configured app
                    // name. For this one app the language is fixed to "tr" and the response's
                    // language list is not loaded.
                    if (ApplicationsManager.appConfig().appName === ApplicationsManager.AppName.BkmKitap) {
                        Logger.d(TAG,"Ornekmagaza dil default Türkçe olacak ve değiştirilemeyecek.")
                        CustomerValues.appLanguage = "tr"
                    }else {
                        // The language list is cast to ArrayList<LanguageItem> before storing, and
                        // the display name is looked up for the appLanguage already stored, not a
                        // newly chosen one.
                        InitConstants.setItemsLanguages((initModel.data?.language_list ?: ArrayList<LanguageItem>()) as ArrayList<LanguageItem>)
                        CustomerValues.languageDisplayName = Config.getLanguageDisplayNameByKey(CustomerValues.appLanguage)

                    }


                    // For the two configured app names the currency is fixed to "TL" and the
                    // currency list is not loaded; every other app stores the list from the
                    // response, which setManuelCurrency reads later.
                    if (ApplicationsManager.appConfig().appName !== ApplicationsManager.AppName.Arzum && ApplicationsManager.appConfig().appName !== ApplicationsManager.AppName.BkmKitap) {
                        InitConstants.setItemsCurrencies(initModel.data?.currency_list ?: ArrayList())
                    } else {
                        Logger.d(TAG, "Ornekmagaza veya Denemestore'da para birimi default TL olacak ve değiştirilemeyecek.")
                        CustomerValues.appCurrency = "TL"
                    }

                    InitConstants.hideBarcodeIconFromSearchBar = toBooleanVelvaNia(searchBar?.hideBarcodeIcon)
                    InitConstants.hideMicrophoneIconFromSearchBar = toBooleanVelvaNia(searchBar?.hideMicrophoneIcon)
                    InitConstants.searchBarHomeExtraAction = searchBar?.homeExtraAction
                    InitConstants.sifremiUnuttumAktif = sifremiUnuttumAktif

                    // Each of these widget flags passes its raw value, null when missing, to
                    // toBooleanVelvaNia.
                    CustomerValues.segmentifyEnabled = toBooleanVelvaNia(segmentify?.enabled)
                    CustomerValues.segmentifyProductPageWidgetEnabled = toBooleanVelvaNia(segmentify?.productDetailWidgetEnabled)
                    CustomerValues.segmentifyBasketPageWidgetEnabled = toBooleanVelvaNia(segmentify?.basketWidgetEnabled)
                    CustomerValues.segmentifyNotFoundPageWidgetEnabled = toBooleanVelvaNia(segmentify?.notFoundWidgetEnabled)
                    CustomerValues.segmentifyShowcaseWidgetEnabled = toBooleanVelvaNia(segmentify?.showcaseWidgetEnabled)
                    CustomerValues.segmentifyProductGalleryWidgetEnabled = toBooleanVelvaNia(segmentify?.productGalleryWidgetEnabled)
                    CustomerValues.insiderSmartRecommendationEnabled = toBooleanVelvaNia(insiderSmartRecommendation?.enabled)
                    CustomerValues.insiderSmartRecommendationProductPageWidgetEnabled = toBooleanVelvaNia(insiderSmartRecommendation?.productDetailWidgetEnabled)
                    CustomerValues.insiderSmartRecommendationBasketPageWidgetEnabled = toBooleanVelvaNia(insiderSmartRecommendation?.basketWidgetEnabled)
                    CustomerValues.insiderSmartRecommendationShowcaseWidgetEnabled = toBooleanVelvaNia(insiderSmartRecommendation?.showcaseWidgetEnabled)
                    CustomerValues.insiderSmartRecommendationProductGalleryWidgetEnabled = toBooleanVelvaNia(insiderSmartRecommendation?.productGalleryWidgetEnabled)

                    CustomerValues.visilabsEnabled = toBooleanVelvaNia(
                        initModelSettings?.visilabs?.enabled
                    )

                    Logger.d(TAG, "init ayarları başarılı bir şekilde çekildi")

                    // Reported only when settings were applied; the routing below runs in both
                    // cases.
                    AnalyticsFunctions.initCompleted()

                } else {
                    // The error text comes from getApiMessage when the body carries a message, and
                    // from a fixed fallback otherwise; it is only logged.
                    errorMessage = initModel?.message?.let { getApiMessage(it) } ?: "Ayarlar çekilmedi"

                    Logger.c(TAG, "init ayarları çekilemedi sebebi : $errorMessage")
                }

                // Routing starts here and runs for every response. Forced web mode takes priority
                // and skips the country, language and currency steps.
                if (InitConstants.webApp) {
                    view.initForceWebApp(true)
                } else {

                    // Single-project apps go through country, language and currency selection;
                    // multi-project apps skip it and only re-check a stored login.
                    if (!ApplicationsManager.appConfig().isMultiProject) {

                        if (CustomerValues.ipConstantCountry){

                            // The SIM country is stored first, so a failed IP lookup still leaves
                            // a usable code for language matching.
                            CustomerValues.countryGeoCode = Tool.getCountryIso()
                            // The service name is read again from the raw body and is null when
                            // the response has no body or no ip_location.
                            val service = response.body()?.data?.ip_location?.service

                            // equals on a null string returns false, so a missing service name
                            // leads to the free lookup, which then uses its default endpoint.
                            if(service.equals("MAXMINDDB")){
                                findIpLocationWithMaxmindDDB(service)
                            }else{
                                findIpLocationFree(service)
                            }

                        } else {
                            Logger.d(TAG, "Ülke bilgisi kullanıcıdan istenecek.")
                            // On the manual country path the presenter stops here and does not
                            // itself continue to language or currency.
                            InitConstants.showCountry = true
                            view.selectCountryManuel()
                        }

                    } else {
                        customerCheckAndOpenApplication()
                    }
                }
            }
        })
    }

    /**
     * yapılacak işlem
     * geo ülke kodunun countryDefaults içinde para birimi var mı yok mu kontrolü yapılıyor.
     * yoksa manuel para birimi seçimine geçiliyor.
     * varsa para birimi setleniyor.
     *
     */
    private fun setAutoCurrency() {

        Logger.d(TAG, "Otomatik Para birimi seçimi fonksiyonuna girildi.")

        // Entries are matched by code, with both sides lowercased using Locale.ROOT so case does
        // not matter: geo code "TR" matches an entry "tr". Only the first match is used, and a
        // null countryDefaults or no match gives null.
        val currency: String? = CustomerValues.countryDefaults?.firstOrNull{
            it.code?.lowercase(Locale.ROOT) == CustomerValues.countryGeoCode.lowercase(
                Locale.ROOT
            )
        }?.currency

        // A null or blank currency falls back to manual selection instead of ending the chain.
        if (currency.isNullOrBlank()) {
            Logger.d(TAG, "Geo para birimi country defaults içerisinde bulunamadı bu yüzden manuel para birimi seçimine.")
            setManuelCurrency()
        } else {
            CustomerValues.appCurrency = currency
            // After an automatic currency choice the app opens directly, without the stored-login
            // re-check that only the multi-project path performs.
            InitConstants.showCurrency = false
            Logger.d(TAG, "para birimi seçimi otomatik yapıldı. dil ve para birimi seçimi bitirilmiş oldu. dil : ${CustomerValues.appLanguage} para birimi : ${CustomerValues.appCurrency}")
            AnalyticsFunctions.currency(
                AnalyticsFunctions.CurrencyAnalyticData(
                    currency,
                    "uygulama_acilisi",
                    "ip Bazlı Otomatik Seçim -> ${currency.uppercase(Locale.ROOT)}"
                )
            )
            view.openApplication()
        }

    }

    /**
     * yapılacak işlem;
     * 1- geo ülke kodunun countryDefaults içinde dili var mı yok mu kontrolü yapılacak,
     * 2- varsa dil setleniyor ve para birimi seçimine geçiliyor.
     * 3- yoksa manuel dil seçimi ekranına geçiliyor.
     */
    private fun setAutoLanguage() {

        Logger.d(TAG, "Otomatik dil seçimi fonksiyonuna girildi.")

       // The same case-insensitive first-match lookup as in setAutoCurrency, reading lang instead
       // of currency.
       val lang :String? = CustomerValues.countryDefaults?.firstOrNull { it.code?.lowercase(Locale.ROOT) == CustomerValues.countryGeoCode.lowercase(
            Locale.ROOT) }?.lang

        if (lang.isNullOrBlank()) {
            Logger.d(TAG, "geo dil country defaults içerisinde bulunamadı bu yüzden manuel dil seçimine geçiliyor.")
            // On the manual language path the presenter's chain pauses here; currency selection
            // follows only when logicSelectCurrency is called again from outside.
            view.selectLanguageManuel()
        } else {
            CustomerValues.appLanguage = lang
            // The view is asked to apply the new locale before currency selection starts.
            view.initsetLocale(CustomerValues.appLanguage)
            InitConstants.showLanguage = false
            Logger.d(TAG, "dil seçimi otomatik yapıldı. Para birimi seçimine geçiliyor. dil -> ${CustomerValues.appLanguage}")
            AnalyticsFunctions.language(
                AnalyticsFunctions.LanguageAnalyticData(
                    lang,
                    "uygulama_acilisi",
                    "ip Bazlı Otomatik Seçim -> ${lang.uppercase(Locale.ROOT)}"
                )
            )
            logicSelectCurrency()
        }

    }


    /**
     * Decides between asking the user for a currency and opening the app. showCurrency is set only
     * when more than one currency is available; with one or none it keeps its previous value. The
     * user is asked on the first app start, or when the stored appCurrency is not among the
     * available ids, compared case-insensitively; an empty list always counts as not containing
     * it. Example: ids "TL" and "USD", stored "usd", not the first start: the currency is found,
     * so the app opens.
     */
    private fun setManuelCurrency() {

        Logger.d(TAG, "Manuel Para birimi seçimi fonksiyonuna girildi.")

        if (InitConstants.getItemsCurrencies().size > 1){
            InitConstants.showCurrency = true
        }

        var notContainCurrency = true
        for (currencyItem in InitConstants.getItemsCurrencies()) {
            if (currencyItem.id.lowercase(Locale.ROOT) == CustomerValues.appCurrency.lowercase(Locale.ROOT)) {
                notContainCurrency = false
            }
        }

        if (CustomerValues.isFirstAppStart || notContainCurrency) {
            view.selectCurrencyManuel()
        } else {
            Logger.d(TAG, "Para birimi öncesen seçilmiş Para birimi : " + CustomerValues.appCurrency)
            view.openApplication()
        }
    }

    /**
     * Public step between language and currency: the ipConstantCurrency flag from the init
     * response chooses automatic or manual currency.
     */
    fun logicSelectCurrency() {
        if (CustomerValues.ipConstantCurrency) {
            setAutoCurrency()
        } else {
            setManuelCurrency()
        }
    }

     /**
      * Starts language and currency selection once a country code is known; both IP lookups call
      * it, and it is public. With ipConstantLanguage off, the view is asked to choose a language
      * and the chain pauses.
      */
     fun logicSelectLanguage() {
         if (CustomerValues.ipConstantLanguage) {
             setAutoLanguage()
         } else {
             view.selectLanguageManuel()
         }
     }

     /**
      * Public entry that starts the whole start-up chain; each call sends a new init request and
      * runs every step again.
      */
     fun startInitService() = mobileInitSettings()
}
