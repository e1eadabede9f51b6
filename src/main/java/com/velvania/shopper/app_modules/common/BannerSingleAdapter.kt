/*
 * Shows each banner item as an image sized from the page's ratio and column count, and turns a tap
 * into an analytics event plus a navigation callback. In VERTICAL mode the computed size goes on
 * the image; in HORIZONTAL mode it goes on the whole row view, which is how
 * HorizontalBannerAdapter uses it. On a tap the item's type list is given a fallback entry if it
 * is empty. The list, PreviousPage.index and the header are then passed to typeArrParser, which
 * the owner must set after construction or taps only log analytics.
 */
package com.velvania.shopper.app_modules.common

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
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.loadUrl

class BannerSingleAdapter(
        val items: ArrayList<SimpleDynamicItem>,
        val settings: CommonPageItem,
        val orientation: BannerSingleAdapter.Orientation
) : BaseQuickAdapter<SimpleDynamicItem, BaseViewHolder>(R.layout.item_showcase_single_banner, items) {

    var typeArrParser: ((typeArr: MutableList<TypeItem>, origin: String, header: String) -> Unit)? = null

    enum class Orientation {
        VERTICAL,
        HORIZONTAL
    }

    override fun convert(helper: BaseViewHolder, item: SimpleDynamicItem) {

        // A column count of 0 falls back to 1, the same rule HorizontalBannerAdapter uses for
        // paging.
        val columns = if (settings.column == 0) {
            1
        } else {
            settings.column
        }

        // settings.ratio must be non-null or this throws. dimens[0] is used as the width and
        // dimens[1] as the height below.
        val dimens = Tool.getWidthHeightWithColumn(settings.ratio!!, columns!!)

        val image = helper.getView<ImageView>(R.id.image)
        val layoutParams = RelativeLayout.LayoutParams(dimens[0], dimens[1])

        if (orientation == BannerSingleAdapter.Orientation.VERTICAL) {
            image.layoutParams = layoutParams
        } else {
            helper.itemView.layoutParams = layoutParams
        }

        image.loadUrl(item.image.getLocaleValueWithDefault())

        image.setOnClickListener {
            val typeArr = item.type_arr
            // This mutates the item's own list, so the fallback TypeItem built from type and
            // type_id is added only on the first tap; later taps find it non-empty.
            if (typeArr.isEmpty()) {
                typeArr.add(TypeItem(item.type, item.type_id))
            }

            val type_order = if (orientation == BannerSingleAdapter.Orientation.VERTICAL) {
                "yatay_vitrin"
            } else {
                "dikey_vitrin"
            }

            // A missing header is sent as an empty string, both here and in the callback below.
            AnalyticsFunctions.clickItemShowCase(AnalyticsFunctions.ClickShowCaseAnalyticData(
                    settings.header?.getLocaleValueWithDefault() ?: "",
                    item.type_id,
                    item.type,
                    type_order
            ))

            this.typeArrParser?.invoke(typeArr, PreviousPage.index, settings.header?.getLocaleValueWithDefault()
                    ?: "")

        }
    }
}
