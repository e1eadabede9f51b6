/*
 * Binds ProductItem rows into cards that show a photo, a title, an optional discount badge, a
 * struck-through original price and a sell price. convert computes VAT-adjusted prices into
 * adapter fields, then sets each view's visibility and text from item flags and InitConstants
 * settings. Those fields are overwritten on every bind and read only within the same call. When
 * isHorizontal is true, CustomViewHolder sizes each card once, at creation, from the screen width
 * and column.
 */
package com.velvania.shopper.app_modules.common

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.ItemSimpleProductListBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.setPriceText

/**
 * items is handed to BaseQuickAdapter as its data and is also read directly, for the first item's
 * ratio and for the size check in the holder.
 */
class SimpleProductListAdapter(
    private var items: ArrayList<ProductItem>,
    private val openProduct: ((ProductItem) -> Unit)?,
    var column: Int = 3,
    var isHorizontal: Boolean = true
) :
    BaseQuickAdapter<ProductItem, SimpleProductListAdapter.CustomViewHolder>(
        R.layout.item_simple_product_list, items
    ) {

    // Image ratio of the first item, falling back to 1 when missing or zero
    private val firstItemRatio: Float
        get() {
            val ratio = items.firstOrNull()?.image_ratio ?: 1f
            return if (ratio != 0f) ratio else 1f
        }

    override fun convert(helper: CustomViewHolder?, item: ProductItem?) {
        // Every card's photo ratio comes from the first item, not the current one, and is raised
        // to minImageRatio when it is lower. For example, a ratio of 0.5 with a minimum of 0.75
        // gives 0.75, and the string becomes "H,1.3333334", so height follows width.
        val imgRatio =
            if (firstItemRatio < (InitConstants.minImageRatio ?: 0f)) {
                InitConstants.minImageRatio ?: 0f
            } else {
                firstItemRatio
            }
        (helper?.binding?.photo?.layoutParams as (ConstraintLayout.LayoutParams?))?.dimensionRatio =
            "H," + 1 / imgRatio

        // With a positive card discount the sell price later shows two lines, and it uses the
        // default typeface instead of semi-bold.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0) {
            helper?.binding?.priceSell?.typeface = Typeface.DEFAULT
        } else {
            helper?.binding?.priceSell?.typeface = TypeFace.getSemiBold()
        }
        // For VipBrands, every item shows VAT-inclusive prices whatever its display_vat is.
        displayVat = item?.display_vat == "1"
                || ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.VipBrands

        // Only the sell price depends on displayVat. The original price always goes through
        // Tool.addVat, and vat defaults to 1 when it is null.
        priceSellD = if (displayVat) {
            Tool.addVat(item?.price_sell ?: 0.0, item?.vat ?: 1)
        } else {
            (item?.price_sell ?: 0.0)
        }
        priceNotDiscountedD =
            Tool.addVat(item?.price_not_discounted ?: 0.0, item?.vat ?: 1)

        // When is_discount_active is blank or "0", or is_display_discounted_active is "0", the
        // badge is hidden. INVISIBLE keeps the old price's layout space.
        if (item?.is_discount_active == "0"
            || item?.is_discount_active.isNullOrBlank()
            || item?.is_display_discounted_active == "0"
        ) {
            helper?.binding?.discountPercent?.visibility = View.GONE

            helper?.binding?.priceNotDiscounted?.visibility = View.INVISIBLE
        } else {
            if (InitConstants.hideDiscountPercentView == true) {
                helper?.binding?.discountPercent?.visibility = View.GONE
            } else {
                helper?.binding?.discountPercent?.visibility = View.VISIBLE
                // The percent sign is a prefix, so a discount_percent of 20 shows as "%20".
                helper?.binding?.discountPercent?.text = "%${item?.discount_percent}"
            }
            helper?.binding?.priceNotDiscounted?.visibility = View.VISIBLE
            helper?.binding?.priceNotDiscounted?.setPriceText(
                priceNotDiscountedD,
                item?.target_currency ?: "", useDecimalFormat = false
            )
            // The strike-through flag is OR-ed onto the existing paint flags, so other flags
            // already set are kept.
            helper?.binding?.priceNotDiscounted?.paintFlags =
                helper?.binding?.priceNotDiscounted?.paintFlags?.or(
                    Paint.STRIKE_THRU_TEXT_FLAG
                ) ?: 0
        }

        helper?.binding?.title?.text = item?.title


        // Forcing left-to-right fixes the order of amount and currency in right-to-left locales.
        helper?.binding?.priceSell?.textDirection = View.TEXT_DIRECTION_LTR
        val priceSellPrepared = preparePriceText(
            priceSellD, targetCurrency = item?.target_currency ?: "",
            isVatHide = !displayVat, context = mContext
        )

        // A card discount hides the old price. The sell price then shows the COD price over the
        // price cut by that percent, so 200 with 10 gives 180.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0) {
            helper?.binding?.priceSell?.maxLines = 2
            helper?.binding?.priceNotDiscounted?.visibility = View.GONE
            val codPricePrepared = preparePriceText(
                priceSellD - priceSellD * (InitConstants.creditCardSpecialDiscount
                    ?: 0.0) / 100, targetCurrency = item?.target_currency ?: "",
                isVatHide = false, context = mContext
            )
            // The two-argument Html.fromHtml exists only from API 24; older versions use the
            // single-argument form.
            val msg = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<p>COD: ${priceSellPrepared}<br><font color='#e56b4e'>" +
                            "<b>CC\u00A0\u00A0 : ${codPricePrepared}<b></font></p>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                Html.fromHtml(
                    "<p>COD: ${priceSellPrepared}<br><font color='#e56b4e'><b>CC\u00A0\u00A0 : ${codPricePrepared}<b></font></p>"
                )
            }
            helper?.binding?.priceSell?.text = (msg)
        } else {
            // !displayVat is passed positionally, the same value given as isVatHide above.
            helper?.binding?.priceSell?.setPriceText(
                priceSellD,
                item?.target_currency ?: "", !displayVat
            )
        }

        // Since && binds tighter than ||, prices hide when is_display_product is "1". They also
        // hide when forceDealer or hidePricesIfNoLogin is set without a login, or when
        // hidePricesIfNoStock is set and the item is out of stock.
        if (item?.is_display_product == "1" ||
            (InitConstants.forceDealer == true
                    || InitConstants.hidePricesIfNoLogin == true) &&
            CustomerValues.isLogin().not()
            ||
            (InitConstants.hidePricesIfNoStock == true && item != null && !item.in_stock)
        ) {
            helper?.binding?.priceContainer?.visibility = View.INVISIBLE
        } else {
            helper?.binding?.priceContainer?.visibility = View.VISIBLE
        }

        // A null image URL is loaded as an empty string.
        helper?.binding?.photo?.loadUrl(getCatalogImageUrl(item) ?: "")

        // The listener is replaced on every bind, so a recycled view opens the item it currently
        // shows.
        helper?.itemView?.setOnClickListener {
            item?.let { p -> openProduct?.invoke(p) }
        }
    }

    /**
     * These scratch values are written at the start of each convert call and read later in the
     * same call.
     */
    private var priceSellD: Double = 0.0
    private var priceNotDiscountedD: Double = 0.0
    private var displayVat: Boolean = false

    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {
        var binding: ItemSimpleProductListBinding? = DataBindingUtil.bind(v)

        init {
            if (isHorizontal) {
                // Width is fixed when the holder is created, using items.size at that moment. With
                // column 3 on a 1080-pixel screen, 3 items give 360 each, while any other count
                // gives 1080/3.375, which is 320.
                val width = if (items.size != column) {
                    (Toolkt.screenWidth / (column + column / 8.0)).toInt()
                } else {
                    (Toolkt.screenWidth / column.toDouble()).toInt()
                }
                val params = binding?.productContainer?.layoutParams
                params?.width = width
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding?.productContainer?.layoutParams = params

                binding?.title?.textSize = 12f
                binding?.priceSell?.textSize = 10f
            }

            // These styles apply to every holder, in horizontal mode or not.
            binding?.discountPercent?.background = ColorsAndBackgrounds.commonDiscountBackground
            binding?.priceSell?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        }
    }
}
