/*
 * Binds each filter group to a list row showing its name and a summary of its selected options, or
 * a checkbox for the stock group. The category group's summary comes from
 * getSelectedCategoryOrNull, which picks one selected entry out of a nested tree. Other groups
 * join the names of all their selected children with commas.
 */
package com.velvania.shopper.app_modules.filter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.toBooleanVelvaNia
import java.util.Locale

class FilterAdapter(
    val items: MutableList<FilterItem>
) : BaseQuickAdapter<FilterItem, BaseViewHolder>(R.layout.item_filter_list, items) {

    override fun convert(helper: BaseViewHolder?, item: FilterItem?) {
        val titleTextView = helper?.getView<TextView>(R.id.title_text_view)
        val contentTextView = helper?.getView<TextView>(R.id.content_text_view)
        val checkBox = helper?.getView<CheckBox>(R.id.check_box)

        titleTextView?.typeface = TypeFace.getSemiBold()
        contentTextView?.typeface = TypeFace.getMedium()
        contentTextView?.setTextColor(ColorsAndBackgrounds.getAppMainColor())

        // The divider is hidden by matching the last item's id rather than by position, so any row
        // sharing that id also loses its line.
        helper?.getView<View>(R.id.line)
            ?.visibility = if (item?.id == items.last().id) View.GONE else View.VISIBLE

        titleTextView?.text = item?.name?.lowercase(Locale.getDefault())?.capitalize() ?: ""

        val text = when (item?.id) {
            "category" -> getSelectedCategoryOrNull(item.list ?: mutableListOf())?.name ?: ""
            else -> item?.list?.filter { it?.selected.toBooleanVelvaNia() }?.map { it?.name }?.joinToString (", ")
        }

        if(item?.id == "stock") {
            checkBox?.visibility = View.VISIBLE
            contentTextView?.visibility = View.GONE

            // Checked only when the first selected child has id "1"; with no selected child the
            // comparison is null == "1", so the box stays unchecked.
            checkBox?.isChecked =
                item?.list?.firstOrNull { it?.selected == "1" }?.id == "1"
        }
        else {
            checkBox?.visibility = View.GONE
            contentTextView?.visibility = View.VISIBLE

            contentTextView?.text = text ?: ""
        }
    }
}
