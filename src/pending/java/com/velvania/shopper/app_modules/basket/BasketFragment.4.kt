package com.velvania.shopper.app_modules.basket

import android.content.Intent
import android.util.Log
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.model.response.AddToCardResponseItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiErrorCode
import com.velvania.shopper.util.getApiMessage
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback,
    ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart,
    GetFavoritesCallback {

    /**
     * Shared by the recommendation and widget loaders; null until the first of them delivers
     * results.
     */
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    private var isSegmentiftyLoadedBefore: Boolean = false

    /**
     * Constructed at field initialization, so it captures favoriteItem and the shared basket list
     * at that moment; the lambdas forward product clicks to analytics and record the selected
     * product.
     */
    private var adapter = BasketAdapter(
        favoriteItem,
        InitConstants.basketItems,
        this,
        { productName, productId, orderId ->
            sendSegmentifyProductClickAnalytics(productName, productId, orderId)
        },
        { productName, productId ->
            sendInsiderProductClickAnalytics(productName, productId)
        },
        { product -> insiderSelectedProduct = product })

    companion object {
        fun newInstance(): BasketFragment = BasketFragment()
    }

    internal val TAG: String = BasketFragment::class.java.simpleName

    private var utmSource = ""
    private var utmMedium = ""

    private fun giftAndOrderNoteService(
        item: GetCartResponseItem.DataBean.ProductsBean,
        isGiftPackageActive: Boolean,
        giftNote: String?,
        orderNote: String?,
    ) {
        // Keeps current content visible while the request runs; every failure branch below calls
        // hideLoading.
        showLoadingWithVisibleContent()
        // Captured before the call so the success path can reload with this product id.
        val productId = item.id
        val map = Config.getDefaultParams()
        val jsonObject = JSONObject()
        // A JSONException leaves the object with only the fields put so far, and it is still sent.
        try {
            jsonObject.put("customer_id", CustomerValues.customerId)
            jsonObject.put("product_id", item.id)
            jsonObject.put("cart_index", item.cart_index)
            jsonObject.put("variant_id", item.variant_id)
            jsonObject.put("count", item.count)
            jsonObject.put("is_gift_package_active", isGiftPackageActive)
            jsonObject.put("gift_notes", giftNote)
            jsonObject.put("order_notes", orderNote)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)
        // The service takes a list of cart lines; this sends exactly one.
        map["data"] = jsonArray
        map["new"] = true
        map["FetchLocation"] = true
        Logger.d(TAG, "giftAndOrderNoteService Sending :$map")

        VelvaniaService.on().addToCart(map).enqueue(object : Callback<AddToCardResponseItem> {
            override fun onFailure(call: Call<AddToCardResponseItem>, t: Throwable) {
                Logger.c(TAG, "hediye paketi veya not servisi failure : ${t.message} ")
                hideLoading()
                activity?.let {
                    Toast.makeText(it, it.getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(
                call: Call<AddToCardResponseItem>,
                response: Response<AddToCardResponseItem>,
            ) {
                val responseBody = response.body()
                // The message toast is shown for both success and failure; on failure a second
                // connection toast follows it.
                val apiMessage = responseBody?.message?.getApiMessage() ?: ""
                activity?.let {
                    Toast.makeText(it, apiMessage, Toast.LENGTH_SHORT).show()
                }
                if (responseBody != null && responseBody.success) {
                    // Reloads the cart to show the updated gift and note state; the loading
                    // indicator stays up until that reload finishes.
                    loadData(productId ?: "")
                } else {
                    Logger.c(TAG, "hediye paketi veya not servisi false : $apiMessage")
                    activity?.let {
                        Toast.makeText(it, it.getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show()
                    }
                    hideLoading()
                    val apiErrorCode = responseBody?.message?.getApiErrorCode() ?: "UnknownError"
                    // unknown codes fall back to UnknownError
                    val errorCode = try {
                        enumValueOf<ErrorCodes>(apiErrorCode)
                    } catch (e: Exception) {
                        enumValueOf<ErrorCodes>("UnknownError")
                    }
                    onErrorWithCode(errorCode)
                }
            }
        })
    }

    private fun insiderSmartRecommendation(rv_basket: RecyclerView) {
        // Each id triggers its own asynchronous request, and the callbacks may arrive in either
        // order, so both share one showcase list.
        val ids = intArrayOf(9, 10)
        for (i in ids) {
            InsiderAnalyticFunctions.getSmartRecommendation(i,
                "tr_TR", "TRY") { basketInsiderModel ->
                if (isRunning()) {
                    val products = ArrayList<ProductItem>()
                    val showCaseList = ArrayList<ProductDetailShowcaseModel>()
                    basketInsiderModel.forEach { data ->
                        products.add(IndexItem.toInsiderWidget(data))
                    }
                    showCaseList.add(ProductDetailShowcaseModel("", products, true))

                    if (showcaseList == null) {
                        showcaseList = ArrayList()
                    }
                    // Only appends while fewer than two showcase entries exist; each of the two
                    // recommendation ids adds one entry, so a later callback cannot grow the list
                    // past two.
                    if (showcaseList?.size ?: 0 < 2) {
                        showcaseList?.addAll(showCaseList)

                        if (showcaseList?.isNotEmpty() == true) {
                            // Reuses an existing widget row if one is present, so repeated
                            // callbacks update its options instead of adding a second row.
                            adapter.baseItems.firstOrNull { item -> item.type == "segmentify_widget" }
                                ?.let { item ->
                                    item.options = showcaseList
                                        ?: arrayListOf() as ArrayList<Any>
                                } ?: run {
                                adapter.baseItems.add(
                                    CommonPageItem(
                                        Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                        "segmentify_widget",
                                        3,
                                        false,
                                        1.0,
                                        showcaseList ?: arrayListOf() as ArrayList<Any>,
                                        Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                        Translation<String>("", "", "", "", "", "", "", "", "", "", "", "")))
                            }
                            adapter.notifyDataSetChanged()

                            rv_basket.visibility = VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty product id is passed through unchanged to the result and retry handlers.
     */
    fun loadData(
        product_id: String = "",
    ) {

        // A literal "null" string, as opposed to an empty one, is replaced with defaults before
        // being sent.
        if (utmSource == "null") utmSource = "android"

        if (utmMedium == "null") utmMedium = "app"

        showLoadingWithVisibleContent()
        val map = Config.getDefaultParams()
        map["new"] = true
        map["mobile_app"] = true
        map["fetch_personalization"] = true
        map["utm_source"] = utmSource
        map["utm_medium"] = utmMedium

        val cart = VelvaniaService.on().getCart(CustomerValues.customerId, map)
        Log.d(TAG, "loadData: $utmSource ve  $utmMedium")
        Logger.d(TAG, "Customer_id : ${CustomerValues.customerId}")
        Logger.d(TAG, "map : $map")

        // The non-null assertion throws if getCart returns null, before any error handling runs.
        fetchServiceWithErrorHandling(cart!!) {
            // Exceptions thrown while processing a success, as well as service errors, both end in
            // tryAgainLoad with the same product id.
            try {
                when (it) {
                    is Result.Success -> {
                        Run(it.data, product_id)
                    }

                    is Result.Error -> {
                        Logger.c(TAG, "sepet servisi false döndü : ${it}.message")
                        tryAgainLoad(product_id)
                    }
                }
            } catch (e: Exception) {
                Logger.c(TAG, e.message)
                tryAgainLoad(product_id)

            }
        }
    }

    private fun loadSegmentifyProductList(
        products: List<ProductItem>,
        rv_basket: RecyclerView,
    ) {
        // Once a non-empty widget list has been shown, later cart reloads do not request it again;
        // an empty result leaves the flag false so the next load retries.
        if (isSegmentiftyLoadedBefore) return

        val basketSegmentifyDelegate = VelvaniaApplication.getBasketSegmentifyDelegate()
        basketSegmentifyDelegate?.getSegmentifyWidgetsForBasket(products) { showCaseList ->
            if (isRunning()) {
                if (showcaseList == null) {
                    showcaseList = ArrayList()
                }
                // Replaces rather than appends, unlike the recommendation path, so this list
                // reflects only the latest widget response.
                showcaseList?.clear()
                showcaseList?.addAll(showCaseList)

                if (showcaseList?.isNotEmpty() == true) {
                    adapter.baseItems.firstOrNull { item -> item.type == "segmentify_widget" }?.let { item ->
                        item.options = showcaseList ?: arrayListOf() as ArrayList<Any>
                    } ?: run {
                        adapter.baseItems.add(
                            CommonPageItem(
                                Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                "segmentify_widget",
                                3,
                                false,
                                0.67,
                                showcaseList ?: arrayListOf() as ArrayList<Any>,
                                Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                Translation<String>("", "", "", "", "", "", "", "", "", "", "", "")))
                    }


                    isSegmentiftyLoadedBefore = true
                    Logger.d("ikileme",
                        "loadSegmentifyProductList adapter sıfırdan load edilecek.")
                    adapter.notifyDataSetChanged()

                    rv_basket.visibility = VISIBLE
                } else {
                    // Kept false so an empty response does not block a later attempt.
                    isSegmentiftyLoadedBefore = false

                    Logger.d(TAG, "segmentify Ürün listesi boş. Gizlenecek.")

                    // Hides the whole basket list, not only the widget row, when no widgets came
                    // back.
                    rv_basket.visibility = GONE

                }
            }
        }
    }

    /**
     * Despite the name, this logs in with the app's web service credentials to obtain a fresh
     * anonymous token, then clears the customer session.
     */
    private fun logOutAndGoLoginActivity() {
        val map = HashMap<String, Any>()
        map["pass"] = ApplicationsManager.appConfig().ws_password
        VelvaniaService.on()
            .login(ApplicationsManager.appConfig().ws_user, map).enqueue(object : Callback<ResponseItem> {
                override fun onResponse(
                    call: Call<ResponseItem>,
                    response: Response<ResponseItem>,
                ) {
                    val responseBody = response.body()
                    // A null or unsuccessful body leaves the previous token in place, but the
                    // customer data is still cleared below.
                    if (responseBody != null) {
                        if (responseBody.success) {

                            // Uses the first data entry's token, or an empty string when there is
                            // none.
                            CustomerValues.token = responseBody.data?.getOrNull(0)?.token ?: ""
                        }
                    }
                    Logger.d(TAG, "logout işlemi başarılı , veriler işleniyor.")

                    // The success and failure callbacks run the same clearing steps; only the
                    // dialog's title and button action differ.
                    CustomerValues.apply {
                        deliveryAddressId = ""
                        invoiceAddressId = ""

                        // logout olunca drawer menu icin
                        if (activity != null) {
                            RxBus.publish(Events.LoginStatusChanged(false, 0))
                        }
                        if (isLoginFacebook == true) {
                            LoginManager.getInstance().logOut()
                        }
                        if (isLoginGoogle == true) {
                            LoginActivity.googleLogOut()
                        }
                        // Runs last, after the Facebook and Google flags have been read to decide
                        // which providers to sign out.
                        clearCustomerInformations()
                    }

                    activity?.let {
                        // The dialog needs both an attached activity and a running fragment, or it
                        // is not shown at all.
                        if (isRunning()) {
                            CustomDialog(it).apply {
                                setPositiveButtonText(getString(R.string.ok))
                                setPositiveButtonClick {
                                    goLogin()
                                }
                                setMyTitle(getString(R.string.warning))
                                setContent(getString(R.string.session_expired_login_again))
                                // Non-cancelable, so the user must press the button to move on.
                                setCancelable(false)
                                show()
                            }
                        }
                    }
                }

                override fun onFailure(call: Call<ResponseItem>, t: Throwable) {
                    Logger.c(TAG, "logout servisi yapılamadı sebep : ${t.message}")
                    CustomerValues.apply {
                        deliveryAddressId = ""
                        invoiceAddressId = ""

                        // logout olunca drawer menu icin
                        if (activity != null) {
                            RxBus.publish(Events.LoginStatusChanged(false, 0))
                        }
                        if (isLoginFacebook == true) {
                            LoginManager.getInstance().logOut()
                        }
                        if (isLoginGoogle == true) {
                            LoginActivity.googleLogOut()
                        }
                        clearCustomerInformations()
                    }

                    activity?.let {
                        if (isRunning()) {
                            CustomDialog(it).apply {
                                setPositiveButtonText(getString(R.string.ok))
                                setPositiveButtonClick {
                                    // On failure the app restarts at MainActivity and finishes the
                                    // current activity, instead of opening the login screen.
                                    startActivity(Intent(it, MainActivity::class.java))
                                    it.finish()
                                }
                                setMyTitle(getString(R.string.unsuccessful))
                                setContent(getString(R.string.session_expired_login_again))
                                setCancelable(false)
                                show()
                            }
                        }
                    }
                }

            })
    }
}
