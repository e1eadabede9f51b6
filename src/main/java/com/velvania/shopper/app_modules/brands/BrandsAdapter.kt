/*
 * Binds each brand CategoryModel from the given list into an item_brands_list cell. The image URL
 * first goes through Tool.encodeTurkishCharactersInUrl, and the name is shown in the semi-bold
 * typeface.
 */
package com.velvania.shopper.app_modules.brands

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.CategoryModel
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.loadUrl

class BrandsAdapter(val items: ArrayList<CategoryModel>) : BaseQuickAdapter<CategoryModel, BaseViewHolder>(R.layout.item_brands_list,items) {

    override fun convert(helper: BaseViewHolder?, item: CategoryModel?) {
        val imageView = helper?.getView<ImageView>(R.id.image_view)
        val textView = helper?.getView<TextView>(R.id.name)
        textView?.typeface = TypeFace.getSemiBold()

        // Image and name are set only when both are non-null. If either is missing, the cell's
        // image and text are left as they were.
        if (item?.name ?: null != null && item?.image != null) {
            val url = Tool.encodeTurkishCharactersInUrl(item?.image ?: "")
            imageView?.loadUrl(url)
            textView?.text = item?.name
        }
    }
}
