/*
 * Splits banners into pages of numberOfColumn items. Each page is a horizontal RecyclerView backed
 * by a fresh ShowcaseHorizontalBannerAdapter. With more than one page the pager reports
 * Integer.MAX_VALUE items and wraps positions around the banner list, so paging never reaches an
 * end.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.databinding.ItemViewpagerRecyclerviewBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.TypeItem

class ShowcaseHorizontalPagerAdapter(private val banner_list: List<IndexItem.OptionsBean>,
                                      private val numberOfColumn: Int = 1,
                                      private val ratio: Double = 3.0,
                                      private val typeArrParser: (typeItem: List<TypeItem>, previousPage: String, categoryName: String) -> Unit)  : RecyclerView.Adapter<ShowcaseHorizontalPagerAdapter.CustomViewHolder>() {

    /**
     * Ceiling division, so 7 banners with 3 columns give 3 pages and an empty list gives 0.
     * numberOfColumn must be at least 1.
     */
    private val totalPageCount: Int = if (banner_list.size % numberOfColumn == 0) {
        banner_list.size/numberOfColumn
    } else {
        banner_list.size/numberOfColumn + 1
    }

    private fun getCurrentList(position: Int): List<IndexItem.OptionsBean> {
        val newList: MutableList<IndexItem.OptionsBean> = arrayListOf()
        // Indexes wrap modulo the list size. With 7 banners and 3 columns, position 2 takes
        // indexes 6, 0 and 1, so a short last page is filled from the start.
        for (i in 0 until numberOfColumn) {
            // Wrap around so the pager can loop endlessly over the banners
            var itemPosition = (numberOfColumn * position + i) % banner_list.size
            newList.add(banner_list[itemPosition])
        }
        return newList
    }

    /**
     * Zero or one page reports its real count so nothing loops. With 2 banners and 3 columns, the
     * single page shows indexes 0, 1, 0.
     */
    override fun getItemCount(): Int = if (totalPageCount <= 1) totalPageCount else Integer.MAX_VALUE

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // Each bind creates a new layout manager and a new inner adapter for the page's banners.
        holder.mBinding.recyclerviewItemViewpager.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            adapter = ShowcaseHorizontalBannerAdapter(getCurrentList(position), ratio, numberOfColumn, typeArrParser)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CustomViewHolder(ItemViewpagerRecyclerviewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false))

    class CustomViewHolder (val mBinding:  ItemViewpagerRecyclerviewBinding) : RecyclerView.ViewHolder(mBinding.root)
}
