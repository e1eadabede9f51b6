/*
 * Binds product items into showcase cards for a RecyclerView through BaseQuickAdapter. Each view
 * holder sizes its card once, when it is created. In horizontal mode the card width comes from the
 * screen width and the column count, and the photo's aspect ratio comes from the item list.
 * convert then fills every card: the sell price with or without VAT, a struck-through original
 * price, the discount badge, an optional two-line cash and card price, price visibility under the
 * login and stock settings, and a click that passes the item to openProduct. The three price
 * fields are shared scratch state that each convert call overwrites before reading.
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.ItemProductDetailShowcaseProductBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.getDp
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.showNumeric1Price
import java.util.ArrayList

/**
 * items is handed to the base adapter as its data and is also read by each new holder for sizing.
 * column and isHorizontal are read only in the holder's init, so changing them later affects only
 * holders created afterwards.
 */
class ProductDetailShowcaseProductAdapter(
    val items: ArrayList<ProductItem>,
    val openProduct: (ProductItem) -> Unit,
    var column: Int = 2,
    var isHorizontal: Boolean = true,
) :
    BaseQuickAdapter<ProductItem, ProductDetailShowcaseProductAdapter.CustomViewHolder>(R.layout.item_product_detail_showcase_product, items) {

    private val TAG = ProductDetailShowcaseProductAdapter::class.java.simpleName

    override fun convert(helper: CustomViewHolder?, item: ProductItem?) {
        // A null credit card discount counts as zero, so semi-bold is used unless a positive
        // discount is configured.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
            helper?.binding?.priceSell?.typeface = Typeface.DEFAULT
        } else {
            helper?.binding?.priceSell?.typeface = TypeFace.getSemiBold()
        }

        // VAT is added to the sell price when the item's display_vat is "1" or the app is
        // VipBrands. A null vat defaults to 1.
        displayVat = item?.display_vat == "1" || ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.VipBrands
        priceSellD = if (displayVat) {
            Tool.addVat(item?.price_sell ?: 0.0, item?.vat ?: 1)
        } else {
            item?.price_sell ?: 0.0
        }
        // The original price always has VAT added, whatever displayVat is.
        priceNotDiscountedD = Tool.addVat(item?.price_not_discounted ?: 0.0, item?.vat ?: 1)

        helper?.binding?.specialDiscountInTheCartt?.setInitialScale(150)
        item?.let {
            showNumeric1Price(
                it,
                mContext,
                helper?.binding?.specialDiscountInTheCartt,
                helper?.binding?.specialDiscountInTheCartContainerr,
            )
        }

        // The discount badge and original price are hidden when is_discount_active is "0", null or
        // blank, or when is_display_discounted_active is "0". INVISIBLE keeps the original price's
        // space in the layout.
        if (item?.is_discount_active == "0" || item?.is_discount_active.isNullOrBlank() || item?.is_display_discounted_active == "0") {
            helper?.binding?.discountPercent?.visibility = View.GONE
            helper?.binding?.priceNotDiscounted?.visibility = View.INVISIBLE
        } else {

            if (InitConstants.hideDiscountPercentView == true) {
                helper?.binding?.discountPercent?.visibility = View.GONE
            } else {
                helper?.binding?.discountPercent?.visibility = View.VISIBLE
                helper?.binding?.discountPercent?.text = "%${item?.discount_percent}"
            }
            helper?.binding?.priceNotDiscounted?.visibility = View.VISIBLE
            helper?.binding?.priceNotDiscounted?.let {
                it.setPriceText(priceNotDiscountedD, item?.target_currency ?: "", false)
            }
            // ORs the strike-through bit into the existing flags, so other paint flags stay set.
            helper?.binding?.priceNotDiscounted?.paintFlags = (helper?.binding?.priceNotDiscounted?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
        }

        helper?.binding?.title?.text = item?.title

        helper?.binding?.priceSell?.textDirection = View.TEXT_DIRECTION_LTR

        // With a positive card discount, priceSell shows two lines: the COD price, then the card
        // price reduced by that percentage. For example, priceSellD 200 with a discount of 10
        // gives 200 - 200*10/100 = 180 on the CC line.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
            val price1Text = preparePriceText(priceSellD, item?.target_currency ?: "", !displayVat, mContext)
            helper?.binding?.priceSell?.maxLines = 2
            helper?.binding?.priceNotDiscounted?.visibility = View.GONE

            val price2 =
                preparePriceText(priceSellD - (priceSellD * (InitConstants.creditCardSpecialDiscount ?: 0.0)) / 100,
                    item?.target_currency ?: "", false, mContext)

            var spannedResult: Spanned?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spannedResult = Html.fromHtml("<p>COD: " + price1Text + "<br>" + "<font color='#e56b4e'><b>CC" + "\u00A0\u00A0 : " + price2 + "<b></font>" + "</p>", Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                spannedResult = Html.fromHtml("<p>COD: " + price1Text + "<br>" + "<font color='#e56b4e'><b>CC" + "\u00A0\u00A0 : " + price2 + "<b></font>" + "</p>")
            }

            helper?.binding?.priceSell?.text = spannedResult
            helper?.binding?.priceSell?.textDirection = View.TEXT_DIRECTION_LTR
        } else {
            helper?.binding?.priceSell?.setPriceText(priceSellD, item?.target_currency ?: "", !displayVat)
        }

        // The price block shows only if three conditions hold. The item must not be display-only.
        // Either neither the forceDealer nor the hidePricesIfNoLogin setting is true, or the
        // customer is logged in. Stock hiding must be off, or the item must be null or in stock.
        if (item?.is_display_product != "1"
            && ((InitConstants.forceDealer != true && InitConstants.hidePricesIfNoLogin != true) || CustomerValues.isLogin())
            && (InitConstants.hidePricesIfNoStock != true || item == null || item.in_stock))
            helper?.binding?.priceContainer?.visibility = View.VISIBLE
        else
            helper?.binding?.priceContainer?.visibility = View.INVISIBLE

        if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.EAlkan)) {
            helper?.binding?.photo?.layoutParams?.height = getDp(200)
        }

        // A null catalog URL is passed on as an empty string.
        helper?.binding?.photo?.loadUrl(getCatalogImageUrl(item) ?: "")

        // The listener is rebound on every convert, so a recycled holder opens the item it
        // currently shows.
        helper?.itemView?.setOnClickListener {
            item?.let { it1 -> openProduct.invoke(it1) }
        }
    }

    /**
     * These are overwritten at the start of every convert and only read within that same call.
     */
    private var priceSellD = 0.0
    private var priceNotDiscountedD = 0.0
    private var displayVat = false

    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {

        var binding: ItemProductDetailShowcaseProductBinding? = null

        init {
            binding = DataBindingUtil.bind(v)

            if (isHorizontal) {
                // With column 2 and 5 items the divisor is 2.8, so each card is screen width / 2.8
                // and the next card shows partly. With exactly 2 items, each card is half the
                // screen width.
                val mColumn = if (items.size != column) {
                    column + 0.8
                } else {
                    column.toDouble()
                }
                val mWidth = (Toolkt.screenWidth / mColumn).toInt()
                val params = binding?.productContainer?.layoutParams
                params?.width = mWidth
                params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                binding?.productContainer?.layoutParams = params
            }

            binding?.discountPercent?.background = ColorsAndBackgrounds.commonDiscountBackground
            binding?.priceSell?.setTextColor(ColorsAndBackgrounds.getAppMainColor())

            // The first item's image ratio, raised to the configured minimum, sizes every photo
            val ratio = items.firstOrNull()?.image_ratio ?: 1.0f
            // A null minimum becomes 0, so any ratio passes unchanged.
            val minImageRatio: Float = InitConstants.minImageRatio ?: 0.0f
            // "H,x" makes ConstraintLayout derive height from width as width / x, so height equals
            // width × _ratio. For example, a ratio of 0.5 gives "H,2.0", a photo half as tall as
            // it is wide.
            val _ratio = if (ratio < minImageRatio) minImageRatio else ratio
            (binding?.photo?.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H,${1 / _ratio}"
        }
    }

    /**
     * Both detach overrides keep the base behaviour and only add a debug log.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        Logger.d(TAG, "onDetachedFromRecyclerView:")
    }

    override fun onViewDetachedFromWindow(holder: CustomViewHolder) {
        super.onViewDetachedFromWindow(holder)
        Logger.d(TAG, "onViewDetachedFromWindow")
    }

}
