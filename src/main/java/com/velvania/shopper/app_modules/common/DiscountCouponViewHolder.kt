/*
 * Binds a discount coupon row: a header text, an icon tinted with the app's main colour, and a row
 * click that reports the title currently shown.
 */
package com.velvania.shopper.app_modules.common

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.model.Translation
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.getLocaleValueWithDefault

class DiscountCouponViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    val tvHeader = itemView.findViewById<TextView>(R.id.tv_header)
    val imgIcon = itemView.findViewById<ImageView>(R.id.img_icon)

    fun bind(clickListener: ((title: String) -> Unit)? = null, header: Translation<String>?) {
        // With no header translation, the discount_coupon string resource is shown instead.
        tvHeader.text = header?.getLocaleValueWithDefault()
                ?: itemView.context.getString((R.string.discount_coupon))

        imgIcon.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
        // The text is read at click time, so the listener receives whichever title was shown,
        // fallback included. A null listener makes the click do nothing.
        itemView.setOnClickListener { clickListener?.invoke(tvHeader.text.toString()) }
    }

}
