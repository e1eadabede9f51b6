package com.velvania.shopper.app_modules.basket

import android.Manifest
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.firetrap.permissionhelper.helper.PermissionHelper
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.address.AddressListViewModel
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.coupon_game.CouponGameActivity
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.main.MainActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.response.GetAddressesResponse
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.currencyTRYtoTL
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.toArrayList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate, AddFavoriteCallback,
    ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener, AddToCart,
    GetFavoritesCallback {

    private var addressViewModel: AddressListViewModel? = null
    internal lateinit var binding: FragmentBasketBinding
    private var cartResponseData: GetCartResponseItem? = null
    private var permissionRequest: PermissionHelper.PermissionBuilder? = null
    private lateinit var viewModel: BasketFragmentViewModel
    private var favoriteItem = ArrayList<ProductItem>()
    /**
     * The adapter gets function references to this fragment's campaign, coupon and reload calls,
     * so row actions go through the same services as the rest of the screen.
     */
    private var adapter = BasketAdapter(
        favoriteItem, InitConstants.basketItems, this,
        ::selectCampaignService, ::couponCodeService, ::loadData
    )
    private var CouponCode = ""
    internal val TAG = javaClass.simpleName
    private val requestReadExternal = 0
    internal var addressCount: Int? = null
    private val onDenyAction by lazy { DenyPermissionAction(this) }
    private val onGrantAction by lazy { GrantPermissionAction(this) }

    companion object {

        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    private fun rxSelectedVariantListener(): Disposable {
        return RxBus.listen(Events.SelectedVariant::class.java)
            // only variants of products in this basket, while the screen is shown
            .filter {
              // The filter looks up the product id in the favorite items rather than the basket
              // rows.
              if (adapter.favoriteItem.none { m -> m.id == it.productId } ) false
              else isVisible && isRunning
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Variant selections are kept one per adapter row, so the list is rebuilt to the
                // adapter's item count whenever the two sizes differ before a row is written.
                if (selectedVariantList.size != adapter.itemCount) setDefaultValue(adapter.itemCount)
                // The event position is checked against the list size so an event for a row that
                // no longer exists is dropped rather than indexing out of range.
                if (selectedVariantList.size > it.position) {
                    selectedVariantList[it.position].isVariant1Selected = it.isVariant1Selected
                    selectedVariantList[it.position].isVariant2Selected = it.isVariant2Selected
                    selectedVariantList[it.position].variantId = it.variantId

                    variantId = it.variantId
                    setVariantName(it.variantType)
                    variantTypeId = it.variantTypeId
                    setSelectVariantAdapter(null)
                }
            }

    }

    private fun rxSetCartCouponCode() {
        addToComposite(
            RxBus.listen(Events.SetCartCouponCode::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The coupon code from the event is stored before the service call so the
                    // request uses the new value.
                    CouponCode = it.couponCode
                    couponCodeService(true)
                }
        )
    }

    private fun selectCampaignService(item: GetCartResponseItem.DataBean.CampaignListBean) {
        showLoadingWithVisibleContent()
        val params = Config.defaultParams
        val object1 = JSONObject()
        try {
            object1.put("customer_id", CustomerValues.customerId)
            object1.put("campaign_group_id", item.group)
            // Sending "0" as campaign_id for an already selected campaign asks the service to
            // deselect it; otherwise the campaign's own id is sent to select it.
            object1.put("campaign_id", if (item.selected == true) "0" else item.id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val selectedId = if (item.selected == true) item.id else ""
        val jsonArray = JSONArray()
        jsonArray.put(object1)
        // The request body carries a one-element array, so each call changes a single campaign
        // group.
        params.put("data", jsonArray)
        Logger.d(TAG, "campaign select sending : $params")
        VelvaniaService.on().selectCampaignService(params).enqueue(object : Callback<GetCartResponseItem> {
            override fun onFailure(call: Call<GetCartResponseItem>, t: Throwable) {
                Logger.c(TAG, "kampanya seçme servisi failure : ${t.message}")
                // On a network failure the last cart response is re-applied, so the screen falls
                // back to the cart it showed before the request.
                Run(cartResponseData, "campaign")
                activity?.let { Toast.makeText(it, getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show() }
            }
            override fun onResponse(call: Call<GetCartResponseItem>, response: Response<GetCartResponseItem>) {
                val res = response.body()
                // With no body or no message the dialog text is empty rather than null.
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
                        // Loading is hidden only when the warning is dismissed, which keeps the
                        // content covered while the message is on screen.
                        alertDialogBuilder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                            hideLoading()
                        }
                        alertDialogBuilder.show()
                    }
                }
                // The cart is reloaded after every response, success or not, so the shown
                // campaigns always match the server state.
                loadData("")
            }
        })
    }

    private fun setAddressListSize() {
        addressViewModel?.getAddresses()
        // A new observer is registered with this fragment as lifecycle owner on every call, and
        // each successful response overwrites addressCount.
        addressViewModel?.getAddressesResponse.apply {
            this?.observe(this@BasketFragment, Observer<GetAddressesResponse> {
                if (it != null && it.success) {
                    Logger.d(TAG, "${CustomerValues.customerEmail} için en güncel adres sayısı: ${it.data?.size}")
                    // addressCount becomes null when the response has no address list, which is
                    // different from a count of zero.
                    addressCount = it.data?.size
                }
            })
        }
    }

    private fun setExternalStoragePermission() {
        this.permissionRequest = PermissionHelper
            .with(requireActivity())
            .build(Manifest.permission.READ_EXTERNAL_STORAGE)
            .onPermissionsDenied(onDenyAction)
            .onPermissionsGranted(onGrantAction)
            .request(requestReadExternal)
    }

    private fun setLastViewedProducts() {
        // Nothing is built unless the adapter already has a "last_viewed_products" row; this
        // screen fills that row but never adds one.
        if (adapter.baseItems.none { it.type == "last_viewed_products" }) return
        val listData = viewModel.getLastViewedProducts().value ?: return
        // At most ten last-viewed products are shown; for example, fifteen stored entries give ten
        // cards.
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
                this.in_stock = it.in_stock
                // The same image is used for both sizes; medium falls back to an empty string when
                // there is no image.
                this.image = ProductImageItem().apply { this.small = it.pImage; this.medium = it.pImage ?: "" }
                this.target_currency = it.target_currency.currencyTRYtoTL()
                // A missing currency defaults to "TL".
                this.currency = it.currency?.currencyTRYtoTL() ?: "TL"
                this.url = ""
            }
        }

        adapter.baseItems.firstOrNull { it.type == "last_viewed_products" }?.also { b ->
            b.is_header_visible = withoutHeaderListData.isNotEmpty()
            b.options = withoutHeaderListData.toArrayList()
        }

        val pos = adapter.baseItems.indexOfFirst { it.type == "last_viewed_products" }
        // Only the last-viewed row is redrawn, so the rest of the list keeps its state.
        adapter.notifyItemChanged(pos)
    }

    private fun setListeners() {
        binding.loginButton.setOnClickListener { activity?.let { MainActivity.newInstance(it, login = true) } }
        binding.buyButton.setOnClickListener {
            // Checkout first needs a login; a logged-in user is then asked for storage read
            // permission, and the grant or deny action decides what follows.
            if (isLogin()) {
                setExternalStoragePermission()
            } else activity?.let { MainActivity.newInstance(it, login = true) }
        }
        binding.hopiSigninLayout.setOnClickListener {
            showHopiOtpDialog()
        }
        binding.removeHopiCampaign.setOnClickListener {
            removeHopiCampaign()
        }
        binding.changeHopiCampaign.setOnClickListener {
            showHopiOtpDialog()
        }
        adapter.setKuponYagmuruClickListener {
            activity?.let { CouponGameActivity.newInstance(it) }
        }
        binding.emptyButtonActionHome.setOnClickListener {
            MainActivity.newInstance(it.context, "home")
        }
    }

}
