/*
 * Adapter that shows a list of ProductItem rows, each with a photo, title, price, add-to-basket
 * button, up to two variant selectors and a single-size label. Taps are passed to the constructor
 * callbacks with the row's current layout position. bind first decides whether price and button
 * are shown, based on display-only status, login-based price hiding, stock and deal expiry. It
 * then picks which variant controls to show through changeVariantAreaVisibility, which applies the
 * same hiding rules again, and may publish SelectedVariant events on RxBus to auto-select
 * variants. The adapter-level fields selectedSecondVariantItemType, displayVat and priceSellD are
 * scratch state written during each bind, so one bind must finish before the next row is bound.
 */
package com.velvania.shopper.app_modules.basket

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemsBasketFavoritesAndLastViewedBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getCatalogImageUrl
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * items backs getItemCount and onBindViewHolder directly; the callbacks receive the bound item,
 * and addBasket and variant also receive layoutPosition, read when the tap happens. variant gets
 * true for the first selector and false for the second.
 */
class BasketFavoriteAndLastViewedAdapter(
    var items: ArrayList<ProductItem>,
    val addBasket: (itemProduct: ProductItem, position: Int) -> Unit,
    val variant: (clickOnFirstVariant: Boolean, itemProduct: ProductItem, position: Int) -> Unit,
    private val openProduct: (itemProduct: ProductItem) -> Unit
) : RecyclerView.Adapter<BasketFavoriteAndLastViewedAdapter.BasketFavoriteAndLastViewedViewHolder>() {

    /**
     * Scratch value that lives only for one bind. Variant branches set it, the second-selector
     * text reads it, and it is cleared at the end of bind so it does not carry over to the next
     * row.
     */
    private var selectedSecondVariantItemType: String? = null
    /**
     * Price passed to preparePriceText: price_sell, with VAT added through Tool.addVat only when
     * the item's display_vat is "1".
     */
    private var priceSellD = 0.0
    /**
     * Not-discounted price with VAT added, whatever display_vat says; it is rewritten on every
     * bind.
     */
    private var priceNotDiscountedD = 0.0
    /**
     * Set from the item being bound, not per row. When true, priceSellD already includes VAT and
     * preparePriceText receives false as its boolean argument.
     */
    private var displayVat = false

    /**
     * Format of deal_end_date, e.g. "31.12.2024 23:59:59". Parsing uses the device locale and time
     * zone; a string in any other shape counts as a deal that has not ended.
     */
    private val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

    /**
     * The row count follows the current items list, so a replaced or changed list needs the usual
     * RecyclerView notify calls before rows match it.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * bind sets every visibility, listener and text it touches on each call, so a recycled holder
     * takes on the new item's state for those views.
     */
    override fun onBindViewHolder(holder: BasketFavoriteAndLastViewedViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BasketFavoriteAndLastViewedViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemsBasketFavoritesAndLastViewedBinding.inflate(inflater, parent, false)
        return BasketFavoriteAndLastViewedViewHolder(binding)
    }

    /**
     * Declared inner so bind can reach the adapter's callbacks, sdf and scratch fields.
     */
    inner class BasketFavoriteAndLastViewedViewHolder(val binding: ItemsBasketFavoritesAndLastViewedBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Applies the requested visibilities (0 is View.VISIBLE, 8 is View.GONE) to the two
         * selectors and the single-size label only when the item's state allows it. Prices hidden
         * for a display-only product or a logged-out user hide all three. An item hidden only for
         * lack of stock still gets the requested values. A deal item gets them only after its deal
         * has ended. For example, a regular in-stock item called with (0, 8, 8) shows only the
         * first selector.
         */
        private fun changeVariantAreaVisibility(
            binding: ItemsBasketFavoritesAndLastViewedBinding,
            selectFirstVariantVisibility: Int,
            selectSecondVariantVisibility: Int,
            singleSizeVariantVisibility: Int,
            item: ProductItem
        ) {
            // Display-only products or hidden prices: variants are shown only when hidden because of missing stock
            if (item.is_display_product == "1" || ((InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin()) || (InitConstants.hidePricesIfNoStock == true && !item.in_stock)) {
                // This check wins over the display-only and login cases. An out-of-stock display
                // product with hidePricesIfNoStock set therefore still gets the requested
                // visibilities.
                if (InitConstants.hidePricesIfNoStock == true && !item.in_stock) {
                    variantVisibility(
                        binding,
                        selectFirstVariantVisibility,
                        selectSecondVariantVisibility,
                        singleSizeVariantVisibility
                    )
                } else {
                    binding.selectFirstVariantLL.gone()
                    binding.selectSecondVariantLL.gone()
                    binding.singleSizeLinearLayout.gone()
                }
            } else if (item.deal != 0) {
                // Deal items start with every variant control hidden and are opened up again only
                // below.
                binding.selectFirstVariantLL.gone()
                binding.selectSecondVariantLL.gone()
                binding.singleSizeLinearLayout.gone()

                // Stays false when deal_end_date is null or fails to parse, and also when deal is
                // any non-zero value other than 1. In those cases the variant controls stay
                // hidden.
                var dateIsNow = false
                item.deal_end_date?.let {
                    val date = try { sdf.parse(it) } catch (e: ParseException) { null } ?: return@let
                    if (item.deal == 1) {
                        // A deal of type 1 whose end time has already passed counts as ended, so
                        // the row then behaves like a regular item.
                        dateIsNow = Date().after(date)
                    }
                }

                if (dateIsNow) {
                    variantVisibility(
                        binding,
                        selectFirstVariantVisibility,
                        selectSecondVariantVisibility,
                        singleSizeVariantVisibility
                    )
                }
            } else {
                // Regular purchasable item: the visibilities requested by bind are used unchanged.
                variantVisibility(
                    binding,
                    selectFirstVariantVisibility,
                    selectSecondVariantVisibility,
                    singleSizeVariantVisibility
                )
            }
        }

        /**
         * Styles the variant controls by stock: in-stock items use the theme's variant text
         * colour, out-of-stock items a fixed light grey for icons and text. Backgrounds are the
         * same in both branches. It runs before the visibility logic and does not change what is
         * shown.
         */
        private fun setVariant(binding: ItemsBasketFavoritesAndLastViewedBinding, stock: Boolean) {
            if (stock) {
                binding.selectFirstVariantIV.setColorFilter(ColorsAndBackgrounds.getDetailVariantTextColor())
                binding.selectSecondVariantIV.setColorFilter(ColorsAndBackgrounds.getDetailVariantTextColor())

                binding.selectFirstVariantTV.setTextColor(ColorsAndBackgrounds.getDetailVariantTextColor())
                binding.selectSecondVariantTV.setTextColor(ColorsAndBackgrounds.getDetailVariantTextColor())
                binding.singleSizeTextView.setTextColor(ColorsAndBackgrounds.getDetailVariantTextColor())

                // A null theme means the drawable is loaded without theme attributes applied.
                binding.selectFirstVariantLL.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.border_spinner,
                    null
                )

                binding.selectSecondVariantLL.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.border_spinner,
                    null
                )
                binding.singleSizeLinearLayout.background =
                    ColorsAndBackgrounds.detailVariantBackgroundColorDrawable
            } else {
                binding.selectFirstVariantIV.setColorFilter(Color.parseColor("#CDCDCD"))
                binding.selectSecondVariantIV.setColorFilter(Color.parseColor("#CDCDCD"))

                binding.selectFirstVariantTV.setTextColor(Color.parseColor("#CDCDCD"))
                binding.selectSecondVariantTV.setTextColor(Color.parseColor("#CDCDCD"))
                binding.singleSizeTextView.setTextColor(Color.parseColor("#CDCDCD"))

                binding.selectFirstVariantLL.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.border_spinner,
                    null
                )

                binding.selectSecondVariantLL.background = ResourcesCompat.getDrawable(
                    itemView.resources,
                    R.drawable.border_spinner,
                    null
                )
                binding.singleSizeLinearLayout.background =
                    ColorsAndBackgrounds.detailVariantBackgroundColorDrawable
            }
        }

        /**
         * Plain setter with no rules. Callers pass View.VISIBLE (0) or View.GONE (8), and
         * changeVariantAreaVisibility decides whether this is reached at all.
         */
        private fun variantVisibility(
            binding: ItemsBasketFavoritesAndLastViewedBinding,
            selectFirstVariantVisibility: Int,
            selectSecondVariantVisibility: Int,
            singleSizeVariantVisibility: Int
        ) {
            binding.selectFirstVariantLL.visibility = selectFirstVariantVisibility
            binding.selectSecondVariantLL.visibility = selectSecondVariantVisibility
            binding.singleSizeLinearLayout.visibility = singleSizeVariantVisibility
        }

        /**
         * Fills one row. The order is image and text, click listeners, price and VAT, price and
         * button visibility, stock label, variant styling, variant selection and visibility,
         * selector texts, button label, and finally the scratch-state reset.
         */
        @SuppressLint("SetTextI18n", "SimpleDateFormat", "ClickableViewAccessibility")
        fun bind(item: ProductItem) = with(binding) {
            val p = getCatalogImageUrl(item)
            photo.loadUrl(p)

            title.text = item.title

            // Temporary text; it is replaced below by the preparePriceText result once priceSellD
            // is known.
            price.text =
                itemView.context.getString(R.string.tl_currency, item.price_sell.toString())

            // layoutPosition is read inside the listener, so the callback gets the row's position
            // at tap time rather than at bind time.
            buttonAddBasket.setOnClickListener {
                addBasket(item, layoutPosition)
            }

            selectFirstVariantLL.setOnClickListener {
                variant(true, item, layoutPosition)
            }

            selectSecondVariantLL.setOnClickListener {
                variant(false, item, layoutPosition)
            }

            itemView.setOnClickListener {
                openProduct(item)
            }

            // Written to the adapter field, so it always reflects the item most recently bound,
            // not a particular row.
            this@BasketFavoriteAndLastViewedAdapter.displayVat = item.display_vat == "1"
            priceSellD = if (displayVat) {
                Tool.addVat(
                    item.price_sell,
                    item.vat
                )
            } else {
                item.price_sell
            }
            this@BasketFavoriteAndLastViewedAdapter.priceNotDiscountedD =
                Tool.addVat(item.price_not_discounted, item.vat)

            // Forces left-to-right direction so the number and currency in the price keep their
            // order in right-to-left layouts.
            binding.price.textDirection = View.TEXT_DIRECTION_LTR

            binding.price.text = binding.price.context?.let {
                preparePriceText(priceSellD, item.target_currency, !displayVat, it)
            }


            // Same hiding condition as changeVariantAreaVisibility. The row shows only the
            // stock-status label, without price, button or selectors.
            if (item.is_display_product == "1" || ((InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin()) || (InitConstants.hidePricesIfNoStock == true && !item.in_stock)) {
                buttonAddBasket.visibility = View.GONE
                binding.price.visibility = View.GONE
                selectFirstVariantLL.gone()
                selectSecondVariantLL.gone()
                binding.productStockStatusTextView.visibility = View.VISIBLE
            } else {
                // Out of stock, with prices not otherwise hidden: price, button and selectors are
                // hidden, and the stock label is hidden too, further down.
                if (!item.in_stock) {
                    buttonAddBasket.visibility = View.GONE
                    binding.price.visibility = View.GONE
                    selectFirstVariantLL.gone()
                    selectSecondVariantLL.gone()
                } else {
                    binding.price.visibility = View.VISIBLE
                    // Deal items start without the add-to-basket button. It comes back only for
                    // deal type 1 once the parsed end date is in the past; an unparseable date
                    // keeps it hidden.
                    if (item.deal != 0) {
                        buttonAddBasket.gone()
                    } else {
                        buttonAddBasket.show()
                    }

                    item.deal_end_date?.let {
                        val date = try { sdf.parse(it) } catch (e: ParseException) { null } ?: return@let
                        if (item.deal == 1) {
                            val changeButtonVisibility = Date().after(date)

                            if (changeButtonVisibility) {
                                buttonAddBasket.show()
                            }
                        }
                    }
                }

                binding.productStockStatusTextView.visibility = View.GONE

            }

            // Keeps the stock label to one line, cut with an ellipsis at the end.
            binding.productStockStatusTextView.setSingleLine(true)
            binding.productStockStatusTextView.ellipsize = TextUtils.TruncateAt.END
            binding.productStockStatusTextView.maxLines = 1

            // Colours depend only on stock; which variant controls appear is decided after this.
            setVariant(binding, item.in_stock)

            // Variant handling splits into four cases: a first variant the item already remembers,
            // auto-selection from preselected ids, a non-auto single variant, and no variants at
            // all. An empty variants list behaves like null and shows only the single-size label.
            if (item.variants != null && item.variants!!.isNotEmpty()) {
                // The item already holds a chosen first variant. Its text is shown, and the second
                // selector appears only when secondVariantVisibility is 0.
                if (item.selectedFirstVariantItem?.isEmpty() == false && item.selectedFirstVariantItem != null) {
                    if (item.secondVariantVisibility == 0) {
                        changeVariantAreaVisibility(binding, 0, 0, 8, item)
                    } else {
                        changeVariantAreaVisibility(binding, 0, 8, 8, item)
                    }

                    item.selectedFirstVariantItem?.let {
                        binding.selectFirstVariantTV.text = it.trim()
                    }

                    // Cleared so the second-selector text comes from
                    // item.selectedSecondVariantItem or falls back to the select string.
                    selectedSecondVariantItemType = null
                } else {
                    // Auto-select path. variant_feature1_selected holds the type_id of a
                    // first-level variant, and "0" or an empty value means nothing is preselected.
                    if (InitConstants.autoSelectFirstVariant) {
                        if (item.variant_feature1_selected != "0" && !item.variant_feature1_selected.isNullOrEmpty()) {
                            val firstVariant =
                                item.variants!!.firstOrNull { it.type_id == item.variant_feature1_selected }
                            binding.selectFirstVariantTV.text = firstVariant?.type
                                ?: binding.root.context.resources.getString(R.string.select)

                            changeVariantAreaVisibility(binding, 0, 8, 8, item)

                            // Any value other than "0", including null, takes this branch. If no
                            // matching child is found, the second selector still appears, with the
                            // scratch value null, so its text falls back to the select string.
                            if (item.variant_feature2_selected != "0") {
                                val secondVariant =
                                    firstVariant?.children?.firstOrNull { it.type_id == item.variant_feature2_selected }

                                selectedSecondVariantItemType = secondVariant?.type
                                changeVariantAreaVisibility(binding, 0, 0, 8, item)

                                secondVariant?.let {

                                    // Reports the auto-chosen second-level variant with the row
                                    // position. fromAutoTriggerViaLoad set to true marks it as
                                    // coming from binding, not from a tap.
                                    RxBus.publish(
                                        Events.SelectedVariant(
                                            productId = item.id,
                                            variantId = secondVariant.variant_id,
                                            variantItemType = secondVariant.type,
                                            variantItemTypeId = secondVariant.type_id,
                                            shouldAutoSelected = true,
                                            fromAutoTriggerViaLoad = true,
                                            position = layoutPosition
                                        )
                                    )
                                }
                            } else {
                                firstVariant?.let {
                                    RxBus.publish(
                                        Events.SelectedVariant(
                                            productId = item.id,
                                            variantId = firstVariant.variant_id,
                                            variantItemType = firstVariant.type,
                                            variantItemTypeId = firstVariant.type_id,
                                            shouldAutoSelected = true,
                                            fromAutoTriggerViaLoad = true,
                                            position = layoutPosition
                                        )
                                    )
                                }

                                changeVariantAreaVisibility(binding, 0, 8, 8, item)
                            }
                        } else {
                            changeVariantAreaVisibility(binding, 0, 8, 8, item)

                            binding.selectFirstVariantTV.text =
                                binding.root.context.resources.getString(R.string.select)
                        }
                    } else {
                        // Without auto-select, only a product with exactly one first-level variant
                        // is preselected. Two or more show just the first selector with the select
                        // string.
                        if (item.variants!!.size == 1) {
                            binding.selectFirstVariantTV.text =
                                item.variants!![0].type
                                    ?: binding.root.context.resources.getString(R.string.select)

                            if (item.variants!![0].children != null) {
                                // Exactly one child with a usable type_id (not empty and not "0")
                                // is selected automatically, and both selectors are shown.
                                if (item.variants!![0].children!!.size == 1 && item.variants!![0].children!![0].type_id != "" && !item.variants!![0].children!![0].type_id.isNullOrEmpty() && item.variants!![0].children!![0].type_id != "0") {
                                    selectedSecondVariantItemType =
                                        item.variants!![0].children!![0].type
                                            ?: binding.root.context.resources.getString(R.string.select)
                                    binding.selectSecondVariantTV.text =
                                        selectedSecondVariantItemType

                                    RxBus.publish(
                                        Events.SelectedVariant(
                                            productId = item.id,
                                            variantId = item.variants!![0].children!![0].variant_id,
                                            variantItemType = item.variants!![0].children!![0].type,
                                            variantItemTypeId = item.variants!![0].children!![0].type_id,
                                            shouldAutoSelected = true,
                                            fromAutoTriggerViaLoad = true,
                                            position = layoutPosition
                                        )
                                    )

                                    changeVariantAreaVisibility(binding, 0, 0, 8, item)
                                } else if (item.variants!![0].children!!.size > 1) {
                                    if (!item.selectedSecondVariantItem.isNullOrEmpty()) {
                                        val selectedSecondVariant =
                                            item.variants!![0].children?.find { it.type == item.selectedSecondVariantItem }
                                        RxBus.publish(
                                            Events.SelectedVariant(
                                                productId = item.id,
                                                variantId = selectedSecondVariant?.variant_id,
                                                variantItemType = item.variants!![0].type,
                                                variantItemTypeId = item.variants!![0].type_id,
                                                shouldAutoSelected = true,
                                                fromAutoTriggerViaLoad = true,
                                                position = layoutPosition
                                            )
                                        )
                                    } else {
                                        RxBus.publish(
                                            Events.SelectedVariant(
                                                productId = item.id,
                                                variantId = item.variants!![0].variant_id,
                                                variantItemType = item.variants!![0].type,
                                                variantItemTypeId = item.variants!![0].type_id,
                                                shouldAutoSelected = true,
                                                fromAutoTriggerViaLoad = false,
                                                position = layoutPosition
                                            )
                                        )
                                    }

                                    changeVariantAreaVisibility(binding, 0, 0, 8, item)
                                } else {

                                    // This covers no children, or a single child without a usable
                                    // type_id. The first-level variant is published and only the
                                    // first selector is shown.
                                    RxBus.publish(
                                        Events.SelectedVariant(
                                            productId = item.id,
                                            variantId = item.variants!![0].variant_id,
                                            variantItemType = item.variants!![0].type,
                                            variantItemTypeId = item.variants!![0].type_id,
                                            shouldAutoSelected = true,
                                            fromAutoTriggerViaLoad = true,
                                            position = layoutPosition
                                        )
                                    )

                                    changeVariantAreaVisibility(binding, 0, 8, 8, item)

                                }
                            } else {
                                // Children is null, so the first-level type written above is
                                // replaced by the select string.
                                changeVariantAreaVisibility(binding, 0, 8, 8, item)

                                binding.selectFirstVariantTV.text =
                                    binding.root.context.resources.getString(R.string.select)
                            }
                        } else {
                            changeVariantAreaVisibility(binding, 0, 8, 8, item)

                            binding.selectFirstVariantTV.text =
                                binding.root.context.resources.getString(R.string.select)
                        }
                    }
                }
            } else {
                // No variants: both selectors are hidden and only the single-size label is
                // requested.
                changeVariantAreaVisibility(binding, 8, 8, 0, item)
            }

            // Second-selector text is chosen in this order: the item's remembered second variant,
            // then the scratch type set earlier in this bind, then the select string.
            if (item.selectedSecondVariantItem?.isEmpty() == false && item.selectedSecondVariantItem != null) {
                item.selectedSecondVariantItem?.let {
                    binding.selectSecondVariantTV.text =
                        it
                }
                    ?: run {
                        binding.selectSecondVariantTV.text =
                            binding.root.context.resources.getString(R.string.select)
                    }
            } else {
                // Either branch shows a non-empty scratch value. Without one, the text falls back
                // to the select string.
                if (InitConstants.autoSelectFirstVariant && selectedSecondVariantItemType?.isEmpty() == false && selectedSecondVariantItemType != null) {
                    binding.selectSecondVariantTV.text = selectedSecondVariantItemType
                } else if (!selectedSecondVariantItemType.isNullOrEmpty()) {
                    binding.selectSecondVariantTV.text = selectedSecondVariantItemType
                } else {
                    binding.selectSecondVariantTV.text =
                        binding.root.context.resources.getString(R.string.select)
                }
            }

            // Only the label changes here. The button still calls addBasket, which decides what a
            // personalised product does.
            if (!item.is_personalization_active) {
                binding.buttonAddBasket.text =
                        binding.root.context.resources.getString(R.string.add_to_cart)
            } else {
                binding.buttonAddBasket.text =
                    binding.root.context.resources.getString(R.string.go_to_product)
            }

            // Reset so the next bind starts without a leftover second-variant type.
            selectedSecondVariantItemType = null
        }

    }

}
