package com.velvania.shopper.app_modules.basket

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import com.firetrap.permissionhelper.action.OnDenyAction
import com.firetrap.permissionhelper.action.OnGrantAction
import com.firetrap.permissionhelper.helper.PermissionHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.shopper.InitConstants
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.address.AddressListViewModel
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.FavoritesPresenter
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.PersonalizationRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseParentAdapter
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.FirebaseEventName
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share

class BasketFragment :
    BaseFragment(),
    HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback,
    ProductDetailCallback,
    BasketAdapter.BasketClickListener,
    BasketRecyclerViewListener,
    AddToCart by AddToCartImpl(),
    GetFavoritesCallback
    {
    // Reassigning this property would leave the adapter showing the old list. Clear and refill it
    // instead.
    private var favoriteItem: ArrayList<ProductItem> = ArrayList()
    // Built while the fragment is constructed, so favoriteItem must stay declared above it or the
    // adapter would get null. The adapter holds this exact list instance and the shared
    // InitConstants.basketItems list, so replace their contents instead of reassigning them.
    private var adapter: BasketAdapter = BasketAdapter(
        favoriteItem,
        InitConstants.basketItems,
        this,
        ::onPersonalizationClick,
        ::onPersonalizationImageClick,
        ::onProductDetailClick
    )
    private var CouponCode = ""
    internal val TAG = "BasketFragment"

    // Nullable but starts at 0, so readers must still handle null if it is later assigned from a
    // nullable source.
    internal var addressCount: Int? = 0

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

        @SuppressLint("SetTextI18n")
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        insertFirebaseEvent(FirebaseEventName.BASKET)


          // Scoped to this fragment, so the view model survives configuration changes but is not
          // shared with other screens.
          viewModel =   ViewModelProvider(this)[BasketFragmentViewModel::class.java]





        favoritesPresenter = FavoritesPresenter(this)

        // Property initializers run at construction, before onCreate, so requestReadExternal,
        // onGrantAction and onDenyAction already hold values here even though they are declared
        // further down. activity!! throws if the fragment is not attached, which onCreate does not
        // expect.
        permissionRequest = PermissionHelper.Builder()
            .with(activity!!)
            .requestCode(requestReadExternal)
            .whenPermission(READ_EXTERNAL_STORAGE).onGrant(onGrantAction).onDeny(onDenyAction)
            .build()

        // The preloader is shared state that may be null, in which case no loading indicator is
        // shown.
        if (InitConstants.dialogPreloader != null) {
            InitConstants.dialogPreloader!!.show()
        }


    }
    // Empty until a product id is stored, so checks should treat the empty string as "none".
    private var onRestartProductId = ""
    private val HopiRequestCode = 1001
    private val requestReadExternal = 973
    private val pickImageRequestCode = 992
    private val selectedImagePositionList = ArrayList<Int>()
    private val personalizationRepository = PersonalizationRepository()
    private val onDenyAction = (object : OnDenyAction {
        override fun call(requestCode: Int, shouldShowRequestPermissionRationale: Boolean) {
            Logger.d(TAG, "read_external_storage yetki reddedildi.")
        }
    })

    private val onGrantAction = (object : OnGrantAction {
        override fun call(requestCode: Int) {
            Logger.d(TAG, "read_external_storage yetki verildi.")
            // The gallery opens only after the permission is granted. On denial the refusal is
            // only logged and nothing else happens.
            pickImageFromGallery()
        }
    })
    private lateinit var viewModel: BasketFragmentViewModel
    private lateinit var favoritesPresenter: FavoritesPresenter

    private var permissionRequest: PermissionHelper.PermissionBuilder? = null
    private var productId:String? = null
    internal lateinit var binding: FragmentBasketBinding

    private var isChangeBasket = false
    private var isSegmentiftyLoadedBefore = false

    private var addressViewModel: AddressListViewModel? = null
    private var campaignProductId = 0
    private var cartResponseData: GetCartResponseItem? = null
    private var currentTotalPrice = 0.0
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null
    internal var openOutWeb = false
    private var personalizationAdapter: PersonalizationAdapter? = null
    private var personalizationData: List<PersonalizationItem>? = null
    private var personalizationDialog: BottomSheetDialog? = null
    private var presenter: ProductDetailPresenter? = null
    private var progressBar: ProgressBar? = null
    private var selectedImageUploadPersonalization: PersonalizationItem? = null
    private var showcaseAdapter: ProductDetailShowcaseParentAdapter? = null
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null
    private var isCampaign = true

    // Campaign tracking values saved when the app was opened from a marketing link
    private var utmSource: String = Share.getString("utm_source", "")
    private var utmMedium: String = Share.getString("utm_medium", "")
    internal val utmSourceSendHeap: String = Share.getString("utm_sourceSendheap", "")
    internal val utmMediumSendheap: String = Share.getString("utm_mediumSendheap", "")
    internal val utmCampaignSendHeap: String = Share.getString("utm_campaignSendheap", "")

}
