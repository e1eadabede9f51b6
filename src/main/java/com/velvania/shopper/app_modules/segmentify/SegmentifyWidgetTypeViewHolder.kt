/*
 * The holder sets the title font and a vertical, non-nested-scrolling list once. Each bind reads
 * the row at position, turns its options into showcase models, shows or hides the header, and
 * gives the list a new ProductDetailShowcaseParentAdapter.
 */
package com.velvania.shopper.app_modules.segmentify

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseParentAdapter
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * The "segmentify_widget" row of a page built from CommonPageItem sections: the recommendation
 * widgets in the row's options (a title with its products each), one under the other. A product
 * tap goes to openProduct.
 */
class SegmentifyWidgetTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.title)
    val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

    init {
        title.typeface = TypeFace.getSemiBold()
        recyclerView.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.isNestedScrollingEnabled = false
    }

    fun bind(
        baseItems: ArrayList<CommonPageItem>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        openProduct: (ProductItem) -> Unit
    ) {
        val item = baseItems[position]
        val widgets: ArrayList<ProductDetailShowcaseModel> =
            ArrayList(item.options?.filterIsInstance<ProductDetailShowcaseModel>() ?: emptyList())
        // Options are converted only when none of them is already a ProductDetailShowcaseModel:
        // Gson writes them to a tree and reads it back as that list. If some options are typed,
        // the untyped ones are dropped.
        if (widgets.isEmpty() && !item.options.isNullOrEmpty()) {
            // The parameterised type makes Gson build ProductDetailShowcaseModel elements rather
            // than generic maps.
            val type = TypeToken.getParameterized(ArrayList::class.java, ProductDetailShowcaseModel::class.java).type
            widgets.addAll(Gson().fromJson<ArrayList<ProductDetailShowcaseModel>>(Gson().toJsonTree(item.options), type) ?: arrayListOf())
        }

        // The holder passed in must be this class, or the cast throws ClassCastException.
        val holder = holder as SegmentifyWidgetTypeViewHolder
        val header = item.header?.getLocaleValueWithDefault()
        // A null or empty localized header hides the title even when is_header_visible is true,
        // and GONE leaves no gap.
        if (item.is_header_visible && !header.isNullOrEmpty()) {
            holder.title.visibility = View.VISIBLE
            holder.title.text = header
        } else {
            holder.title.visibility = View.GONE
        }
        holder.recyclerView.adapter = ProductDetailShowcaseParentAdapter(widgets, openProduct)
    }
}
