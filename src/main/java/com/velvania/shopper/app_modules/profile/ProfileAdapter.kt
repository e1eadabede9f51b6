/*
 * Draws ProfileItem rows from item_profile through BaseQuickAdapter's convert. The icon is tinted
 * with the app main color, the title uses the medium typeface, and the mini_orange badge shows
 * only when hasMiniOrange is true.
 */
package com.velvania.shopper.app_modules.profile

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.ProfileItem
import com.velvania.shopper.util.ColorsAndBackgrounds

class ProfileAdapter(val items: ArrayList<ProfileItem>) : BaseQuickAdapter<ProfileItem, BaseViewHolder>(R.layout.item_profile, items){
    override fun convert(helper: BaseViewHolder?, item: ProfileItem?) {
        val imageView   = helper?.getView<ImageView>(R.id.icon_image)
        val title       = helper?.getView<TextView>(R.id.title)
        val miniOrange  = helper?.getView<ImageView>(R.id.mini_orange)

        imageView?.setColorFilter(ColorsAndBackgrounds.getAppMainColor())
        title?.typeface = TypeFace.getMedium()

        miniOrange?.visibility = if(item?.hasMiniOrange == true) View.VISIBLE else View.GONE

        val itemTitle = item?.title
        // The description is wrapped in parentheses only when it is non-empty. Title "Orders" with
        // description "3" gives "Orders (3)", and an empty description gives "Orders " with a
        // trailing space.
        val descriptionText = if(!item?.description.isNullOrEmpty())
            "("+item?.description+")" else ""
        val combineText = "$itemTitle $descriptionText"
        title?.text = combineText

        // A null item or image falls back to resource id 0.
        imageView?.setImageResource(item?.image ?: 0)
    }

}
