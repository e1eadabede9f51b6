/*
 * Shows the products of one showcase option as fixed-width cards; positionID picks the option in
 * items, and that option's catalog_options become the rows. The init block copies those options
 * into setITems, which alone sets the item count, and derives card width and text sizes from
 * column; the ViewHolder init then applies image ratio, typefaces and sizes once per card. Each
 * bind computes the VAT-inclusive sell price, sets visibility and corner placement for the new,
 * stock and s1–s4 tags through setPositionOfTag, and chooses which discount and price views to
 * show. It then formats both prices, loads the title and image, and sends taps to isCatalogClick
 * with the product id. priceSellD and priceNotDiscounted are adapter fields shared by all binds,
 * not locals.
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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.product_gallery.ProductListViewSizes
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.extension.toProductItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.DataBindingAdatpers
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.specialDiscountInTheCart
import com.velvania.shopper.util.showNumeric1Price
import com.velvania.shopper.util.changeProductPriceTextSize
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.extensions.invisible

import java.util.ArrayList

/**
 * column is the number of cards per screen used for width and text sizes; positionID must be a
 * valid index into items when the adapter is built, since init reads items[positionID] straight
 * away.
 */
class ShowcaseTabItemAdapter(
    val items: ArrayList<IndexItem.OptionsBean>,
    val column: Int,
     var positionID: Int = 0,
    val context: Context,
    private val isCatalogClick: ((catalogId: String) -> Unit)? = null,
) : RecyclerView.Adapter<ShowcaseTabItemAdapter.ViewHolder>() {

    /**
     * VAT-inclusive list price, written only in onBindViewHolder; it keeps its last value from one
     * bind to the next.
     */
    private var priceNotDiscounted: Double = 0.0
    /**
     * VAT-inclusive sell price while displayVat is true, otherwise the raw price_sell; if the VAT
     * call throws, the previous value stays.
     */
    private var priceSellD: Double = 0.0
    /**
     * getItemCount uses this copy, while binds read items[positionID].catalog_options by the same
     * index, so both must keep the same length.
     */
    val setITems = ArrayList<IndexItem.OptionsBean>()
    private var itemWidth: Double=1.0
    private var displayVat: Boolean = true
    private var width: Int=0
    private var tagTextSize: Int = 0

    private var priceTextSize: Int = 0
    private var titleTextSize: Int = 0

    init {
        setITems.addAll(items[positionID].catalog_options)
        // The check compares column with the number of options in items, not with the number of
        // products. When they differ, an eighth of a column is added, so part of the next card
        // shows; for example, column 2 gives 2.25 and a 1080 px screen gives 480 px cards. When
        // they are equal, the screen width is divided evenly.
        itemWidth = if(items.size !=column) column + column / 8.0 else column.toDouble()
        width = (Toolkt.screenWidth / itemWidth).toInt()
        // Sizes are in sp and shrink as more columns fit: one column gives tag 14, price 14 and
        // title 16; two give 12, 12 and 14; three give 10, 10 and 12; any other value, including
        // 0, gives 8, 8 and 10.
        when (column) {
            1 -> {
                tagTextSize = 14
                priceTextSize = 14
                titleTextSize = 16
            }
            2 -> {
                tagTextSize = 12
                priceTextSize = 12
                titleTextSize = 14
            }
            3 -> {
                tagTextSize = 10
                priceTextSize = 10
                titleTextSize = 12
            }
            else -> {
                tagTextSize = 8
                priceTextSize = 8
                titleTextSize = 10
            }
        }
    }

    /**
     * The count is fixed when the adapter is built, because setITems is filled only in init.
     */
    override fun getItemCount(): Int = setITems.size

    /**
     * position indexes the products of the option at positionID. Each risky step runs in its own
     * try block, and every catch discards the exception, so a failure in one step leaves the views
     * that step did not reach as an earlier bind set them while the remaining steps still run.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[positionID]
        try {
            priceSellD = if (displayVat)
                (Tool.addVat(
                    items[positionID].catalog_options[position].price_sell,
                    items[positionID].catalog_options[position].vat
                ))
            else
                items[positionID].catalog_options[position].price_sell
        } catch (ex: Exception) {
            ex.localizedMessage
        }

        //NEW TAG
        if (Config.newTagListPosition() != TagPosition.hide) {
            setPositionOfTag(
                Config.newTagListPosition(),
                holder.newProductTextView,
                holder.productContainer
            )
        } else {
            holder.newProductTextView.visibility = View.GONE
        }
        if (item.catalog_options[position].is_new_product() == "1") {
            if (Config.newTagListPosition() != TagPosition.hide) {
                holder.newProductTextView.visibility = View.VISIBLE
            } else {
                holder.newProductTextView.visibility = View.GONE
            }
        } else {
            holder.newProductTextView.visibility = View.GONE
        }

        try {
            // The price and special-text views are shown again first, because an earlier bind on
            // this recycled holder may have hidden them.
            holder.priceContainer.show()
            holder.specialTextWebViewContainer.show()
            val model = item.catalog_options[position].run { toProductItem() }
            if (showNumeric1Price(model,
                    context = holder.itemView.context,
                    webView = holder.specialTextWebView,
                    webViewContainer = holder.specialTextWebViewContainer
                )
            ) {
                // showNumeric1Price returning true strikes the sell price through; the else branch
                // resets paintFlags to 0, so a reused holder doesn't keep a stale strike.
                holder.priceSellTextView.paintFlags =
                    holder.priceSellTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                holder.priceSellTextView.paintFlags = 0
            }

            // Both discount views are hidden when the discount is off or not set to display, and
            // the product either has a category_name or has different sell and list prices; for
            // example, is_discount_active "0" with any category_name hides both. Otherwise the
            // list price is shown, and the percent badge also appears unless config hides it or
            // the percent is 0.
            if ((item.catalog_options[position].is_discount_active() == "0" ||
                item.catalog_options[position].is_display_discounted_active()
                    .isNullOrBlank() ||
                item.catalog_options[position].is_display_discounted_active() == "0") &&
                ((item.catalog_options[position].category_name != null) ||
                    (item.catalog_options[position].price_sell != item.catalog_options[position].price_not_discounted))
            ) {
                holder.discountPercentTextView.visibility = View.INVISIBLE
                holder.priceNotDiscountedTextView.visibility = View.INVISIBLE
            } else {
                if (InitConstants.hideDiscountPercentView != true && item.catalog_options[position].discount_percent != 0) {
                    holder.discountPercentTextView.visibility = View.VISIBLE
                    val discountPercentDisplay =
                        "%" + item.catalog_options[position].discount_percent
                    holder.discountPercentTextView.text = discountPercentDisplay
                } else {
                    holder.discountPercentTextView.visibility = View.INVISIBLE
                }
                holder.priceNotDiscountedTextView.visibility = View.VISIBLE
            }

            // fiyat gorunmezse
            if (item.catalog_options[position].is_display_product() == "1" ||
                (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin() ||
                InitConstants.hidePricesIfNoStock == true && item.catalog_options[position].in_stock.not()
            ) {
                // INVISIBLE keeps the card layout's spacing; the deal area is set to GONE later in
                // this same bind.
                holder.dealContainerLinearLayout.visibility = View.INVISIBLE
                holder.priceContainer.invisible()
            } else {

                try {
                    holder.priceContainer.show()
                    holder.priceContainer.show()
                    // This converts the single catalog option and renders it into the same
                    // WebView as above, so it runs after the first per-option
                    // call.
                    val model = item.catalog_options[position].run { toProductItem() }
                    showNumeric1Price(model, context = context, webView = holder.specialTextWebView, webViewContainer = holder.specialTextWebViewContainer)
                } catch (ex: Exception) {
                    ex.localizedMessage
                }
            }
        } catch (ex: Exception) {
            ex.localizedMessage
        }

        // The column-based price size goes to both price fields before changeProductPriceTextSize
        // applies the sizes.
        val sizes = ProductListViewSizes()
        sizes.price_text_size = priceTextSize.toFloat()
        sizes.price_not_discounted_text_size = priceTextSize.toFloat()

        try {
            // The last argument is true when specialDiscountInTheCart returns null, contains the
            // "$Hata$" marker or is empty; only a non-empty text without the marker passes
            // InitConstants.hideDiscountPercentView instead. Each check converts the product with
            // toProductItem again.
            if (item.catalog_options[position].run { toProductItem() }
                    .specialDiscountInTheCart() == null || item.catalog_options[position].run { toProductItem() }.specialDiscountInTheCart()
                    ?.contains("\$Hata\$") == true || item.catalog_options[position].run { toProductItem() }
                    .specialDiscountInTheCart()?.isEmpty() == true
            ) {
                changeProductPriceTextSize(
                    sizes,
                    holder.discountPercentTextView,
                    holder.priceNotDiscountedTextView,
                    holder.priceSellTextView,
                    true
                )

            } else {
                if (item.catalog_options[position].run { toProductItem() }.specialDiscountInTheCart()
                        ?.isEmpty() == true
                ) changeProductPriceTextSize(
                    sizes,
                    holder.discountPercentTextView,
                    holder.priceNotDiscountedTextView,
                    holder.priceSellTextView,
                    true
                )
                else changeProductPriceTextSize(
                    sizes,
                    holder.discountPercentTextView,
                    holder.priceNotDiscountedTextView,
                    holder.priceSellTextView,
                    InitConstants.hideDiscountPercentView
                )
            }
        } catch (ex: Exception) {
            ex.localizedMessage
        }

        //STOCK TAGS
        if (items[positionID].catalog_options[position].in_stock) {
            if (Config.stockTagListPosition() != TagPosition.hide) {
                setPositionOfTag(
                    Config.stockTagListPosition(),
                    holder.stockTextView,
                    holder.productContainer
                )
            } else {
                holder.stockTextView.visibility = View.GONE
            }
            holder.stockTextView.background = ColorsAndBackgrounds.commonInStockBackground
            holder.stockTextView.text = context.getString(R.string.in_stock)
        } else {
            if (Config.stockOutTagListPosition() != TagPosition.hide) {
                setPositionOfTag(
                    Config.stockOutTagListPosition(),
                    holder.stockTextView,
                    holder.productContainer
                )
            } else {
                holder.stockTextView.visibility = View.GONE
            }

            holder.stockTextView.background = ColorsAndBackgrounds.commonStockOutBackground
            // A non-empty Config.stockOutTagTranslation() replaces the out-of-stock string
            // resource.
            if (Config.stockOutTagTranslation().isNullOrEmpty())
                holder.stockTextView.text = context.getString(R.string.out_stock)
            else holder.stockTextView.text = Config.stockOutTagTranslation()
        }

        // Each of the four tag views shows only when its list position is not hide and the product
        // has the flag named by that slot's relationTag. For example, relationTag "s7" with s7 ==
        // "1" shows the s1 view. A missing tag config becomes an empty relationTag, which gives
        // false.
        if (Config.s1TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(
                    item.catalog_options[position],
                    InitConstants.s1TagData?.relationTag ?: ""
                )
            ) {
                setPositionOfTag(
                    Config.s1TagListPosition(),
                    holder.s1TextView,
                    holder.productContainer
                )
            } else {
                holder.s1TextView.visibility = View.GONE
            }
        } else {
            holder.s1TextView.visibility = View.GONE
        }
        if (Config.s2TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(
                    item.catalog_options[position],
                    InitConstants.s2TagData?.relationTag ?: ""
                )
            ) {
                setPositionOfTag(
                    Config.s2TagListPosition(),
                    holder.s2TextView,
                    holder.productContainer
                )
            } else {
                holder.s2TextView.visibility = View.GONE
            }
        } else {
            holder.s2TextView.visibility = View.GONE
        }
        if (Config.s3TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(
                    item.catalog_options[position],
                    InitConstants.s3TagData?.relationTag ?: ""
                )
            ) {
                setPositionOfTag(
                    Config.s3TagListPosition(),
                    holder.s3TextView,
                    holder.productContainer
                )
            } else {
                holder.s3TextView.visibility = View.GONE
            }
        } else {
            holder.s3TextView.visibility = View.GONE
        }
        if (Config.s4TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(
                    item.catalog_options[position],
                    InitConstants.s4TagData?.relationTag ?: ""
                )
            ) {
                setPositionOfTag(
                    Config.s4TagListPosition(),
                    holder.s4TextView,
                    holder.productContainer
                )
            } else {
                holder.s4TextView.visibility = View.GONE
            }
        } else {
            holder.s4TextView.visibility = View.GONE
        }


        // The deal area ends every bind as GONE, whatever the price checks above set.
        holder.dealContainerLinearLayout.visibility = View.GONE

        // Only a nonzero list price updates priceNotDiscounted; 0.0 keeps the value set by an
        // earlier bind.
        if (items[positionID].catalog_options[position].price_not_discounted != 0.0) {
            priceNotDiscounted =
                Tool.addVat(
                    items[positionID].catalog_options[position].price_not_discounted,
                    items[positionID].catalog_options[position].vat
                )
        }

        try {
            // A null target_currency becomes an empty string; the list price is always drawn
            // struck through, and OR-ing keeps its other paint flags.
            val priceText = preparePriceText(
                priceNotDiscounted,
                items[positionID].catalog_options[position].target_currency ?: "",
                false,
                context
            )
            holder.priceNotDiscountedTextView.text = priceText
            holder.priceNotDiscountedTextView.paintFlags =
                holder.priceNotDiscountedTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } catch (ex: Exception) {
            ex.localizedMessage
        }

        try {
            // LTR direction keeps the amount and currency in left-to-right order even in a
            // right-to-left locale.
            holder.priceSellTextView.textDirection = View.TEXT_DIRECTION_LTR
            holder.priceSellTextView.setPriceText(
                priceSellD,
                items[positionID].catalog_options[position].target_currency ?: "",
                false
            )

        } catch (ex: Exception) {
            ex.localizedMessage
        }

        try {
            holder.titleTextView.text =
                items[positionID].catalog_options[position].name

            val imageLink =
                items[positionID].catalog_options[position].image
            holder.photoImageView.loadUrl(imageLink) 
        } catch (ex: Exception) {
            ex.localizedMessage
        }

        // The product id is read when the tap happens; nothing occurs when isCatalogClick is null.
        holder.itemView.setOnClickListener {
            isCatalogClick?.invoke(items[positionID].catalog_options[position].id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_showcase_catalog_product, parent, false)
        // The width computed in init is set before the holder is built, so every card has that
        // width and wraps its height.
        view.layoutParams = RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(view)
    }

    /**
     * Finds each view once and applies the styles that don't depend on the bound row.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val priceContainer: LinearLayout = v.findViewById(R.id.price_container)
        val discountPercentTextView: TextView = v.findViewById(R.id.discount_percent)
        val priceNotDiscountedTextView: TextView = v.findViewById(R.id.price_not_discounted)
        val photoImageView: ImageView = v.findViewById(R.id.photo)
        val titleTextView: TextView = v.findViewById(R.id.title)
        val priceSellTextView: TextView = v.findViewById(R.id.price_sell)
        val productContainer: ConstraintLayout = v.findViewById(R.id.product_container)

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

        init {


            // The image ratio comes from the first product of the first option in items, not from
            // the bound row, so all cards share one shape. A missing ratio becomes 1.0, and a
            // ratio below InitConstants.minImageRatio is raised to it. A ratio of 0.5 produces
            // "H,2.0".
            val ratio = (items.firstOrNull()?.catalog_options?.firstOrNull()?.image_ratio ?: 1.0f)
                .let { if(it < (InitConstants.minImageRatio ?: 0.0f)) (InitConstants.minImageRatio?: 0.0f) else it }

            (photoImageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                "H,${1/ratio}"


            // A positive creditCardSpecialDiscount switches the sell price to the default system
            // typeface instead of bold.
            priceSellTextView.typeface = if ((InitConstants.creditCardSpecialDiscount ?:0.0) > 0.0) Typeface.DEFAULT else TypeFace.getBold()

            priceSellTextView.setTextColor(ColorsAndBackgrounds.getAppMainColor())
            priceSellTextView.textSize = priceTextSize.toFloat()


            // Size and bold typeface are assigned after each DataBindingAdatpers setter, so they
            // take precedence over any size or typeface that setter applied.
            DataBindingAdatpers.setNewTag(newProductTextView,column)
            newProductTextView.textSize = tagTextSize.toFloat()
            newProductTextView.typeface = TypeFace.getBold()

            DataBindingAdatpers.setS1Tag(s1TextView,column)
            s1TextView.textSize = tagTextSize.toFloat()
            s1TextView.typeface = TypeFace.getBold()
            DataBindingAdatpers.setS2Tag(s2TextView,column)
            s2TextView.textSize = tagTextSize.toFloat()
            s2TextView.typeface = TypeFace.getBold()
            DataBindingAdatpers.setS3Tag(s3TextView,column)
            s3TextView.textSize = tagTextSize.toFloat()
            s3TextView.typeface = TypeFace.getBold()
            DataBindingAdatpers.setS4Tag(s4TextView,column)
            s4TextView.textSize = tagTextSize.toFloat()
            s4TextView.typeface = TypeFace.getBold()

            stockTextView.textSize = tagTextSize.toFloat()
            stockTextView.typeface = TypeFace.getBold()


            priceNotDiscountedTextView.typeface = TypeFace.getMedium()
            // The struck list price is 2 sp smaller than the sell price, for example 10 with two
            // columns.
            priceNotDiscountedTextView.textSize = (priceTextSize - 2).toFloat()

            // Initial scale is given in percent, so the special text starts at 120%.
            specialTextWebView.setInitialScale(120)
            discountPercentTextView.typeface = TypeFace.getBold()
            discountPercentTextView.background = ColorsAndBackgrounds.detailDiscountActiveBackground
            discountPercentTextView.textSize = priceTextSize.toFloat()
        }
    }
}

/**
 * Maps a relation tag from "s1" to "s10" to the same-named flag on the product and is true only
 * when that flag equals "1"; unknown or empty tags give false.
 */
internal fun mobileSTagVisibility(product: IndexItem.OptionsBean, relationTag: String): Boolean {
    return when (relationTag) {
        "s1" -> product.s1 == "1"
        "s2" -> product.s2 == "1"
        "s3" -> product.s3 == "1"
        "s4" -> product.s4 == "1"
        "s5" -> product.s5 == "1"
        "s6" -> product.s6 == "1"
        "s7" -> product.s7 == "1"
        "s8" -> product.s8 == "1"
        "s9" -> product.s9 == "1"
        "s10" -> product.s10 == "1"

        else -> false
    }
}

/**
 * Makes the tag visible, copies the layout's current constraints, connects two edges of the tag to
 * the matching edges of R.id.photo, then applies the set back. Any other position hides the tag,
 * though the copied set is still applied. Links to other views are kept because the set starts as
 * a copy.
 */
internal fun setPositionOfTag(position: TagPosition, childView: View, constraintLayout: ConstraintLayout) {
    childView.isVisible = true

    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)

    when (position) {
        TagPosition.right_top -> {
            constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.photo, ConstraintSet.RIGHT)
            constraintSet.connect(childView.id, ConstraintSet.TOP, R.id.photo, ConstraintSet.TOP)
        }
        TagPosition.left_top -> {
            constraintSet.connect(childView.id, ConstraintSet.TOP, R.id.photo, ConstraintSet.TOP)
            constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.photo, ConstraintSet.LEFT)
        }
        TagPosition.left_bottom -> {
            constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.photo, ConstraintSet.BOTTOM)
            constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.photo, ConstraintSet.LEFT)
        }
        TagPosition.right_bottom -> {
            constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.photo, ConstraintSet.BOTTOM)
            constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.photo, ConstraintSet.RIGHT)
        }
        else -> childView.isGone = true
    }

    constraintSet.applyTo(constraintLayout)
}
