/*
 * Binds each coupon to a row of the item_coupon_list layout through its data binding, formatting
 * the discount, minimum price and date fields with the currency given at construction. The holder
 * creates the binding from the row view, and convert fills it for each item the base adapter
 * shows. A copy button in each row puts the coupon code on the clipboard, then briefly shows a
 * confirmation look until a delayed task restores it.
 */
package com.velvania.shopper.app_modules.coupon

import android.os.Handler
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemCouponListBinding
import com.velvania.shopper.model.data.CouponModel
import com.velvania.shopper.util.copyToClipboard
import com.velvania.shopper.util.productDecimalFormat

class CouponListAdapter(val items: List<CouponModel>?, val currency : String) :
    BaseQuickAdapter<CouponModel, CouponListAdapter.CustomViewHolder>(R.layout.item_coupon_list, items) {

    private val TAG = CouponListAdapter::class.java.simpleName
    private var buttonTextSize: Float? = null

    override fun convert(helper: CustomViewHolder?, item: CouponModel?) {
        item?.let {
            helper?.binding?.data = it
            // Only a percentType equal to "1" puts the currency after the formatted value; any
            // other value, null included, shows a leading percent sign instead.
            helper?.binding?.percentValueTextView?.text = if(it.percentType == "1") {
                "${it.percentValue?.productDecimalFormat()} $currency"
            } else {
                "% ${it.percentValue?.productDecimalFormat()}"
            }

            if(helper != null) {
                val isUsed = it.isUsed
                helper?.binding?.isUsed?.apply {
                    // Only an isUsed of exactly 1 shows the used text in green; null, 0 or any
                    // other number shows the not-used text in red.
                    if(isUsed != null && isUsed == 1) {
                        this.setTextColor(ContextCompat.getColor(mContext, R.color.md_green_600))
                        this.text = mContext.getString(R.string.used)
                    } else {
                        this.setTextColor(ContextCompat.getColor(mContext, R.color.md_red_600))
                        this.text = mContext.getString(R.string.not_used)
                    }
                }
            }

            helper?.binding?.minPriceTextView?.text = "${it.priceMinLimit?.productDecimalFormat()} $currency"
            // substringBeforeLast drops the last colon and what follows, so "10:30:00" becomes
            // "10:30"; a value with no colon is shown unchanged.
            helper?.binding?.startDateTextView?.text = it.startDate?.substringBeforeLast(":")
            helper?.binding?.finishDateTextView?.text = it.finishDate?.substringBeforeLast(":")

            helper?.binding?.copyButton?.apply {
                // The listener is set again on every bind, replacing the one from the row's
                // previous item, so a click copies the coupon bound at that moment; a null code
                // copies an empty string.
                setOnClickListener { view ->
                    mContext.copyToClipboard(it.code ?: "")
                    view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_green_600))

                    // The 8sp confirmation text size is put back to 12sp by the delayed task.
                    helper?.binding?.copyButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f)
                    helper?.binding?.copyButton?.text = mContext.getString(R.string.copied)

                    // Restore the button's normal look after a short delay
                    Handler().postDelayed({
                        // Handler() uses the looper of the thread handling the click, so this
                        // restore runs on that same thread 1500 ms later.
                        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_main_color))

                        helper?.binding?.copyButton?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
                        helper?.binding?.copyButton?.text = mContext.getString(R.string.copy_item)

                    }, 1500)
                }
            }
        }
    }

    inner class CustomViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is created once per row view and reused on every later bind of that view.
         */
        val binding = DataBindingUtil.bind<ItemCouponListBinding>(view)
    }
}
