package com.velvania.shopper.app_modules.basket

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.add_to_cart.AddToCartImpl
import com.velvania.shopper.app_modules.address.AddressListViewModel
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.PersonalizationRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.model.extension.toProductItemData
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Helper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.PathHelper
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.toFixedWithFormat
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class BasketFragment : BaseFragment(),
    AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener, AddToCart, GetFavoritesCallback, HopiSelectCampaignFragmentDelegate {

    private var progressBar: ProgressBar? = null
    private val HopiRequestCode: Int = 0
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    private var favoriteItem = arrayListOf<ProductItem>()
    private var cartResponseData: GetCartResponseItem? = null
    private lateinit var viewModel: BasketFragmentViewModel
    /**
     * The adapter is built with the same list instances held here, so favoriteItem must be cleared
     * and refilled in place; assigning a new list would leave the adapter showing the old one.
     */
    private var adapter = BasketAdapter(favoriteItem, InitConstants.basketItems, this,
        { productId -> deleteItem(productId, -1, -1) },
        { productId, variantId, cartIndex ->
            deleteItemAndAddToFavorite(
                productId,
                variantId,
                cartIndex
            )
        },
        { productId, variantId, basketIndex ->
            run {
            }
        })
    private var campaignProductId: Int = 0
    private var addressViewModel: AddressListViewModel? = null
    private var productId: String? = null
    private val addToCartDelegate = AddToCartImpl()
    private var personalizationData: List<PersonalizationItem>? = null
    private var personalizationAdapter: PersonalizationAdapter? = null
    private var selectedImageUploadPersonalization: PersonalizationItem? = null
    private val personalizationRepository = PersonalizationRepository()
    private val pickImageRequestCode: Int = 0
    private var personalizationDialog: BottomSheetDialog? = null
    private val selectedImagePositionList = arrayListOf<Int>()

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    internal val TAG: String = "BasketFragment"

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

    fun deleteItem(productId: String, variantId: Int, cartIndex: Int) {
        Logger.d(TAG, "deleteItem tetiklendi.")
        removeItemService(productId, variantId, cartIndex)
    }

    /**
     * Removal and the favorite request are started independently, so one may succeed while the
     * other fails.
     */
    fun deleteItemAndAddToFavorite(productId: String, variantId: Int, cartIndex: Int) {
        Logger.d(TAG, "deleteItemAndAddToFavorite tetiklendi.")
        removeItemService(productId, variantId, cartIndex)
        AddFavoriteRepository(this).addFavoriteService(FavoriteData(productId, "", ""))
        // The product is looked up in the last loaded cart by id; when it is not found, no event
        // or local save happens and analytics still receive empty values, a stock of "null" and a
        // price of 0.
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

    /**
     * Clearing the selected campaign before leaving keeps a failed sign-in from applying a stale
     * campaign.
     */
    override fun failedHopiSignIn() {
        hopiSelectedCampaign = null
        activity?.onBackPressed()
        context?.let {
            Toasty.error(it, "Hopi ile giriş yapılamadı. Lütfen daha sonra tekrar deneyiniz.").show()
        }
    }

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

    override fun addToCartSuccess(
        data: AddCartData,
        cartCount: Double,
        message: String,
        willShowGoCartDialog: Boolean
    ) {
        // After a successful add, the personalization sheet is closed and the basket is reloaded
        // so the new line appears.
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

    override fun addToBasket(
        item: ProductItem,
        position: Int,
        openProductDetail: (ProductItem) -> Unit
    ) {
        addToCartDelegate.addToBasket(item, position, openProductDetail)
    }

    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        // The basket is refreshed only on login while it is on screen; a logout or a hidden
        // fragment does nothing.
        if (isLogin && isVisible) {
            Logger.d(TAG, "login status değişti ve sepet görünür. run çalışacak.")
            run()
        }
    }

    /**
     * Both request codes are 0, so a pick-image result also enters the Hopi branch first; a non-OK
     * result there shows the Hopi failure toast and returns before the image branch runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == HopiRequestCode) {
            Logger.d(TAG, "resultCode : $resultCode")
            // -1 is the value of RESULT_OK; only then is the returned access token forwarded to
            // the campaign picker, with an empty string when the extra is missing.
            if (resultCode == -1) {
                val bearer: String = intent?.getStringExtra("hopiConnectAccessToken") ?: ""
                Logger.d(TAG, "bearer = $bearer")
                if (activity != null) {
                    this.activity?.supportFragmentManager?.addFragment(
                        HopiSelectCampaignFragment.newInstance(bearer, null, null, this),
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
        // Reached only when the Hopi branch did not return, which with equal request codes means
        // only a RESULT_OK result.
        if (requestCode == pickImageRequestCode) {
            if (resultCode == RESULT_OK) {
                val uri: Uri? = intent?.data
                if (uri != null) {
                    Logger.d(TAG, "image_path : ${uri.path}")
                    val product_id: String = productId ?: ""
                    val filePath = PathHelper.getPathFromUri(context, uri)
                    // A Uri that cannot be resolved to a file path is reported as an unsupported
                    // image format instead of being uploaded.
                    if (filePath.isNullOrBlank().not()) {
                        progressBar?.visibility = View.VISIBLE
                        val file = File(filePath!!)
                        Logger.d(TAG, "file_path : ${file.path}")
                        // The upload runs on the IO scheduler and its result is handled on the
                        // main thread; adding it to the composite ties the subscription to this
                        // fragment's lifetime.
                        addToComposite(
                            personalizationRepository.uploadImage(product_id, "", file)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                                    Logger.d(TAG, "resim gönderme başarılı.")
                                    // Status 1 means success: the first returned image is stored
                                    // on the personalization entry that matches the selected item
                                    // by both index and type, and a response with no images stores
                                    // null.
                                    if (response?.status == 1) {
                                        personalizationData?.find {
                                            it.index == selectedImageUploadPersonalization?.index && it.type == selectedImageUploadPersonalization?.type
                                        }?.value = response.images.firstOrNull()
                                        // Every position recorded for the selected image is
                                        // redrawn, so all rows showing that entry pick up the new
                                        // value.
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
                                    // The progress bar is hidden in both the success and the error
                                    // path so it never stays visible after a finished upload.
                                    progressBar?.visibility = View.GONE

                                }, {
                                    progressBar?.visibility = View.GONE
                                    Logger.d(TAG, "resim gönderilemedi: ${it.localizedMessage}")
                                    tryAgainPickImage()
                                })
                        )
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

    override fun onClick(
        item: GetCartResponseItem.DataBean.CampaignListBean,
        itemList: ArrayList<GetCartResponseItem.DataBean.ProductsBean>
    ) {
        var apps = ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.SupportDemo)
        // The campaign dialog opens only in the SupportDemo app, for a selected campaign, and only
        // once campaignProductId has been set to a nonzero id.
        if (apps && item.selected == true) {
            if (campaignProductId != 0) {
                activity?.supportFragmentManager?.addFragment(
                    AddBasketDialogFragment.newInstance(campaignProductId.toString(), this),
                    "AddBasketDialogFragment"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they survive configuration changes but
        // are not shared with other screens.
        addressViewModel = ViewModelProvider(this)[AddressListViewModel::class.java]
        viewModel = ViewModelProvider(this)[BasketFragmentViewModel::class.java]
    }
}
