package com.velvania.shopper.app_modules.basket

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.PersonalizationAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.IntentHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.decimalFormatWithZero
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.toFixedWithFormat
import com.velvania.shopper.util.extensions.setBackgroundTint
import es.dmoral.toasty.Toasty
import java.util.ArrayList
import java.util.HashMap

// Basket screen: lays out the cart from a cart response and sends the basket analytics.
class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate, AddFavoriteCallback, ProductDetailCallback,
    BasketAdapter.BasketClickListener, BasketRecyclerViewListener, AddToCart, GetFavoritesCallback {

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }
    }

    internal lateinit var binding: FragmentBasketBinding
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    private var cartResponseData: GetCartResponseItem? = null
    private var CouponCode = ""
    private var onRestartProductId: String = ""
    private var progressBar: ProgressBar? = null
    val TAG = ""
    /**
     * Built with the basket item templates from InitConstants. The three lambdas passed in are
     * empty, so those adapter callbacks do nothing.
     */
    private var adapter: BasketAdapter = BasketAdapter(
        favoriteItem,
        InitConstants.getBasketItems(),
        this,
        { item ->

        },
        { item ->
        }, { item ->

        }
    )

    private var isCampaign: Boolean = false
    private var isChangeBasket: Boolean = false
    private var campaignProductId: Int = 0
    private var personalizationData: List<PersonalizationItem>? = null
    private var personalizationAdapter: PersonalizationAdapter? = null
    private val selectedImagePositionList: ArrayList<Int> = arrayListOf()
    private var productId: String? = null
    private var mData: GetCartResponseItem.DataBean.ProductsBean? = null
    private var personalizationDialog: BottomSheetDialog? = null

    /**
     * item may be null and is then handled as an empty cart. product_id is compared only against
     * the empty string, to choose between a full setup and a data refresh.
     */
    private fun Run(item: GetCartResponseItem? , product_id:String) {

        campaignProductId = item?.data?.campaign_product_id ?: 0
        // cartResponseData holds the result of setPersonalizationPrice, not the raw response; the
        // visibility checks for the empty-cart button and the Insider total below read this copy.
        cartResponseData = setPersonalizationPrice(item)
        if (InitConstants.getFreeShippingLimit().length > 0) {
            freeShipping()
        }
        // An empty product_id means a full first load, so the layout manager and adapter are
        // attached here; for any other value the existing adapter is only given the new data.
        if (product_id == "") {
                binding.recyclerView.setHasFixedSize(true)
                context?.let { LinearLayoutManager(it) }?.let { binding.recyclerView.layoutManager = it }
                adapter.baseItems.firstOrNull { it.type =="cart_items" }?.setOptions(item?.data?.products?.toArrayList() ?: arrayListOf())
                adapter.setItem(item?.data)
                binding.recyclerView.adapter = adapter
                setLastViewedProducts()
            }else{
            adapter.baseItems.firstOrNull { it.type =="cart_items" }?.setOptions(item?.data?.products?.toArrayList() ?: arrayListOf())
            adapter.setItem(item?.data)
            setLastViewedProducts()
        }

                (item?.data?.cart_total_count ?: 0.0).takeIf { it != 0.0 }
                    ?.let {
                        // The coupon rain row is set up only when no row of that type is in the
                        // list yet, so repeated calls do not stack it.
                        val couponIndex =
                            adapter.baseItems.firstOrNull { it.type == "kupon_yagmuru" }
                        if (couponIndex == null) {
                            setupCouponRain()
                        }

                        // Evaluates to 1 when the favor coupon row was inserted in this pass and
                        // to 0 in every other case, including when it was removed because the flag
                        // is false.
                        val hasAddedFavorCoupon =
                            if (item?.data?.is_favor_coupon_active == false) {
                                removeCartItemByType("coupon_favor")
                                0
                            } else {
                                val favorIndex =
                                    InitConstants.getBasketItems()
                                        .firstOrNull { it.type == "coupon_favor" }

                                if (favorIndex != null) {
                                    val baseIndex =
                                        adapter.baseItems.firstOrNull { it.type == "coupon_favor" }
                                    if (baseIndex == null) {
                                        // Inserted at position 1, so this throws if baseItems is
                                        // empty at this point.
                                        adapter.baseItems.add(1, favorIndex)
                                        1
                                    } else {
                                        0
                                    }
                                } else {
                                    0
                                }
                            }

                        if (item?.data?.is_discount_coupon_active == true) {
                            InitConstants.getBasketItems().forEachIndexed { index, it ->
                                if (it.type == "discount_coupon") {
                                    val baseIndex =
                                        adapter.baseItems.firstOrNull { it.type == "discount_coupon" }
                                    if (baseIndex == null) {
                                        // Shift by one when the favor coupon was just inserted above
                                        val targetIndex =
                                            if (hasAddedFavorCoupon == 1) index + 1 else index
                                        try {
                                            adapter.baseItems.add(targetIndex, it)
                                        } catch (e: Exception) {
                                            try {
                                                // If inserting at the shifted index throws, it is
                                                // retried at the unshifted index, and as a last
                                                // resort the item is appended at the end of the
                                                // list, so a discount coupon row is always added
                                                // once the flag is on.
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
                        if (item?.data?.campaign_list?.isNotEmpty() == true) {
                            item?.data?.campaign_list?.let { campaignList ->
                            for (it in campaignList) {
                                // The selected-campaign dialog is opened only for these two apps;
                                // for any other app the loop body does nothing.
                                if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ReisKuyumculuk) || ApplicationsManager.isCurrentApp(
                                        ApplicationsManager.AppName.Eyyo
                                    )) {
                                // isCampaign is cleared right after the dialog is added, so one
                                // flag value opens at most one AddBasketDialogFragment even when
                                // several campaigns are selected. campaignProductId of 0 means the
                                // response carried no campaign product.
                                if (it?.selected == true && campaignProductId != 0 && isCampaign) {
                                    activity?.supportFragmentManager?.addFragment(
                                        fragment = AddBasketDialogFragment.newInstance(
                                            productId = "$campaignProductId",
                                            delegate = this
                                        ),
                                        tag = "AddBasketDialogFragment"
                                    )
                                    isCampaign = false
                                }
                            }
                            }
                            }
                        }
                        // The container is hidden only when there are campaigns and the count is
                        // above 2; in any other case its visibility is left unchanged.
                        if (item?.data?.campaign_list?.isNotEmpty() == true && (item?.data?.cart_total_count
                                ?: 0.0) > 2) binding.needLoginOrEmptyContainer.visibility = View.GONE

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

                        // The price text is written only for rows that the lines above just made
                        // visible, so a hidden row keeps its old text.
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

                        RxBus.publish(Events.CartCountChanged(CartCountChangeData(item?.data?.cart_total_count
                                ?: 0.0, false)))
                        // Only an explicit true makes the buy button clickable; false or null
                        // leave it disabled.
                        binding.buyButton.isClickable = item?.data?.is_buy_button_active == true
                        binding.priceCart.setPriceText(item?.data?.price_cart ?: 0.0,
                            item?.data?.target_currency ?: "", false)

                        binding.priceGeneral.setPriceText(item?.data?.price_general ?: 0.0,
                            item?.data?.target_currency ?: "", false)
                        // A free-cargo flag wins over price_cargo, so the label is shown even when
                        // a non-zero cargo price comes back.
                        if (item?.data?.is_cargo_free==true)
                            binding.cargoPrice.text=  getString(R.string.free_shipping)
                        else
                            binding.cargoPrice.setPriceText(item?.data?.price_cargo ?: 0.0,
                                item?.data?.target_currency ?: "", false)

                    adapter.setChangeCountListener(object : CartProductItemAdapter.ChangeCountListener {
                        override fun onClick(
                            item: GetCartResponseItem.DataBean.ProductsBean,
                            newCount: Double,
                        ) {
                            countService(item, newCount)
                        }
                    })

                    adapter.setInputProductCount(object : CartProductItemAdapter.InputProductCount {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                            val builder = AlertDialog.Builder(requireContext())
                            builder.setTitle(getString(R.string.input_product_count_title,
                                item.stock_unit))

                            val viewInflated = layoutInflater.inflate(
                                R.layout.alert_input_product_number,
                                binding.baseRelativeLayout,
                                false
                            )
                            val editText: EditText = viewInflated.findViewById(R.id.edit_text)
                            editText.hint =
                                "${item.count.productDecimalFormat()} ${item.stock_unit}"

                            builder.setView(viewInflated)

                            builder.setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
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
                    adapter.setCartItemRemoveClickListener(object :
                        CartProductItemAdapter.customClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {


                            activity?.let {
                                DeleteBasketItemSuggestionFragment.newInstance(
                                    item.title ?: "", item.id ?: "" , item.variant_id ?: 0 , item.cart_index ?: -1)
                                    .show(it.supportFragmentManager,
                                        "DeleteBasketItemSuggestionFragment")
                            }
                        }
                    })
                    adapter.setCartItemClickListener(object : CartProductItemAdapter.customClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                            // Stores which product was opened, so the cart can tell which item to
                            // refresh when the user returns from the detail screen.
                            onRestartProductId= item.id ?: ""
                            var intent: Intent? = null
                            activity?.let {
                                intent = ProductDetailActivity.intentData(it,
                                    item.id ?: "",
                                    PreviousPage.cart)
                                if (item.personalization!=null)
                                    // The personalization data goes through IntentHelper under
                                    // this key rather than as an intent extra; the detail screen
                                    // has to read the same key.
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
                    adapter.setCampaignClickListener(object : BasketAdapter.CampaignClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.CampaignListBean) {
                            selectCampaignService(item)
                        }
                    })
                    adapter.setFavorCouponClickListener(object : BasketAdapter.FavorCouponClickListener {
                        override fun onClick(item: GetCartResponseItem.DataBean?) {
                            item?.price_coupon?.let {
                                // A positive price_coupon means a coupon is already applied, so
                                // the code is cleared and couponCodeService is called with it
                                // empty; otherwise favor_coupon is offered in the dialog. The
                                // coupon rain resets in both cases.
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
                    adapter.setGiftAndOrderNoteListener(object :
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
                    adapter.setPersonalizationListener(object :
                        CartProductItemAdapter.PersonalizationListener {
                        override fun onClick(item: GetCartResponseItem.DataBean.ProductsBean) {
                            mData = item
                            productId = item.id
                            personalizationData = item.personalization
                            val view1 =
                                LayoutInflater.from(context)
                                    .inflate(R.layout.personalization_bottom_sheet_dialog, null)
                            val textView: TextView = view1.findViewById(R.id.text_view)
                            progressBar = view1.findViewById(R.id.progress_bar)
                            val saveTextView: TextView =
                                view1.findViewById(R.id.save_personalization)
                            val personalizationTitle: TextView =
                                view1.findViewById<TextView>(R.id.personalization_title_text_view)
                                    .apply {
                                        setTextColor(ColorsAndBackgrounds.getAppMainColor())
                                        typeface = TypeFace.getSemiBold()
                                    }
                            val recyclerView: RecyclerView =
                                view1.findViewById(R.id.personalization_recyclerview)
                            context?.let { context ->
                                personalizationDialog = BottomSheetDialog(context)
                            }
                            personalizationDialog?.setContentView(view1)
                            personalizationDialog?.show()
                            saveTextView.setOnClickListener {
                                // Saving goes through only when PersonalizationAdapter reports
                                // that all options are filled; otherwise a required-field warning
                                // is shown.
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
                                    // Only these personalization types are passed to the adapter;
                                    // any other type is left out of the sheet.
                                    if (it?.type == "input type=\"text\"" || it?.type == "textarea" || it?.type == "select" || it?.type == "text"
                                        || it?.type == "image_upload" || it?.type == "input type=\"checkbox\""
                                    )
                                        filteredList.add(it)
                                }
                                // Records the positions of image-upload fields within the filtered
                                // list. The list is a field and is never cleared here, so each
                                // time the sheet opens the positions are appended to the entries
                                // already in it.
                                for (i in filteredList.indices) {
                                    if (filteredList[i].type == "image_upload") {
                                        selectedImagePositionList.add(i)
                                    }
                                }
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
                    adapter.setPersonalizationImageUploadListener(object :
                        CartProductItemAdapter.PersonalizationImageUploadListener {
                        override fun onClick(
                            item: PersonalizationItem,
                            productId: String?,
                            position: Int,
                        ) {
                            personalizationImageUploadClicked(item, position)
                        }
                    })
                    adapter.setDiscountCouponClickListener {
                        showDiscountCouponDialog(it)
                    }

                    // Hopi
                    item?.data?.hopi
                        .takeIf { it?.status != null && it.status==1}
                        ?.let {



                            binding.hopiLayout.visibility = View.VISIBLE

                            // The changed-campaign view is shown only when the customer is signed
                            // in and a campaign is already selected here; in any other case the
                            // stored selection is cleared and the sign-in view is shown.
                            if (it.customer?.signedIn == 1 && it.customer != null && hopiSelectedCampaign!=null) {
                                binding.hopiSigninLayout.visibility = View.GONE
                              binding.hopiChangeOrRemoveLayout.visibility = View.VISIBLE

                                binding.hopiCampaignName.text =
                                    if (it.customer.campaignName.isNullOrBlank())
                                        getString(R.string.hopi_continue_without_campaign_selection)
                                    else
                                        it.customer.campaignName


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


                    binding.main.visibility = View.VISIBLE
                    binding.bottomLinear.visibility = View.VISIBLE
                    cartResponseData?.let {
                        it.data?.products?.let {
                            // The empty-cart button is shown only when there are at least two
                            // products; with one product it stays hidden.
                            if (it.size > 1) {
                                binding.emptyCart.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
                                binding.emptyCart.visibility = View.VISIBLE
                            } else {
                                binding.emptyCart.visibility = View.GONE
                            }
                        }
                    }
                    binding.emptyCart.setOnClickListener {
                        removeAllCartService(singleMessageContentId = "sepet_bosaltildi_info")
                    }
                } ?: run {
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

        hideLoading()
        // The "sepetim_hazir" event is logged once, on the first run only, and isFirstWork is then
        // set to false.
        if (isFirstWork()) {
            setFirstWork(false)
            context?.let {
                FirebaseAnalytics.getInstance(it).logEvent("sepetim_hazir", null)
            }
        }

        if (CustomerValues.getSegmentifyBasketPageWidgetEnabled()){
            val productList = arrayListOf<ProductItem>()
            item?.data?.products?.let {
                it.iterator().forEach {
                    it?.let {
                        productList.add(it.toProductItem())
                    }
                }
            }

            // Products go to the first widget list; with an empty cart the empty list goes to the
            // second widget instead.
            if (productList.isNotEmpty()){
                loadSegmentifyProductList(productList, binding.recyclerViewWidget)
            }else{
                loadSegmentifyProductList(productList, binding.recyclerViewWidget2)
            }

            Log.d("TAG", "Run: "+productList)
        }

        // One params map is reused and its keys are overwritten for each product, so a basket
        // event is sent per product with that product's id and VAT-added price. OM.pb stays empty
        // when isChangeBasket is true.
        val params = HashMap<String, String>()
        item?.data?.products?.iterator()?.forEach {
            params.put("OM.pbid", it?.id ?: "")
            if (isChangeBasket)
                params.put("OM.pb", "")
            else
                params.put("OM.pb", "${item.data?.customer_code}")
            params.put("OM.pu", "${item.data?.products?.size}")
            // The VAT is added to the sell price and the result rounded to 2 decimals; a missing
            // vat counts as 0.
            params.put("OM.ppr", "${it?.price_sell?.addVat(it.vat ?: 0)?.toFixedWithFormat(2)}")
            AnalyticsFunctions.relatedCustomBasketEvent(params)
        }

        val insiderProductList = arrayListOf<InsiderAnalyticFunctions.InsiderProductAnalyticData>()
        item?.data?.products?.iterator()?.forEach {
            insiderProductList.add(
                InsiderAnalyticFunctions.InsiderProductAnalyticData(
                    productId = it?.id ?: "",
                    name = it?.title ?: "",
                    key = "Key is not supported",
                    picture = it?.image?.small ?: "",
                    unitPrice = it?.price_sell?.addVat(it.vat ?: 0)
                        ?.toFixedWithFormat(2) ?: 0.0,
                    totalValue = it?.target_currency ?: "",
                    1.0,
                )
            )
        }
        InsiderAnalyticFunctions.visitCartPage(
            productList = insiderProductList,
            shippingFee = item?.data?.price_cargo ?: 0.0,
            totalAmount = cartResponseData?.data?.price_general?.toFixedWithFormat(2) ?: 0.0
        )
    }
}
