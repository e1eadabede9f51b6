/*
 * Shows the shopping cart and runs the cart actions a user can take from it. run() chooses between
 * a logged-out prompt, a cart webview and loadData, which fetches the cart and hands it to Run.
 * Run stores the cart in cartResponseData, fills rows of the shared BasketAdapter, sets the price
 * summary, wires the row listeners and sends analytics. Count, coupon, gift note, campaign and
 * removal requests send a one-element JSON array under "data" and redraw through loadData or Run
 * when they succeed. Checkout goes from onCheckoutClick through the repetition and minimum-price
 * dialogs into buyService, and variant and add-to-cart work goes to AddToCartImpl.
 */
package com.velvania.shopper.app_modules.basket

import android.Manifest
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.login.LoginManager
import com.firetrap.permissionhelper.action.OnDenyAction
import com.firetrap.permissionhelper.action.OnGrantAction
import com.firetrap.permissionhelper.helper.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.MainActivity
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.address.AddressListViewModel
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.coupon_game.CouponGameActivity
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.favorite.SelectVariantAdapter
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.PersonalizationRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseParentAdapter
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.model.extension.toProductItemData
import com.velvania.shopper.model.response.AddToCardResponseItem
import com.velvania.shopper.model.response.CartRemoveAllResponse
import com.velvania.shopper.model.response.GetAddressesResponse
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.model.response.ResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.FirebaseEventName
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.IntentHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.PathHelper
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.ShareConstants
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.currencyTRYtoTL
import com.velvania.shopper.util.decimalFormatWithZero
import com.velvania.shopper.util.extensions.setBackgroundTint
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.freeShipping
import com.velvania.shopper.util.getApiErrorCode
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.toFixedWithFormat
import com.velvania.shopper.util.urlParameterHelper
import com.velvania.shopper.util.urlWithUserLoginSafety
import es.dmoral.toasty.Toasty
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Basket screen: lays out the cart from a cart response and sends the basket analytics.
class BasketFragment :
    BaseFragment(),
    HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback,
    ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart,
    GetFavoritesCallback
    {
    // Changed only in place, by clear and addAll in favoriteListReady and
    // getAllFavoritesFromLocalDb. rxSelectedVariantListener reads the same list through
    // adapter.favoriteItem, so a variant event is handled only for a product listed here.
    private var favoriteItem: ArrayList<ProductItem> = ArrayList()
    // Built while the fragment is constructed, so favoriteItem must stay declared above it or the
    // adapter would get null. The adapter holds this exact list instance and the shared
    // InitConstants.basketItems list, so replace their contents instead of reassigning them.
    // The row callbacks go to the variant sheet and add-to-cart of this fragment's AddToCart
    // delegate, and to the product detail screen.
    private var adapter: BasketAdapter = BasketAdapter(
        favoriteItem,
        InitConstants.basketItems,
        this,
        { isOpenBottomSheet, item, position -> openVariant(isOpenBottomSheet, item, position) },
        ::addToBasket,
        ::openProductDetail
    )
    // The coupon code that couponCodeService sends. Each caller sets it just before the call, and
    // it is sent exactly as set, empty value included. After a successful reply it is also passed
    // to InsiderAnalyticFunctions.couponUsed, and the remove-all observer clears it.
    private var CouponCode = ""
    internal val TAG = "BasketFragment"

    // Holds the size of the last successful address list reply from setAddressListSize. It keeps
    // its previous value when a reply fails, and it is null when a successful reply has no data.
    internal var addressCount: Int? = 0

        // Runs before onCreateView. It creates the ViewModels and presenters that the view setup
        // and observers need later, so anything that reads viewModel or favoritesPresenter must
        // come after this method.
        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Logged once for each fragment creation, not each time the tab is shown again.
        // onHiddenChanged and reloadIfNeedAfterComingFromPauseState rerun run() but do not log
        // this event again.
        insertFirebaseEvent(FirebaseEventName.BASKET)


          // Both ViewModels are scoped to this fragment with ViewModelProvider(this), so they
          // outlive the view. setObservers, getAllFavoritesFromLocalDb and removeAllCartService
          // all talk to these same instances.
          addressViewModel = ViewModelProvider(this)[AddressListViewModel::class.java]
          viewModel =   ViewModelProvider(this)[BasketFragmentViewModel::class.java]





        // onCreateView assigns a new FavoritesPresenter(this) again, so the instance in use after
        // the view exists is the later one.
        favoritesPresenter = FavoritesPresenter(this)

        // onGrantAction and onDenyAction are declared further down the class. They are already set
        // here because property initialisers run during construction, before onCreate.
        // setExternalStoragePermission later replaces this builder with one built through
        // PermissionHelper.with.
        permissionRequest = PermissionHelper.Builder()
            .with(activity!!)
            .requestCode(requestReadExternal)
            .whenPermission(READ_EXTERNAL_STORAGE).onGrant(onGrantAction).onDeny(onDenyAction)
            .build()

        // The global preloader dialog is shown only when one exists. This method never creates
        // one.
        if (InitConstants.dialogPreloader != null) {
            InitConstants.dialogPreloader!!.show()
        }


    }

    // Screen events this fragment records on its own, under the event's lower-case name.
    private fun insertFirebaseEvent(eventName: FirebaseEventName) {
        // context is null before the fragment is attached and after it is detached. In that case
        // the event is dropped instead of throwing. For example, FirebaseEventName.BASKET is
        // logged as "basket".
        context?.let {
            FirebaseAnalytics.getInstance(it).logEvent(eventName.name.lowercase(), null)
        }
    }

    private var onRestartProductId = ""
    // Request codes for startActivityForResult and the permission helper. onActivityResult tells
    // the connect result, the storage permission reply and the gallery pick apart only by these
    // values, so they must stay different from each other.
    private val HopiRequestCode = 1001
    private val requestReadExternal = 973
    private val pickImageRequestCode = 992
    // Positions of image_upload rows in the filtered personalization list the sheet's adapter
    // shows, not in item.personalization. After an upload, each position listed here gets
    // notifyItemChanged.
    private val selectedImagePositionList = ArrayList<Int>()
    // Its uploadImage is called from onActivityResult with the file picked for a personalization
    // image.
    private val personalizationRepository = PersonalizationRepository()
    // Logs only. A denied permission leaves the personalization sheet open with no image chosen,
    // and no retry is offered.
    private val onDenyAction = (object : OnDenyAction {
        override fun call(requestCode: Int, shouldShowRequestPermissionRationale: Boolean) {
            Logger.d(TAG, "read_external_storage yetki reddedildi.")
        }
    })

    // The gallery opens only from here, so a personalization image is picked only after the
    // storage permission is granted.
    private val onGrantAction = (object : OnGrantAction {
        override fun call(requestCode: Int) {
            Logger.d(TAG, "read_external_storage yetki verildi.")
            pickImageFromGallery()
        }
    })
    // Assigned in onCreate. Reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var viewModel: BasketFragmentViewModel
    private lateinit var favoritesPresenter: FavoritesPresenter

    private var permissionRequest: PermissionHelper.PermissionBuilder? = null
    // Product id of the cart line whose personalization sheet is open. addToCartService reads it,
    // and onActivityResult uses it for the image upload. The sheet's click listener sets it.
    private var productId:String? = null
    // Inflated in onCreateView. Run, freeShipping, the threshold methods and the webview clients
    // all touch it, so they must not run before the view exists.
    internal lateinit var binding: FragmentBasketBinding

    // Becomes true after the first successful line removal and is never reset in this class. From
    // then on Run sends an empty OM.pb instead of the customer code.
    private var isChangeBasket = false
    // Once a non-empty widget result has been drawn, further loadSegmentifyProductList calls
    // return at once. An empty result or runAsLoggedOut sets it back to false so the next call
    // fetches again.
    private var isSegmentiftyLoadedBefore = false

    // Set to null in onDestroy. All uses go through ?., so calls after that point do nothing.
    private var addressViewModel: AddressListViewModel? = null
    // Read from the cart on every Run, and 0 when missing. Both the AddBasketDialogFragment in Run
    // and onClick(campaign, list) open only when it is not 0.
    private var campaignProductId = 0
    // The cart last passed to Run, after setPersonalizationPrice has rewritten it. Checkout,
    // free-shipping text, removal analytics, the favourite-on-delete lookup and the campaign
    // failure redraw all read this copy, not a fresh fetch.
    private var cartResponseData: GetCartResponseItem? = null
    // Set only by freeShipping. The threshold texts put it into their $limit$ placeholder through
    // freeShipping().
    private var currentTotalPrice = 0.0
    // Set by succeedHopiCampaignSelection and cleared on sign-in failure, on token timeout, on
    // removal and whenever Run finds no signed-in customer. Run shows the change/remove layout
    // only while this is non-null.
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    // The cart line whose personalization sheet was opened last. addToCartService takes its
    // personalization_id, variant, count and cart_index from here.
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null
    internal var openOutWeb = false
    // Created each time a personalization sheet opens, and set to null by setVariablesDefault.
    // Both addToCartService and the upload refresh go through ?., so they do nothing once it is
    // cleared.
    private var personalizationAdapter: PersonalizationAdapter? = null
    private var personalizationData: List<PersonalizationItem>? = null
    // A new BottomSheetDialog is created on each personalization tap. addToCartSuccess dismisses
    // whichever sheet was opened last.
    private var personalizationDialog: BottomSheetDialog? = null
    private var presenter: ProductDetailPresenter? = null
    // The upload spinner inside the current personalization sheet. onActivityResult shows it while
    // an image uploads and hides it on both success and error.
    private var progressBar: ProgressBar? = null
    // The personalization row whose upload button was tapped last. After an upload, the new image
    // is written to the row in personalizationData with the same index and type.
    private var selectedImageUploadPersonalization: PersonalizationItem? = null
    private var showcaseAdapter: ProductDetailShowcaseParentAdapter? = null
    // Shared by insiderSmartRecommendation and loadSegmentifyProductList. Whichever answers writes
    // it into the options of the single "segmentify_widget" row, and the Segmentify path clears it
    // first.
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    // Lets the campaign product dialog in Run open only once. It becomes false after the dialog is
    // shown and goes back to true in onHiddenChanged when the screen is shown again.
    private var isCampaign = true

    // Campaign tracking values saved when the app was opened from a marketing link
    private var utmSource: String = Share.getString("utm_source", "")
    // Like utmSource, read from Share once when the fragment is constructed. loadData replaces the
    // literal "null" with a default value.
    private var utmMedium: String = Share.getString("utm_medium", "")
    // Each of these SendHeap values counts as absent when it equals the literal string "null".
    // buyService and nativeOrWebViewLoginRedirectUrl then fall back to the plain utm values.
    internal val utmSourceSendHeap: String = Share.getString("utm_sourceSendheap", "")
    internal val utmMediumSendheap: String = Share.getString("utm_mediumSendheap", "")
    internal val utmCampaignSendHeap: String = Share.getString("utm_campaignSendheap", "")

    // Draws one cart reply. An empty product_id sets up the RecyclerView and attaches the adapter,
    // while any other value ("coupon", "campaign", a product id) only swaps the data into the
    // adapter that is already attached. A nonzero cart_total_count builds the coupon rows, the
    // price summary, the listeners and the coupon-program section. A zero or missing count shows
    // the empty-cart state and removes the coupon rows. Both paths then hide loading and send
    // analytics.
    private fun Run(item: GetCartResponseItem? , product_id:String) {

        // Taken before the list is redrawn, so the campaign dialog check further down sees the
        // product id from this reply.
        campaignProductId = item?.data?.campaign_product_id ?: 0
        // setPersonalizationPrice must run before freeShipping and the summary, because both read
        // the stored response and its recomputed price_personalization.
        cartResponseData = setPersonalizationPrice(item)
        // The free-shipping banner is computed only when a limit string is configured. Otherwise
        // the banner is left as it was.
        if (InitConstants.freeShippingLimit.length > 0) {
            freeShipping()
        }
        if (product_id == "") {
                binding.recyclerView.setHasFixedSize(true)
                context?.let { LinearLayoutManager(it) }?.let { binding.recyclerView.layoutManager = it }
                // Only the first "cart_items" row gets the products, and nothing happens when no
                // such row exists. Null products become an empty list.
                adapter.baseItems.firstOrNull { it.type =="cart_items" }?.options = (item?.data?.products?.toArrayList() ?: arrayListOf())
                adapter.item = item?.data
                binding.recyclerView.adapter = adapter
                // Called on both paths because the last-viewed LiveData may already hold data.
                // setLastViewedProducts does nothing until a "last_viewed_products" row exists.
                setLastViewedProducts()
            }else{
            adapter.baseItems.firstOrNull { it.type =="cart_items" }?.options = (item?.data?.products?.toArrayList() ?: arrayListOf())
            adapter.item = item?.data
            setLastViewedProducts()
        }

                (item?.data?.cart_total_count ?: 0.0).takeIf { it != 0.0 }
                    ?.let {
                        // Reached only when cart_total_count is nonzero. For example, 3.0 builds
                        // the rows below, while 0.0 or null falls through to the empty-cart
                        // branch. The coupon rain row is added only when no row of that type
                        // exists, so repeated Run calls do not stack it.
                        val couponIndex =
                            adapter.baseItems.firstOrNull { it.type == "kupon_yagmuru" }
                        if (couponIndex == null) {
                            setupCouponRain()
                        }

                        // Becomes 1 when the favor coupon row is inserted during this call,
                        // otherwise 0. A flag of false removes the row, and a null flag is handled
                        // like true.
                        val hasAddedFavorCoupon =
                            if (item?.data?.is_favor_coupon_active == false) {
                                removeCartItemByType("coupon_favor")
                                0
                            } else {
                                val favorIndex =
                                    InitConstants.basketItems
                                        .firstOrNull { it.type == "coupon_favor" }

                                if (favorIndex != null) {
                                    val baseIndex =
                                        adapter.baseItems.firstOrNull { it.type == "coupon_favor" }
                                    if (baseIndex == null) {
                                        // The row is inserted at index 1, just after the first
                                        // row, which is the coupon rain row when setupCouponRain
                                        // added it. The row object is the one taken from
                                        // InitConstants.basketItems, not a copy.
                                        adapter.baseItems.add(1, favorIndex)
                                        1
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            }

                        // The discount coupon row is placed at its own index in
                        // InitConstants.basketItems. That index is shifted by one when the favor
                        // row was just inserted ahead of it.
                        if (item?.data?.is_discount_coupon_active == true) {
                            InitConstants.basketItems.forEachIndexed { index, it ->
                                if (it.type == "discount_coupon") {
                                    val baseIndex =
                                        adapter.baseItems.firstOrNull { it.type == "discount_coupon" }
                                    // Inserted only when missing, so a Run call while the row is
                                    // already shown leaves it where it is.
                                    if (baseIndex == null) {
                                        // Shift by one when the favor coupon was just inserted above
                                        val targetIndex =
                                            if (hasAddedFavorCoupon == 1) index + 1 else index
                                        // The fallbacks cover a target past the end of the list.
                                        // For example, with baseItems size 2, target 3 throws,
                                        // index 2 works, and if that throws too the row is
                                        // appended.
                                        try {
                                            adapter.baseItems.add(targetIndex, it)
                                        } catch (e: Exception) {
                                            try {
                                                adapter.baseItems.add(index, it)
                                            } catch (e: Exception) {
                                                adapter.baseItems.add(it)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            removeCartItemByType("discount_coupon")
                        }
                        // Runs only for the two builds checked through
                        // ApplicationsManager.isCurrentApp. The first selected campaign, with a
                        // nonzero campaignProductId, opens AddBasketDialogFragment.
                        if (item?.data?.campaign_list?.isNotEmpty() == true) {
                            item?.data?.campaign_list?.let { campaignList ->
                            for (it in campaignList) {
                                if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ReisKuyumculuk) || ApplicationsManager.isCurrentApp(
                                        ApplicationsManager.AppName.Eyyo
                                    )) {
                                if (it?.selected == true && campaignProductId != 0 && isCampaign) {
                                    activity?.supportFragmentManager?.addFragment(
                                        fragment = AddBasketDialogFragment.newInstance(
                                            id = "$campaignProductId",
                                            basketRecyclerViewListener = this
                                        ),
                                        tag = "AddBasketDialogFragment"
                                    )
                                    // Later campaigns in the loop and later Run calls skip the
                                    // dialog until onHiddenChanged sets this back to true.
                                    isCampaign = false
                                }
                            }
                            }
                            }
                        }
                        // The login/empty container is hidden here only with campaigns and more
                        // than two units. For example, a count of 3.0 hides it, while 2.0 leaves
                        // it as it is.
                        if (item?.data?.campaign_list?.isNotEmpty() == true && (item?.data?.cart_total_count
                                ?: 0.0) > 2) binding.needLoginOrEmptyContainer.visibility = View.GONE

                        // Each optional summary line is visible only when its amount is above
                        // zero. The price texts below are set only for visible lines, so hidden
                        // lines keep their old text.
                        binding.emptyCartLinearLayout.visibility = View.GONE
                        binding.cargoLayout.visibility =
                            if (item?.data?.display_cargo == true) View.VISIBLE else View.GONE
                        binding.couponLayout.visibility =
                            if ((item?.data?.price_coupon ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                        binding.campaignLayout.visibility =
                            if ((item?.data?.price_campaign ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                        binding.personalizationLayout.visibility =
                            if ((item?.data?.price_personalization ?: 0.0) > 0.0) View.VISIBLE else View.GONE
                        binding.giftPriceLayout.visibility =
                            if ((item?.data?.price_gift_package ?: 0.0) > 0.0) View.VISIBLE else View.GONE

                        if (binding.couponLayout.isVisible)
                            binding.couponText.setPriceText(item?.data?.price_coupon ?: 0.0,
                                item?.data?.target_currency ?: "", false)
                        if (binding.campaignLayout.isVisible)
                            binding.campaignDiscount.setPriceText(item?.data?.price_campaign ?: 0.0,
                                item?.data?.target_currency ?: "", false)
                        if (binding.personalizationLayout.isVisible)
                            binding.pricePersonalization.setPriceText(item?.data?.price_personalization ?: 0.0,
                                item?.data?.target_currency ?: "", false)
                        if (binding.giftPriceLayout.isVisible)
                            binding.priceGiftPackage.setPriceText(item?.data?.price_gift_package ?: 0.0,
                                item?.data?.target_currency ?: "", false)

                        // Passes the new total to every CartCountChanged listener on RxBus. The
                        // empty branch and removeItemService publish the same event.
                        RxBus.publish(Events.CartCountChanged(CartCountChangeData(item?.data?.cart_total_count
                                ?: 0.0, false)))
                        // Follows the server flag, and a null flag makes the button unclickable.
                        // buyService also turns it off, and only the cancel button of
                        // tryAgainBuyService turns it back on.
                        binding.buyButton.isClickable = item?.data?.is_buy_button_active == true
                        binding.priceCart.setPriceText(item?.data?.price_cart ?: 0.0,
                            item?.data?.target_currency ?: "", false)

                        binding.priceGeneral.setPriceText(item?.data?.price_general ?: 0.0,
                            item?.data?.target_currency ?: "", false)
                        // A free-cargo cart shows the free-shipping string instead of a price,
                        // even when price_cargo is above zero.
                        if (item?.data?.is_cargo_free==true)
                            binding.cargoPrice.text=  getString(R.string.free_shipping)
                        else
                            binding.cargoPrice.setPriceText(item?.data?.price_cargo ?: 0.0,
                                item?.data?.target_currency ?: "", false)

                    // The row listeners are assigned again on every Run with items. Each
                    // assignment replaces the previous object, so a tap is handled once.
                    adapter.changeCountListener = (object : CartProductItemAdapter.ChangeCountListener {
                        override fun onClick(
                            item: GetCartResponseItem.DataBean.ProductsBean,
                            newCount: Double,
                        ) {
                            countService(item, newCount)
                        }
                    })

                    adapter.inputProductCount = (object : CartProductItemAdapter.InputProductCount {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle(getString(R.string.input_product_count_title,
                                item.stock_unit))

                            // Inflated with the root layout as parent for its layout params, but
                            // not attached. The dialog owns the view through setView.
                            val viewInflated = layoutInflater.inflate(
                                R.layout.alert_input_product_number,
                                binding.baseRelativeLayout,
                                false
                            )
                            val editText: EditText = viewInflated.findViewById(R.id.edit_text)
                            // The hint shows the current count through productDecimalFormat,
                            // followed by the stock unit, as the starting point for the new value.
                            editText.hint =
                                "${item.count.productDecimalFormat()} ${item.stock_unit}"

                            builder.setView(viewInflated)

                            builder.setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                // The dialog is dismissed before parsing, so a bad value closes it
                                // and only the toast remains.
                                if (editText.text.isNullOrBlank().not()) {
                                    try {
                                        countService(item, editText.text.toString().toDouble())
                                    } catch (e: Exception) {
                                        Toasty.warning(requireContext(), R.string.incorrect_format).show()
                                        Logger.d(TAG, "double parse edilemiyor.")
                                    }
                                }
                            }
                            builder.show()

                            // Simulate a tap so the field gets focus and the keyboard opens
                            Handler(Looper.getMainLooper()).postDelayed({
                                // A DOWN and then an UP at the view's (0,0), both stamped with the
                                // current uptime, make one tap. Both are sent 100 ms after
                                // builder.show() returns.
                                editText.dispatchTouchEvent(
                                    MotionEvent.obtain(
                                        SystemClock.uptimeMillis(),
                                        SystemClock.uptimeMillis(),
                                        MotionEvent.ACTION_DOWN,
                                        0f,
                                        0f,
                                        0
                                    )
                                )
                                editText.dispatchTouchEvent(
                                    MotionEvent.obtain(
                                        SystemClock.uptimeMillis(),
                                        SystemClock.uptimeMillis(),
                                        MotionEvent.ACTION_UP,
                                        0f,
                                        0f,
                                        0
                                    )
                                )
                            }, 100)
                        }

                    })
                    // Opens the delete suggestion sheet. A missing title or id becomes "", a
                    // missing variant becomes 0 and a missing cart_index becomes -1. The user's
                    // choice comes back through deleteItemDelegate.
                    adapter.cartItemRemoveClickListener = (object :
                        CartProductItemAdapter.customClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {


                            activity?.let {
                                DeleteBasketItemSuggestionFragment.newInstance(
                                    item.title ?: "", item.id ?: "" , item.variant_id ?: 0 , item.cart_index ?: -1)
                                    .apply { delegate = deleteItemDelegate }
                                    .show(it.supportFragmentManager,
                                        "DeleteBasketItemSuggestionFragment")
                            }
                        }
                    })
                    // Opens the product detail screen for the line, passing its cart_index and
                    // count as extras. The personalization list goes through IntentHelper under
                    // "personalization_data" and not through the intent.
                    adapter.cartItemClickListener = (object : CartProductItemAdapter.customClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                            onRestartProductId= item.id ?: ""
                            var intent: Intent? = null
                            activity?.let {
                                intent = ProductDetailActivity.intentData(it,
                                    item.id ?: "",
                                    PreviousPage.cart)
                                if (item.personalization!=null)
                                    IntentHelper.addObjectForKey(item.personalization, "personalization_data")
                                intent?.putExtra("cart_index", item.cart_index)
                                intent?.putExtra("count", item.count)
                                intent?.let { detailIntent ->
                                    startActivity(detailIntent)
                                    activity?.let {
                                        it.overridePendingTransition(R.anim.slide_in_right_medium,
                                            R.anim.nothing)
                                    }
                                }
                            }
                        }
                    })
                    // selectCampaignService turns the campaign off when it is already selected and
                    // on otherwise.
                    adapter.campaignClickListener = (object : BasketAdapter.CampaignClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.CampaignListBean) {
                            selectCampaignService(item)
                        }
                    })
                    // Does nothing when price_coupon is null. With a coupon discount above 0 it
                    // sends an empty code. Otherwise it opens the discount dialog prefilled with
                    // favor_coupon. In both non-null cases resetCouponRain runs afterwards.
                    adapter.favorCouponClickListener = (object : BasketAdapter.FavorCouponClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean?) {
                            item?.price_coupon?.let {
                                if (it.toDouble() > 0.0) {
                                    CouponCode = ""
                                    couponCodeService()
                                } else {
                                    item.favor_coupon?.let {
                                        CouponCode = it
                                        showDiscountCouponDialog(getString(R.string.do_a_beauty),
                                            it)
                                    }
                                }
                                resetCouponRain()
                            }
                        }
                    })
                    // The gift flag and both notes are sent again together with the line's current
                    // count.
                    adapter.giftAndOrderNoteListener = (object :
                        CartProductItemAdapter.GiftAndOrderNoteListener {
                        override fun onClick(
                            item: GetCartResponseItem.DataBean.ProductsBean,
                            is_gift_selected: Boolean,
                            gift_note: String,
                            order_note: String,
                        ) {

                            giftAndOrderNoteService(item,
                                is_gift_selected,
                                gift_note,
                                order_note)

                        }
                    })
                    // Builds the personalization sheet for one line. The line, its id and its
                    // personalization list are stored in fields, so the later save, upload and
                    // onActivityResult steps work on that same line.
                    adapter.personalizationListener = (object :
                        CartProductItemAdapter.PersonalizationListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                            mData = item
                            productId = item.id
                            personalizationData = item.personalization
                            val sheetView =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.personalization_bottom_sheet_dialog, null)
                            val textView: TextView = sheetView.findViewById(R.id.text_view)
                            // Each sheet's spinner replaces the previous one, so onActivityResult
                            // always drives the spinner of the sheet opened last.
                            progressBar = sheetView.findViewById(R.id.progress_bar)
                            val saveTextView: TextView =
                                sheetView.findViewById(R.id.save_personalization)
                            val personalizationTitle: TextView =
                                sheetView.findViewById<TextView>(R.id.personalization_title_text_view)
                                    .apply {
                                        setTextColor(ColorsAndBackgrounds.getAppMainColor())
                                        typeface = TypeFace.getSemiBold()
                                    }
                            val recyclerView: RecyclerView =
                                sheetView.findViewById(R.id.personalization_recyclerview)
                            context?.let { context ->
                                personalizationDialog = BottomSheetDialog(context)
                            }
                            personalizationDialog?.setContentView(sheetView)
                            personalizationDialog?.show()
                            // PersonalizationAdapter.isAllOptionsOk is called on the class, not on
                            // the instance created below. If it passes, addToCartService sends the
                            // form. Otherwise a required-field warning is shown.
                            saveTextView.setOnClickListener {
                                if (PersonalizationAdapter.isAllOptionsOk())
                                    addToCartService()
                                else
                                    context?.let {
                                        Toasty.warning(it,
                                            it.getString(R.string.required_field_cannot_be_empty),
                                            Toast.LENGTH_SHORT).show()
                                    }
                            }
                            personalizationData?.let {
                                val filteredList = arrayListOf<PersonalizationItem>()
                                it.iterator().forEach {
                                    // Only these six types are shown. For example, [text,
                                    // image_upload, radio] is filtered to [text, image_upload],
                                    // and position 1 is recorded as an image row.
                                    if (it?.type == "input type=\"text\"" || it?.type == "textarea" || it?.type == "select" || it?.type == "text"
                                        || it?.type == "image_upload" || it?.type == "input type=\"checkbox\""
                                    )
                                        filteredList.add(it)
                                }
                                // The positions come from filteredList, the adapter's own list, so
                                // notifyItemChanged after an upload hits the right rows.
                                for (i in filteredList.indices) {
                                    if (filteredList[i].type == "image_upload") {
                                        selectedImagePositionList.add(i)
                                    }
                                }
                                // The upload button of each row calls
                                // personalizationImageUploadClicked. That method records the row
                                // and asks for the storage permission; the position argument is
                                // ignored.
                                personalizationAdapter = PersonalizationAdapter(filteredList,
                                    this@BasketFragment::personalizationImageUploadClicked)
                                recyclerView.setHasFixedSize(true)
                                recyclerView.isNestedScrollingEnabled = false
                                recyclerView.layoutManager =
                                    LinearLayoutManager(context)
                                recyclerView.adapter = personalizationAdapter
                            }
                        }
                    })
                    // A row-level upload goes down the same path as the sheet's upload button. The
                    // productId argument is not used.
                    adapter.personalizationImageUploadListener = (object :
                        CartProductItemAdapter.PersonalizationImageUploadListener {
                        override fun onClick(
                            item: PersonalizationItem,
                            productId: String?,
                            position: Int,
                        ) {
                            personalizationImageUploadClicked(item, position)
                        }
                    })
                    // The discount coupon row opens the dialog with a header only and no preset
                    // code.
                    adapter.discountCouponClickListener = {
                        showDiscountCouponDialog(it)
                    }

                    // Hopi
                    item?.data?.hopi
                        .takeIf { it?.status != null && it.status==1}
                        ?.let {



                            // The section is shown only when the cart's coupon-program block has
                            // status exactly 1. A null block or any other status falls through to
                            // the run block at its end, which hides every related layout.
                            binding.hopiLayout.visibility = View.VISIBLE

                            // The change/remove layout needs signedIn == 1 and a campaign chosen
                            // through this fragment. Otherwise the chosen campaign is cleared and
                            // the sign-in layout is shown.
                            if (it.customer?.signedIn == 1 && it.customer != null && hopiSelectedCampaign!=null) {
                                binding.hopiSigninLayout.visibility = View.GONE
                              binding.hopiChangeOrRemoveLayout.visibility = View.VISIBLE

                                // A blank campaign name shows the "continue without campaign" text
                                // instead.
                                binding.hopiCampaignName.text =
                                    if (it.customer.campaignName.isNullOrBlank())
                                        getString(R.string.hopi_continue_without_campaign_selection)
                                    else
                                        it.customer.campaignName


                                // The coin amount and the benefit total each show only when above
                                // zero. They are formatted with decimalFormatWithZero and a fixed
                                // "TL" suffix, whatever target_currency the cart has.
                                if ((it.customer.coinAmount ?: 0.0) > 0.0) {
                                    binding.hopiCoinAmountLayout.visibility = View.VISIBLE
                                    binding.hopiCoinAmount.text = "${it.customer.coinAmount?.decimalFormatWithZero()} TL"
                                } else {
                                    binding.hopiCoinAmountLayout.visibility = View.GONE
                                }

                                if ((it.customer.coinBenefitTotal ?: 0.0) > 0.0) {
                                 binding.hopiCoinBenefitTotalLayout.visibility = View.VISIBLE
                                    binding.hopiCoinBenefitTotal.text = "${it.customer.coinBenefitTotal?.decimalFormatWithZero()} TL"
                                } else {
                                    binding.hopiCoinBenefitTotalLayout.visibility = View.GONE
                                }
                            } else {
                                hopiSelectedCampaign=null
                                binding.hopiSigninLayout.visibility = View.VISIBLE
                                binding.hopiChangeOrRemoveLayout.visibility = View.GONE
                                binding.hopiCoinAmountLayout.visibility = View.GONE
                                binding.hopiCoinBenefitTotalLayout.visibility = View.GONE
                            }
                        }
                        ?: run {
                          binding.hopiCoinAmountLayout.visibility = View.GONE
                            binding.hopiCoinBenefitTotalLayout.visibility = View.GONE
                            binding.hopiLayout.visibility = View.GONE
                        }


                    // The main list and the bottom bar stay hidden (setViews, runAsLoggedOut)
                    // until a cart with items has been drawn.
                    binding.main.visibility = View.VISIBLE
                    binding.bottomLinear.visibility = View.VISIBLE
                    // The empty-cart button shows only when the cart has more than one product
                    // line. For example, one line hides it and two lines show it.
                    cartResponseData?.let {
                        it.data?.products?.let {
                            if (it.size > 1) {
                                binding.emptyCart.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
                                binding.emptyCart.visibility = View.VISIBLE
                            } else {
                                binding.emptyCart.visibility = View.GONE
                            }
                        }
                    }
                    // Emptying the cart sends one request. Its reply arrives through
                    // viewModel.removeAllResponse, and the observer in setObservers reloads the
                    // cart.
                    binding.emptyCart.setOnClickListener {
                        removeAllCartService(singleMessageContentId = "sepet_bosaltildi_info")
                    }
                } ?: run {
            // Empty-cart state: the count is published as 0, the empty layout is shown, checkout
            // is disabled and the three coupon-related rows are removed. A later filled cart adds
            // them again through the inserts above.
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(0.0, false)))
            binding.main.visibility = View.VISIBLE
            binding.bottomLinear.visibility = View.GONE
            binding.emptyCartLinearLayout.visibility = View.VISIBLE
            binding.emptyCartImageView.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
            binding.emptyButtonActionHome.setBackgroundTint(ColorsAndBackgrounds.getAppMainColor())
            binding.hopiLayout.visibility = View.GONE
            binding.buyButton.isClickable = false
            binding.emptyCart.visibility = View.GONE
            removeCartItemByType("coupon_favor")
            removeCartItemByType("kupon_yagmuru")
            removeCartItemByType("discount_coupon")
        }

        // Runs on both branches, so every service that ends in Run relies on this call to clear
        // its loading state.
        hideLoading()
        // isFirstWork lives in BaseFragment. The "sepetim_hazir" event is therefore logged only
        // for the first cart drawn by this fragment instance.
        if (isFirstWork) {
            isFirstWork = false
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("sepetim_hazir", null)
            }
        }

        // Products are turned into ProductItem for the widget request. A non-empty cart targets
        // recyclerViewWidget and an empty one targets recyclerViewWidget2. Once a widget has
        // loaded, loadSegmentifyProductList returns early.
        if (CustomerValues.segmentifyBasketPageWidgetEnabled){
            val productList = arrayListOf<ProductItem>()
            item?.data?.products?.let {
                it.iterator().forEach {
                    it?.let {
                        productList.add(it.toProductItem())
                    }
                }
            }

            if (productList.isNotEmpty()){
                loadSegmentifyProductList(productList, binding.recyclerViewWidget)
            }else{
                loadSegmentifyProductList(productList, binding.recyclerViewWidget2)
            }

            Log.d("TAG", "Run: "+productList)
        }

        // One map is reused for every product, and each pass overwrites the same keys and sends
        // one event. For example, two lines send two events, each with its own pbid and price, and
        // both with OM.pu equal to 2.
        val params = HashMap<String, String>()
        item?.data?.products?.iterator()?.forEach {
            params.put("OM.pbid", it?.id ?: "")
            // After a removal OM.pb is sent empty. Otherwise it carries the cart's customer_code.
            if (isChangeBasket)
                params.put("OM.pb", "")
            else
                params.put("OM.pb", "${item.data?.customer_code}")
            params.put("OM.pu", "${item.data?.products?.size}")
            // The sell price includes VAT at the line's rate, or 0 when none is given, and is
            // formatted to two decimals.
            params.put("OM.ppr", "${it?.price_sell?.addVat(it.vat ?: 0)?.toFixedWithFormat(2)}")
            AnalyticsFunctions.relatedCustomBasketEvent(params)
        }

        // One entry per cart line with its VAT-inclusive price. The last positional argument is
        // always 1.0, whatever the line's count is.
        val insiderProductList = arrayListOf<InsiderAnalyticFunctions.InsiderProductAnalyticData>()
        item?.data?.products?.iterator()?.forEach {
            insiderProductList.add(
                InsiderAnalyticFunctions.InsiderProductAnalyticData(
                    productID = it?.id ?: "",
                    name = it?.title ?: "",
                    taxonomy = "Key is not supported",
                    imageURL = it?.image?.small ?: "",
                    price = it?.price_sell?.addVat(it.vat ?: 0)
                        ?.toFixedWithFormat(2) ?: 0.0,
                    currency = it?.target_currency ?: "",
                    1.0,
                )
            )
        }
        // The cart total comes from cartResponseData, the reply stored at the start of Run,
        // rounded to two decimals. The shipping cost comes straight from the reply.
        InsiderAnalyticFunctions.visitCartPage(
            data = insiderProductList,
            shippingCost = item?.data?.price_cargo ?: 0.0,
            cartTotalPrice = cartResponseData?.data?.price_general?.toFixedWithFormat(2) ?: 0.0
        )
    }

    // Observes the local favourites with the fragment, not its view, as the owner. When the stored
    // ids differ from favoriteItem, it asks for the full favourites list, and the answer arrives
    // in favoriteListReady. An exception, including a null list, is only printed.
    private fun getAllFavoritesFromLocalDb() {
        viewModel.favoriteList?.observe(this) { favoriteList ->
            favoriteItem.clear()
            try {
                if (favoriteItem.map { it.id } != favoriteList!!.map { it.productId }) {
                    favoritesPresenter.getFavoriteListService(isLoadAll = true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun freeShipping() {
        // Cargo is taken off the total only when the cart displays it. For example, price_general
        // 120 with price_cargo 20 and display_cargo true gives 100.
        currentTotalPrice = if (cartResponseData?.data?.display_cargo == true) {
            (cartResponseData?.data?.price_general
                ?: 0.0) - (cartResponseData?.data?.price_cargo ?: 0.0)
        } else {
            cartResponseData?.data?.price_general ?: 0.0
        }

        // With a minimum cart price, a total below it hides the banner. For example, with minimum
        // 50 and limit 150, 40 hides it, 100 shows the lower text and 160 shows the upper text. A
        // price_general of exactly 0.0 hides it on every path.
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
            // Without a minimum price, only the free-shipping limit picks between the two texts.
            if (currentTotalPrice >= InitConstants.freeShippingLimit.toDouble()) {
                upperThresholdLevel()
            } else {
                lowerThresholdLevel()
            }
        } else {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
        }
    }

    // The fixed platform flags and the mobile token are appended after whatever urlParameterHelper
    // returns for the receiver.
    private fun String.addCartAdditionalParameters(): String {
        return this.urlParameterHelper() +
                "isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android&token=${CustomerValues.mobileToken}"
    }

    // Sends the open sheet's personalization form through ProductDetailPresenter.addToCart. The
    // form goes as extras with form_id and the adapter's JSON array, together with the line's
    // count (1.0 when missing) and cart_index (-1 when missing). The reply arrives in
    // addToCartSuccess or addToCartFailed.
    private fun addToCartService() {
        val extras = JSONObject()
        val optionalValues: JSONArray? =
            (personalizationAdapter?.personalizationJSONArray)

        try {
            extras.put("form_id", mData?.personalization_id)
            extras.put("data", optionalValues)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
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

    // Sends the add-to-cart analytic with the VAT-inclusive unit price, a "sepet" source and the
    // given quantity. The two string fields between them are always empty here.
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

    // Mirror of analyticAddToCart for removals. removeItemService calls it with the removed line's
    // full count.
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

    // Starts the purchase request. The buy button stays unclickable from here until the cancel
    // button of tryAgainBuyService turns it back on. BuyServiceCallback receives the reply
    // together with the webview flag.
    internal fun buyService() {
        binding.buyButton.isClickable = false
        val LoginActivityFullScreenWebView: String =
            InitConstants.adressayfasiniwebviewgoster.orEmpty()
        Logger.d(
            TAG,
            resources.getString(R.string.app_name)
                .toString() + " uygulaması için adressayfasiniwebviewgoster -> " + LoginActivityFullScreenWebView
        )
        val defaultParams = Config.defaultParams
        defaultParams["customerId"] = CustomerValues.customerId

        // utm values are added only when the matching SendHeap value is the literal "null".
        // Otherwise the request leaves those keys as they are.
        if (utmSourceSendHeap == "null")
            defaultParams["utm_source"] = utmSource
        if (utmMediumSendheap == "null")
            defaultParams["utm_medium"] = utmMedium

        // A flag of "0" builds the redirect with the "/payment" suffix, and any other value uses
        // no suffix. For example, with isNewOrder the path starts with "order/payment?" or
        // "order?".
        defaultParams["loginRedirectUrl"] =
            if (LoginActivityFullScreenWebView == "0") nativeOrWebViewLoginRedirectUrl("/payment")
            else nativeOrWebViewLoginRedirectUrl("")

        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().buyService(defaultParams)!!,
            callback = BuyServiceCallback(LoginActivityFullScreenWebView, this)
        )
    }

    // Opens the coupon program's connect deep link for a result under HopiRequestCode, if some app
    // can handle it. Otherwise, while the fragment is running, a dialog offers to install the app.
    // It tries the market scheme first and the web store page when no market app is present.
    private fun controlAndOpenHopi() {
        val clientId = getString(R.string.hopi_client_id)
        Logger.d(TAG, "Hopi ClientId : $clientId")
        val payloadUri = "hopi://connect?clientId=$clientId"
        val hopiIntent = Intent(Intent.ACTION_VIEW, Uri.parse(payloadUri))
        if (hopiIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(hopiIntent, HopiRequestCode)
        } else {
            if (isRunning) {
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

    // Changes the count of one line. The line is identified by product, variant and cart_index and
    // sent as a one-element array under "data". CountServiceCallback receives the new count, the
    // line and this fragment. A JSONException is only printed, and the partly filled object is
    // still sent.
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

    // Applies CouponCode to the cart. The reply is a full cart, so on success it is redrawn
    // through Run with "coupon", which keeps the attached adapter. isFromCouponGame adds a success
    // toast for codes arriving through rxSetCartCouponCode.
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
                    if (cartResponse != null && cartResponse.success) {

                        if (isFromCouponGame) {
                            activity?.let {
                                Toasty.success(it, R.string.applied).show()
                            }
                        }
                        // Run hides the loading state on this path. The failure paths below call
                        // hideLoading themselves.
                        Run(cartResponse, "coupon")
                        InsiderAnalyticFunctions.couponUsed(CouponCode)
                    } else {
                        val m = cartResponse?.message
                        // The toast text comes from getApiMessage on the reply's message. It is
                        // empty when the body or the message is missing.
                        val errorMessage: String = m?.let { getApiMessage(it) } ?: ""
                        Logger.c(TAG, "kupon ekleme false döndü : $errorMessage")
                        activity?.let { activityContext ->
                            Toast.makeText(
                                activityContext,
                                errorMessage,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        hideLoading()
                    }
                }
            })
    }

    /**
     * Empties the whole cart; the answer arrives through viewModel.removeAllResponse
     * (setObservers). singleMessageContentId names the site message that tells about it.
     */
    private fun removeAllCartService(singleMessageContentId: String) {
        Logger.d(TAG, "sepet boşaltılacak ($singleMessageContentId)")
        // A customerId that is not numeric is sent as 0.
        viewModel.removeAll(CustomerValues.customerId.toIntOrNull() ?: 0)
    }

    // Resends the line with its current count plus the gift flag and both notes. On success the
    // cart reloads through loadData with the product id, which only refreshes the data. On failure
    // the reply's error code goes to onErrorWithCode.
    private fun giftAndOrderNoteService(
        item: GetCartResponseItem.DataBean.ProductsBean,
        isGiftPackageActive: Boolean,
        giftNote: String?,
        orderNote: String?,
    ) {
        showLoadingWithVisibleContent()
        val productId = item.id
        val map = Config.defaultParams
        val jsonObject = JSONObject()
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
                // The API message is shown as a toast before success or failure is decided, so it
                // appears on both paths.
                val responseBody = response.body()
                val apiMessage = responseBody?.message?.getApiMessage() ?: ""
                activity?.let {
                    Toast.makeText(it, apiMessage, Toast.LENGTH_SHORT).show()
                }
                if (responseBody != null && responseBody.success) {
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
                        // enumValueOf throws for a name that is not an ErrorCodes constant. For
                        // example, "XYZ" ends as UnknownError, and a missing code already defaults
                        // to that name.
                        enumValueOf<ErrorCodes>(apiErrorCode)
                    } catch (e: Exception) {
                        enumValueOf<ErrorCodes>("UnknownError")
                    }
                    onErrorWithCode(errorCode)
                }
            }
        })
    }

    // Asks InsiderAnalyticFunctions for recommendations under each of the two ids, with fixed
    // locale and currency. Each answer becomes one showcase model, used only while the fragment is
    // running.
    private fun insiderSmartRecommendation(rv_basket: RecyclerView) {
        val ids = intArrayOf(9, 10)
        for (i in ids) {
            InsiderAnalyticFunctions.getSmartRecommendation(i,
                "tr_TR", "TRY") { basketInsiderModel ->
                if (isRunning) {
                    val products = ArrayList<ProductItem>()
                    val showCaseList = ArrayList<ProductDetailShowcaseModel>()
                    basketInsiderModel.forEach { data ->
                        products.add(IndexItem.toInsiderWidget(data))
                    }
                    showCaseList.add(ProductDetailShowcaseModel("", products, true))

                    if (showcaseList == null) {
                        showcaseList = ArrayList()
                    }
                    // At most two models are ever added. For example, the first answer makes the
                    // size 1, the second makes it 2, and answers after that are dropped until
                    // loadSegmentifyProductList clears the list.
                    if (showcaseList?.size ?: 0 < 2) {
                        showcaseList?.addAll(showCaseList)

                        if (showcaseList?.isNotEmpty() == true) {
                            // Only one "segmentify_widget" row exists. Later answers replace its
                            // options, and the first answer appends it to the end of baseItems.
                            adapter.baseItems.firstOrNull { item -> item.type == "segmentify_widget" }
                                ?.let { item ->
                                    item.options = showcaseList
                                        ?: arrayListOf<Any>()
                                } ?: run {
                                adapter.baseItems.add(
                                    CommonPageItem(
                                        Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                        "segmentify_widget",
                                        3,
                                        false,
                                        1.0,
                                        showcaseList ?: arrayListOf<Any>(),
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

    // Fetches the cart and passes it to Run with product_id. product_id picks Run's path: an empty
    // value fully sets up the list, anything else only refreshes the data. An error reply or any
    // exception, including one thrown inside Run, opens the retry dialog of tryAgainLoad with the
    // same product_id.
    fun loadData(
        product_id: String = "",
    ) {

        // Share returns the literal "null" for these keys when nothing was stored. It is replaced
        // here, so the cart request and later webview links carry "android" and "app".
        if (utmSource == "null") utmSource = "android"

        if (utmMedium == "null") utmMedium = "app"

        showLoadingWithVisibleContent()
        val map = Config.defaultParams
        map["new"] = true
        map["mobile_app"] = true
        map["fetch_personalization"] = true
        map["utm_source"] = utmSource
        map["utm_medium"] = utmMedium

        val cart = VelvaniaService.on().getCart(CustomerValues.customerId, map)
        Log.d(TAG, "loadData: $utmSource ve  $utmMedium")
        Logger.d(TAG, "Customer_id : ${CustomerValues.customerId}")
        Logger.d(TAG, "map : $map")

        // Run executes inside this try, so an exception while drawing is reported like a failed
        // request.
        fetchServiceWithErrorHandling(cart!!) {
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

    // Fetches widgets for the given products through the application's Segmentify delegate. The
    // list is replaced, not extended, so any recommendation models added before are dropped. The
    // answer is used only while the fragment is running.
    private fun loadSegmentifyProductList(
        products: List<ProductItem>,
        rv_basket: RecyclerView,
    ) {
        // Repeat calls are skipped after one non-empty result. runAsLoggedOut resets the flag so
        // the logged-out widget loads again.
        if (isSegmentiftyLoadedBefore) return

        val basketSegmentifyDelegate = VelvaniaApplication.basketSegmentifyDelegate
        basketSegmentifyDelegate?.getSegmentifyWidgetsForBasket(products) { showCaseList ->
            if (isRunning) {
                if (showcaseList == null) {
                    showcaseList = ArrayList()
                }
                showcaseList?.clear()
                showcaseList?.addAll(showCaseList)

                if (showcaseList?.isNotEmpty() == true) {
                    adapter.baseItems.firstOrNull { item -> item.type == "segmentify_widget" }?.let { item ->
                        item.options = showcaseList ?: arrayListOf<Any>()
                    } ?: run {
                        adapter.baseItems.add(
                            CommonPageItem(
                                Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                "segmentify_widget",
                                3,
                                false,
                                0.67,
                                showcaseList ?: arrayListOf<Any>(),
                                Translation<String>("", "", "", "", "", "", "", "", "", "", "", ""),
                                Translation<String>("", "", "", "", "", "", "", "", "", "", "", "")))
                    }


                    // The flag is set only when something was drawn. An empty answer leaves it
                    // false, hides the target list and lets the next call try again.
                    isSegmentiftyLoadedBefore = true
                    Logger.d("ikileme",
                        "loadSegmentifyProductList adapter sıfırdan load edilecek.")
                    adapter.notifyDataSetChanged()

                    rv_basket.visibility = VISIBLE
                } else {
                    isSegmentiftyLoadedBefore = false

                    Logger.d(TAG, "segmentify Ürün listesi boş. Gizlenecek.")

                    rv_basket.visibility = GONE

                }
            }
        }
    }

    // Logs in again with the app's service user from appConfig. On success the returned token is
    // stored in CustomerValues.token. On success and failure alike it clears the stored addresses
    // and the Facebook and Google sessions and calls clearCustomerInformations, then shows a
    // blocking dialog.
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
                    if (responseBody != null) {
                        if (responseBody.success) {

                            // The token is taken from the first data element, and an empty string
                            // is stored when it is missing.
                            CustomerValues.token = responseBody.data?.getOrNull(0)?.token ?: ""
                        }
                    }
                    Logger.d(TAG, "logout işlemi başarılı , veriler işleniyor.")

                    CustomerValues.apply {
                        deliveryAddressId = ""
                        invoiceAddressId = ""

                        // logout olunca drawer menu icin
                        if (activity != null) {
                            // Published only while the fragment is attached to an activity.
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
                        if (isRunning) {
                            CustomDialog(it).apply {
                                setPositiveButtonText(getString(R.string.ok))
                                setPositiveButtonClick {
                                    // After a successful reply, OK goes to the login screen. After
                                    // a failed reply, OK restarts MainActivity and finishes the
                                    // current activity.
                                    goLogin()
                                }
                                setMyTitle(getString(R.string.warning))
                                setContent(getString(R.string.session_expired_login_again))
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
                        if (isRunning) {
                            CustomDialog(it).apply {
                                setPositiveButtonText(getString(R.string.ok))
                                setPositiveButtonClick {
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

    private fun lowerThresholdLevel() {
        // The text template is the localized belowLimit of the first entry in
        // InitConstants.basketItems. A missing or empty template hides the banner.
        val value = InitConstants.basketItems.firstOrNull()?.belowLimit?.getLocaleValueWithDefault()
        if (value.isNullOrEmpty()) {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
            return
        }
        binding.freeShippingLimitLinearLayout.visibility = View.VISIBLE

        // $limit$ becomes a space plus currentTotalPrice.freeShipping(), and $target_currency$
        // becomes the cart currency with a space on each side. The result is loaded as HTML into
        // the freeShippingLimit webview.
        val str = value.replace("\$limit\$", " ${currentTotalPrice.freeShipping()}")
        val text = str.replace("\$target_currency\$", " ${cartResponseData?.data?.target_currency} ")
        binding.freeShippingLimit.loadDataWithBaseURL(
            null,
            text,
            "text/html",
            "UTF-8",
            null
        )
    }

    // Builds the relative order page path opened in the webview, with token and utm parameters
    private fun nativeOrWebViewLoginRedirectUrl(text: String): String {
        // With isNewOrder, the path is "order" plus the suffix. It is followed by the platform
        // flags, sh_token unless stored as "null", the SendHeap utm values (or the plain ones when
        // those are "null"), utm_campaign when set, and the token. The other path is
        // "siparis.php", which ignores the suffix and the utm values.
        var url: String = ""
        if (CustomerValues.isNewOrder) {
            val sh_token: String = Share.getString("sh_tokenSendheap", "")
            url =
                "order$text?isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android"
            if (sh_token != "null")
                url = "$url&sh_token=$sh_token"
            if (utmSourceSendHeap == "null")
                url = "$url&utm_source=$utmSource"
            else
                url = "$url&utm_source=$utmSourceSendHeap"
            if (utmMediumSendheap == "null")
                url = "$url&utm_medium=$utmMedium"
            else
                url = "$url&utm_medium=$utmMediumSendheap"
            if (utmCampaignSendHeap != "null")
                url = "$url&utm_campaign=$utmCampaignSendHeap"
            url = "$url&token=${CustomerValues.token}"

        } else {
            url =
                "siparis.php?isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android&token=${CustomerValues.token}"
        }
        return url
    }

    // Lets the user choose a local image through a chooser. The result arrives in onActivityResult
    // under pickImageRequestCode.
    private fun pickImageFromGallery() {
        val galleryIntent =
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(
            Intent.createChooser(
                galleryIntent,
                getString(R.string.pick_image)
            ), pickImageRequestCode
        )
    }

    // Only the row is kept; position is not used. The gallery opens from onGrantAction once the
    // permission is granted.
    private fun personalizationImageUploadClicked(item: PersonalizationItem?, position: Int) {
        selectedImageUploadPersonalization = item
        setExternalStoragePermission()
    }

    // Hides loading in every case, but shows the dialog only while the fragment is running and
    // attached. OK closes it and goes back.
    private fun productNotFound() {
        hideLoading()
        if (!isRunning) {
            return
        }
        val ctx = context ?: return

        val dialog = CustomDialog(ctx)
        dialog.setPositiveButtonText(ctx.getString(R.string.ok))
        dialog.setPositiveButtonClick {
            dialog.dismiss()
            onBackPressed()
        }
        dialog.setMyTitle(ctx.getString(R.string.unsuccessful))
        dialog.setContent(ctx.getString(R.string.product_not_found_may_be_deleted))
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun removeCartItemByType(itemType: String) {
        // Find the first item of the given type and remove it
        val itemToRemove = adapter.baseItems.find { it.type == itemType }
        // A type that is not in the list leaves it unchanged.
        if (itemToRemove != null) {
            (adapter.baseItems as MutableCollection<CommonPageItem>).remove(itemToRemove)
        }
    }

    // Removes one cart line, identified by product, variant and cart_index. On success it
    // publishes the new count, marks isChangeBasket, reloads with the product id and sends the
    // removal analytics. On failure it shows a toast and hides loading.
    private fun removeItemService(product_id: String, variantId: Int, cartIndex: Int) {
        showLoadingWithVisibleContent()
        val postParams = Config.defaultParams
        val jsonObject = JSONObject()
        try {
            jsonObject.put("customer_id", CustomerValues.customerId)
            jsonObject.put("product_id", product_id)
            jsonObject.put("variant_id", variantId)
            jsonObject.put("cart_index", cartIndex)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val responseArray = JSONArray()
        responseArray.put(jsonObject)
        postParams["data"] = responseArray
        postParams["new"] = true
        Logger.d(TAG, "removeItemService sending :$postParams")
        VelvaniaService.on().removeProductFromCart(postParams).enqueue(
            object : Callback<AddToCardResponseItem> {
                override fun onResponse(
                    call: Call<AddToCardResponseItem>,
                    response: Response<AddToCardResponseItem>
                ) {
                    val addToCardResponseItem = response.body()
                    val error =
                        response.body()?.message?.getOrNull(0)?.text?.get(0) ?: ""
                    if (addToCardResponseItem != null && addToCardResponseItem.success) {
                        RxBus.publish(Events.CartCountChanged(CartCountChangeData(addToCardResponseItem.data?.cart_total_count ?: 0.0, false)))
                        isChangeBasket = true
                        loadData(product_id)


                        InsiderAnalyticFunctions.itemRemovedFromCart(product_id)

                        // The removed line is looked up by cart_index in cartResponseData, the
                        // cart as last drawn, so the product details come from before the removal.
                        val removedProduct = cartResponseData?.data?.products?.find {
                            it?.cart_index == cartIndex
                        }
                        removedProduct?.let { item ->
                            Logger.d(TAG, "Analitik veri silinen ürün: ${item.title}, variantName: ${item.variant_name}, adet: ${item.count}")
                            analyticRemoveToCart(item, item.count)
                            // If the drawn cart had exactly one line, this removal emptied it and
                            // cartCleared is sent. Otherwise the product id is reported as
                            // removed.
                            if (cartResponseData?.data?.products?.size == 1) {
                                InsiderAnalyticFunctions.cartCleared()
                            } else {
                                item.id?.let {
                                    InsiderAnalyticFunctions.itemRemovedFromCart(it)
                                }
                            }
                        }
                    } else {
                        Logger.c(TAG, "sepetten ürün silme false = $error")
                        activity?.let { act ->
                            Toast.makeText(
                                act,
                                getString(R.string.check_connection_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<AddToCardResponseItem>, t: Throwable) {
                    Logger.c(TAG, "sepetten ürün silme failure : ${t.message}")
                    hideLoading()
                    activity?.let { act ->
                        Toast.makeText(
                            act,
                            getString(R.string.check_connection_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
    }

    // Replaces the coupon rain state with a new KuponYagmuru only when it was created less than a
    // day ago (86,400,000 ms). For example, 2 hours old is reset and 30 hours old is kept, which
    // is the opposite of the expiry check in setupCouponRain.
    private fun resetCouponRain() {
        if (InitConstants.kuponYagmuruEnabled) {
            val timeStamp = InitConstants.kuponYagmuru.createTimestamp
            timeStamp?.let {
                val deltaTime = System.currentTimeMillis() - (it ?: 0)
                if (deltaTime < 24 * 3600 * 1000) {
                    InitConstants.kuponYagmuru = KuponYagmuru()
                }
            }
        }
    }

    // Called on view creation, when the screen is shown again, after a pause and after a login, so
    // every entry point decides afresh from CustomerValues.isLogin.
    private fun run() {
        if (CustomerValues.isLogin) {
            runAsLoggedIn()
        } else {
            runAsLoggedOut()
        }
    }

    private fun runAsLoggedIn() {
        Logger.d(TAG, "runAsLoggedIn")

        // The address count is refreshed in the background. Checkout calls it again before the
        // address flow.
        setAddressListSize()
        binding.needLoginOrEmptyContainer.visibility = View.GONE
        binding.loginButton.visibility = View.GONE
        // The cart webview works only because setViews set up its clients and JS bridge under the
        // same InitConstants.openCartInWebview flag, so both checks must agree.
        if (InitConstants.openCartInWebview) {
            val basketUrl: String =
                CustomerValues.cartWebviewUrl.urlWithUserLoginSafety()
            binding.webViewContainer.visibility = View.VISIBLE
            Logger.d(TAG, "basketUrl : $basketUrl")
            binding.webViewContainer.visibility = View.VISIBLE
            binding.webView.loadUrl(basketUrl)
        } else {
            binding.webViewContainer.visibility = View.GONE
            loadData("")
        }

        // The recommendations always target recyclerViewWidget2, whether the cart is shown
        // natively or in the webview.
        if (CustomerValues.insiderSmartRecommendationBasketPageWidgetEnabled) {
            insiderSmartRecommendation(binding.recyclerViewWidget2)
        }
    }

    // Hides the cart and the webview and shows the login prompt. With the widget enabled, it
    // resets the load flag and asks for widgets with an empty product list into
    // recyclerViewWidget2.
    private fun runAsLoggedOut() {
        Logger.d(TAG, "runAsLoggedOut")
        binding.main.visibility = View.GONE
        binding.bottomLinear.visibility = View.GONE
        binding.needLoginOrEmptyContainer.visibility = View.VISIBLE
        binding.needLoginOrEmptyTextView.text = getString(R.string.login_to_continue)
        binding.loginButton.visibility = View.VISIBLE
        binding.webViewContainer.visibility = View.GONE
        if (CustomerValues.segmentifyBasketPageWidgetEnabled) {
            isSegmentiftyLoadedBefore = false
            loadSegmentifyProductList(arrayListOf<ProductItem>(), binding.recyclerViewWidget2)
        }
    }

    // Copies a variant choice from RxBus into the delegate's selectedVariantList. The filter
    // checks adapter.favoriteItem, the favourites shown in the basket, and also requires the
    // fragment to be visible and running.
    private fun rxSelectedVariantListener(): Disposable {
        return RxBus.listen(Events.SelectedVariant::class.java)
            // only variants of products in this basket, while the screen is shown
            .filter {
              if (adapter.favoriteItem.none { m -> m.id == it.productId } ) false
              else isVisible && isRunning
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The list is resized to the adapter's item count whenever they differ. For
                // example, with itemCount 5 and size 3, setDefaultValue(5) runs first. Position 4
                // is then stored, while position 7 is ignored by the next check.
                if (selectedVariantList.size != adapter.itemCount) setDefaultValue(adapter.itemCount)
                if (selectedVariantList.size > it.position) {
                    selectedVariantList[it.position].variant1Selected = it.isVariant1Selected
                    selectedVariantList[it.position].variant2Selected = it.isVariant2Selected
                    selectedVariantList[it.position].variantId = it.variantId

                    // These setters forward to addToCartDelegate, so the delegate's add-to-cart
                    // uses the variant chosen last. Clearing selectVariantAdapter makes the
                    // delegate start a new one next time.
                    variantId = it.variantId
                    variantName = it.variantType
                    variantTypeId = it.variantTypeId
                    selectVariantAdapter = null
                }
            }

    }

    // Coupon codes published on RxBus, for example from CouponGameActivity, are applied with the
    // success toast. The subscription is added to the fragment's composite.
    private fun rxSetCartCouponCode() {
        (
            RxBus.listen(Events.SetCartCouponCode::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    CouponCode = it.couponCode
                    couponCodeService(true)
                }
        ).addToComposite()
    }

    // Toggles one campaign within its group. The reply only decides whether a warning dialog is
    // shown, and the cart is then always reloaded through loadData("").
    private fun selectCampaignService(item: GetCartResponseItem.DataBean.CampaignListBean) {
        showLoadingWithVisibleContent()
        val params = Config.defaultParams
        val campaignJson = JSONObject()
        try {
            campaignJson.put("customer_id", CustomerValues.customerId)
            campaignJson.put("campaign_group_id", item.group)
            // For example, tapping a selected campaign sends "0" as campaign_id, and tapping an
            // unselected one sends its own id.
            campaignJson.put("campaign_id", if (item.selected == true) "0" else item.id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val selectedId = if (item.selected == true) item.id else ""
        val jsonArray = JSONArray()
        jsonArray.put(campaignJson)
        params.put("data", jsonArray)
        Logger.d(TAG, "campaign select sending : $params")
        VelvaniaService.on().selectCampaignService(params).enqueue(object : Callback<GetCartResponseItem> {
            override fun onFailure(call: Call<GetCartResponseItem>, t: Throwable) {
                Logger.c(TAG, "kampanya seçme servisi failure : ${t.message}")
                // On a network failure the last drawn cart is drawn again with "campaign", which
                // also ends the loading state through Run's hideLoading.
                Run(cartResponseData, "campaign")
                activity?.let { Toast.makeText(it, getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show() }
            }
            override fun onResponse(call: Call<GetCartResponseItem>, response: Response<GetCartResponseItem>) {
                val res = response.body()
                val apiMessage = res?.message?.getApiMessage() ?: ""

                if (res != null && res.success) {
                    Logger.d(TAG, "Kampanya ekleme başarılı.")
                } else {
                    Logger.c(TAG, "kampanya seçme servisi false : $apiMessage ")
                    activity?.let {
                        val alertDialogBuilder = AlertDialog.Builder(it)
                        alertDialogBuilder.setTitle(R.string.warning)
                        alertDialogBuilder.setMessage(apiMessage)
                        alertDialogBuilder.setIcon(R.drawable.ic_warning)
                        alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                            hideLoading()
                        }
                        alertDialogBuilder.show()
                    }
                }
                // Runs right after the dialog is built, not after it is dismissed. The reload with
                // an empty id sets up the list again.
                loadData("")
            }
        })
    }

    // Starts an address request and observes the reply LiveData with the fragment as owner. Each
    // successful reply updates addressCount.
    private fun setAddressListSize() {
        addressViewModel?.getAddresses()
        addressViewModel?.getAddressesResponse.apply {
            this?.observe(this@BasketFragment, Observer<GetAddressesResponse> {
                if (it != null && it.success) {
                    Logger.d(TAG, "${CustomerValues.customerEmail} için en güncel adres sayısı: ${it.data?.size}")
                    addressCount = it.data?.size
                }
            })
        }
    }

    // Builds a new permission request with the same actions and sends it at once. A grant opens
    // the gallery through onGrantAction.
    private fun setExternalStoragePermission() {
        this.permissionRequest = PermissionHelper
            .with(requireActivity())
            .build(Manifest.permission.READ_EXTERNAL_STORAGE)
            .onPermissionsDenied(onDenyAction)
            .onPermissionsGranted(onGrantAction)
            .request(requestReadExternal)
    }

    // Fills the "last_viewed_products" row with up to 10 products from the ViewModel. Run and the
    // LiveData observer both call it, so whichever comes second finds both the row and the data.
    private fun setLastViewedProducts() {
        if (adapter.baseItems.none { it.type == "last_viewed_products" }) return
        val listData = viewModel.lastViewedProducts.value ?: return
        // Each stored entry becomes a ProductItem with an empty category and url. The small image
        // is reused as the medium image, currency codes go through currencyTRYtoTL, and a missing
        // currency defaults to "TL".
        val withoutHeaderListData: List<ProductItem> = listData.take(10).map {
            ProductItem().apply {
                this.id = it.productId
                this.category_name = ""
                this.price_sell = it.price_sell
                this.title = it.title
                this.display_vat = it.display_vat
                this.brand = it.brand
                this.vat = it.vat
                this.is_display_product = it.is_display_product
                this.in_stock = it.In_stock
                this.image = ProductImageItem().apply { this.small = it.pImage; setMedium(it.pImage ?: "") }
                this.target_currency = it.target_currency.currencyTRYtoTL()
                this.currency = it.currency?.currencyTRYtoTL() ?: "TL"
                this.url = ""
            }
        }

        adapter.baseItems.firstOrNull { it.type == "last_viewed_products" }?.also { b ->
            b.is_header_visible = withoutHeaderListData.isNotEmpty()
            b.options = withoutHeaderListData.toArrayList()
        }

        val pos = adapter.baseItems.indexOfFirst { it.type == "last_viewed_products" }
        adapter.notifyItemChanged(pos)
    }

    private fun setListeners() {
        binding.loginButton.setOnClickListener { onLoginClick(this, it) }
        binding.buyButton.setOnClickListener {
            // Checkout first needs a login; a logged-in user goes on to the checkout steps.
            if (CustomerValues.isLogin) {
                onCheckoutClick(this, it)
            } else goLogin()
        }
        binding.hopiSigninLayout.setOnClickListener {
            onHopiSignInClick(this, it)
        }
        binding.removeHopiCampaign.setOnClickListener {
            onHopiRemoveClick(this, it)
        }
        binding.changeHopiCampaign.setOnClickListener {
            onHopiChangeClick(this, it)
        }
        // The coupon rain row opens CouponGameActivity. A code won there comes back through
        // rxSetCartCouponCode.
        adapter.kuponYagmuruClickListener = {
            activity?.let { CouponGameActivity.newInstance(it) }
        }
        binding.emptyButtonActionHome.setOnClickListener {
            onHomeClick(it)
        }
    }

    // Every observer uses viewLifecycleOwner, so they stop with the view and are added again on
    // each onCreateView.
    private fun setObservers() {

        viewModel.removeAllResponse.observe(viewLifecycleOwner) {
            if (it?.success == true) {
                Logger.d(
                    TAG,
                    "Cart Remove all response: ${it.data?.cart_total_count.toString()}"
                )
                // CouponCode is cleared and then passed as the product id, so loadData gets "" and
                // Run sets up the whole list again.
                CouponCode = ""
                loadData(CouponCode)
                InsiderAnalyticFunctions.cartCleared()
            } else {
                if (isRunning) {
                    CustomDialog(context).apply {
                        setPositiveButtonText(getString(R.string.ok))
                        setPositiveButtonClick {
                            this.dismiss()
                        }
                        setMyTitle(getString(R.string.error))
                        // The dialog shows the API message of the failed reply through
                        // getApiMessage.
                        setContent(it?.message.getApiMessage())
                        setCancelable(false)
                        show()
                    }
                }
            }
        }

        // The ViewModel's loading LiveData switches between the full loading state and the hidden
        // one.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.lastViewedProducts.observe(viewLifecycleOwner) {
            setLastViewedProducts()
        }
    }

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }

        /**
         * Checks before checkout. It refreshes the address count, marks the cart as having a
         * repeated item when any line's count is above 1 (a missing count counts as 1.0), and
         * needs the minimum-price message when the rule below matches. The checkout analytics are
         * sent before any dialog or purchase.
         */
        @JvmStatic
        private fun onCheckoutClick(fragment: BasketFragment, _unused_: View) {
            fragment.setAddressListSize()
            var needShowMinCartPriceMessage = false
            var isCartHasRepeatItem = false
            if (InitConstants.isActiveMessageProductRepetition) {
                val products = fragment.cartResponseData?.data?.products
                products?.forEach {
                    if ((it?.count ?: 1.0) > 1.0) {
                        isCartHasRepeatItem = true
                        return@forEach
                    }
                }
            }
            Logger.d(
                fragment.TAG,
                "priceGeneral: ${fragment.cartResponseData?.data?.price_general} " +
                        "\nminPrice : ${InitConstants.minCartPrice} " +
                        "\ncouponPrice: ${fragment.cartResponseData?.data?.price_coupon}}"
            )
            // The minimum-price message is needed only with a positive minimum, a total below it
            // and no coupon discount. For example, minimum 100 with total 80 shows it, unless
            // price_coupon is 10.
            if (
                InitConstants.minCartPrice > 0 &&
                fragment.cartResponseData?.data?.price_general ?: 0.0 < InitConstants.minCartPrice &&
                (fragment.cartResponseData?.data?.price_coupon ?: 0.0) <= 0
            ) {
                needShowMinCartPriceMessage = true
            }
            val itemsData = ArrayList<AnalyticsFunctions.ItemData>()
            fragment.cartResponseData?.data?.products?.forEach {
                val price = if (
                    it != null &&
                    it.price_sell != null
                ) it.price_sell?.addVat(it.vat ?: 0) else null
                // A fractional count is cut to a whole number for analytics. For example, 2.5 is
                // sent as 2, and a missing count as null.
                val quantity = it?.count?.toLong()
                val itemData = AnalyticsFunctions.ItemData(
                    it?.id ?: "",
                    it?.title ?: "",
                    null,
                    quantity,
                    null,
                    it?.target_currency ?: "",
                    price
                )
                Logger.d(
                    fragment.TAG,
                    "beginCheckout ProductItem : \n" +
                            "id:${it?.id}\n" +
                            "name:${it?.title}\n" +
                            "category:null\n" +
                            "quantity:$quantity\n" +
                            "brand:null\n" +
                            "currency:${it?.target_currency}\n" +
                            "price:$price\n"
                )
                itemsData.add(itemData)
            }

            // The total is truncated to Int, so 149.99 is sent as 149.
            InsiderAnalyticFunctions.orderStart(fragment.cartResponseData?.data?.price_general?.toInt() ?: 0)
            AnalyticsFunctions.checkOut(
                AnalyticsFunctions.StartCheckOutAnalyticData(
                    fragment.cartResponseData?.data?.price_general ?: 0.0,
                    (fragment.cartResponseData?.data?.cart_total_count ?: 0.0).toInt(),
                    fragment.cartResponseData?.data?.target_currency ?: "TL",
                    itemsData
                )
            )
            Logger.d(
                fragment.TAG,
                "beginCheckout ReadyData : \n" +
                        "price:${fragment.cartResponseData?.data?.price_general ?: 0.0}\n" +
                        "totalCount:${fragment.cartResponseData?.data?.cart_total_count ?: 0.0}\n" +
                        "currency:${fragment.cartResponseData?.data?.target_currency ?: "TL"}\n"
            )

            // The VelvaniaMobile app build never starts a purchase; it only shows a toast. Every
            // other build goes on to the repetition, minimum-price and buy steps.
            if (ApplicationsManager.appConfig().appName != ApplicationsManager.AppName.VelvaniaMobile) {
                // The repetition dialog comes first. Its complete-order button then leads to
                // either the minimum-price message or buyService, the same choice as the branch
                // without repetition.
                if (isCartHasRepeatItem) {
                    val activity = fragment.activity ?: return
                    if (!fragment.isRunning) return
                    val customDialog = CustomDialog(activity).apply {
                        setPositiveButtonText(fragment.getString(R.string.complete_order))
                        setNegativeButtonText(fragment.getString(R.string.back_to_cart))
                        setPositiveButtonClick {
                            dismiss()
                            if (needShowMinCartPriceMessage) {
                                showMinCartPriceMessage(fragment)
                            } else {
                                fragment.showLoadingWithVisibleContent()
                                fragment.buyService()
                            }
                        }
                        setNegativeButtonClick {
                            dismiss()
                        }
                        setMyTitle(fragment.getString(R.string.warning))
                        setContent(InitConstants.messageProductRepetition?.message?.getLocaleValue() ?: "")
                        setCancelable(false)
                    }
                    customDialog.show()
                } else {
                    if (needShowMinCartPriceMessage) {
                        showMinCartPriceMessage(fragment)
                    } else {
                        fragment.showLoadingWithVisibleContent()
                        fragment.buyService()
                    }
                }
            } else {
                fragment.context?.let {
                    Toasty.info(it, fragment.getString(R.string.demo_app_not_available_purchase)).show()
                }
            }
        }

        /**
         * The message shows the minimum price through productDecimalFormat, followed by the app
         * currency. OK only closes it.
         */
        @JvmStatic
        private fun showMinCartPriceMessage(fragment: BasketFragment) {
            CustomDialog(fragment.activity).apply {
                setPositiveButtonText(fragment.getString(R.string.ok))
                setPositiveButtonClick {
                    dismiss()
                }
                setMyTitle(fragment.getString(R.string.warning))
                setContent(
                    fragment.requireContext()
                        .getString(
                            R.string.minimum_cart_price_warning_message,
                            productDecimalFormat(InitConstants.minCartPrice) + " " + CustomerValues.appCurrency
                        )
                )
                show()
            }
        }

        /**
         * Starts the coupon-program sign-in through controlAndOpenHopi. Its result arrives in
         * onActivityResult under HopiRequestCode.
         */
        @JvmStatic
        private fun onHopiSignInClick(fragment: BasketFragment, _unused_: View) {
            Logger.d(fragment.TAG, "Hopi signin işlemi yapılacak.")
            fragment.controlAndOpenHopi()
        }

        @JvmStatic
        private fun onHopiRemoveClick(fragment: BasketFragment, _unused_: View) {
            Logger.d(fragment.TAG, "Hopi kampanya silinecek.")
            fragment.showLoadingWithVisibleContent()
            // On the service's emission, the chosen campaign is cleared and the cart is reloaded
            // with an empty id, so Run shows the sign-in layout again.
            ApiClient.shared.removeHopiCampaign(Config.defaultParams).fetchServiceWithErrorHandling()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                fragment.hopiSelectedCampaign = null
                fragment.loadData("")
            }
        }

        /**
         * Opens the campaign picker with an empty bearer and the current campaign code. This
         * fragment is the picker's delegate.
         */
        @JvmStatic
        private fun onHopiChangeClick(fragment: BasketFragment, _unused_: View) {
            Logger.d(fragment.TAG, "Hopi kampanya değiştirilecek.")
            fragment.activity?.let {
                it.supportFragmentManager.addFragment(
                    HopiSelectCampaignFragment.newInstance(
                        "",
                        campaignCode = fragment.hopiSelectedCampaign?.code,
                        delegate = fragment
                    ), "HopiSelectCampaignFragment"
                )
            }
        }

        /**
         * Asks the bottom navigation, through RxBus, to select the home tab.
         */
        @JvmStatic
        private fun onHomeClick(_unused_: View) {
            RxBus.publish(
                Events.UpdateBottomNavigationSelection(
                    R.id.home
                )
            )
        }

        @JvmStatic
        private fun onLoginClick(fragment: BasketFragment, _unused_: View) {
            fragment.goLogin()
        }
    }

    // When the server reports a personalization price above 0, it is replaced by the sum over
    // lines of the prices of the options that have a value, multiplied by the line count. For
    // example, options 5 (filled) and 3 (empty) on a line with count 2, plus option 4 on a line
    // with count 1, give 14. The reply is changed in place and returned.
    private fun setPersonalizationPrice(cartData: GetCartResponseItem?): GetCartResponseItem? {
        if (cartData?.data?.price_personalization != null && cartData.data?.price_personalization!!.toDouble() > 0) {
            var personalizationTotalPrice = 0.0
            cartData.data?.products?.forEach { product ->
                var productPersonalizationPrice = 0.0
                product?.personalization?.forEach {
                    if (!it.value.isNullOrEmpty()) {
                        productPersonalizationPrice += it.price
                    }
                }
                personalizationTotalPrice += productPersonalizationPrice * (product?.count ?: 1.0)
            }
            cartData.data?.price_personalization = personalizationTotalPrice
        }
        return cartData
    }

    // subscribeToLoginStatusChange comes from BaseFragment. The coupon listener feeds codes into
    // couponCodeService.
    private fun setRxListeners() {
        subscribeToLoginStatusChange()
        rxSetCartCouponCode()
    }

    // Applies the theme colours and smaller Russian text sizes, and hides the cart until Run shows
    // it. The webview is set up only when the cart opens in a webview.
    private fun setViews() {
        with(binding) {
            appBarLayout.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
            toolbarTitle.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())

            if (CustomerValues.appLanguage == "ru") {
                toolbarTitle.textSize = 15f
                emptyCart.textSize = 11f
            }
            main.visibility = View.GONE
            bottomLinear.visibility = View.GONE
            buyButton.background = ColorsAndBackgrounds.cartBuyButtonBackground

            if (InitConstants.openCartInWebview) {
                progressBar.max = 100
                webView.webViewClient = MyWebViewClient()
                webView.isFocusableInTouchMode = true
                webView.settings?.javaScriptEnabled = true // Javascript desteğini aktif eder.
                webView.settings?.loadWithOverviewMode = true
                webView.settings?.useWideViewPort = true
                webView.webChromeClient = WebChromeClient()
                // This client replaces the plain WebChromeClient assigned just above. Every
                // progress update shows the overlay, and only progress 100 hides it again.
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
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
                // The page's JavaScript reaches WebAppInterface under the name "mobileApp".
                binding.webView.addJavascriptInterface(WebAppInterface(requireContext()), "mobileApp")
            }
        }
    }

    // When enabled, it replaces a coupon rain state that is more than a day old and then inserts
    // the rain row at index 0. Run calls it only when no such row exists. For example, a state 25
    // hours old is replaced and one 23 hours old is kept.
    private fun setupCouponRain() {
        val yagmuru = InitConstants

        if (yagmuru. kuponYagmuruEnabled) {
            if (yagmuru.kuponYagmuru.createTimestamp != null) {
                val now = System.currentTimeMillis()
                val yagmuruCreationTime = yagmuru.kuponYagmuru.createTimestamp

                // 24 saatten fazla ise yağmuru YOK say
                val isExpired = now - (yagmuruCreationTime ?: 0) > 24 * 3600 * 1000

                if (isExpired) {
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

    // Apply stores the typed code and sends it. Cancel sends an empty code and resets the coupon
    // rain. preDefinedDiscountCoupon prefills the dialog.
    private fun showDiscountCouponDialog(header: String, preDefinedDiscountCoupon: String? = null) {
        activity?.let { activity ->
            val fragment =
                DiscountCouponDialogFragment.newInstance(header, preDefinedDiscountCoupon,
                    applyListener = { code ->
                        CouponCode = code
                        couponCodeService()
                    }, cancelListener = {
                        CouponCode = ""
                        couponCodeService()
                        resetCouponRain()
                    })
            fragment.show(activity.supportFragmentManager, "DiscountCouponDialogFragment")
        }
    }

    // Handles a failed purchase. The code CUE009 leads to the re-login flow of
    // logOutAndGoLoginActivity, and any other code shows a retry dialog. Its cancel button makes
    // the buy button clickable again.
    fun tryAgainBuyService(code: String) {
        hideLoading()
        if (code == "CUE009") {
            Logger.c(TAG, "kullanıcı id ile ilgili bir problem var , tekrar oturum açmaya zorlanacak.")
            logOutAndGoLoginActivity()
        } else {
            if (activity != null && isRunning) {
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(this.getString(R.string.try_again))
                dialog.setNegativeButtonText(this.getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    buyService()
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    dialog.dismiss()
                    binding.buyButton.isClickable = true
                }
                dialog.setMyTitle(this.getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    // Retries loadData with the same product_id, so the retried Run takes the same path. Cancel
    // ends the activity through Tool.finishActivity.
    private fun tryAgainLoad(product_id: String) {
        hideLoading()
        activity?.let { activity ->
            if (isRunning) {
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(getString(R.string.try_again))
                dialog.setNegativeButtonText(getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    loadData(product_id)
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    dialog.dismiss()
                    Tool.finishActivity(activity)
                }
                dialog.setMyTitle(getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    // Shown when the upload fails or no image came back. Retry opens the picker again without
    // asking for the permission again.
    private fun tryAgainPickImage() {
        if (isRunning) {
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


        // The same steps as lowerThresholdLevel, but with the overLimit template of the first
        // basketItems entry and the same $limit$ and $target_currency$ placeholders.
        var upperThreshold = InitConstants.basketItems.firstOrNull()?.overLimit?.getLocaleValueWithDefault()

        if (!upperThreshold.isNullOrEmpty()) {
            binding.freeShippingLimitLinearLayout.visibility = View.VISIBLE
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

    // Refills the shared list in place so the adapter keeps its reference, then resizes the
    // delegate's variant state to the favourites count and redraws everything.
    override fun favoriteListReady(items: List<ProductItem>) {
        favoriteItem.clear()
        favoriteItem.addAll(items)
        setDefaultValue(adapter.favoriteItem.size)
        adapter.notifyDataSetChanged()
    }

    override fun emptyFavoriteList() {
        Logger.d(TAG, "emptyFavoriteList start")
    }

    override fun favoriteListLoadFailed(message: String) {
        Logger.d(TAG, "favoriteListLoadFailed start")
    }

    override fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
        Logger.d(TAG, "Ürün favorilere eklendi.")
    }

    // The delete sheet's choices: delete the line, or delete it and keep the product as a favourite.
    private val deleteItemDelegate = object : DeleteBasketItemSuggestionFragment.Delegate {
        override fun onDeleteItemDeleteOnly(productId: String, variantId: Int, cartIndex: Int) {
            deleteItem(productId, variantId, cartIndex)
        }

        override fun onDeleteItemDeleteAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int) {
            deleteItemAndAddToFavorite(productId, variantId, cartIndex)
        }

        // Cancelling the delete sheet leaves the cart unchanged.
        override fun onDeleteItemCanceled() {}
    }

    // Public entry into removeItemService. The cart redraws from that service's own reload.
    fun deleteItem(productId: String, variantId: Int, cartIndex: Int) {
        Logger.d(TAG, "deleteItem tetiklendi.")
        removeItemService(productId, variantId, cartIndex)
    }

    // Sends the removal and the favourite request independently, without waiting for either. The
    // product is looked up by id in the drawn cart, and its first matching line gives the
    // favourite state event, the local save and the analytics. When it is not found, only the
    // analytics are sent, with empty values and 0.
    fun deleteItemAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int) {
        Logger.d(TAG, "deleteItemAndAddToFavorite tetiklendi.")
        removeItemService(productId, variantId, cartIndex)
        AddFavoriteRepository(this).addFavoriteService(FavoriteData(productId, "", ""))
        val item = cartResponseData?.data?.products?.find { it?.id == productId }?.toProductItemData()
        item?.let {
            RxBus.publish(Events.FavoriteState(it.id, true))
            Helper.saveFavoriteToLocalDb(it, true)
        }
        InsiderAnalyticFunctions.addToFavorite(
            item?.id ?: "",
            item?.title ?: "",
            item?.stock.toString(),
            item?.category_id ?: "",
            item?.category_name ?: "",
            Tool.addVat(item?.price_sell ?: 0.0, item?.vat ?: 0).toFixedWithFormat()
        )
    }

    // Clears the chosen campaign, closes the top screen through onBackPressed and shows the
    // failure toast.
    override fun failedHopiSignIn() {
        hopiSelectedCampaign = null
        activity?.onBackPressed()
        context?.let {
            Toasty.error(it, "Hopi ile giriş yapılamadı. Lütfen daha sonra tekrar deneyiniz.").show()
        }
    }

    // A product load resets the personalization adapter and data, so later uploads and saves have
    // no sheet state until a sheet is opened again.
    override fun loadProductSuccess(
        product: ProductItem,
        filterList: List<ProductDetailFilterItem>?
    ) {
        setVariablesDefault()
    }

    override fun loadProductNullData() {
        Logger.d(TAG, "ürün bulunamadı. Data null döndü.")
        productNotFound()
    }

    override fun loadProductError(message: String) {
        Logger.d(TAG, "Ürün yüklerken servise bağlanılamadı.")
    }

    // Closes the personalization sheet and redraws the whole list after the form is saved.
    override fun addToCartSuccess(
        data: AddCartData,
        cartCount: Double,
        message: String,
        willShowGoCartDialog: Boolean
    ) {
        personalizationDialog?.dismiss()
        loadData("")
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {
        context?.let {
            Toasty.error(it, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun hideProgress() {
        hideLoading()
    }

    // Adding to the cart is done entirely by the AddToCartImpl delegate.
    override fun addToBasket(
        item: ProductItem,
        position: Int,
        openProductDetail: (ProductItem) -> Unit
    ) {
        addToCartDelegate.addToBasket(item, position, openProductDetail)
    }

    // A login is handled only while the basket is visible. A hidden basket picks it up in
    // onHiddenChanged through run().
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        if (isLogin && isVisible) {
            Logger.d(TAG, "login status değişti ve sepet görünür. run çalışacak.")
            run()
        }
    }

    /**
     * The Hopi sign-in (HopiRequestCode) and the gallery pick (pickImageRequestCode) have their own
     * request codes; a non-OK Hopi result shows the Hopi failure toast and returns.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == HopiRequestCode) {
            Logger.d(TAG, "resultCode : $resultCode")
            // Only on RESULT_OK is the returned access token forwarded to the campaign picker,
            // with an empty string when the extra is missing.
            if (resultCode == RESULT_OK) {
                // The token extra may be missing, and an empty bearer is then passed on.
                val bearer: String = intent?.getStringExtra("hopiConnectAccessToken") ?: ""
                Logger.d(TAG, "bearer = $bearer")
                if (activity != null) {
                    this.activity?.supportFragmentManager?.addFragment(
                        HopiSelectCampaignFragment.newInstance(bearer, campaignCode = null, delegate = this),
                        "HopiSelectCampaignFragment"
                    )
                }
            } else {
                context?.let {
                    Toasty.info(it, getString(R.string.hopi_login_failed)).show()
                }
                return
            }
        }
        // Reached for any other request, or after a RESULT_OK Hopi result.
        if (requestCode == pickImageRequestCode) {
            if (resultCode == RESULT_OK) {
                // A pick with no data URI opens the retry dialog.
                val uri: Uri? = intent?.data
                if (uri != null) {
                    Logger.d(TAG, "image_path : ${uri.path}")
                    val product_id: String = productId ?: ""
                    // A URI that PathHelper cannot turn into a file path shows the
                    // unsupported-format toast instead of uploading.
                    val filePath = PathHelper.getPathFromUri(context, uri)
                    if (filePath.isNullOrBlank().not()) {
                        progressBar?.visibility = View.VISIBLE
                        val file = File(filePath!!)
                        Logger.d(TAG, "file_path : ${file.path}")
                        (
                            personalizationRepository.uploadImage(product_id, "", file)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                                    Logger.d(TAG, "resim gönderme başarılı.")
                                    // Only status 1 counts as success. The first returned image is
                                    // written to the personalization row with the same index and
                                    // type. filteredList holds the same PersonalizationItem
                                    // objects as personalizationData, so refreshing the recorded
                                    // image rows shows the new value.
                                    if (response?.status == 1) {
                                        personalizationData?.find {
                                            it.index == selectedImageUploadPersonalization?.index && it.type == selectedImageUploadPersonalization?.type
                                        }?.value = response.images.firstOrNull()
                                        for (i in selectedImagePositionList) {
                                            personalizationAdapter?.notifyItemChanged(i)
                                        }
                                    } else {
                                        context?.let { ctx ->
                                            Toasty.error(
                                                ctx,
                                                response?.statusText ?: ctx.getString(R.string.something_went_wrong_try_again)
                                            ).show()
                                        }
                                    }
                                    // The spinner is hidden on both success and error, and an
                                    // error also opens the pick-again dialog.
                                    progressBar?.visibility = View.GONE

                                }, {
                                    progressBar?.visibility = View.GONE
                                    Logger.d(TAG, "resim gönderilemedi: ${it.localizedMessage}")
                                    tryAgainPickImage()
                                })
                        ).addToComposite()
                    } else {
                        context?.let { it ->
                            Toasty.error(
                                it,
                                it.getString(R.string.unsupported_image_format)
                            ).show()
                        }
                    }
                } else {
                    tryAgainPickImage()
                }
            }
        }
    }

    // Used only in the SupportDemo build. A selected campaign with a nonzero campaignProductId
    // opens AddBasketDialogFragment.
    override fun onClick(
        item: GetCartResponseItem.DataBean.CampaignListBean,
        itemList: ArrayList<GetCartResponseItem.DataBean.ProductsBean>
    ) {
        var apps = ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.SupportDemo)
        if (apps && item.selected == true) {
            if (campaignProductId != 0) {
                activity?.supportFragmentManager?.addFragment(
                    AddBasketDialogFragment.newInstance(campaignProductId.toString(), this),
                    "AddBasketDialogFragment"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // binding must exist before setViews, setListeners and run, because all of them read
        // views.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_basket, container, false)
        AnalyticsFunctions.screen("sepet")
        AnalyticsFunctions.relatedCustomEvent("Basket Page")

        presenter = ProductDetailPresenter(this)


        VelvaniaApplication.basketSegmentifyDelegate?.segmentifyBasketPageAnalytic()

        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        favoritesPresenter = FavoritesPresenter(this)

        // setViews configures the webview before run() may load a URL into it, and the observers
        // are registered before run() starts the first load.
        setViews()
        setListeners()
        setRxListeners()
        setObservers()
        run()
        adapter.typeArrParser = BasketTypeArrParser(this)

        getAllFavoritesFromLocalDb()
        binding.loginButton.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
        // Hands the context, presenter, inflater and adapter to the delegate. Its variant sheet
        // and add-to-cart need them.
        setup(binding.root.context, presenter, layoutInflater, adapter)

        // The variant listener is registered once per view and added to the composite.
        rxSelectedVariantListener().addToComposite()

        return setChildFragmentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Later setAddressListSize calls become no-ops.
        addressViewModel = null
    }

    // Each time the basket is shown again, the campaign dialog is allowed once more and the cart
    // is loaded again through run().
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged : $hidden")
        if (!hidden) {
            isCampaign = true
            run()
        }
    }

    // Clears the chosen campaign, closes the top screen and tells the user the session timed out.
    override fun onHopiTokenTimeOut() {
        hopiSelectedCampaign = null
        activity?.onBackPressed()
        context?.let {
            Toasty.warning(
                it,
                "Hopi oturum süreniz doldu. Lütfen giriş yapmak için butona tıklayın."
            ).show()
        }
    }


    // Loads the given URL into the basket webview itself, not a new screen.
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

    // The campaign is stored before loadData, so the Run that follows shows the signed-in layout
    // with it.
    override fun succeedHopiCampaignSelection(message: String, campaign: HopiDataModel.Campaign?) {
        hopiSelectedCampaign = campaign
        activity?.onBackPressed()
        context?.let {
            Toasty.success(it, message).show()
        }
        loadData()
    }

    // The two-argument overload that the adapter constructor references. Its callback reloads the
    // cart with the product id, which refreshes the data only.
    private fun addToBasket(item: ProductItem, position: Int) {
        addToBasket(item, position) { productItem -> loadData(productItem.id) }
    }

    // Reloads with an empty id, which sets up the whole list again.
    override fun onClick(view: View) {
        loadData("")
    }

    // Bridge exposed to the basket page's JavaScript
    private inner class WebAppInterface(internal var mContext: Context) {

        /**
         * The WebView calls JavascriptInterface methods on a background thread, so this publishes
         * the count from that thread.
         */
        @JavascriptInterface
        fun changedCartCount(cartCount: Double) {
            Logger.d(TAG, "cart count değişti  = $cartCount")
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
        }
    }

    // Takes every link the cart page follows (it returns true), so the WebView never navigates by
    // itself. Order links open BuyWebviewActivity, and all other links go to mobileLinkParser.
    inner class MyWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            Logger.d(TAG, "shouldOverrideUrlLoading: $url")

            // The progress overlay is shown on every intercepted link. The chrome client hides it
            // only when the page reaches 100.
            binding.frameLayout.visibility = View.VISIBLE
            Logger.d(TAG, "Should Override Çalıştı : " + url)
            if (url.contains("/order")) {
                var cartUrl = url.urlWithUserLoginSafety().urlParameterHelper()
                // The URL is built in layers: login-safe URL, then urlParameterHelper, then the
                // utm values, then addCartAdditionalParameters with the platform flags and mobile
                // token.
                cartUrl = "${cartUrl}utm_source=$utmSource&utm_medium=$utmMedium"
                cartUrl = cartUrl.addCartAdditionalParameters()
                val intent = Intent(context, BuyWebviewActivity::class.java)
                intent.putExtra("url", cartUrl)
                startActivity(intent)
            } else {
                mobileLinkParser?.startLinkParse(url, PreviousPage.inApp)
            }

            return true
        }
    }

    // Drops the sheet adapter and the data list. The dialog and mData are left as they are.
    private fun setVariablesDefault() {

        personalizationAdapter = null
        personalizationData = null


    }

    // Declared after adapter, but the adapter's callbacks only reach it when they run, which is
    // after construction.
    private val addToCartDelegate = AddToCartImpl()

    override fun setup(
        context: Context,
        presenter: ProductDetailPresenter?,
        inflate: LayoutInflater,
        adapter: BasketAdapter
    ) {
        addToCartDelegate.setup(context, presenter, inflate, adapter)
    }

    // The variant sheet is opened by the delegate, using the state that setup gave it.
    override fun openVariant(
        isFirst: Boolean,
        item: ProductItem,
        position: Int
    ) {
        addToCartDelegate.openVariant(isFirst, item, position)
    }

    // These properties all forward to the delegate, so the writes in rxSelectedVariantListener
    // change the state the delegate reads.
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

    // Resizes the delegate's selected-variant list. favoriteListReady and
    // rxSelectedVariantListener call it with different sizes.
    override fun setDefaultValue(size: Int) {
        addToCartDelegate.setDefaultValue(size)
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {}
    override fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {}
    override fun loadProductFailed(message: String) {}
}
