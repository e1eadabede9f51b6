package com.velvania.shopper.app_modules.basket

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.address.AddressListViewModel
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.favorite.SelectVariantAdapter
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.urlParameterHelper
import com.velvania.shopper.util.urlWithUserLoginSafety
import es.dmoral.toasty.Toasty

class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback, ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart,
    GetFavoritesCallback {
    private var addressViewModel: AddressListViewModel? = null

    private lateinit var binding: FragmentBasketBinding

    private lateinit var favoritesPresenter: FavoritesPresenter

    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null

    var isChangeBasket: Boolean = false

    private var personalizationAdapter: PersonalizationAdapter? = null

    private var personalizationData: List<PersonalizationItem>? = null

    private var presenter: ProductDetailPresenter? = null

    /**
     * The adapter is built during field initialization, so it holds the InitConstants.basketItems
     * list as it is at construction time. The variant callback ignores its first argument and
     * opens nothing when variantItem is null.
     */
    private var adapter: BasketAdapter = BasketAdapter(
        favoriteItem, InitConstants.basketItems,
        this, ::addFavorite, ::removeFavorite
    ) { variant, variantPosition, variantItem ->
        variantItem?.let { openVariant(false, it, variantPosition) }
    }

    private val TAG: String = "BasketFragment"

    private var isCampaign: Boolean = false

    var utmSource: String = ""

    var utmMedium: String = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_basket, container, false)
        AnalyticsFunctions.screen("sepet")
        AnalyticsFunctions.relatedCustomEvent("Basket Page")

        presenter = ProductDetailPresenter(this)


        VelvaniaApplication.getBasketSegmentifyDelegate()?.segmentifyBasketPageAnalytic()

        // ADJUST_PAN is set on the host activity's window, not on this fragment. It stays in
        // effect for other screens until something resets it.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        favoritesPresenter = FavoritesPresenter(this)

        setViews()
        setListeners()
        setRxListeners()
        setObservers()
        run()
        // The type parser is attached after run() has been called. Any binding that run() triggers
        // synchronously therefore happens before the adapter has a parser.
        adapter.setTypeArrParser(BasketTypeArrParser(this))

        getAllFavoritesFromLocalDb()
        binding.loginButton.setBackgroundColor(ColorsAndBackgrounds.appMainColor)
        // The delegate receives the same presenter and adapter instances the fragment uses.
        // Variant selection and add-to-cart then act on this basket's list.
        setup(binding.root.context, presenter, layoutInflater, adapter)

        addToComposite(rxSelectedVariantListener())

        return setChildFragmentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model reference is released when the fragment is destroyed. Any code that runs
        // after this point sees null.
        addressViewModel = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged : $hidden")
        // Each time the fragment becomes visible again, isCampaign is set to true and the basket
        // is reloaded. It is never set back to false in this class.
        if (!hidden) {
            isCampaign = true
            run()
        }
    }

    override fun onHopiTokenTimeOut() {
        hopiSelectedCampaign = null
        // The session is discarded before navigating back, so no expired campaign is kept. The
        // toast is skipped if the fragment is already detached.
        activity?.onBackPressed()
        context?.let {
            Toasty.warning(
                it,
                "Hopi oturum süreniz doldu. Lütfen giriş yapmak için butona tıklayın."
            ).show()
        }
    }


    override fun openWebview(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun reloadIfNeedAfterComingFromPauseState() {
        super.reloadIfNeedAfterComingFromPauseState()
        run()
    }

    override fun showProgress() {
        showLoading()
    }

    override fun showProgressWithContent() {
        showLoadingWithVisibleContent()
    }

    override fun succeedHopiCampaignSelection(message: String, campaign: HopiDataModel.Campaign?) {
        // The campaign is stored before loadData() runs, so the reload can use the new selection.
        // A null campaign clears the previous one.
        hopiSelectedCampaign = campaign
        activity?.onBackPressed()
        context?.let {
            Toasty.success(it, message).show()
        }
        loadData()
    }

    private fun addToBasket(item: ProductItem, position: Int) {
        // Once the item has been added, the basket reloads keyed by that product's id.
        addToBasket(item, position) { productItem -> loadData(productItem.id) }
    }

    override fun onClick(view: View) {
        // Any click registered with this fragment reloads the basket with an empty id.
        loadData("")
    }

    // Bridge exposed to the basket page's JavaScript
    private inner class WebAppInterface(internal var mContext: Context) {

        @JavascriptInterface
        fun changedCartCount(cartCount: Double) {
            // This is called from JavaScript on a WebView thread, not the main thread. It only
            // publishes an event and does not touch any views.
            Logger.d(TAG, "cart count değişti  = $cartCount")
            // The count is passed as a Double because JavaScript numbers arrive that way. The
            // false flag is forwarded unchanged to CartCountChangeData.
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
        }
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            Logger.d(TAG, "shouldOverrideUrlLoading: $url")

            // The frame layout is shown for every intercepted URL, including the ones that start
            // another activity.
            binding.frameLayout.visibility = View.VISIBLE
            Logger.d(TAG, "Should Override Çalıştı : " + url)
            // Only URLs containing "/order" leave this fragment for the purchase activity. Every
            // other URL goes to the mobile link parser, and the WebView itself never navigates.
            if (url.contains("/order")) {
                var cartUrl = url.urlWithUserLoginSafety().urlParameterHelper()
                // The UTM pair is appended directly after whatever urlParameterHelper returns,
                // with no separator added here. That result must already end in "?" or "&", or the
                // parameters will be malformed.
                cartUrl = "${cartUrl}utm_source=$utmSource&utm_medium=$utmMedium"
                cartUrl = cartUrl.addCartAdditionalParameters()
                val intent = Intent(context, BuyWebviewActivity::class.java)
                intent.putExtra("url", cartUrl)
                startActivity(intent)
            } else {
                getMobileLinkParser()?.startLinkParse(url, PreviousPage.inApp)
            }

            // Returning true for every URL stops the basket WebView from loading any link itself.
            return true
        }
    }

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    private fun setVariablesDefault() {

        personalizationAdapter = null
        personalizationData = null


    }

    private val addToCartDelegate = AddToCartImpl()

    /**
     * This member, and each variant property below, only forwards to addToCartDelegate, so all
     * variant state lives in that one AddToCartImpl instance.
     */
    override fun setup(
        context: Context,
        presenter: ProductDetailPresenter?,
        inflate: LayoutInflater,
        adapter: BasketAdapter
    ) {
        addToCartDelegate.setup(context, presenter, inflate, adapter)
    }

    override fun openVariant(
        isFirst: Boolean,
        item: ProductItem,
        position: Int
    ) {
        addToCartDelegate.openVariant(isFirst, item, position)
    }

    override var variantTypeId: String?
        get() = addToCartDelegate.variantTypeId
        set(value) {
            addToCartDelegate.variantTypeId = value
        }

    override var variantId: String?
        get() = addToCartDelegate.variantId
        set(value) {
            addToCartDelegate.variantId = value
        }

    override var variantName: String?
        get() = addToCartDelegate.variantName
        set(value) {
            addToCartDelegate.variantName = value
        }

    override var selectedVariantList: java.util.ArrayList<AddToCartImpl.SelectedVariantBasket>
        get() = addToCartDelegate.selectedVariantList
        set(value) {
            addToCartDelegate.selectedVariantList = value
        }

    override var selectVariantAdapter: SelectVariantAdapter?
        get() = addToCartDelegate.selectVariantAdapter
        set(value) {
            addToCartDelegate.selectVariantAdapter = value
        }

    override fun setDefaultValue(size: Int) {
        addToCartDelegate.setDefaultValue(size)
    }

    /**
     * These callbacks are intentionally empty, so failures and successes here give no feedback on
     * this screen.
     */
    override fun removeFavoriteFailed(data: FavoriteData, message: String) {}
    override fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {}
    override fun loadProductFailed(message: String) {}
}
