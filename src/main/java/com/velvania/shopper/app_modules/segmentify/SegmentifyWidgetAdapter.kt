/*
 * Binds each dynamic item into a single-banner image cell and wires its tap to analytics and
 * navigation. Every cell's size comes from the shared page settings' ratio and column count, and
 * the image is loaded from the item's localized URL. A tap logs a showcase click and then passes
 * the item's type list to a callback the caller assigns.
 */
package com.velvania.shopper.app_modules.segmentify

import android.widget.ImageView
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.SimpleDynamicItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.Tool

class SegmentifyWidgetAdapter(val items: ArrayList<SimpleDynamicItem>, val settings: CommonPageItem) :
    BaseQuickAdapter<SimpleDynamicItem, BaseViewHolder>(R.layout.item_showcase_single_banner, items) {

    /**
     * Receives the type list, previous page index and header text; while null, a tap only logs
     * analytics.
     */
    var typeArrParser: ((List<TypeItem>, String, String) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: SimpleDynamicItem) {
        val img = helper.getView<ImageView>(R.id.image)
        // A column count of 0 is passed as 1, avoiding a zero-column layout.
        val dims:IntArray = Tool.getWidthHeightWithColumn(settings.ratio, if(settings.column == 0) 1 else settings.column)
        img.layoutParams = RelativeLayout.LayoutParams(dims[0], dims[1])
        img.requestLayout()

        img.loadUrl(item.image.getLocaleValueWithDefault())

        img.setOnClickListener {
            // Fall back to the item's own type when it carries no type list
            val typeArr = item.type_arr.apply {
                // apply changes item.type_arr in place, so the fallback entry stays on the item
                // and later taps do not add it again.
                if(this.isEmpty()) {
                    add(TypeItem(item.type, item.type_id))
                }
            }
            AnalyticsFunctions.clickItemShowCase(
                AnalyticsFunctions.ClickShowCaseAnalyticData(
                settings.header?.getLocaleValueWithDefault() ?: "",
                item.type_id,
                item.type,
                "dikey_vitrin"
            )
            )
            // A missing header becomes an empty string, matching the analytics call above.
            typeArrParser?.invoke(typeArr, PreviousPage.index, settings.header?.getLocaleValueWithDefault() ?: "")
        }
    }


}
