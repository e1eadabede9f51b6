/*
 * Runs the add-to-cart flow for a product list row and, for products with variants, walks the user
 * through up to two bottom-sheet dialogs before the item is added. setup must run first: it builds
 * both dialogs, their layout managers and the stock alarm repository. addToBasket then either
 * opens product detail, adds a product without variants at once, or routes through hasVariant and
 * variantControl into setupFirstVariantData or setupSecondVariantData. Each dialog's adapter
 * callback writes the pick into the shared variant fields and into productItem, stores it per row
 * in selectedVariantList, and asks the list adapter to redraw that row. Prices go through
 * calculateProductSellPrice into shared fields that setPrice renders into both dialogs at once.
 */
package com.velvania.shopper.app_modules.add_to_cart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.alarm.AddStockAlarmCallback
import com.velvania.shopper.app_modules.alarm.AddStockAlarmRepository
import com.velvania.shopper.app_modules.basket.BasketAdapter
import com.velvania.shopper.app_modules.favorite.SelectVariantAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentSelectFirstVariantBinding
import com.velvania.shopper.databinding.FragmentSelectSecondVariantBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.VariantItem
import com.velvania.shopper.model.data.AddAlarmData
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addSharp
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.extensions.gone
import es.dmoral.toasty.Toasty
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * The class passes itself to AddStockAlarmRepository in setup, so the results of alarm requests
 * come back through stockAlarmCreatedSuccess and stockAlarmCreatedFailed.
 */
class AddToCartImpl : AddToCart, AddStockAlarmCallback {

    /**
     * The dialogs and their bindings are created only in setVariant and only when a context
     * exists; otherwise they stay null, and every later safe call on them does nothing.
     */
    private var selectFirstVariantDialog: BottomSheetDialog? = null
    private var selectFirstVariantDialogBinding: FragmentSelectFirstVariantBinding? = null
    private var selectSecondVariantDialog: BottomSheetDialog? = null
    private var selectSecondVariantDialogBinding: FragmentSelectSecondVariantBinding? = null
    /**
     * Set once in setup; it is used for resources, dialog creation and the loadImageFromUrl guard.
     */
    private var context: Context? = null
    /**
     * These three price fields are written only by calculateProductSellPrice and read by setPrice,
     * so any code that changes them must call setPrice afterwards.
     */
    private var priceSell = 0.0
    private var priceNotDiscounted = 0.0
    private var priceSellWithoutVat = 0.0
    /**
     * Each dialog gets its own pair of layout managers because a RecyclerView layout manager can
     * be attached to only one RecyclerView at a time.
     */
    private var dialogVariantTextLayoutManager: FlexboxLayoutManager? = null
    private var dialogVariantImageLayoutManager: LinearLayoutManager? = null
    private var dialogChildrenVariantTextLayoutManager: FlexboxLayoutManager? = null
    private var dialogChildrenVariantImageLayoutManager: LinearLayoutManager? = null
    /**
     * favoriteItem gives the row count used to size selectedVariantList, and favoriteAdapter
     * receives the per-row change notifications.
     */
    private var adapter: BasketAdapter? = null
    /**
     * Holds the adapter that setupFirstVariantData has just built, until the first selection moves
     * it into the row's slot and clears this field.
     */
    override var selectVariantAdapter: SelectVariantAdapter? = null
    /**
     * First-level variants of the current product; setupFirstVariantData only replaces it when the
     * product has variants, so a product without them keeps the previous product's list.
     */
    private var variantList: List<VariantItem>? = null
    /**
     * Children of the chosen first-level variant; setupSecondVariantData reads it, so it must be
     * set before that method is called.
     */
    private var variantChildrenList: List<VariantItem>? = null
    /**
     * Working flags from the latest callback, copied into the row's SelectedVariantBasket by
     * addOrUpdateVariantItem.
     */
    private var variant1Selected = false
    private var variant2Selected = false
    /**
     * Describe the most recent pick: a first-level choice sets them, and a chosen child overwrites
     * them, so variantId ends up as the id that is sent to the cart or the stock alarm.
     */
    override var variantTypeId: String? = ""
    override var variantName: String? = ""
    override var variantId: String? = ""
    private var hasVariant = false
    /**
     * One entry per list row, indexed by adapter position and filled by setDefaultValue; an index
     * with no entry throws.
     */
    override var selectedVariantList: ArrayList<SelectedVariantBasket> = arrayListOf()
    private var presenter: ProductDetailPresenter? = null
    private var displayVat = false
    private var showVatWord = false
    /**
     * Stock flag of the variant that was last tapped; it drives which button the dialogs show.
     */
    private var inStockStatus = true
    /**
     * Results of imageVariantIsActive for each level; they decide between the horizontal image
     * list and the flex text layout.
     */
    private var firstImageVariantActive = true
    /**
     * The product that both dialogs and the callbacks currently act on; addToBasket and
     * openVariant replace it.
     */
    private var productItem = ProductItem()
    private var secondImageVariantActive: Boolean = true
    /**
     * lateinit, so calling setupStockAlarm before setup throws.
     */
    private lateinit var addStockAlarmPresenter: AddStockAlarmRepository

    override fun setup(
        context: Context,
        presenter: ProductDetailPresenter?,
        inflate: LayoutInflater,
        adapter: BasketAdapter
    ) {
        // Context and presenter are stored before setVariant runs, because setVariant needs the
        // context to build the dialogs.
        this.context = context
        this.presenter = presenter
        this.adapter = adapter
        addStockAlarmPresenter = AddStockAlarmRepository(this)
        setVariant(inflate)
    }

    override fun addToBasket(
        item: ProductItem,
        position: Int,
        openProductDetail: (productItem: ProductItem) -> Unit
    ) {
        this.productItem = item

        // VAT is shown when the item says so or when the app config names one specific app;
        // calculateProductSellPrice reads this flag.
        displayVat = item.display_vat == "1" || ApplicationsManager.appConfig().appName ==
                ApplicationsManager.AppName.VipBrands
        // Personalized items never reach the cart from here; the caller's callback opens detail
        // instead, and no analytics are sent.
        if (item.is_personalization_active) {
            openProductDetail(item)
        } else {
            // The has_variant flag alone is not enough: an item marked "1" with a null or empty
            // variant list is added directly, with an empty variant id.
            if (item.has_variant == "1" && !item.variants.isNullOrEmpty()) {
                hasVariant(item, position)
            } else {
                presenter?.addToCart(
                    AddCartData(
                        productId = item.id,
                        variantId = "",
                        count = item.min_order_count,
                        addedPlaceForAnalytic = "favoriler",
                        product = item
                    )
                )
            }
            // Runs after both branches, including when hasVariant has only opened a selection
            // dialog and nothing has been added yet.
            itemAddedToCart(item)
        }
    }

    /**
     * Reopens a dialog for one row. isFirst picks the level, and the second level uses the
     * children of the variant whose type matches the row's selectedFirstVariantItem.
     */
    override fun openVariant(isFirst: Boolean, item: ProductItem, position: Int) {
        this.productItem = item

        displayVat = item.display_vat == "1" || ApplicationsManager.appConfig().appName ==
                ApplicationsManager.AppName.VipBrands
        if (isFirst) {
            // A size mismatch means the list changed since the slots were built, so every row's
            // selection is reset, not just this one.
            if (adapter?.favoriteItem == null ||
                selectedVariantList.size != adapter?.favoriteItem?.size
            ) {
                setDefaultValue(adapter?.favoriteItem?.size ?: 0)
            }
            // If the row's slot still holds an adapter from an earlier first-level setup, that
            // adapter is put back into the RecyclerView, so its selection state stays and the
            // dialog is not rebuilt; price and header views keep whatever they last showed.
            if (selectedVariantList[position].selectVariantAdapter == null) {
                setupFirstVariantData(item, position)
            } else {
                if (InitConstants.variantAsPhoto == true) {
                    if (firstImageVariantActive) {
                        selectFirstVariantDialogBinding?.selectTitleTextView?.text = item.variant_feature1_title ?: ""
                        selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                            setHasFixedSize(true)
                            layoutManager = dialogVariantImageLayoutManager
                            adapter = selectedVariantList[position].selectVariantAdapter
                        }
                    } else {
                        selectFirstVariantDialogBinding?.selectTitleTextView?.text = item.variant_feature1_title ?: ""
                        selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                            setHasFixedSize(true)
                            layoutManager = dialogVariantTextLayoutManager
                            adapter = selectedVariantList[position].selectVariantAdapter
                        }
                    }
                } else {
                    selectFirstVariantDialogBinding?.selectTitleTextView?.text = item.variant_feature1_title ?: ""
                    selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                        setHasFixedSize(true)
                        layoutManager = dialogVariantTextLayoutManager
                        adapter = selectedVariantList[position].selectVariantAdapter
                    }
                }
                showBottomSheetDialog(1)
            }
        } else {
            // getCurrentListPosition falls back to index 0, so when no first variant is recorded
            // the first variant's children are shown.
            variantChildrenList = item.variants?.get(getCurrentListPosition(item))?.children
            setupSecondVariantData(position)
        }
    }

    /**
     * Replaces the list rather than clearing it, so every earlier slot, along with its kept
     * adapter, is dropped. For size 3 the result is three entries with both flags false and no id
     * or adapter.
     */
    override fun setDefaultValue(size: Int) {
        selectedVariantList = arrayListOf()
        for (item in 1..size) {
            selectedVariantList.add(
                SelectedVariantBasket().also { selectedVariantBasket ->
                    selectedVariantBasket.variant1Selected = false
                    selectedVariantBasket.variant2Selected = false
                    selectedVariantBasket.variantId = null
                    selectedVariantBasket.selectVariantAdapter = null
                },
            )
        }
    }

    override fun stockAlarmCreatedSuccess(message: String) {
        // The repository message is ignored here, and a fixed resource string is shown instead.
        context?.let { Toasty.success(it, it.getString(R.string.success_message_add_stock_alarm)).show() }
    }

    override fun stockAlarmCreatedFailed(message: String) {
        context?.let {
            // A blank failure message falls back to the connection hint, so the toast is never
            // empty.
            Toasty.error(it, message.ifBlank { it.getString(R.string.check_connection_try_again) }).show()
        }
    }

    /**
     * Builds a new slot instead of changing the old one. It takes the pending adapter and then
     * nulls the field, so a later pick in the same dialog stores whatever the field holds at that
     * time.
     */
    private fun addOrUpdateVariantItem(
        position: Int,
        vId: String?,
        v1Selected: Boolean,
        v2Selected: Boolean
    ) {
        val item = SelectedVariantBasket().also { selectedVariantBasket ->
            selectedVariantBasket.variantId = vId
            selectedVariantBasket.variant1Selected = v1Selected
            selectedVariantBasket.variant2Selected = v2Selected
            selectedVariantBasket.selectVariantAdapter = selectVariantAdapter
        }
        selectedVariantList[position] = item
        selectVariantAdapter = null
    }

    /**
     * The sale price gets VAT only when displayVat is set, and the VAT word is shown exactly when
     * VAT is not included. The not-discounted price follows the same VAT rule, and a 0 resets
     * it so no value from an earlier item survives.
     */
    private fun calculateProductSellPrice(sellPrice: Double, sellPriceDiscountedPrice: Double) {
        // The raw input is kept without VAT so that setPrice can write it back into
        // productItem.price_sell.
        priceSellWithoutVat = sellPrice
        if (displayVat) {
            priceSell = Tool.addVat(sellPrice, productItem.vat)
            showVatWord = false
        } else {
            priceSell = sellPrice
            showVatWord = true
        }

        // A 0 not-discounted price makes setPrice hide the strike-through, because priceSell >= 0.
        if (sellPriceDiscountedPrice != 0.0) {
            priceNotDiscounted = if (displayVat) Tool.addVat(sellPriceDiscountedPrice, productItem.vat) else sellPriceDiscountedPrice
        } else {
            priceNotDiscounted = 0.0
        }
    }

    /**
     * Both dialogs always get the same button visibility, but the out-of-stock text and colours
     * are set only on the first dialog's notify button.
     */
    private fun changeSelectAndNotifyButtonVisibility(inStock: Boolean) {
        if (inStock) {
            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.visibility = View.VISIBLE
            selectFirstVariantDialogBinding?.notifyMeButton?.visibility = View.GONE
            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.notifyMeButton?.visibility = View.GONE
        } else {
            /** stok bitti bilgi mesajı stok alarm */
            val stockAlarmData = InitConstants.stockAlarmData
            // Three cases: no alarm config gives tag colours and the default text; a position
            // other than "hide" leaves text and colours unchanged; "hide" uses the translated tag
            // text with colours, or the default text without them.
            val positionDetail = stockAlarmData?.positionDetail
            if (stockAlarmData == null || positionDetail == null) {
                setupStockOutTagDataColor()
                selectFirstVariantDialogBinding?.notifyMeButton?.text = context?.resources?.getString(R.string.out_stock)
            } else if (positionDetail != "hide") {
                /** Diğer konumlarda buton metni değiştirilmez. */
            } else {
                if (Config.stockOutTagTranslation().isNotEmpty()) {
                    setupStockOutTagDataColor()
                    selectFirstVariantDialogBinding?.notifyMeButton?.text = Config.stockOutTagTranslation()
                } else {
                    selectFirstVariantDialogBinding?.notifyMeButton?.text = context?.resources?.getString(R.string.out_stock)
                }
            }
            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.visibility = View.GONE
            selectFirstVariantDialogBinding?.notifyMeButton?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.visibility = View.GONE
            selectSecondVariantDialogBinding?.notifyMeButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the index of the first variant whose type equals selectedFirstVariantItem. For types
     * [S, M, L] and a selection of M it returns 1; a null selection, no match or null variants
     * give 0.
     */
    private fun getCurrentListPosition(product: ProductItem): Int {
        var index = 0
        val variantList = product.variants
        if (variantList != null) {
            for (item in variantList.indices) {
                if (product.selectedFirstVariantItem != null &&
                    product.selectedFirstVariantItem == variantList[item].type
                ) {
                    index = item
                    break
                }
            }
        }
        return index
    }

    /**
     * The outer check repeats the one in addToBasket, so an item that reaches here always has at
     * least one variant.
     */
    private fun hasVariant(item: ProductItem, position: Int) {
        if (!item.variants.isNullOrEmpty()) {
            if (selectedVariantList.isEmpty()) {
                // With auto-select on and empty slots, the first dialog opens only when the first
                // variant's type_id is "0"; otherwise nothing happens here.
                if (InitConstants.autoSelectFirstVariant) {
                    val firstVariant = item.variants!![0]
                    if (firstVariant.type_id == "0") {
                        setupFirstVariantData(item, position)
                    }
                } else {
                    setupFirstVariantData(item, position)
                }
            } else {
                // Both levels done means the row's stored variant id is final, so the item is
                // added without opening any dialog; a missing id is sent as an empty string.
                if (selectedVariantList[position].variant1Selected
                    && selectedVariantList[position].variant2Selected
                ) {
                    presenter?.addToCart(
                        AddCartData(
                            productId = item.id,
                            variantId = selectedVariantList[position].variantId ?: "",
                            count = item.min_order_count,
                            addedPlaceForAnalytic = "favoriler",
                            product = item,
                        )
                    )
                } else {
                    variantControl(item, position)
                }
            }
        }
    }

    /**
     * The result is true only if variantAsPhoto is true and every item has a non-empty type_image.
     * For three variants where the second has no image, the loop stops there and the result is
     * false. A null or empty list leaves it true, but rendering still checks variantAsPhoto first.
     */
    private fun imageVariantIsActive(variantListData: List<VariantItem>?, type: Int) {
        var variantImageActive = true
        if (variantListData != null) {
            for (item in variantListData.indices) {
                if (InitConstants.variantAsPhoto == false
                    || variantListData[item].type_image.isNullOrEmpty()
                ) {
                    variantImageActive = false
                    break
                } else {
                    variantImageActive = true
                }
            }
        }
        if (type == 1) {
            firstImageVariantActive = variantImageActive
        } else {
            secondImageVariantActive = variantImageActive
        }
    }

    private fun itemAddedToCart(productItem: ProductItem) {
        // The price is sent with VAT added whatever displayVat says, and the quantity falls back
        // to min_order_count when productCount is null.
        InsiderAnalyticFunctions.itemAddedToCart(
            InsiderAnalyticFunctions.InsiderProductAnalyticData(
                productItem.id,
                productItem.title,
                productItem.category_name ?: "",
                productItem.image?.small ?: "",
                productItem.price_sell.addVat(productItem.vat),
                productItem.currency ?: "",
                productItem.productCount ?: productItem.min_order_count,
            ),
        )
        // The product code and the VAT-inclusive price are sent as strings, and the quantity key
        // is always "1".
        AnalyticsFunctions.relatedCustomFavoritesAddEvent(
            hashMapOf(
                "OM.pf" to productItem.product_code.toString(),
                "OM.pfu" to "1",
                "OM.pfr" to productItem.price_sell.addVat(productItem.vat).toString(),
            ),
        )
    }

    private fun loadImageFromUrl(url: String?, imageView: ImageView?) {
        if (context != null && imageView != null && !url.isNullOrEmpty()) {
            // Glide uses the view's own context; the stored context only takes part in the guard.
            Glide.with(imageView.context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView)
        }
    }

    private fun setPrice() {
        // The discount views are hidden when the sale price is not lower or when the item turns
        // off discount display; the sale price is still written below.
        if (priceSell >= priceNotDiscounted || productItem.is_display_discounted_active == "0") {
            selectFirstVariantDialogBinding?.realPriceTextView?.visibility = View.GONE
            selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.GONE
            selectSecondVariantDialogBinding?.realPriceTextView?.visibility = View.GONE
            selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.GONE
        } else {
            selectFirstVariantDialogBinding?.realPriceTextView?.visibility = View.VISIBLE
            selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.realPriceTextView?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.VISIBLE
            // The discount is 100 minus the sale price as a percent of the old price. Sale 75 and
            // old 100 give 100 − 75 / 1 = 25, shown as "%25". Sale 99.6 gives 0.4, which rounds to
            // 0, so the badge is hidden while the struck-through old price stays.
            val percentOfDiscount = (100.0 - (priceSell / (priceNotDiscounted / 100.0))).roundToInt()
            if (percentOfDiscount > 0 && InitConstants.hideDiscountPercentView == false) {
                selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.background =
                    ColorsAndBackgrounds.detailDiscountActiveBackground
                selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.background =
                    ColorsAndBackgrounds.detailDiscountActiveBackground
                // The percent sign comes before the number, and the word "discount" from resources
                // is on a second line.
                val txt = "%$percentOfDiscount\n${context?.resources?.getString(R.string.discount)}"
                selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.text = txt
                selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.text = txt
            } else {
                selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.GONE
                selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.GONE
            }
            val realPrice = context?.let {
                // The old price never carries the VAT word, even when the sale price does.
                priceNotDiscounted.preparePriceText(productItem.target_currency, false, it)
            }
            selectFirstVariantDialogBinding?.realPriceTextView?.text = realPrice
            selectFirstVariantDialogBinding?.realPriceTextView?.paintFlags =
                selectFirstVariantDialogBinding!!.realPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            selectSecondVariantDialogBinding?.realPriceTextView?.text = realPrice
            selectSecondVariantDialogBinding?.realPriceTextView?.paintFlags =
                selectSecondVariantDialogBinding!!.realPriceTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val salePrice = context?.let {
            priceSell.preparePriceText(productItem.target_currency, showVatWord, it)
        }

        // Prices are forced left-to-right so that digits and currency keep their order in RTL
        // languages, where only their alignment moves to the end.
        selectFirstVariantDialogBinding?.realPriceTextView?.textDirection = View.TEXT_DIRECTION_LTR
        selectSecondVariantDialogBinding?.realPriceTextView?.textDirection = View.TEXT_DIRECTION_LTR
        selectFirstVariantDialogBinding?.salePriceTextView?.textDirection = View.TEXT_DIRECTION_LTR
        selectSecondVariantDialogBinding?.salePriceTextView?.textDirection = View.TEXT_DIRECTION_LTR

        if (CustomerValues.isCurrentLanguageRTL()) {
            selectFirstVariantDialogBinding?.salePriceTextView?.gravity = Gravity.END
            selectFirstVariantDialogBinding?.realPriceTextView?.gravity = Gravity.END

            selectSecondVariantDialogBinding?.salePriceTextView?.gravity = Gravity.END
            selectSecondVariantDialogBinding?.realPriceTextView?.gravity = Gravity.END
        }

        // A positive card discount replaces the sale text with two lines. For priceSell 200 and a
        // discount of 10 the second line shows 200 − 200 × 10 / 100 = 180. The old-price view is
        // hidden in this branch even if it was shown above.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
            val price = priceSell - (priceSell * (InitConstants.creditCardSpecialDiscount ?: 0.0)) / 100
            val priceText = context?.let {
                price.preparePriceText(productItem.target_currency, false, it)
            }
            selectFirstVariantDialogBinding?.salePriceTextView?.maxLines = 2
            selectFirstVariantDialogBinding?.salePriceTextView?.typeface = Typeface.DEFAULT
            selectFirstVariantDialogBinding?.realPriceTextView?.visibility = View.GONE
            selectSecondVariantDialogBinding?.salePriceTextView?.maxLines = 2
            selectSecondVariantDialogBinding?.salePriceTextView?.typeface = Typeface.DEFAULT
            selectSecondVariantDialogBinding?.realPriceTextView?.visibility = View.GONE
            // fromHtml with flags exists only from API 24 (N), so older devices use the deprecated
            // single-argument form.
            val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<p>COD: $salePrice <br><font color='#e56b4e'><b>CC\u00A0\u00A0 : $priceText<b></font></p>",
                    Html.FROM_HTML_MODE_COMPACT,
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(
                    "<p>COD: $salePrice <br><font color='#e56b4e'><b>CC\u00A0\u00A0 : $priceText<b></font></p>",
                )
            }
            // Only the plain text of the two-line price is stored on the item; the markup and
            // colour stay in the views.
            productItem.currentProductPrice = spanned.toString()
            selectFirstVariantDialogBinding?.salePriceTextView?.text = spanned
            selectSecondVariantDialogBinding?.salePriceTextView?.text = spanned
        } else {
            // This writes the price without VAT back into price_sell, so a later VAT calculation
            // on this item starts from the new value.
            productItem.price_sell = priceSellWithoutVat
            selectFirstVariantDialogBinding?.salePriceTextView?.text = salePrice
            selectSecondVariantDialogBinding?.salePriceTextView?.text = salePrice
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun setVariant(inflate: LayoutInflater) {
        if (context != null) {
            // BottomSheetDialog needs a non-null Context, which the outer check guarantees.
            selectFirstVariantDialog = BottomSheetDialog(context!!, R.style.BottomSheetDialogTheme)
            selectFirstVariantDialogBinding = FragmentSelectFirstVariantBinding.inflate(inflate)
            // Only the first dialog is forced to open fully expanded; the second uses the default
            // bottom-sheet state.
            selectFirstVariantDialog?.setOnShowListener { dialogInterface ->
                (dialogInterface as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            selectSecondVariantDialog = BottomSheetDialog(context!!, R.style.BottomSheetDialogTheme)
            selectSecondVariantDialogBinding = FragmentSelectSecondVariantBinding.inflate(inflate)
        }

        if (selectFirstVariantDialogBinding != null) {
            selectFirstVariantDialogBinding?.productBrandTextView?.typeface = TypeFace.getBold()
            selectFirstVariantDialogBinding?.productTitleTextView?.typeface = TypeFace.getMedium()
            selectFirstVariantDialogBinding?.realPriceTextView?.typeface = TypeFace.getMedium()
            selectFirstVariantDialogBinding?.salePriceTextView?.typeface = TypeFace.getBold()
            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.typeface = TypeFace.getBold()
            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.setBackgroundColor(
                ColorsAndBackgrounds.getDetailAddtoCartColor()
            )
            selectFirstVariantDialogBinding?.dismissTheDialogLinearLayout?.setOnClickListener {
                selectFirstVariantDialog?.dismiss()
            }
            // The select button only closes the dialog; the pick itself has already been stored by
            // the adapter callback.
            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.setOnClickListener {
                selectFirstVariantDialog?.dismiss()
            }
            // Both notify buttons send the alarm for the current productItem and the variantId
            // picked last.
            selectFirstVariantDialogBinding?.notifyMeButton?.setOnClickListener {
                setupStockAlarm()
            }
        }

        if (selectSecondVariantDialogBinding != null) {
            selectSecondVariantDialogBinding?.productBrandTextView?.typeface = TypeFace.getBold()
            selectSecondVariantDialogBinding?.productTitleTextView?.typeface = TypeFace.getMedium()
            selectSecondVariantDialogBinding?.realPriceTextView?.typeface = TypeFace.getMedium()
            selectSecondVariantDialogBinding?.salePriceTextView?.typeface = TypeFace.getBold()
            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.typeface = TypeFace.getBold()
            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.setBackgroundColor(
                ColorsAndBackgrounds.getDetailAddtoCartColor()
            )
            selectSecondVariantDialogBinding?.dismissTheDialogLinearLayout?.setOnClickListener {
                selectSecondVariantDialog?.dismiss()
            }
            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.setOnClickListener {
                selectSecondVariantDialog?.dismiss()
            }
            selectSecondVariantDialogBinding?.notifyMeButton?.setOnClickListener {
                setupStockAlarm()
            }
        }

        // These are created even when the context is null; with a null context the bindings are
        // also null, so they are never attached.
        dialogVariantImageLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dialogVariantTextLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
        dialogChildrenVariantImageLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        dialogChildrenVariantTextLayoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
        }
    }

    private fun setupFirstVariantData(item: ProductItem, position: Int) {
        // Header, flags, price and buttons are set from the product first, and the variant
        // callback later overwrites price and buttons for the picked variant.
        showMainProductInformation()
        // A "1" flag with a null variant list still ends with hasVariant false, because the list
        // falls back to empty.
        hasVariant = item.has_variant == "1"
        if (hasVariant) {
            variantList = item.variants ?: arrayListOf()
            hasVariant = !variantList.isNullOrEmpty()
        }
        calculateProductSellPrice(item.price_sell, item.price_not_discounted)
        setPrice()
        changeSelectAndNotifyButtonVisibility(item.in_stock)
        imageVariantIsActive(variantList, 1)

        // This block only writes a log line when the item is in stock and changes no state.
        val childList = variantList
        if (InitConstants.autoSelectFirstVariant || childList == null || childList.size < 2) {
            if (item.in_stock) {
                Logger.d(toString(), "autoVariantSelect aktif , ilk görsel yüklenmedi çünkü zaten otomatik seçilecek.")
            }
        }

        // The adapter gets the preselected value and the list; the lambda runs with the
        // VariantItem passed back by the adapter and keeps the whole selection in step.
        selectVariantAdapter = SelectVariantAdapter(item.variant_feature1_selected, variantList) { currentSelectedItem ->
            selectFirstVariantDialogBinding?.selectErrorMessageTextView?.gone()
            inStockStatus = currentSelectedItem.in_stock
            changeSelectAndNotifyButtonVisibility(inStockStatus)
            // A non-empty first child with a type and a type_id other than "0" means a real second
            // level exists. In that case the second-variant row is shown and the item stock is
            // used.
            if (currentSelectedItem.children?.getOrNull(0)?.type != null &&
                currentSelectedItem.children?.getOrNull(0)?.type != "" &&
                currentSelectedItem.children?.getOrNull(0)?.type_id != "0" &&
                !currentSelectedItem.children.isNullOrEmpty()
            ) {
                updateFirstVariantData(
                    position = position,
                    visibility = View.VISIBLE,
                    selectedVariant = currentSelectedItem.type,
                    stockStatus = inStockStatus,
                    stockCount = item.stock.toInt(),
                )
            } else {
                // With no real second level, the row is hidden, and the stock of the single
                // placeholder child is used, or 0 if there is none.
                updateFirstVariantData(
                    position = position,
                    visibility = View.GONE,
                    selectedVariant = currentSelectedItem.type,
                    stockStatus = inStockStatus,
                    stockCount = currentSelectedItem.children?.firstOrNull()?.stock ?: 0,
                )
            }
            // The first level counts as chosen even when the picked variant is out of stock.
            variant1Selected = true

            // Kept so that openVariant and variantControl can open the second dialog without
            // looking up the children again.
            variantChildrenList = currentSelectedItem.children
            variantId = currentSelectedItem.variant_id
            variantName = currentSelectedItem.type
            variantTypeId = currentSelectedItem.type_id
            updatePriceForVariant(
                price = currentSelectedItem.price,
                priceNotDiscounted = currentSelectedItem.price_not_discounted,
            )

            // Decides whether the row still needs a second pick: a real second level waits for it
            // unless a child is already marked selected; a placeholder child or no children
            // completes the selection.
            if (!variantChildrenList.isNullOrEmpty()) {
                if (variantChildrenList?.getOrNull(0)?.type != null &&
                    variantChildrenList?.getOrNull(0)?.type != "" &&
                    variantChildrenList?.getOrNull(0)?.type_id != "0"
                ) {
                    // A child already flagged as selected counts as the second pick, so its id
                    // replaces the first-level id.
                    val childItem = variantChildrenList?.find { it.selected }
                    if (childItem == null) {
                        variant2Selected = false
                    } else {
                        variant2Selected = true
                        variantId = childItem.variant_id
                        variantName = childItem.type
                        variantTypeId = childItem.type_id
                    }
                } else {
                    variant2Selected = true
                    val childItem = variantChildrenList?.getOrNull(0)
                    // The placeholder child's price wins over the first-level price; a null or 0
                    // child price makes updatePriceForVariant fall back to the product's own
                    // prices.
                    updatePriceForVariant(
                        price = childItem?.price ?: 0.0,
                        priceNotDiscounted = childItem?.price_not_discounted ?: 0.0,
                    )
                }
            } else {
                variant2Selected = true
            }
            // Storing the flags here is what lets hasVariant add the item straight to the cart on
            // the next tap once both are true.
            addOrUpdateVariantItem(position, variantId, variant1Selected, variant2Selected)
        }

        // The image layout is used only when photos are enabled and every variant has an image;
        // otherwise the flex text layout is used.
        if (InitConstants.variantAsPhoto == true) {
            if (firstImageVariantActive) {
                selectFirstVariantDialogBinding?.selectTitleTextView?.text = item.variant_feature1_title ?: ""
                selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogVariantImageLayoutManager
                    adapter = selectVariantAdapter
                }
            } else {
                selectFirstVariantDialogBinding?.selectTitleTextView?.text = item.variant_feature1_title ?: ""
                selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogVariantTextLayoutManager
                    adapter = selectVariantAdapter
                }
            }
        } else {
            selectFirstVariantDialogBinding?.selectTitleTextView?.text = item.variant_feature1_title ?: ""
            selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                setHasFixedSize(true)
                layoutManager = dialogVariantTextLayoutManager
                adapter = selectVariantAdapter
            }
        }

        showBottomSheetDialog(1)
    }

    /**
     * Builds a new adapter on every call and does not store it in the row slot, so earlier
     * second-level picks are not kept as adapter state.
     */
    private fun setupSecondVariantData(position: Int) {
        showMainProductInformation()
        // Starts from the product's own prices, since it cannot know which first-level price
        // applied.
        calculateProductSellPrice(productItem.price_sell, productItem.price_not_discounted)
        setPrice()
        changeSelectAndNotifyButtonVisibility(productItem.in_stock)
        val deselectedVariantAdapter = SelectVariantAdapter(
            productItem.variant_feature2_selected,
            variantChildrenList,
            { currentSelectedItem ->
                selectFirstVariantDialogBinding?.selectErrorMessageTextView?.visibility = View.GONE
                selectSecondVariantDialogBinding?.selectErrorMessageTextView?.visibility = View.GONE
                // Any pick clears the error text in both dialogs and marks the second level as
                // chosen, even when the child is out of stock.
                inStockStatus = currentSelectedItem.in_stock
                changeSelectAndNotifyButtonVisibility(inStockStatus)
                variant2Selected = true
                variantId = currentSelectedItem.variant_id
                variantName = currentSelectedItem.type
                variantTypeId = currentSelectedItem.type_id
                updatePriceForVariant(
                    price = currentSelectedItem.price ?: 0.0,
                    priceNotDiscounted = currentSelectedItem.price_not_discounted ?: 0.0,
                )
                // The slot is stored before the row update, so the row's state is recorded even if
                // the adapter notification fails.
                addOrUpdateVariantItem(position, variantId, variant1Selected, variant2Selected)
                updateSecondVariantData(
                    position = position,
                    selectedVariant = currentSelectedItem.type,
                    stockStatus = inStockStatus,
                    stockCount = currentSelectedItem.stock,
                )
            },
        )
        // Image mode is checked against the children, separately from the first level.
        imageVariantIsActive(variantChildrenList, 2)
        if (InitConstants.variantAsPhoto == true) {
            if (secondImageVariantActive) {
                selectSecondVariantDialogBinding?.selectTitleTextView?.text = productItem.variant_feature2_title ?: ""
                selectSecondVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogChildrenVariantImageLayoutManager
                    adapter = deselectedVariantAdapter
                }
            } else {
                selectSecondVariantDialogBinding?.selectTitleTextView?.text = productItem.variant_feature2_title ?: ""
                selectSecondVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogChildrenVariantTextLayoutManager
                    adapter = deselectedVariantAdapter
                }
            }
        } else {
            selectSecondVariantDialogBinding?.selectTitleTextView?.text = productItem.variant_feature2_title ?: ""
            selectSecondVariantDialogBinding?.selectRecyclerview?.apply {
                setHasFixedSize(true)
                layoutManager = dialogChildrenVariantTextLayoutManager
                adapter = deselectedVariantAdapter
            }
        }
        showBottomSheetDialog(2)
    }

    private fun setupStockAlarm() {
        val stockAlarmData = InitConstants.stockAlarmData
        val positionDetail = stockAlarmData?.positionDetail
        // The alarm is sent only when alarm config exists and its position is not "hide", so in
        // the "hide" case the notify button does nothing here.
        if (stockAlarmData != null && positionDetail != null && positionDetail != "hide") {
            addStockAlarmPresenter.addStockAlarm(
                AddAlarmData().also { alarmData ->
                    alarmData.ProductId = productItem.id
                    // variantId may hold a first-level id when no child was picked yet.
                    alarmData.SubProductId = variantId
                },
            )
        }
    }

    private fun setupStockOutTagDataColor() {
        val stockOutTagData = InitConstants.stockOutTagData
        // The stored colour goes through addSharp before parseColor; a filled button drops its
        // stroke, and an unfilled one gets a stroke of width 2.
        if (stockOutTagData != null && stockOutTagData.color != null) {
            selectFirstVariantDialogBinding?.notifyMeButton?.strokeWidth = 0
            selectFirstVariantDialogBinding?.notifyMeButton?.setTextColor(Color.WHITE)
            selectFirstVariantDialogBinding?.notifyMeButton?.setBackgroundColor(Color.parseColor(stockOutTagData.color?.addSharp()))
        } else {
            selectFirstVariantDialogBinding?.notifyMeButton?.strokeWidth = 2
        }
    }

    /**
     * 1 shows the first dialog and 2 the second; any other value does nothing. The binding root is
     * set as content again on each call.
     */
    private fun showBottomSheetDialog(dialogType: Int) {
        if (dialogType == 1) {
            selectFirstVariantDialogBinding?.root?.let { view ->
                selectFirstVariantDialog?.setContentView(view)
                selectFirstVariantDialog?.show()
            }
        } else if (dialogType == 2) {
            selectSecondVariantDialogBinding?.root?.let { view ->
                selectSecondVariantDialog?.setContentView(view)
                selectSecondVariantDialog?.show()
            }
        }
    }

    private fun showMainProductInformation() {
        val showProductBrand = InitConstants.showProductBrand
        // When brand display is not configured, the brand views keep whatever visibility they had
        // before.
        if (showProductBrand != null) {
            if (productItem.brand.isNotEmpty() && showProductBrand) {
                selectFirstVariantDialogBinding?.productBrandTextView?.visibility = View.VISIBLE
                selectFirstVariantDialogBinding?.productBrandTextView?.text = productItem.brand

                selectSecondVariantDialogBinding?.productBrandTextView?.visibility = View.VISIBLE
                selectSecondVariantDialogBinding?.productBrandTextView?.text = productItem.brand
            } else {
                selectFirstVariantDialogBinding?.productBrandTextView?.visibility = View.GONE
                selectSecondVariantDialogBinding?.productBrandTextView?.visibility = View.GONE
            }
        }
        if (productItem.title.isNotEmpty()) {
            selectFirstVariantDialogBinding?.productTitleTextView?.visibility = View.VISIBLE
            selectFirstVariantDialogBinding?.productTitleTextView?.text = productItem.title

            selectSecondVariantDialogBinding?.productTitleTextView?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.productTitleTextView?.text = productItem.title
        } else {
            selectFirstVariantDialogBinding?.productTitleTextView?.visibility = View.GONE
            selectSecondVariantDialogBinding?.productTitleTextView?.visibility = View.GONE
        }
        // Both dialogs always show the same small image; a missing URL leaves the last image in
        // place.
        loadImageFromUrl(productItem.image?.small, selectFirstVariantDialogBinding?.productImageView)
        loadImageFromUrl(productItem.image?.small, selectSecondVariantDialogBinding?.productImageView)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFirstVariantData(
        position: Int,
        visibility: Int,
        selectedVariant: String?,
        stockStatus: Boolean,
        stockCount: Int,
    ) {
        // An in-stock pick at or below the running-out threshold gets the running_out text, above
        // it none. With a threshold of 5, stock 3 shows the text and stock 10 clears it.
        val text: String?
        if (stockStatus) {
            productItem.selectedFirstVariantItem = selectedVariant
            productItem.in_stock = true
            if (stockCount <= InitConstants.productRunningOutCount) {
                text = context?.resources?.getString(R.string.running_out)
                productItem.stockStatusText = text
            } else {
                text = null
                productItem.stockStatusText = text
            }
        } else {
            // An out-of-stock pick uses the translated tag text when it is set, otherwise the
            // out_stock resource.
            val outStockText = context?.resources?.getString(R.string.out_stock)
            text = if (Config.stockOutTagTranslation().isNotEmpty()) {
                Config.stockOutTagTranslation()
            } else {
                outStockText
            }
            productItem.selectedFirstVariantItem = selectedVariant
            productItem.stockStatusText = text
            productItem.in_stock = false
        }
        productItem.selectedVariantStock = stockCount.toDouble()

        // The second-level row visibility is stored on the item, so the row can show or hide its
        // second picker when it rebinds.
        productItem.secondVariantVisibility = visibility
        // Only the changed row rebinds, reading the fields just written to productItem.
        adapter?.favoriteAdapter?.notifyItemChanged(position)
    }

    /**
     * A null price changes nothing. A 0 price falls back to the product's prices. Otherwise the
     * variant prices are used, and a null old price becomes 0, which hides the strike-through. For
     * price 80 and old price null, only 80 is shown.
     */
    private fun updatePriceForVariant(price: Double?, priceNotDiscounted: Double?) {
        if (price != null) {
            if (price == 0.0) {
                calculateProductSellPrice(
                    sellPrice = productItem.price_sell,
                    sellPriceDiscountedPrice = productItem.price_not_discounted,
                )
            } else {
                calculateProductSellPrice(price, priceNotDiscounted ?: 0.0)
            }
            setPrice()
        }
    }

    /**
     * Same stock and text rules as updateFirstVariantData, but it records the second-level value
     * and leaves secondVariantVisibility alone.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateSecondVariantData(
        position: Int,
        selectedVariant: String?,
        stockStatus: Boolean,
        stockCount: Int,
    ) {
        val text: String?
        if (stockStatus) {
            productItem.selectedSecondVariantItem = selectedVariant
            productItem.in_stock = true
            if (stockCount <= InitConstants.productRunningOutCount) {
                text = context?.resources?.getString(R.string.running_out)
                productItem.stockStatusText = text
            } else {
                text = null
                productItem.stockStatusText = text
            }
        } else {
            val outStockText = context?.resources?.getString(R.string.out_stock)
            text = if (Config.stockOutTagTranslation().isNotEmpty()) {
                Config.stockOutTagTranslation()
            } else {
                outStockText
            }
            productItem.selectedSecondVariantItem = selectedVariant
            productItem.stockStatusText = text
            productItem.in_stock = false
        }
        productItem.selectedVariantStock = stockCount.toDouble()

        adapter?.favoriteAdapter?.notifyItemChanged(position)
    }

    /**
     * Opens whichever level of the row is still missing; when both are set it does nothing,
     * because hasVariant adds to the cart before calling this.
     */
    private fun variantControl(item: ProductItem, position: Int) {
        val variantList = item.variants
        if (variantList == null) {
            return
        }
        if (!selectedVariantList[position].variant1Selected) {
            setupFirstVariantData(item, position)
        } else if (!selectedVariantList[position].variant2Selected) {
            // The children come from the variant whose type matches the recorded first pick, or
            // from index 0 when there is no match.
            variantChildrenList = variantList[getCurrentListPosition(item)].children
            setupSecondVariantData(position)
        }
    }

    /**
     * Per-row selection kept across dialog openings: the variant id to add, both level flags, and
     * the first-level adapter that openVariant reuses so earlier picks stay visible.
     */
    data class SelectedVariantBasket(
        var variantId: String? = "",
        var variant1Selected: Boolean = false,
        var variant2Selected: Boolean = false,
        var selectVariantAdapter: SelectVariantAdapter? = null,
    )
}
