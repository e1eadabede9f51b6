/*
 * Binds each AlarmItem to a data-bound row. The row shows the remaining days with a singular or
 * plural word, the record date, the product title and a Glide-loaded photo. It registers the
 * delete button as a clickable child, so AlarmListActivity's child-click listener gets its taps.
 */
package com.velvania.shopper.app_modules.alarm

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemStockAlarmListBinding
import com.velvania.shopper.model.data.AlarmItem
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt

/**
 * One row per back-in-stock alarm: the product's photo and title, when the alarm was set, how many
 * days it stays, and its delete button.
 */
class StockAlarmListAdapter(val items: ArrayList<AlarmItem>) :
    BaseQuickAdapter<AlarmItem, StockAlarmListAdapter.CustomViewHolder>(R.layout.item_stock_alarm_list, items) {

    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {
        val binding = DataBindingUtil.bind<ItemStockAlarmListBinding>(v)
    }

    override fun convert(holder: CustomViewHolder?, item: AlarmItem?) {
        // A missing RemainingDay shows as 1, and only counts above 1 take the plural word. For
        // example, 3 shows "3 " plus alarm_days, while 0 shows alarm_day.
        val day = item?.RemainingDay ?: 1
        holder?.binding?.dayOfRemaining?.text =
            "$day ${mContext.getString(if (day > 1) R.string.alarm_days else R.string.alarm_day)}"
        // RecordTime is in seconds, as in the price alarm rows.
        holder?.binding?.dateOfRecord?.text = Toolkt.sdf.format(item?.RecordTime?.times(1000) ?: 0L)
        holder?.binding?.productTitle?.text = item?.ProductData?.title ?: ""

        // The small image link goes through Tool.encodeTurkishCharactersInUrl before loading; a
        // missing image gives an empty link.
        val photoLink = Tool.encodeTurkishCharactersInUrl(item?.ProductData?.image?.small ?: "")
        holder?.binding?.photo?.let {
            Glide.with(it.context)
                .load(photoLink)
                .apply(RequestOptions().fitCenter())
                .into(it)
        }
        // Without this registration, taps on the delete button would never reach the activity's
        // child-click listener.
        holder?.binding?.deleteAlarm?.let {
            holder.addOnClickListener(it.id)
        }
    }
}
