/*
 * Binds each SortModel to a row that shows its name in the medium typeface, with a radio button
 * checked from its selected flag. A null item shows empty text and an unchecked button.
 */
package com.velvania.shopper.app_modules.filter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.SortModel

class SortAdapter(val items: List<SortModel>) : BaseQuickAdapter<SortModel, BaseViewHolder>(R.layout.item_sort_fragment, items) {
    override fun convert(helper: BaseViewHolder?, item: SortModel?) {
        helper?.getView<TextView>(R.id.text_view)?.typeface = TypeFace.getMedium()
        helper?.setText(R.id.text_view, item?.name ?: "")
        helper?.setChecked(R.id.radio_button, item?.selected ?: false)
    }
}
