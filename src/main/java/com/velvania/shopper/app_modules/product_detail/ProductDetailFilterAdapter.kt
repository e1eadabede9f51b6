/*
 * Fills the product detail's feature list: BaseQuickAdapter inflates item_product_detail_filter
 * for each item and calls convert, which puts the feature in a bold title and its value in a
 * medium-weight name.
 */
package com.velvania.shopper.app_modules.product_detail

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.data.ProductDetailFilterItem

/**
 * The product's features, one row each: the feature (id) and its value (name).
 */
class ProductDetailFilterAdapter(val items: List<ProductDetailFilterItem>) :
    BaseQuickAdapter<ProductDetailFilterItem, BaseViewHolder>(R.layout.item_product_detail_filter, items) {
    /**
     * Typefaces are set again on every bind. A null item or field sets an empty string, so a
     * reused row never keeps text from its last item.
     */
    override fun convert(helper: BaseViewHolder?, item: ProductDetailFilterItem?) {
        helper?.getView<TextView>(R.id.title)?.typeface = TypeFace.getBold()
        helper?.getView<TextView>(R.id.name)?.typeface = TypeFace.getMedium()
        helper?.setText(R.id.title, item?.id ?: "")
        helper?.setText(R.id.name, item?.name ?: "")
    }
}
