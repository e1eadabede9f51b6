/*
 * Binds each AlarmItem to one row of the price alarm list. CustomViewHolder binds the row layout
 * once and sets the current price colour at creation, and convert fills the row each time it is
 * shown. convert sets the remaining days, the record date, both prices formatted for the Turkish
 * locale, the price visibility and the Glide image. It also registers the delete button so the
 * list's child-click listener receives its taps. displayVat is set for each row just before that
 * row's price strings read it.
 */
package com.velvania.shopper.app_modules.alarm

import android.view.View
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemPriceAlarmListBinding
import com.velvania.shopper.model.data.AlarmItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.toBooleanVelvaNia
import java.util.Calendar
import java.util.Locale

class PriceAlarmListAdapter(val items: ArrayList<AlarmItem>) :
    BaseQuickAdapter<AlarmItem, PriceAlarmListAdapter.CustomViewHolder>(R.layout.item_price_alarm_list, items) {

    private val TAG: String = PriceAlarmListAdapter::class.java.simpleName

    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {
        /**
         * bind can return null, so every binding access below is null-safe.
         */
        val binding = DataBindingUtil.bind<ItemPriceAlarmListBinding>(v)
        init {
            binding?.currentPrice?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        }
    }

    private var displayVat = false

    override fun convert(holder: CustomViewHolder?, item: AlarmItem?) {
        Logger.d(TAG, "alert item record_time : ${item?.RecordTime} time_now : ${Calendar.getInstance().timeInMillis}")
        // A missing RemainingDay counts as 1 and uses the singular label; 3 gives "3" plus the
        // plural label.
        val day = item?.RemainingDay ?: 1
        val remainingDay =
            "$day ${mContext.getString(if (day > 1) R.string.alarm_days else R.string.alarm_day)}"
        // RecordTime is in seconds and is scaled to milliseconds; a null time formats epoch zero.
        val recordDate = Toolkt.sdf.format(item?.RecordTime?.times(1000) ?: 0L)

        holder?.binding?.dayOfRemaining?.text = remainingDay
        holder?.binding?.dateOfRecord?.text = recordDate
        displayVat = item?.ProductData?.display_vat?.toBooleanVelvaNia() ?: false
        holder?.binding?.data = item

        val currentPrice = item?.CurrentPrice ?: 0.0
        val alertPrice = item?.AlarmPrice ?: 0.0
        // The precision comes from CustomerValues.virguleChar; if it is 2, the Turkish locale
        // turns 1234.5 into "1.234,50". The VAT label is appended only when displayVat is false.
        val currentPriceStr = String.format(
            Locale("tr", "TR"), "%,." + CustomerValues.virguleChar
                    + "f", currentPrice
        ) + " " + item?.Currency + if (!displayVat) " " + mContext.getString(R.string.vat) else ""
        val alertPriceStr = String.format(
            Locale("tr", "TR"), "%,." + CustomerValues.virguleChar
                    + "f", alertPrice
        ) + " " + item?.Currency + if (!displayVat) " " + mContext.getString(R.string.vat) else ""

        holder?.binding?.currentPrice?.text = currentPriceStr
        holder?.binding?.alarmPrice?.text = alertPriceStr

        // Prices are hidden for display products ("1"). Without a login they are hidden when
        // forceDealer or hidePricesIfNoLogin is true. They are also hidden when
        // hidePricesIfNoStock is true and the product is out of stock. Null flags count as false,
        // and a null in_stock counts as in stock.
        val showPrices =
            item?.ProductData?.is_display_product != "1"
                    && ((InitConstants.forceDealer != true && InitConstants.hidePricesIfNoLogin != true)
                    || CustomerValues.isLogin())
                    && (InitConstants.hidePricesIfNoStock != true || (item?.ProductData?.in_stock ?: true))
        if (showPrices) {
            holder?.binding?.currentPrice?.visibility = View.VISIBLE
            holder?.binding?.alarmPrice?.visibility = View.VISIBLE
        } else {
            holder?.binding?.currentPrice?.visibility = View.GONE
            holder?.binding?.alarmPrice?.visibility = View.GONE
        }
        // A missing small image passes an empty string to the encoder and Glide.
        val photoLink = Tool.encodeTurkishCharactersInUrl(item?.ProductData?.image?.small ?: "")

        holder?.binding?.photo?.let {
            Glide.with(it.context)
                .load(photoLink)
                .apply(
                    RequestOptions()
                        .fitCenter()
                )
                .into(it)
        }
        holder?.binding?.deleteAlarm?.let {
            holder.addOnClickListener(it.id)
        }
    }
}
