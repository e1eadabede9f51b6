/*
 * Splits the banner list into pages of numberOfColumn items, one outer RecyclerView item per page.
 * Each bound page gets its own horizontal inner RecyclerView backed by a new BannerSingleAdapter
 * in HORIZONTAL mode over that page's slice. typeArrParser is handed to every inner adapter, so a
 * banner tap reaches the owner of this adapter. The page count is worked out once at construction,
 * so changes to bannerList afterwards are not reflected in getItemCount.
 */
package com.velvania.shopper.app_modules.common

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemViewpagerRecyclerviewBinding
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.SimpleDynamicItem
import com.velvania.shopper.model.TypeItem

class HorizontalBannerAdapter(
        private val bannerList: List<SimpleDynamicItem>,
        private val settings: CommonPageItem,
        private val typeArrParser: ((typeArr: MutableList<TypeItem>, origin: String, header: String) -> Unit)?
) : RecyclerView.Adapter<HorizontalBannerAdapter.CustomViewHolder>() {

    var runnable: Runnable? = null
    var handler: Handler? = Handler()
    var currentSliderIndex = -1

    /**
     * A column count of 0 becomes 1 so the division and remainder below never divide by zero.
     */
    private val numberOfColumn = if (settings.column == 0) {
        1
    } else {
        settings.column
    }

    /**
     * This is ceiling division: 7 banners in 3 columns give 7 / 3 = 2 full pages, and the
     * remainder of 1 adds a third page.
     */
    private val totalPageCount: Int = (bannerList.size % numberOfColumn).let {
        bannerList.size / numberOfColumn + (if (it == 0) {
            0
        } else {
            1
        })
    }

    /**
     * Takes indices numberOfColumn * position up to numberOfColumn * position + numberOfColumn -
     * 1, dropping any past the end. In the 7-in-3 example, page 2 gets only index 6.
     */
    private fun getCurrentList(position: Int): ArrayList<SimpleDynamicItem> {
        val currentRow = ArrayList<SimpleDynamicItem>()
        for (i in 0..(numberOfColumn - 1)) {
            if ((numberOfColumn * position + i) < bannerList.size) {
                currentRow.add(bannerList[numberOfColumn * position + i])
            }
        }
        return currentRow
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val mBinding = holder.mBinding
        // A fresh inner adapter and layout manager are built on every bind, so a recycled holder
        // always shows the slice for its new position.
        val innerPagerAdapter = BannerSingleAdapter(getCurrentList(position), settings, BannerSingleAdapter.Orientation.HORIZONTAL)
        innerPagerAdapter.typeArrParser = typeArrParser
        mBinding.run {
            recyclerviewItemViewpager.setHasFixedSize(true)
            val linearLayoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            recyclerviewItemViewpager.layoutManager = linearLayoutManager
            recyclerviewItemViewpager.adapter = innerPagerAdapter

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // The cast holds only while item_viewpager_recyclerview generates
        // ItemViewpagerRecyclerviewBinding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_viewpager_recyclerview, parent, false)
        return CustomViewHolder(binding as ItemViewpagerRecyclerviewBinding)
    }

    override fun getItemCount(): Int {
        return totalPageCount
    }

    class CustomViewHolder(val mBinding: ItemViewpagerRecyclerviewBinding) : RecyclerView.ViewHolder(mBinding.root)

}
