/*
 * Shows each campaign as a single name row with a divider, and hides the divider on the last row.
 */
package com.velvania.shopper.app_modules.hopi

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.HopiDataModel

class HopiCampaignOtherAdapter(val items: List<HopiDataModel.Campaign>) :
    BaseQuickAdapter<HopiDataModel.Campaign, BaseViewHolder>(R.layout.item_hopi_other_campaign, items) {

    override fun convert(helper: BaseViewHolder?, item: HopiDataModel.Campaign?) {
        val textView = helper?.getView<TextView>(R.id.text_view)
        val line = helper?.getView<View>(R.id.line)

        textView?.typeface = TypeFace.getMedium()
        // A null item or null name shows an empty label.
        textView?.text = item?.name ?: ""
        // This is an equality check, so a duplicate of the final campaign also hides its divider.
        line?.visibility = if (item == items.last()) View.GONE else View.VISIBLE
    }
}
