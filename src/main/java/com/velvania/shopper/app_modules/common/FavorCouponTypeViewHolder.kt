/*
 * Binds a card with a title, an icon and a text for the cart's coupon action. The init block
 * styles the views once per holder: right-to-left direction when the current language is RTL,
 * semi-bold and medium fonts, black text, start gravity and an icon tinted with the app's main
 * colour. It also keeps the view's context for string lookups. bind then shows or hides the title
 * from the page settings and picks the text from the cart item's coupon price.
 */
package com.velvania.shopper.app_modules.common

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.getLocaleValueWithDefault

class FavorCouponTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {


    private val doABeautyTextViewTitle: TextView = v.findViewById(R.id.do_a_beauty_title_text_view)
    private val doABeautyImageView: ImageView = v.findViewById(R.id.do_a_beauty_image_view)
    private val doABeautyTextView: TextView = v.findViewById(R.id.do_a_beauty_text_view)
    val doABeautyCardView: CardView = v.findViewById(R.id.do_a_beauty_card_view)

    /**
     * Set in init from the holder's view and used only to resolve strings in bind.
     */
    private var context: Context? = null

    init {
        if (CustomerValues.isCurrentLanguageRTL) {
            doABeautyTextView.textDirection = TextView.TEXT_DIRECTION_RTL
            doABeautyTextViewTitle.textDirection = TextView.TEXT_DIRECTION_RTL
        }

        doABeautyTextViewTitle.typeface = TypeFace.getSemiBold()
        doABeautyTextViewTitle.setTextColor(Color.BLACK)

        doABeautyTextView.typeface = TypeFace.getMedium()
        doABeautyTextView.setTextColor(Color.BLACK)
        doABeautyTextView.gravity = Gravity.START
        doABeautyImageView.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
        context = v.context
    }

    /**
     * The views changed are those of holder, not of this instance, and holder must be a
     * FavorCouponTypeViewHolder or the cast throws ClassCastException.
     */
    fun bind(baseItem: CommonPageItem, holder: RecyclerView.ViewHolder, item: GetCartResponseItem.DataBean?) {
        val viewHolder = holder as FavorCouponTypeViewHolder
        if(baseItem.is_header_visible){
            viewHolder.doABeautyTextViewTitle.visibility= View.VISIBLE
            // A null header leaves the visible title empty.
            viewHolder.doABeautyTextViewTitle.text = baseItem.header?.getLocaleValueWithDefault()
        }else{
            viewHolder.doABeautyTextViewTitle.visibility = View.GONE
        }

        // When the item or its price_coupon is null, the text is left untouched.
        item?.price_coupon?.apply {
            // A coupon price above zero, say 5.0, shows cancel_the_coupon; 0 or less shows
            // do_a_beauty.
            if (toDouble() > 0.00)
                viewHolder.doABeautyTextView.text = context?.resources?.getString(R.string.cancel_the_coupon)
            else
                viewHolder.doABeautyTextView.text = context?.resources?.getString(R.string.do_a_beauty)
        }
    }
}
