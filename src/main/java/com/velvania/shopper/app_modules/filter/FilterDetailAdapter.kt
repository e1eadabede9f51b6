/*
 * Shows the options of one filter group as rows, each with a title, an optional count, a color
 * swatch, and either a check mark or, for price filters, a radio button. Taps report only the row
 * position to selectionListener; the adapter never changes selected flags itself, so the caller
 * must update the items and rebind.
 */
package com.velvania.shopper.app_modules.filter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.ItemFilterDetailBinding
import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.toBooleanVelvaNia
import com.velvania.shopper.util.capitalizeWords
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import java.util.Locale

class FilterDetailAdapter(
    private val items: List<FilterItem.FilterChildItem?>,
    private val isFilterForPrice: Boolean = false,
    private val targetCurrency: String,
    private val selectionListener: (position: Int) -> Unit
) :
    RecyclerView.Adapter<FilterDetailAdapter.CustomViewHolder>() {
    private val TAG = FilterDetailAdapter::class.java.simpleName
    /**
     * Read once when the adapter is built, so a later change to the setting affects only new
     * adapters.
     */
    private val showCount = CustomerValues.isActiveFilterCount

    private fun colorBubble(item: FilterItem.FilterChildItem?, holder: CustomViewHolder) {
        try {
            // Empty or missing data hides the swatch; any parse failure below, such as non-hex
            // text, is caught and also hides it.
            if (item?.data == "" || item?.data == null) {
                holder.mBinding.ivFiltersColor.gone()
            } else {
                val gd = holder.mBinding.ivFiltersColor.background as GradientDrawable
                var color: String?
                if (item.data?.contains("#") == true)
                    color = item.data

                else
                    color = "#${item.data}"

                // Pad short hex codes with zeros so they can be parsed
                if ((color?.length ?: 0) < 7) {
                    // For example, data "F00" becomes "#F00" and is padded to "#F00000", which
                    // parseColor reads as red F0, green 00, blue 00; codes of seven or more
                    // characters pass unchanged.
                    while ((color?.length ?: 0) < 7) {
                        color += "0"
                    }
                    holder.mBinding.ivFiltersColor.show()
                    gd.setColor(Color.parseColor(color))
                } else {
                    holder.mBinding.ivFiltersColor.show()
                    gd.setColor(Color.parseColor(color))
                }
            }
        } catch (e: Exception) {
            holder.mBinding.ivFiltersColor.gone()
            e.printStackTrace()
        }
    }

    private fun getTitleByPriceState(isForPrice: Boolean, item: FilterItem.FilterChildItem?): String {
        val itemText = (item?.name ?: "").lowercase(Locale.getDefault()).capitalizeWords()

        val text = if (isForPrice) {
            val prices = (item?.name ?: "").split("-")
            // A price name without "-" falls back to the plain title; for "100-200" with currency
            // "usd" the title is "100 USD - 200 USD".
            if (prices.size < 2) return getTitleByPriceState(false, item)
            "${prices[0]} ${targetCurrency.uppercase(Locale.ROOT)} - ${prices[1]} ${targetCurrency.uppercase(Locale.ROOT)}"
        } else itemText

        // The suffix, such as " (12)", is added only when the setting is on and the count is
        // positive; a null or zero count adds nothing.
        val countText = item?.let {
            val showableCount = it.count ?: 0

            if(showableCount > 0 && showCount){
                " (${it.count})"
            }else{
                ""
            }
        } ?: ""
        return text + countText
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = items[position]
        // Rows flagged isUserManuelFilter are hidden but still counted by getItemCount, so the
        // positions sent to the listener stay aligned with items.
        if (item?.isUserManuelFilter == true) {
            holder.itemView.gone()
            return
        }

        // show() runs on every bind because a recycled view may have been hidden by an earlier
        // manual-filter row.
        holder.itemView.show()
        val selected: Boolean = item?.selected.toBooleanVelvaNia()

        holder.mBinding.textView.typeface = TypeFace.getMedium()
        holder.mBinding.line.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
        val title: String = getTitleByPriceState(isFilterForPrice, item)


        holder.mBinding.textView.text = title
        if (selected) {
            // Price rows skip the check mark; the radio button further down shows their selection.
            if(!isFilterForPrice) {
                holder.mBinding.checkImageView.visibility = View.VISIBLE
                holder.mBinding.checkImageView.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
            }

            holder.mBinding.textView.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        } else {
            holder.mBinding.textView.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.md_grey_600
                )
            )
            holder.mBinding.checkImageView.visibility = View.GONE
        }
        colorBubble(item, holder)

        if (isFilterForPrice) {
            holder.mBinding.isSelectRadioButton.show()
            holder.mBinding.checkImageView.gone()

            holder.mBinding.isSelectRadioButton.isChecked = selected
            // The radio button needs its own listener because, being clickable, it takes taps on
            // itself instead of passing them to the row.
            holder.mBinding.isSelectRadioButton.setOnClickListener {
                selectionListener.invoke(position)
            }
        }
        holder.itemView.setOnClickListener { selectionListener.invoke(position) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        val binding = ItemFilterDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomViewHolder(binding)
    }

    class CustomViewHolder(val mBinding: ItemFilterDetailBinding) :
        RecyclerView.ViewHolder(mBinding.root)

}
