/*
 * Binds each option to a single-banner layout. The ViewHolder sizes and loads the image and sets a
 * tap handler. The handler builds a type list, logs the tap with a fixed showcase label, and
 * passes the list to typeArrParser, so the caller decides where the tap leads. The adapter itself
 * never navigates.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.loadUrl

/**
 * Banners of a "vertical" showcase row, laid out in a grid; each image gets the cell size given
 * as [width, height]. A tap hands the banner's type list to typeArrParser.
 */
class ShowcaseVerticalBannerAdapter(
    private val items: ArrayList<IndexItem.OptionsBean>,
    private val dimens: IntArray,
    private val typeArrParser: (typeItem: List<TypeItem>, previousPage: String, categoryName: String) -> Unit
) : RecyclerView.Adapter<ShowcaseVerticalBannerAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemShowcaseSingleBannerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: IndexItem.OptionsBean) {
            // dimens[0] is the width and dimens[1] the height, in pixels. New params are set on
            // every bind, and dimens needs at least two entries.
            binding.image.layoutParams = RelativeLayout.LayoutParams(dimens[0], dimens[1])
            binding.image.loadUrl(item.image)
            binding.image.setOnClickListener {
                // A banner without type_arr is parsed by its own type and type_id.
                val typeArrItem = item.type_arr ?: arrayListOf()
                if (typeArrItem.isEmpty()) {
                    typeArrItem.add(TypeItem(type_id = item.type_id, type = item.type))
                }
                AnalyticsFunctions.clickItemShowCase(
                    AnalyticsFunctions.ClickShowCaseAnalyticData(
                        name = item.name,
                        id = item.type_id,
                        type = item.type,
                        showCaseType = "dikey_vitrin",
                    )
                )
                // The previous page is always reported as the index page, and the banner's name is
                // passed on as the category name.
                typeArrParser.invoke(typeArrItem, PreviousPage.index, item.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemShowcaseSingleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
