/*
 * Binds one delivery slot per row, drawing every state straight from the model, so a change to
 * IsSelected or Status shows only after the rows are bound again.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import android.graphics.Color
import android.widget.RadioButton
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.LocationBasedOperationModel

/**
 * The delivery operations of one day: start and end time, the chosen one checked, the full ones
 * (status false) greyed out.
 */
class SelectDeliveryTimeAdapter(items: List<LocationBasedOperationModel?>) :
    BaseQuickAdapter<LocationBasedOperationModel?, BaseViewHolder>(R.layout.item_select_delivery_time, items) {

    override fun convert(helper: BaseViewHolder, item: LocationBasedOperationModel?) {
        // Only an explicit Status of false marks a slot as full; a null item or a null Status
        // counts as available and keeps the button enabled.
        val available = item?.Status != false
        val time = helper.getView<TextView>(R.id.time)
        time.text = "${item?.TimeStart} - ${item?.TimeEnd}"
        time.typeface = TypeFace.getMedium()
        time.setTextColor(if (available) Color.parseColor("#212121") else Color.parseColor("#C8C8C8"))
        val radioButton = helper.getView<RadioButton>(R.id.radio_button)
        // The check mark comes only from IsSelected; this binder sets no listener on the button,
        // so the model is not changed by a tap here.
        radioButton.isChecked = item?.IsSelected == true
        radioButton.isEnabled = available
    }
}
