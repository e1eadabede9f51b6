package com.velvania.shopper.app_modules.showcase

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.velvania.shopper.model.IndexItem

/**
 * Joins a "catalog_list" row: its options are tabs (ShowcaseTabAdapter on the button list), and
 * the products of the selected tab fill the catalogue list below (ShowcaseTabItemAdapter). The
 * number of cards across the screen is the row's column. A product tap goes to the showcase's
 * isDetailItem.
 */
class ShowCaseTabAdapter(
    private val catalogList: ArrayList<IndexItem.OptionsBean>,
    private val holder: ShowcaseBaseAdapter.TabViewholder,
    private val context: Context,
    private val baseAdapter: ShowcaseBaseAdapter
) {

    /**
     * Read once, from the row at the holder's current position. A missing row (for example
     * NO_POSITION, -1) or a column of 0 both give 1 card across.
     */
    private val column: Int = baseAdapter.list.getOrNull(holder.bindingAdapterPosition)?.column
        ?.takeIf { it != 0 } ?: 1

    init {
        holder.buttonRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.catalogRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.catalogRecycler.setHasFixedSize(true)
        // With no tabs the button list gets no adapter, so no tab can call showTab.
        holder.buttonRecycler.adapter = if (catalogList.isEmpty()) null else ShowcaseTabAdapter(catalogList) { tab ->
            showTab(tab)
        }
    }

    private fun showTab(tab: Int) {
        // Each tab change replaces the catalogue adapter instead of updating it.
        holder.catalogRecycler.adapter = ShowcaseTabItemAdapter(
            catalogList,
            column,
            tab,
            context,
            baseAdapter.isDetailItem
        )
    }
}
