package com.velvania.shopper.app_modules.basket

import android.content.Context
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteUtil
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.freeShipping
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import java.util.ArrayList

class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate, AddFavoriteCallback,
    ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener,
    AddToCart, GetFavoritesCallback {

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    lateinit var binding: FragmentBasketBinding
    private var cartResponseData: GetCartResponseItem? = null
    private var currentTotalPrice = 0.0
    private var progressBar: ProgressBar? = null

    /**
     * The adapter is built at construction, so these lambdas capture the fragment. They must only
     * fire once it is attached, since activity is cast without a null check.
     */
    private var adapter = BasketAdapter(
        favoriteItem,
        InitConstants.basketItems,
        this,
        adapterCallback1 = { v, product_id ->
            if (InitConstants.isUserLoggedIn) {
                AddFavoriteUtil().addFavorite(
                    FavoriteData(
                        customer_id = CustomerValues.userId.toString(),
                        product_id = product_id,
                        setFavorite = 1
                    ),
                    this
                )
            } else (activity as BaseActivity).goLoginActivity(true)
        },
        adapterCallback2 = { v, product_id ->
            deleteFromFavorite(product_id)
        },
        adapterCallback3 = { v, products, product_id ->
            loadData(product_id)
        }
    )

    private var CouponCode = ""
    val TAG = ""

    private inner class WebAppInterface(internal var mContext: Context) {

        @JavascriptInterface
        fun changedCartCount(cartCount: Double) {
            Logger.d(TAG, "cart count değişti  = $cartCount")
            // The new count is broadcast so other listeners update their badge. isGoToCart is
            // false because the user is already on the cart.
            RxBus.publish(
                Events.CartCountChanged(
                    CartCountChangeData(
                        cartCount = cartCount,
                        isGoToCart = false
                    )
                )
            )
        }

    }

    private fun setPersonalizationPrice(cartData: GetCartResponseItem?): GetCartResponseItem? {
        // Recalculation runs only when the server reported a positive personalization price.
        // Otherwise the response is returned untouched.
        if (cartData?.data?.price_personalization != null && cartData.data?.price_personalization!!.toDouble() > 0) {
            var personalizationTotalPrice = 0.0
            cartData.data?.products?.forEach { product ->
                var productPersonalizationPrice = 0.0
                product?.personalization?.forEach {
                    // Only personalization fields the user actually filled in are charged. Empty
                    // or null values add nothing.
                    if (!it.value.isNullOrEmpty()) {
                        productPersonalizationPrice += it.price
                    }
                }
                // The per-unit personalization cost is multiplied by the quantity, and a missing
                // count is treated as one. For example, 5.0 + 2.5 filled fields on a line with
                // count 3 gives 22.5.
                personalizationTotalPrice += productPersonalizationPrice * (product?.count ?: 1.0)
            }
            // This overwrites the server's value in place on the same response object, which is
            // also the object returned.
            cartData.data?.price_personalization = personalizationTotalPrice
        }
        return cartData
    }

    private fun setRxListeners() {
        subscribeToLoginStatusChange()
        rxSetCartCouponCode()
    }

    private fun setViews() {
        with(binding) {
            appBarLayout.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
            toolbarTitle.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())

            // Smaller text sizes for Russian, presumably so longer labels fit.
            if (CustomerValues.appLanguage == "ru") {
                toolbarTitle.textSize = 15f
                emptyCart.textSize = 11f
            }
            // Both the content and the bottom bar stay hidden until cart data arrives.
            main.visibility = View.GONE
            bottomLinear.visibility = View.GONE
            buyButton.background = ColorsAndBackgrounds.getCartBuyButtonBackground()

            // The WebView setup only happens when the cart is configured to open as a web page.
            // Otherwise the native list is used and the WebView is left unconfigured.
            if (InitConstants.openCartInWebview) {
                progressBar.max = 100
                webView.webViewClient = MyWebViewClient()
                webView.isFocusableInTouchMode = true
                webView.settings?.javaScriptEnabled = true // Javascript desteğini aktif eder.
                webView.settings?.loadWithOverviewMode = true
                webView.settings?.useWideViewPort = true
                webView.webChromeClient = WebChromeClient()
                // This replaces the plain WebChromeClient assigned on the line above, so only this
                // one receives callbacks.
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // The progress overlay is shown on every progress callback and hidden only
                        // at 100, so it reappears for each new page load.
                        binding.frameLayout.visibility = View.VISIBLE
                        with(binding.progressBar) {
                            progress = newProgress
                            if (newProgress == 100) {
                                with(binding.frameLayout) {
                                    visibility = View.GONE
                                    Logger.d(TAG, "Sayfa %100 yüklendi.")
                                }
                            }
                        }
                        super.onProgressChanged(view, newProgress)
                    }
                }
                binding.progressBar.progress = 0
                // JavaScript must be enabled before this point, or page script cannot reach the
                // bridge.
                binding.webView.addJavascriptInterface(WebAppInterface(requireContext()), "mobileApp")
            }
        }
    }

    private fun setupCouponRain() {
        val yagmuru = InitConstants

        if (yagmuru. kuponYagmuruEnabled) {
            if (yagmuru.kuponYagmuru.createTimestamp != null) {
                val now = System.currentTimeMillis()
                val yagmuruCreationTime = yagmuru.kuponYagmuru.createTimestamp

                // 24 saatten fazla ise yağmuru YOK say
                val isExpired = now - (yagmuruCreationTime ?: 0) > 24 * 3600 * 1000

                if (isExpired) {
                    // Replacing it with a fresh KuponYagmuru clears the stored rain globally in
                    // InitConstants, so other screens no longer see the expired one.
                    yagmuru.kuponYagmuru = KuponYagmuru()
                }
            }

            // yağmuru özelliği açıksa listenin başına ekle
            adapter.baseItems.add(
                index = 0,
                element = CommonPageItem(
                    uygulama_basligi = Translation("", "", "", "", "", "", "", "", "", "", "", ""),
                    element_type = "kupon_yagmuru",
                    sort_order = 1,
                    item_visual = false,
                    item_order = 1.0,
                    values = ArrayList(),
                    font_color = Translation("", "", "", "", "", "", "", "", "", "", "", ""),
                    icon = Translation("", "", "", "", "", "", "", "", "", "", "", ""),

                )
            )
        }
    }

    private fun showDiscountCouponDialog(header: String, preDefinedDiscountCoupon: String? = null) {
        activity?.let { activity ->
            val fragment =
                DiscountCouponDialogFragment.newInstance(header, preDefinedDiscountCoupon,
                    setAcceptText = { code ->
                        CouponCode = code
                        couponCodeService()
                    }, setDismissCallback = {
                        CouponCode = ""
                        couponCodeService()
                        resetCouponRain()
                    })
            fragment.show(activity.supportFragmentManager, "DiscountCouponDialogFragment")
        }
    }

    fun tryAgainBuyService(code: String) {
        hideLoading()
        // CUE009 signals a user id problem, so the user is forced to log in again instead of being
        // offered a retry.
        if (code == "CUE009") {
            Logger.c(TAG, "kullanıcı id ile ilgili bir problem var , tekrar oturum açmaya zorlanacak.")
            logOutAndGoLoginActivity()
        } else {
            if (activity != null && isRunning()) {
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(this.getString(R.string.try_again))
                dialog.setNegativeButtonText(this.getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    buyService()
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    dialog.dismiss()
                    // The buy button is re-enabled only on cancel. On retry, buyService is
                    // expected to manage it.
                    binding.buyButton.isClickable = true
                }
                dialog.setMyTitle(this.getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    private fun tryAgainLoad(product_id: String) {
        hideLoading()
        activity?.let { activity ->
            if (isRunning()) {
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(getString(R.string.try_again))
                dialog.setNegativeButtonText(getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    loadData(product_id)
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    dialog.dismiss()
                    // Cancelling a failed load closes the whole activity, because the screen has
                    // no usable data.
                    Tool.finishActivity(activity)
                }
                dialog.setMyTitle(getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    private fun tryAgainPickImage() {
        if (isRunning()) {
            val dialog = CustomDialog(context)
            dialog.setPositiveButtonText(getString(R.string.try_again))
            dialog.setNegativeButtonText(getString(R.string.cancel))
            dialog.setPositiveButtonClick {
                pickImageFromGallery()
                dialog.dismiss()
            }
            dialog.setNegativeButtonClick {
                dialog.dismiss()
            }
            dialog.setMyTitle(getString(R.string.unsuccessful))
            dialog.setContent(isNetworkOrOtherErrorMessage())
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    private fun upperThresholdLevel() {


        // The free shipping text is taken from the first basket item only. An empty list or a
        // missing value hides the banner.
        var upperThreshold = InitConstants.basketItems.firstOrNull()?.overLimit?.getLocaleValueWithDefault()

        if (!upperThreshold.isNullOrEmpty()) {
            binding.freeShippingLimitLinearLayout.visibility = View.VISIBLE
            // The $limit$ and $target_currency$ placeholders in the HTML template are substituted
            // before loading. A null template loads an empty page.
            binding.freeShippingLimit.loadDataWithBaseURL(
                null,
                InitConstants.basketItems.firstOrNull()?.overLimit?.getLocaleValueWithDefault()
                    ?.replace("\$limit\$", " ${currentTotalPrice.freeShipping()}")
                    ?.replace(
                        "\$target_currency\$",
                        " ${cartResponseData?.data?.target_currency} "
                    ) ?: "", "text/html", "UTF-8", null
            )
        } else {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
        }
    }

    override fun addFavoriteFailed(data: FavoriteData, message: String) {
        Logger.d(TAG, "Ürün favorilere eklenemedi.")
    }
}
