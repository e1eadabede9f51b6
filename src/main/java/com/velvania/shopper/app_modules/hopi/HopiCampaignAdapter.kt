/*
 * Binds each campaign to a row with a radio button, an optional deadline and a divider line,
 * through BaseQuickAdapter's convert callback. Every call sets fonts, label, deadline visibility,
 * checked state and divider visibility afresh, so a reused row keeps nothing from the campaign it
 * showed before. The deadline comes from finish_date in seconds and is formatted with Toolkt.sdf.
 */
package com.velvania.shopper.app_modules.hopi

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Toolkt

class HopiCampaignAdapter(val items: List<HopiDataModel.Campaign>) :
    BaseQuickAdapter<HopiDataModel.Campaign, BaseViewHolder>(R.layout.item_hopi_campaign, items) {

    private val TAG = HopiCampaignAdapter::class.java.simpleName

    override fun convert(helper: BaseViewHolder?, item: HopiDataModel.Campaign?) {
        val radioButton = helper?.getView<RadioButton>(R.id.radio_button)
        val textViewDeadline = helper?.getView<TextView>(R.id.deadline)
        val textViewTime = helper?.getView<TextView>(R.id.time)
        val line = helper?.getView<View>(R.id.line)

        radioButton?.typeface = TypeFace.getMedium()
        textViewDeadline?.typeface = TypeFace.getBold()
        textViewTime?.typeface = TypeFace.getBold()

        // An empty name shows the string resource instead. A null item or null name fails this
        // test and falls through to an empty label.
        if (item?.name == ""){
            radioButton?.text = mContext.getString(R.string.hopi_continue_without_campaign_selection)
        } else{
            radioButton?.text = item?.name ?: ""
        }
        try {
            Logger.d(TAG, "finish date : " + item?.finish_date)
            // finish date is given in seconds; converted to milliseconds below
            val deadLine = (item?.finish_date ?: "").toLongOrNull() ?: 0
            // A zero or negative value hides both deadline views.
            if (deadLine * 1000 > 0) {
                textViewTime?.visibility = View.VISIBLE
                textViewDeadline?.visibility = View.VISIBLE
                textViewTime?.text = " " + Toolkt.sdf.format(deadLine * 1000)
            } else {
                textViewTime?.visibility = View.GONE
                textViewDeadline?.visibility = View.GONE
            }
        } catch (e: Exception) {
            Logger.d(TAG, "Tarih formatında problem var " + e.localizedMessage)
            textViewTime?.visibility = View.GONE
            textViewDeadline?.visibility = View.GONE
        }
        // A null item or null flag leaves the button unchecked.
        radioButton?.isChecked = item?.checked ?: false
        // Uses equality, so any campaign equal to the final one also loses its divider.
        line?.visibility = if (item == items.last()) View.GONE else View.VISIBLE
    }
}
