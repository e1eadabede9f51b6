/*
 * Shows a list of favorite products as cards, each bound from a ProductItem with price, discount,
 * stock tag, rating, variant selectors and an add-to-cart button. Rows come from
 * productItemFiltered, which starts as the same list as items and is swapped by the Filter from
 * getFilter, which matches titles against a query; getItemCount follows that list.
 * onBindViewHolder does all binding itself, writing per-row values into adapter fields that are
 * read later in the same call, and ends each variant path in changeVariantAreaVisibility, which
 * settles which selectors appear. When a variant is chosen without the user, binding publishes an
 * Events.SelectedVariant on RxBus; menu and similar-product clicks go out through the two
 * constructor callbacks.
 */
package com.velvania.shopper.app_modules.favorite

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Filter
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemFavoriteBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.VariantItem
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.showNumeric1Price
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * openExtraMenu receives the clicked view, the row's item and its bind position;
 * showSimilarProducts receives the item's category id. items is also handed to the base adapter as
 * its data.
 */
class FavoritesAdapter(val items: ArrayList<ProductItem>,
                       private val openExtraMenu: (View, ProductItem, Int) -> Unit,
                       private val showSimilarProducts: (String) -> Unit) :
    BaseQuickAdapter<ProductItem, FavoritesAdapter.CustomViewHolder>(R.layout.item_favorite, items) {

    private val TAG = FavoritesAdapter::class.java.simpleName
    /**
     * Per-row scratch state: displayVat and the two prices are set at the start of
     * onBindViewHolder from the item being bound and only mean something during that call.
     */
    private var displayVat = false
    private var priceSellD: Double = 0.0
    private var priceNotDiscountedD: Double = 0.0
    /**
     * Parses each item's deal_end_date; a string not in this day.month.year hour:minute:second
     * form makes parse throw when the date is first read.
     */
    private val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    /**
     * The list rows are drawn from. It starts as the very same object as items, so with no filter
     * applied a change to one is seen through the other; publishResults replaces it with a new
     * list or with items again.
     */
    var productItemFiltered: ArrayList<ProductItem> = ArrayList()
    /**
     * Second-variant label picked by the auto-select paths of a bind, read near the end of that
     * bind and then reset to null.
     */
    private var selectedSecondVariantItemType: String? = null

    init {
        productItemFiltered = items
    }

    /**
     * onBindViewHolder is overridden without calling super, so this base hook takes no part in
     * binding and stays empty.
     */
    override fun convert(holder: CustomViewHolder?, item: ProductItem?) {

    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * the list swap and notifyDataSetChanged happen on the main thread.
     */
    fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                // An empty query restores the unfiltered list object itself rather than a copy.
                val filteredList: ArrayList<ProductItem> = if (charSequence.isEmpty()) {
                    items
                } else {
                    // Example: query "Shoe" becomes "shoe" and keeps an item titled "Red Shoes";
                    // if nothing matches, the result is an empty list and no rows are drawn.
                    getFilteredResults(charSequence.toString().lowercase())
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            protected override fun publishResults(constraint: CharSequence, filterResult: FilterResults) {
                // The cast relies on performFiltering always storing an ArrayList<ProductItem> in
                // values.
                productItemFiltered = filterResult.values as ArrayList<ProductItem>
                notifyDataSetChanged()
            }
        }
    }

    fun getFilteredResults(constraint: String): ArrayList<ProductItem> {
        val results = ArrayList<ProductItem>()
        for (item in items) {
            // The match is a case-insensitive substring test on the title, and the original order
            // of items is kept.
            if (item.title.lowercase().contains(constraint, true)) {
                results.add(item)
            }
        }
        return results
    }

    override fun getItemCount(): Int {
        // The count follows the filtered list, not the data the base class holds, so filtering
        // changes how many rows are drawn.
        return productItemFiltered.size
    }

    /**
     * Binds the row layout through data binding; binding is null if the view has no data-binding
     * layout, which is why every use below goes through ?.
     */
    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {

        var binding: ItemFavoriteBinding? = DataBindingUtil.bind(v)

        init {
            // Colors set once per holder; the discount branch of onBindViewHolder sets the price
            // color again on each bind.
            binding?.discountPercent?.background = ColorsAndBackgrounds.commonDiscountBackground
            binding?.priceSell?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        }
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Only the exact string "1" turns the flag on; it decides both whether VAT is added to the
        // sell price and the flag passed to preparePriceText.
        displayVat = productItemFiltered[position].display_vat == "1"

        holder.binding?.data = productItemFiltered[position]
        // The listener captures the position this row was bound at; it calls openExtraMenu first
        // and then flips favoriteExtraAreaShow, so the callback sees the value from before the
        // toggle.
        holder.binding?.showExtraArea?.setOnClickListener {
            openExtraMenu(it, productItemFiltered[position], position)
            productItemFiltered[position].favoriteExtraAreaShow = !productItemFiltered[position].favoriteExtraAreaShow
        }

        priceSellD = if (displayVat) {
            Tool.addVat(productItemFiltered[position].price_sell, productItemFiltered[position].vat)
        } else {
            productItemFiltered[position].price_sell
        }
        // The struck-through price always has VAT added through Tool.addVat, whatever display_vat
        // says, unlike the sell price above.
        priceNotDiscountedD = Tool.addVat(productItemFiltered[position].price_not_discounted, productItemFiltered[position].vat)

        showNumeric1Price(productItemFiltered[position], holder.itemView.context, holder.binding?.numeric1Txt, holder.binding?.numeric1)

        // An in-stock tag can be hidden by configuration, but an out-of-stock tag is always shown,
        // with the configured translation when one is set and the out_stock string otherwise.
        if (productItemFiltered[position].in_stock) {
            if (Config.stockTagListPosition() == TagPosition.hide) {
                holder.binding?.stock?.visibility = View.GONE
            } else {
                holder.binding?.stock?.visibility = View.VISIBLE
                holder.binding?.stock?.background = ColorsAndBackgrounds.commonInStockBackground
                holder.binding?.stock?.text = holder.binding?.stock?.context?.getString(R.string.in_stock)
            }
        } else {
            holder.binding?.stock?.visibility = View.VISIBLE
            holder.binding?.stock?.background = ColorsAndBackgrounds.commonStockOutBackground
            if (Config.stockOutTagTranslation().isNullOrEmpty()) {
                holder.binding?.stock?.text = holder.binding?.stock?.context?.getString(R.string.out_stock)
            } else {
                holder.binding?.stock?.text = Config.stockOutTagTranslation()
            }
        }

        // Only an exact "0" hides the single-size label; null or any other value shows it.
        if (productItemFiltered[position].has_variant == "0") {
            holder.binding?.singleSizeTextView?.visibility = View.GONE
        } else {
            holder.binding?.singleSizeTextView?.visibility = View.VISIBLE
        }

        // Discount display needs all three: is_discount_active neither "0" nor null or blank, and
        // is_display_discounted_active not "0". Example: "1" and "1" show it; "1" and "0" hide it.
        if (productItemFiltered[position].is_discount_active != "0"
            && !productItemFiltered[position].is_discount_active.isNullOrBlank()
            && productItemFiltered[position].is_display_discounted_active != "0") {
            if (InitConstants.hideDiscountPercentView == true) {
                holder.binding?.discountPercent?.visibility = View.GONE
            } else {
                holder.binding?.discountPercent?.visibility = View.VISIBLE
                // The text is a percent sign followed by discount_percent, so 20 gives "%20".
                holder.binding?.discountPercent?.text = "%${productItemFiltered[position].discount_percent}"
            }
            holder.binding?.priceNotDiscounted?.visibility = View.VISIBLE
            holder.binding?.priceSell?.setPadding(10, 0, 0, 0)
            holder.binding?.priceSell?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
            holder.binding?.priceNotDiscounted?.setPadding(10, 0, 0, 0)
            holder.binding?.priceNotDiscounted?.setPriceText(priceNotDiscountedD, productItemFiltered[position].target_currency ?: "", false)
            // The OR keeps the existing paint flags and adds strikethrough; the 0 fallback never
            // lands, because with a missing binding the ?. assignment is skipped.
            holder.binding?.priceNotDiscounted?.paintFlags = holder.binding?.priceNotDiscounted?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: 0
        } else {
            holder.binding?.discountPercent?.visibility = View.GONE
            holder.binding?.priceNotDiscounted?.visibility = View.GONE
        }

        holder.binding?.title?.text = productItemFiltered[position].title

        // Forced left-to-right so amount and currency keep their order in right-to-left locales.
        holder.binding?.priceSell?.textDirection = View.TEXT_DIRECTION_LTR
        holder.binding?.priceSell?.text = holder.binding?.priceSell?.context?.let {
            preparePriceText(priceSellD, productItemFiltered[position].target_currency ?: "", !displayVat, it)
        }

        // Hidden when is_display_product is "1", when dealer or login-only pricing is on and no
        // one is logged in, or when stock-based hiding is on and the item is out of stock; &&
        // binds tighter than ||, so each login and stock test stays in its own group.
        if (productItemFiltered[position].is_display_product == "1"
            || (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin()
            || InitConstants.hidePricesIfNoStock == true && !productItemFiltered[position].in_stock) {
            // changeVariantAreaVisibility, called later, re-tests this condition and shows the
            // variant selectors again when stock-based hiding applies to an out-of-stock item.
            holder.binding?.priceContainer?.visibility = View.GONE
            holder.binding?.addToCartMaterialButton?.visibility = View.GONE
            holder.binding?.selectFirstVariantLinearLayout?.visibility = View.GONE
            holder.binding?.selectSecondVariantLinearLayout?.visibility = View.GONE
        } else {
            if (productItemFiltered[position].in_stock) {
                // Parsed only on first use, so it is skipped when deal is 0 and the date is not needed.
                val itemDate: Date by lazy { sdf.parse(productItemFiltered[position].deal_end_date) }
                // Add-to-cart appears for deal 0, or for deal 1 whose end date is still ahead; any
                // other deal value hides it. Example: deal 1 ending yesterday hides the button.
                holder.binding?.addToCartMaterialButton?.visibility = if (productItemFiltered[position].deal == 0
                    || (productItemFiltered[position].deal == 1 && Date().before(itemDate))) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                holder.binding?.addToCartMaterialButton?.visibility = View.GONE
            }
            holder.binding?.priceContainer?.visibility = View.VISIBLE
        }

        holder.binding?.photo?.loadUrl(productItemFiltered[position].image?.small ?: "")

        // Clicks on the button, the card and both variant selectors go to the base adapter's
        // item-child click listener, which tells them apart by these ids.
        holder.addOnClickListener(R.id.add_to_cart_material_button)?.addOnClickListener(R.id.cardview,
            R.id.select_first_variant_linear_layout,
            R.id.select_second_variant_linear_layout)

        if (InitConstants.showProductBrand == true) {
            holder.binding?.productBrandTextView?.visibility = View.VISIBLE
            holder.binding?.productBrandTextView?.text = productItemFiltered[position].brand
        } else {
            holder.binding?.productBrandTextView?.visibility = View.GONE
        }

        // Out-of-stock rows get greyed variant controls and the similar-products button instead.
        // Because this runs after showNumeric1Price, an in-stock row ends with numeric1 visible
        // whatever that call set.
        if (productItemFiltered[position].in_stock) {
            holder.binding?.selectFirstVariantImageView?.setColorFilter(ColorsAndBackgrounds.getDetailVariantTextColor())
            holder.binding?.selectSecondVariantImageView?.setColorFilter(ColorsAndBackgrounds.getDetailVariantTextColor())
            holder.binding?.selectFirstVariantTextView?.setTextColor(ColorsAndBackgrounds.getDetailVariantTextColor())
            holder.binding?.selectSecondVariantTextView?.setTextColor(ColorsAndBackgrounds.getDetailVariantTextColor())
            holder.binding?.singleSizeTextView?.setTextColor(ColorsAndBackgrounds.getDetailVariantTextColor())
            holder.binding?.selectFirstVariantLinearLayout?.background = ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.border_spinner, null)
            holder.binding?.selectSecondVariantLinearLayout?.background = ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.border_spinner, null)
            holder.binding?.singleSizeLinearLayout?.background = ColorsAndBackgrounds.detailVariantBackgroundColorDrawable
            holder.binding?.showSimilarProductsMaterialButton?.visibility = View.GONE
            holder.binding?.numeric1?.visibility = View.VISIBLE
        } else {
            holder.binding?.selectFirstVariantImageView?.setColorFilter(Color.parseColor("#CDCDCD"))
            holder.binding?.selectSecondVariantImageView?.setColorFilter(Color.parseColor("#CDCDCD"))
            holder.binding?.selectFirstVariantTextView?.setTextColor(Color.parseColor("#CDCDCD"))
            holder.binding?.selectSecondVariantTextView?.setTextColor(Color.parseColor("#CDCDCD"))
            holder.binding?.singleSizeTextView?.setTextColor(Color.parseColor("#CDCDCD"))
            holder.binding?.selectFirstVariantLinearLayout?.background = ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.border_spinner, null)
            holder.binding?.selectSecondVariantLinearLayout?.background = ResourcesCompat.getDrawable(holder.itemView.resources, R.drawable.border_spinner, null)
            holder.binding?.singleSizeLinearLayout?.background = ColorsAndBackgrounds.detailVariantBackgroundColorDrawable
            holder.binding?.showSimilarProductsMaterialButton?.visibility = View.VISIBLE
        }

        // Shown when there is status text and the selected variant's stock is at or below the
        // threshold. Example: threshold 5 with stock 3 shows it; stock 6 hides it.
        if (!productItemFiltered[position].stockStatusText.isNullOrEmpty() && productItemFiltered[position].selectedVariantStock <= InitConstants.productRunningOutCount) {
            holder.binding?.productStockStatusTextView?.visibility = View.VISIBLE
            holder.binding?.productStockStatusTextView?.text = productItemFiltered[position].stockStatusText
            holder.binding?.productStockStatusTextView?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.product_running_out_color))
        } else {
            holder.binding?.productStockStatusTextView?.visibility = View.GONE
        }

        // With no variants only the single-size area is offered; otherwise the first label comes
        // from the user's stored choice or from auto-selection, and each path ends in
        // changeVariantAreaVisibility, which can still hide every selector.
        if (productItemFiltered[position].variants.isNullOrEmpty()) {
            changeVariantAreaVisibility(holder, View.GONE, View.GONE, View.VISIBLE, position)
        } else {
            // No stored first choice yet: auto-selection either uses the item's
            // variant_feature1_selected and variant_feature2_selected ids or, when that setting is
            // off, picks the only option of a level with exactly one.
            if (productItemFiltered[position].selectedFirstVariantItem.isNullOrEmpty()) {
                if (InitConstants.autoSelectFirstVariant == true) {
                    if (productItemFiltered[position].variant_feature1_selected != "0" && !productItemFiltered[position].variant_feature1_selected.isNullOrEmpty()) {
                        // When no first variant has that type_id, the label falls back to the
                        // select prompt and nothing is published for this row.
                        val selectedFirstVariantItem = productItemFiltered[position].variants?.firstOrNull { p -> p.type_id == productItemFiltered[position].variant_feature1_selected }
                        holder.binding?.selectFirstVariantTextView?.text = selectedFirstVariantItem?.type ?: mContext.resources.getString(R.string.select)
                        changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                        // A second-level id other than "0" picks the matching child of the first
                        // variant and publishes that child; otherwise the first variant itself is
                        // published. Both events ask for the price to be shown.
                        if (productItemFiltered[position].variant_feature2_selected != "0") {
                            val selectedVariantItem: VariantItem? = selectedFirstVariantItem?.children?.firstOrNull { p -> p.type_id == productItemFiltered[position].variant_feature2_selected }
                            selectedSecondVariantItemType = selectedVariantItem?.type
                            changeVariantAreaVisibility(holder, View.VISIBLE, View.VISIBLE, View.GONE, position)
                            if (selectedVariantItem != null) {
                                // This runs on every bind of the row, so scrolling it back into
                                // view publishes the event again with the current position.
                                RxBus.publish(Events.SelectedVariant(id = productItemFiltered[position].id,
                                    variant_id = selectedVariantItem.variant_id,
                                    type = selectedVariantItem.type,
                                    type_id = selectedVariantItem.type_id,
                                    autoSelectedVariant = true,
                                    performShowPrice = true,
                                    itemPosition = position
                                ))
                            }
                        } else {
                            if (selectedFirstVariantItem != null) {
                                RxBus.publish(Events.SelectedVariant(id = productItemFiltered[position].id,
                                    variant_id = selectedFirstVariantItem.variant_id,
                                    type = selectedFirstVariantItem.type,
                                    type_id = selectedFirstVariantItem.type_id,
                                    autoSelectedVariant = true,
                                    performShowPrice = true,
                                    itemPosition = position
                                ))
                            }
                            changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                        }
                    } else {
                        changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                        holder.binding?.selectFirstVariantTextView?.text = mContext.resources.getString(R.string.select)
                    }
                } else {
                    // Auto-select off: a single first-level variant fills the first label, and its
                    // children decide whether the second label is filled too and which variant is
                    // published.
                    val firstRecord = productItemFiltered[position].variants
                    // Stays null when there is no variant list or the single variant has no children list
                    val variantsHandled: Any? = if (firstRecord != null) {
                        if (firstRecord.size == 1) {
                            holder.binding?.selectFirstVariantTextView?.text = firstRecord[0].type ?: mContext.resources.getString(R.string.select)
                            // also returns the children list itself, so variantsHandled is
                            // non-null whenever the single variant has a children list.
                            firstRecord[0].children?.also { children ->
                                if (children.size == 1 && children[0].type_id != ""
                                    && !children[0].type_id.isNullOrEmpty() && children[0].type_id != "0") {
                                    selectedSecondVariantItemType = children[0].type ?: mContext.resources.getString(R.string.select)
                                    holder.binding?.selectSecondVariantTextView?.text = selectedSecondVariantItemType
                                    RxBus.publish(Events.SelectedVariant(id = productItemFiltered[position].id,
                                        variant_id = children[0].variant_id,
                                        type = children[0].type,
                                        type_id = children[0].type_id,
                                        autoSelectedVariant = true,
                                        performShowPrice = true,
                                        itemPosition = position
                                    ))
                                    changeVariantAreaVisibility(holder, View.VISIBLE, View.VISIBLE, View.GONE, position)
                                } else if (children.size > 1) {
                                    // Several children: with a stored second choice, the child
                                    // whose type matches supplies variant_id while type and
                                    // type_id come from the first variant; without one, the first
                                    // variant is published with performShowPrice false.
                                    if (!productItemFiltered[position].selectedSecondVariantItem.isNullOrEmpty()) {
                                        val selectedChildVariant = firstRecord[0].children?.firstOrNull { p -> p.type == productItemFiltered[position].selectedSecondVariantItem }
                                        RxBus.publish(Events.SelectedVariant(id = productItemFiltered[position].id,
                                            variant_id = selectedChildVariant?.variant_id,
                                            type = firstRecord[0].type,
                                            type_id = firstRecord[0].type_id,
                                            autoSelectedVariant = true,
                                            performShowPrice = true,
                                            itemPosition = position
                                        ))
                                    } else {
                                        RxBus.publish(Events.SelectedVariant(id = productItemFiltered[position].id,
                                            variant_id = firstRecord[0].variant_id,
                                            type = firstRecord[0].type,
                                            type_id = firstRecord[0].type_id,
                                            autoSelectedVariant = true,
                                            performShowPrice = false,
                                            itemPosition = position
                                        ))
                                    }
                                    changeVariantAreaVisibility(holder, View.VISIBLE, View.VISIBLE, View.GONE, position)
                                } else {
                                    // No children, or one child whose type_id is empty or "0": the
                                    // first variant alone is published and only the first selector
                                    // is offered.
                                    RxBus.publish(Events.SelectedVariant(id = productItemFiltered[position].id,
                                        variant_id = firstRecord[0].variant_id,
                                        type = firstRecord[0].type,
                                        type_id = firstRecord[0].type_id,
                                        autoSelectedVariant = true,
                                        performShowPrice = true,
                                        itemPosition = position
                                    ))
                                    changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                                }
                            }
                        } else {
                            // More than one first-level variant: nothing is auto-selected and the
                            // user is prompted.
                            changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                            holder.binding?.selectFirstVariantTextView?.text = mContext.resources.getString(R.string.select)
                            Unit
                        }
                    } else {
                        null
                    }
                    if (variantsHandled == null) {
                        // Single variant with no children list: only the first selector is
                        // offered, and its label is reset to the select prompt.
                        changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                        holder.binding?.selectFirstVariantTextView?.text = mContext.resources.getString(R.string.select)
                    }
                }
            } else {
                // A stored first choice wins: the second selector follows the item's saved
                // secondVariantVisibility, the label shows the choice trimmed, and the auto-select
                // label is cleared so the stored text or prompt is used below.
                productItemFiltered[position].selectedFirstVariantItem?.let { selectedFirstVariantItem ->
                    if (productItemFiltered[position].secondVariantVisibility == View.VISIBLE) {
                        changeVariantAreaVisibility(holder, View.VISIBLE, View.VISIBLE, View.GONE, position)
                    } else {
                        changeVariantAreaVisibility(holder, View.VISIBLE, View.GONE, View.GONE, position)
                    }
                    holder.binding?.selectFirstVariantTextView?.text = selectedFirstVariantItem.trim()
                    selectedSecondVariantItemType = null
                }
            }
        }

        // A null comment_rank leaves the rating area as the recycled view had it; "0" hides it.
        productItemFiltered[position].comment_rank?.let {
            if (it == "0") {
                holder.binding?.commentRankLinearLayout?.visibility = View.GONE
            } else {
                holder.binding?.commentRankTextView?.text = String.format(mContext.resources.getString(R.string.parenthetic), productItemFiltered[position].comment_count)
                // The rank is scaled by /100*5 onto five stars. Example: "80" gives 80/100*5 = 4.0
                // stars; a non-numeric string makes toFloat throw.
                holder.binding?.commentRankRatingBar?.rating = (it.toFloat() / 100) * 5
                val progressDrawable = holder.binding?.commentRankRatingBar?.progressDrawable
                progressDrawable?.let { pd ->
                    setRatingStarColor(pd, ColorsAndBackgrounds.getAppMainColor())
                }
                holder.binding?.commentRankLinearLayout?.visibility = View.VISIBLE
            }
        }

        // Second label in order of preference: the item's stored choice, then the label picked by
        // auto-selection in this bind, then the select prompt; the two middle branches write the
        // same text either way.
        if (!productItemFiltered[position].selectedSecondVariantItem.isNullOrEmpty()) {
            holder.binding?.selectSecondVariantTextView?.text = productItemFiltered[position].selectedSecondVariantItem ?: mContext.resources.getString(R.string.select)
        } else {
            if (InitConstants.autoSelectFirstVariant == true && !selectedSecondVariantItemType.isNullOrEmpty()) {
                holder.binding?.selectSecondVariantTextView?.text = selectedSecondVariantItemType
            } else if (!selectedSecondVariantItemType.isNullOrEmpty()) {
                holder.binding?.selectSecondVariantTextView?.text = selectedSecondVariantItemType
            } else {
                holder.binding?.selectSecondVariantTextView?.text = mContext.resources.getString(R.string.select)
            }
        }

        // Uses the position captured at bind time to pick the item whose category_id is passed on;
        // a missing category is passed as an empty string.
        holder.binding?.showSimilarProductsMaterialButton?.setOnClickListener {
            showSimilarProducts(productItemFiltered[position].category_id ?: "")
        }

        // Text and color are set on every bind so a recycled row never keeps the other item's
        // button state.
        if (productItemFiltered[position].is_personalization_active) {
            holder.binding?.addToCartMaterialButton?.text = mContext.resources.getString(R.string.go_to_product)
            holder.binding?.addToCartMaterialButton?.setBackgroundColor(ColorsAndBackgrounds.getListAddToCartColor())
        } else {
            holder.binding?.addToCartMaterialButton?.text = mContext.resources.getString(R.string.add_to_cart)
            holder.binding?.addToCartMaterialButton?.setBackgroundColor(ColorsAndBackgrounds.getDetailAddtoCartColor())
        }

        // Reset so an auto-selected second label from this row cannot appear on the next row
        // bound.
        selectedSecondVariantItemType = null
    }

    /**
     * Has the final say on the three variant selectors. Its outer test is the exact negation of
     * the price-hiding test in onBindViewHolder, so it splits rows the same way. With prices
     * shown, the requested visibilities apply only when the deal test passes; with prices hidden,
     * they apply only for an out-of-stock item under hidePricesIfNoStock, and otherwise every
     * selector is hidden.
     */
    private fun changeVariantAreaVisibility(holder: CustomViewHolder?, selectFirstVariantVisibility: Int, selectSecondVariantVisibility: Int, singleSizeVariantVisibility: Int, position: Int) {
        // The deal end date is parsed on first use, with the same "dd.MM.yyyy
        // HH:mm:ss" pattern as onBindViewHolder. The result is only consulted when prices are
        // shown.
        val itemDate: Date by lazy { sdf.parse(productItemFiltered[position].deal_end_date) }
        if (productItemFiltered[position].is_display_product != "1"
            && (InitConstants.forceDealer != true && InitConstants.hidePricesIfNoLogin != true || CustomerValues.isLogin())
            && (InitConstants.hidePricesIfNoStock != true || productItemFiltered[position].in_stock)) {
            // Prices are shown; variant areas are hidden only while the deal is not purchasable
            if (productItemFiltered[position].deal != 0 && (productItemFiltered[position].deal != 1 || !Date().before(itemDate))) {
                // Reached for deal values other than 0 and 1, or deal 1 whose end date has passed;
                // this mirrors the add-to-cart test but without its in_stock check.
                holder?.binding?.selectFirstVariantLinearLayout?.visibility = View.GONE
                holder?.binding?.selectSecondVariantLinearLayout?.visibility = View.GONE
                holder?.binding?.singleSizeLinearLayout?.visibility = View.GONE
            } else {
                holder?.binding?.selectFirstVariantLinearLayout?.visibility = selectFirstVariantVisibility
                holder?.binding?.selectSecondVariantLinearLayout?.visibility = selectSecondVariantVisibility
                holder?.binding?.singleSizeLinearLayout?.visibility = singleSizeVariantVisibility
            }
        } else {
            // Out-of-stock items under stock-based price hiding keep their variant selectors, even
            // when another hiding rule also applies.
            if (InitConstants.hidePricesIfNoStock == true && !productItemFiltered[position].in_stock) {
                holder?.binding?.selectFirstVariantLinearLayout?.visibility = selectFirstVariantVisibility
                holder?.binding?.selectSecondVariantLinearLayout?.visibility = selectSecondVariantVisibility
                holder?.binding?.singleSizeLinearLayout?.visibility = singleSizeVariantVisibility
            } else {
                holder?.binding?.selectFirstVariantLinearLayout?.visibility = View.GONE
                holder?.binding?.selectSecondVariantLinearLayout?.visibility = View.GONE
                holder?.binding?.singleSizeLinearLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Tints the rating bar's progress drawable in place with the given color.
     */
    private fun setRatingStarColor(drawable: Drawable, @ColorInt color: Int) {
        DrawableCompat.setTint(drawable, color)
    }
}
