/*
 * Column count, card width and text size are worked out once, from type and the size of dataList,
 * when the adapter is built, and the inner ViewHolder applies the sizes and fonts as it is
 * created. Each bind then fills one card: prices with or without VAT, and the new, stock and s1 to
 * s4 tags placed through setPositionOfTag at the positions Config gives. It also applies the rules
 * that hide prices, the deal countdown, and a click that calls
 * AnalyticsFunctions.clickItemShowCase and opens ProductDetailActivity. Config and InitConstants
 * are read again on every bind, so a change there shows on cards as they are rebound.
 */
package com.velvania.shopper.app_modules.showcase

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.extension.toProductItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.DataBindingAdatpers
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.showNumeric1Price
import com.velvania.shopper.util.toBooleanVelvaNia

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Product cards of a showcase catalogue row, side by side in a horizontal list. type is the number
 * of cards across the screen; isHorizontal is the visibility (View.INVISIBLE or View.GONE) of the
 * opportunity counter slot on cards without a running deal, so the cards of one row keep the same
 * height when some of them count down. A tap opens the product and tells navTabSelectListener.
 */
class ShowcaseCatalogAdapter(
    private val dataList: ArrayList<IndexItem.OptionsBean>,
    private val type: Int,
    private val context: Context,
    private val isHorizontal: Int,
    private val navPath: String,
    private val navTabSelectListener: (() -> Unit)? = null
) : RecyclerView.Adapter<ShowcaseCatalogAdapter.ViewHolder>() {

    /**
     * A type of 0 or below falls back to one card across.
     */
    private val column = if (type <= 0) 1 else type

    // With more cards than columns, an eighth of a card more is left so the next card peeks in.
    private val width = (Toolkt.screenWidth / (if (dataList.size > column) column + column / 8.0 else column.toDouble())).toInt()

    /**
     * Base size in sp: 14, 12 or 10, then 8 from four columns on. The ViewHolder adds 2 for the
     * title and takes 2 off the struck price, so with three columns the title is 12 and the struck
     * price 8.
     */
    private val textSize = when (column) {
        1 -> 14
        2 -> 12
        3 -> 10
        else -> 8
    }

    /**
     * Parses deal_end_date as day.month.year hours:minutes:seconds in the device's default time
     * zone.
     */
    private val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_showcase_catalog_product, parent, false)
        // Every card gets the width computed once from the screen, overriding the layout's own
        // width; the height still wraps its content.
        view.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        // With display_vat missing, prices are shown with VAT added; both shown prices go through
        // the same choice, so they stay comparable.
        val displayVat = item.display_vat?.toBooleanVelvaNia() ?: true
        val priceSell = if (displayVat) Tool.addVat(item.price_sell, item.vat) else item.price_sell
        val priceNotDiscounted = if (displayVat) Tool.addVat(item.price_not_discounted, item.vat) else item.price_not_discounted

        holder.titleTextView.text = item.name
        holder.photoImageView.loadUrl(item.image)

        // NEW TAG
        if (item.is_new_product() == "1" && Config.newTagListPosition() != TagPosition.hide) {
            setPositionOfTag(Config.newTagListPosition(), holder.newProductTextView, holder.productContainer)
        } else {
            holder.newProductTextView.visibility = View.GONE
        }

        // STOCK TAGS
        if (item.in_stock) {
            if (Config.stockTagListPosition() != TagPosition.hide) {
                setPositionOfTag(Config.stockTagListPosition(), holder.stockTextView, holder.productContainer)
            } else {
                holder.stockTextView.visibility = View.GONE
            }
            // Text and background are set even when the tag is hidden, so only visibility depends
            // on the position setting.
            holder.stockTextView.background = ColorsAndBackgrounds.commonInStockBackground
            holder.stockTextView.text = context.getString(R.string.in_stock)
        } else {
            if (Config.stockOutTagListPosition() != TagPosition.hide) {
                setPositionOfTag(Config.stockOutTagListPosition(), holder.stockTextView, holder.productContainer)
            } else {
                holder.stockTextView.visibility = View.GONE
            }
            holder.stockTextView.background = ColorsAndBackgrounds.commonStockOutBackground
            // An empty stock-out translation falls back to the out_stock string resource.
            holder.stockTextView.text = Config.stockOutTagTranslation().ifEmpty { context.getString(R.string.out_stock) }
        }

        // S TAGS
        bindSTag(item, holder.s1TextView, holder, Config.s1TagListPosition(), InitConstants.s1TagData?.relationTag)
        bindSTag(item, holder.s2TextView, holder, Config.s2TagListPosition(), InitConstants.s2TagData?.relationTag)
        bindSTag(item, holder.s3TextView, holder, Config.s3TagListPosition(), InitConstants.s3TagData?.relationTag)
        bindSTag(item, holder.s4TextView, holder, Config.s4TagListPosition(), InitConstants.s4TagData?.relationTag)

        // PRICES: hidden for display-only products, for guests when prices need a login, and for
        // products out of stock when the shop hides those prices.
        if (item.is_display_product() == "1" ||
            (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin() ||
            InitConstants.hidePricesIfNoStock == true && !item.in_stock
        ) {
            // && binds before ||, so each line of the condition hides prices on its own: a
            // logged-in customer still sees none on an out-of-stock product when
            // hidePricesIfNoStock is true. INVISIBLE keeps the space, unlike GONE.
            holder.priceContainer.visibility = View.INVISIBLE
            holder.discountPercentTextView.visibility = View.INVISIBLE
        } else {
            holder.priceContainer.visibility = View.VISIBLE
            holder.priceSellTextView.setPriceText(priceSell, item.target_currency ?: "", false)
            // Compares the raw prices, not the VAT-adjusted ones. With is_discount_active "1",
            // price_not_discounted 120 and price_sell 100 show the struck old price, while equal
            // prices show none.
            val discounted = item.is_discount_active() == "1" && item.price_not_discounted > item.price_sell
            if (discounted) {
                holder.priceNotDiscountedTextView.visibility = View.VISIBLE
                holder.priceNotDiscountedTextView.text =
                    preparePriceText(priceNotDiscounted, item.target_currency ?: "", false, context)
                holder.priceNotDiscountedTextView.paintFlags =
                    holder.priceNotDiscountedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.priceNotDiscountedTextView.visibility = View.GONE
            }
            // The percent badge also needs the discount above, no hiding flag and a non-zero
            // percent; discount_percent 15 reads "%15". Otherwise the badge is INVISIBLE, so the
            // card keeps its layout.
            if (discounted && InitConstants.hideDiscountPercentView != true && item.discount_percent != 0) {
                holder.discountPercentTextView.visibility = View.VISIBLE
                holder.discountPercentTextView.text = "%" + item.discount_percent
            } else {
                holder.discountPercentTextView.visibility = View.INVISIBLE
            }
            // A special cart price is written in the web view, and the sell price is struck.
            holder.priceSellTextView.paintFlags = if (showNumeric1Price(item.toProductItem(), context,
                    holder.specialTextWebView, holder.specialTextWebViewContainer)
            ) holder.priceSellTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG else 0
        }

        // Runs on every bind, whether or not prices are hidden.
        bindOpportunityCounter(item, holder)

        holder.itemView.setOnClickListener {
            AnalyticsFunctions.clickItemShowCase(
                AnalyticsFunctions.ClickShowCaseAnalyticData(item.name, item.type_id, item.type, "katalog")
            )
            // Only this exact navPath counts as coming from similar products; any other value is
            // reported as the index page.
            val previousPage = if (navPath == "SimilarProductsBottomSheetFragment") PreviousPage.similarProducts else PreviousPage.index
            // When intentData gives null, nothing is started, but the listener below is still
            // called.
            ProductDetailActivity.intentData(context, item.id, previousPage)?.let { intent ->
                context.startActivity(intent)
            }
            navTabSelectListener?.invoke()
        }
    }

    /**
     * A tag shows only when its position is not hide and mobileSTagVisibility accepts the item for
     * that tag's relationTag; a missing relationTag is passed as an empty string.
     */
    private fun bindSTag(item: IndexItem.OptionsBean, tag: TextView, holder: ViewHolder, position: TagPosition, relationTag: String?) {
        if (position != TagPosition.hide && mobileSTagVisibility(item, relationTag ?: "")) {
            setPositionOfTag(position, tag, holder.productContainer)
        } else {
            tag.visibility = View.GONE
        }
    }

    /**
     * A deal still running shows the days, hours and minutes left; other cards give the slot the
     * row's visibility.
     */
    private fun bindOpportunityCounter(item: IndexItem.OptionsBean, holder: ViewHolder) {
        // A missing or unparseable deal_end_date gives null, so left becomes 0 minus now, a
        // negative number, and the counter is not shown.
        val endDate: Date? = try {
            item.deal_end_date?.let { sdf.parse(it) }
        } catch (e: Exception) {
            null
        }
        val left = (endDate?.time ?: 0L) - System.currentTimeMillis()
        // Example: a deal ending 97,500,000 ms from now gives toDays 1, toHours 27 % 24 = 3 and
        // toMinutes 1625 % 60 = 5, shown as 1 with the day text, then "03:" and "05".
        if (InitConstants.showOpportunityCounter && item.deal == 1 && left > 0) {
            holder.dealContainerLinearLayout.visibility = View.VISIBLE
            val days = TimeUnit.MILLISECONDS.toDays(left)
            val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
            val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
            // The values are taken once per bind; nothing here updates them as time passes.
            holder.dayOfRemaining.text = "$days ${context.getString(R.string.alarm_day)}"
            holder.hourOfRemaining.text = String.format(Locale.getDefault(), "%02d:", hours)
            holder.minuteOfRemaining.text = String.format(Locale.getDefault(), "%02d", minutes)
        } else {
            // Cards with no running deal use the row's isHorizontal visibility: INVISIBLE keeps
            // the slot's height and GONE removes it.
            holder.dealContainerLinearLayout.visibility = isHorizontal
        }
    }

    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val productContainer: ConstraintLayout = v.findViewById(R.id.product_container)
        val photoImageView: ImageView = v.findViewById(R.id.photo)
        val titleTextView: TextView = v.findViewById(R.id.title)
        val priceContainer: LinearLayout = v.findViewById(R.id.price_container)
        val priceSellTextView: TextView = v.findViewById(R.id.price_sell)
        val priceNotDiscountedTextView: TextView = v.findViewById(R.id.price_not_discounted)
        val discountPercentTextView: TextView = v.findViewById(R.id.discount_percent)
        val newProductTextView: TextView = v.findViewById(R.id.new_product)
        val stockTextView: TextView = v.findViewById(R.id.stock)
        val s1TextView: TextView = v.findViewById(R.id.s1)
        val s2TextView: TextView = v.findViewById(R.id.s2)
        val s3TextView: TextView = v.findViewById(R.id.s3)
        val s4TextView: TextView = v.findViewById(R.id.s4)
        val dealContainerLinearLayout: LinearLayout = v.findViewById(R.id.deal_container_linear_layout)
        val dayOfRemaining: TextView = v.findViewById(R.id.day_of_remaining)
        val hourOfRemaining: TextView = v.findViewById(R.id.hour_of_remaining)
        val minuteOfRemaining: TextView = v.findViewById(R.id.minute_of_remaining)
        val specialTextWebViewContainer: LinearLayout = v.findViewById(R.id.special_discount_in_the_cart_containerr)
        val specialTextWebView: WebView = v.findViewById(R.id.special_discount_in_the_cartt)

        /**
         * Runs once per created holder and reads the adapter's column and textSize, since this is
         * an inner class.
         */
        init {
            titleTextView.textSize = (textSize + 2).toFloat()
            priceSellTextView.textSize = textSize.toFloat()
            // Any credit-card special discount above 0 swaps the bold sell price for the default
            // typeface; a null discount counts as 0.
            priceSellTextView.typeface = if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) Typeface.DEFAULT else TypeFace.getBold()
            priceSellTextView.setTextColor(ColorsAndBackgrounds.getAppMainColor())
            priceNotDiscountedTextView.typeface = TypeFace.getMedium()
            priceNotDiscountedTextView.textSize = (textSize - 2).toFloat()
            discountPercentTextView.typeface = TypeFace.getBold()
            discountPercentTextView.background = ColorsAndBackgrounds.detailDiscountActiveBackground
            DataBindingAdatpers.setNewTag(newProductTextView, column)
            // All six tag views share the base text size and bold font.
            listOf(newProductTextView, stockTextView, s1TextView, s2TextView, s3TextView, s4TextView).forEach {
                it.textSize = textSize.toFloat()
                it.typeface = TypeFace.getBold()
            }
        }
    }
}
