/*
 * Binds one CategoryModel per row in one of two modes, chosen by InitConstants.categoryBanner.
 * When it equals "1", an item with a non-empty icon_url shows only as a full-width banner with a
 * 1080:467 ratio, and any other item shows as a plain name row. Otherwise the row shows the name,
 * an optional child count and icon, an arrow for non-leaf items and a separator that is hidden on
 * the last item. Each branch sets the visibility of both layouts, because a recycled row may
 * arrive in either state.
 */
package com.velvania.shopper.app_modules.categories

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.CategoryModel
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.loadUrl

class CategoriesAdapter(val items: ArrayList<CategoryModel>?) : BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.item_categories, items) {

    override fun convert(helper: BaseViewHolder?, item: CategoryModel?) {
        val categoryIcon = helper?.getView<ImageView>(R.id.category_icon)
        val iv_category_banner = helper?.getView<ImageView>(R.id.iv_category_banner)
        val rl_item_categories = helper?.getView<LinearLayout>(R.id.rl_item_categories)
        val nameNumber = helper?.getView<TextView>(R.id.name_number)
        val arrow = helper?.getView<ImageView>(R.id.arrow)
        val line = helper?.getView<View>(R.id.line)
        // Requires name_number to exist inside a LinearLayout; a null view or other params type
        // makes this cast throw.
        val params = nameNumber?.layoutParams as LinearLayout.LayoutParams

        // Keeps the 1080:467 ratio at any screen width: 1080 px gives 467, and 540 px gives 233.5,
        // truncated by toInt to 233.
        val bannerHeight =
            (mContext.resources.displayMetrics.widthPixels / (1080f / 467)).toInt()
        //  --> Görselin genişliği width= 1080 px ,
        //  --> Görseli yüksekliği height= 467 px'dir.
        // İstenilen = 1080 px genişliğinde olan görselin yüksekliğini 467 px olması isteniliyor.

        if (InitConstants.categoryBanner == "1") {

            // An empty icon_url falls through to the plain name row, the same as a null one.
            if (item != null && item?.icon_url != null && item?.icon_url!!.isNotEmpty()) {
                rl_item_categories?.visibility = View.GONE
                iv_category_banner?.visibility = View.VISIBLE

                var layoutParams = iv_category_banner?.layoutParams
                layoutParams?.height = bannerHeight

                iv_category_banner?.loadUrl(item?.icon_url.toString())
            } else {
                rl_item_categories?.visibility = View.VISIBLE
                iv_category_banner?.visibility = View.GONE
                // This name row never shows an arrow, and the typeface and colour applied in the
                // other mode are not set here.
                arrow?.gone()
                // Resets the height so the row fits the name text.
                nameNumber!!.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                nameNumber.text = item?.name ?: ""
            }
        } else {
            rl_item_categories?.visibility = View.VISIBLE
            iv_category_banner?.visibility = View.GONE
            nameNumber!!.typeface = TypeFace.getMedium()
            nameNumber.setTextColor(ColorsAndBackgrounds.getCategoryScreenTextColor())

            // Requires is_leaf to be non-null for every non-null item in this mode, since the !!
            // throws otherwise; the arrow appears only for non-leaf items.
            when (item != null && !item.is_leaf!!) {
                true -> {
                    arrow?.setColorFilter(ColorsAndBackgrounds.getCategoryScreenTextColor())
                    arrow?.show()
                }
                else -> arrow?.gone()
            }

            // Compares ids with the last element of the constructor list, so the separator is
            // hidden for any item whose id matches that last item.
            when (item?.id == items?.last()?.id) {
                true -> line?.gone()
                else -> {
                    line?.setBackgroundColor(ColorsAndBackgrounds.getCategoryScreenSeparatorColor())
                    line?.show()
                }
            }

            val text = item?.name ?: ""
            // Despite its name this is an Int, and a null children list counts as 1. With 3
            // children the text becomes "Name (3)"; with 0 or 1 child, or null children, it stays
            // "Name".
            val countString = when (item?.children?.size == null) {
                true -> 1
                else -> item?.children?.size
            }
            nameNumber.text = when (InitConstants.showCategoryChildCount == true && (countString!! > 1)) {
                true -> "$text ($countString)"
                else -> text
            }

            // A null or blank icon_url hides the icon and gives the text an 8dp start margin; with
            // an icon the margin is 0.
            when (item?.icon_url == null || item.icon_url!!.isBlank()) {
                true -> {
                    categoryIcon?.visibility = View.GONE
                    // Converts dp using the system Resources, not the adapter's context.
                    params.marginStart = Tool.dp2px(Resources.getSystem(), 8)
                    nameNumber.layoutParams = params
                }
                false -> {
                    categoryIcon?.visibility = View.VISIBLE
                    params.marginStart = Tool.dp2px(Resources.getSystem(), 0)
                    nameNumber.layoutParams = params
                    // The icon loads asynchronously through Glide, bound to the icon view's
                    // lifecycle.
                    categoryIcon?.let { Glide.with(it).load(item?.icon_url ?: "").into(it) }

                    // Only this app variant uses a fixed 56dp category icon.
                    if (ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.ModaSelvim) {
                        var layoutParams = categoryIcon?.layoutParams
                        layoutParams?.width = Tool.dp2px(Resources.getSystem(), 56)
                        layoutParams?.height = Tool.dp2px(Resources.getSystem(), 56)
                        categoryIcon?.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
