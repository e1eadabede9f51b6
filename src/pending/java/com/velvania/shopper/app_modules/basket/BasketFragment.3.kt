package com.velvania.shopper.app_modules.basket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.extension.toProductItemData
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.urlParameterHelper
import es.dmoral.toasty.Toasty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener, AddToCart, GetFavoritesCallback {

    private lateinit var binding: FragmentBasketBinding
    private var cartResponseData: GetCartResponseItem? = null
    private var productId: String? = null
    private var favoriteItem = ArrayList<ProductItem>()
    private var CouponCode = ""
    override val TAG: String = javaClass.simpleName
    private val HopiRequestCode: Int
    private lateinit var utmSource: String
    private lateinit var utmMedium: String
    override val utmSourceSendHeap: String = InitConstants.sendheapUtmSource.orEmpty()
    override val utmMediumSendheap: String = InitConstants.sendheapUtmMedium.orEmpty()
    private var currentTotalPrice: Double = 0.0
    private var personalizationAdapter: PersonalizationAdapter? = null
    private var presenter: ProductDetailPresenter? = null
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null
    private lateinit var viewModel: BasketFragmentViewModel
    private lateinit var favoritesPresenter: FavoritesPresenter

    private fun getAllFavoritesFromLocalDb() {
        viewModel.favoriteList?.observe(this) { favoriteList ->
            favoriteItem.clear()
            try {
                // favoriteItem was just cleared, so this differs whenever the local list is
                // non-empty; an empty list matches and skips the reload. A null favoriteList
                // throws here and is only printed.
                if (favoriteItem.map { it.id } != favoriteList!!.map { it.productId }) {
                    favoritesPresenter.getFavoriteListService(isLoadAll = true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun freeShipping() {
        // When cargo is shown, its price is taken out of the general total before the threshold
        // checks, so 250.0 general with 20.0 cargo compares as 230.0.
        currentTotalPrice = if (cartResponseData?.data?.display_cargo == true) {
            (cartResponseData?.data?.price_general
                ?: 0.0) - (cartResponseData?.data?.price_cargo ?: 0.0)
        } else {
            cartResponseData?.data?.price_general ?: 0.0
        }

        // With a positive minimum cart price, the free-shipping banner appears only once the total
        // reaches that minimum; below it the banner is hidden. An empty cart (general price 0.0)
        // always hides it.
        if (cartResponseData?.data?.price_general != 0.0 && InitConstants.minCartPrice > 0.0) {
            if (currentTotalPrice >= InitConstants.minCartPrice) {
                if (currentTotalPrice >= InitConstants.freeShippingLimit.toDouble()) {
                    upperThresholdLevel()
                } else {
                    lowerThresholdLevel()
                }
            } else {
                binding.freeShippingLimitLinearLayout.visibility = View.GONE
            }
        } else if (cartResponseData?.data?.price_general != 0.0) {
            if (currentTotalPrice >= InitConstants.freeShippingLimit.toDouble()) {
                upperThresholdLevel()
            } else {
                lowerThresholdLevel()
            }
        } else {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
        }
    }

    /**
     * Appends the app markers and mobile token after whatever separator urlParameterHelper adds to
     * the URL.
     */
    private fun String.addCartAdditionalParameters(): String {
        return this.urlParameterHelper() +
                "isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android&token=${CustomerValues.mobileToken}"
    }

    private fun addToCartService() {
        val extras = JSONObject()
        val optionalValues: JSONArray? =
            (personalizationAdapter?.getPersonalizationJSONArray())

        try {
            // A JSONException is only printed, so the cart call still goes out with whatever
            // extras were put before the failure.
            extras.put("form_id", mData?.personalization_id)
            extras.put("data", optionalValues)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Without item data, a count of 1.0 and cart index -1 are sent.
        val count: Double = mData?.count ?: 1.0
        val cartIndex = mData?.cart_index?.toInt() ?: -1
        presenter?.addToCart(
            AddCartData(
                productId ?: "",
                mData?.variant_id.toString(),
                count,
                cartIndex,
                "urun_detay",
                mData?.toProductItemData(),
                "personalization",
                extras
            )
        )
    }

    /**
     * The reported price includes VAT, with missing price and VAT treated as 0.
     */
    internal fun analyticAddToCart(item: GetCartResponseItem.DataBean.ProductsBean, quantity: Double) {
        AnalyticsFunctions.addToCart(
            AnalyticsFunctions.AddToCartAnalyticData(
                item.id ?: "",
                item.title ?: "",
                Tool.addVat(
                    item.price_sell ?: 0.0,
                    item.vat ?: 0
                ),
                item.target_currency ?: "",
                "",
                "",
                "sepet",
                quantity
            )
        )
    }

    internal fun analyticRemoveToCart(item: GetCartResponseItem.DataBean.ProductsBean, quantity: Double) {
        AnalyticsFunctions.removeToCart(
            AnalyticsFunctions.AddToCartAnalyticData(
                item.id ?: "",
                item.title ?: "",
                Tool.addVat(
                    item.price_sell ?: 0.0,
                    item.vat ?: 0
                ),
                item.target_currency ?: "",
                "",
                "",
                "sepet",
                quantity
            )
        )
    }

    internal fun buyService() {
        // The buy button stays non-clickable here to block repeated purchase requests while the
        // call is in flight.
        binding.buyButton.isClickable = false
        val LoginActivityFullScreenWebView: String =
            InitConstants.adressayfasiniwebviewgoster.orEmpty()
        Logger.d(
            TAG,
            resources.getString(R.string.app_name)
                .toString() + " uygulaması için adressayfasiniwebviewgoster -> " + LoginActivityFullScreenWebView
        )
        // defaultParams is written to directly below, so whether these keys persist into later
        // requests depends on whether Config.defaultParams returns a shared map or a fresh one.
        val defaultParams = Config.defaultParams
        defaultParams["customerId"] = CustomerValues.customerId

        // The literal "null" string marks that no sendheap value was set, and only then the
        // fragment's own utm values are sent. These lateinit fields must be assigned before this
        // point or reading them throws.
        if (utmSourceSendHeap == "null")
            defaultParams["utm_source"] = utmSource
        if (utmMediumSendheap == "null")
            defaultParams["utm_medium"] = utmMedium

        // A flag value of "0" sends the login redirect to "/payment"; any other value, including
        // an empty one, passes an empty path.
        defaultParams["loginRedirectUrl"] =
            if (LoginActivityFullScreenWebView == "0") nativeOrWebViewLoginRedirectUrl("/payment")
            else nativeOrWebViewLoginRedirectUrl("")

        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().buyService(defaultParams)!!,
            callback = BuyServiceCallback(LoginActivityFullScreenWebView, this)
        )
    }

    private fun controlAndOpenHopi() {
        val clientId = getString(R.string.hopi_client_id)
        Logger.d(TAG, "Hopi ClientId : $clientId")
        val payloadUri = "hopi://connect?clientId=$clientId"
        val hopiIntent = Intent(Intent.ACTION_VIEW, Uri.parse(payloadUri))
        if (hopiIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(hopiIntent, HopiRequestCode)
        } else {
            // The dialog is built only while the fragment is running and still attached to a
            // context.
            if (isRunning()) {
                context?.let {
                    val customDialog = CustomDialog(it)
                    customDialog.setPositiveButtonText(it.getString(R.string.yes))
                    customDialog.setNegativeButtonText(it.getString(R.string.no))
                    customDialog.setPositiveButtonClick {
                        try {
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.boynergrup.hopi")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            it.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.boynergrup.hopi")
                                )
                            )
                        }
                        customDialog.dismiss()
                    }
                    customDialog.setNegativeButtonClick { customDialog.dismiss() }
                    customDialog.setMyTitle("Hopi uygulaması bulunamadı.")
                    customDialog.setContent("İndirmek için Evet'e basabilirsin")
                    customDialog.show()
                }
            }
        }
    }

    /**
     * Sends the absolute new quantity for one cart line, identified by product, variant and cart
     * index, not a delta.
     */
    private fun countService(item: GetCartResponseItem.DataBean.ProductsBean, newCount: Double) {
        showLoadingWithVisibleContent()
        val productId = item.id
        val defaultParams = Config.defaultParams
        val cartProductArray = JSONObject()
        try {
            cartProductArray.put("customer_id", CustomerValues.customerId)
            cartProductArray.put("product_id", item.id)
            cartProductArray.put("variant_id", item.variant_id)
            cartProductArray.put("cart_index", item.cart_index)
            cartProductArray.put("count", newCount)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val data = JSONArray()
        data.put(cartProductArray)
        defaultParams["data"] = data
        // These flags ride in the same parameter map as the data array.
        defaultParams["new"] = true
        defaultParams["FetchLocation"] = true
        Logger.d(TAG, "countService sending :$defaultParams")
        VelvaniaService.on().addToCart(defaultParams).enqueue(
            CountServiceCallback(
                newCount,
                item,
                this,
                productId
            )
        )
    }

    /**
     * Coupon codes go in the same customer and code data-array shape as count updates.
     */
    private fun couponCodeService(isFromCouponGame: Boolean = false) {
        showLoadingWithVisibleContent()
        val defaultParams = Config.defaultParams
        val cartProductArray = JSONObject()
        try {
            cartProductArray.put("customer_id", CustomerValues.customerId)
            cartProductArray.put("code", CouponCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val data = JSONArray()
        data.put(cartProductArray)
        defaultParams["data"] = data
        VelvaniaService.on().cartCouponCode(defaultParams)
            .enqueue(object : Callback<GetCartResponseItem> {
                override fun onFailure(call: Call<GetCartResponseItem>, t: Throwable) {
                    Logger.c(TAG, "Kupon ekleme servisi failure : " + t.message)
                    hideLoading()
                    // Callbacks may run after the fragment is detached, so toasts are shown only
                    // when an activity is still present.
                    activity?.let { activityContext ->
                        Toast.makeText(
                            activityContext,
                            getString(R.string.check_connection_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onResponse(
                    call: Call<GetCartResponseItem>,
                    response: Response<GetCartResponseItem>
                ) {
                    val cartResponse = response.body()
                    Logger.d(TAG, "couponCodeService :true")
                    // A missing body or success=false both land in the error branch, which shows
                    // the API message or an empty toast.
                    if (cartResponse != null && cartResponse.success) {

                        // The success toast appears only for coupon-game codes; ordinary entry
                        // relies on the refreshed cart instead.
                        if (isFromCouponGame) {
                            activity?.let {
                                Toasty.success(it, R.string.applied).show()
                            }
                        }
                        // The loading indicator is not hidden on this path, so Run is expected to
                        // clear it when it redraws the cart.
                        Run(cartResponse, "coupon")
                        InsiderAnalyticFunctions.couponUsed(CouponCode)
                    } else {
                        val m = cartResponse?.message
                        val errorMessage: String = m?.let { getApiMessage(it) } ?: ""
                        Logger.c(TAG, "kupon ekleme false döndü : $errorMessage")
                        activity?.let { activityContext ->
                            Toast.makeText(
                                activityContext,
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Loading is hidden after the toast on failure only.
                        hideLoading()
                    }
                }
            })
    }
}
