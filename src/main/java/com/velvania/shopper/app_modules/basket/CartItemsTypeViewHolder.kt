/*
 * Binds a cart lines row. It looks up the row in baseItems by position, toggles the header, and
 * nests a vertical CartProductItemAdapter built from the row's ProductsBean options and the cart
 * settings. Each basket listener is then set on that adapter. onProductItemListener is fixed when
 * the holder is created and goes to each new adapter's constructor.
 */
package com.velvania.shopper.app_modules.basket

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * The basket's "cart_items" row: the cart lines (the row's options) in a CartProductItemAdapter,
 * with the basket's line listeners. onProductItemListener receives the shown lines.
 */
class CartItemsTypeViewHolder(
    v: View,
    private val onProductItemListener: (ArrayList<GetCartResponseItem.DataBean.ProductsBean>) -> Unit
) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.title)
    val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

    fun bind(
        baseItems: ArrayList<CommonPageItem>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: GetCartResponseItem.DataBean?,
        cartItemRemoveClickListener: CartProductItemAdapter.customClickListener?,
        cartItemClickListener: CartProductItemAdapter.customClickListener?,
        giftAndOrderNoteListener: CartProductItemAdapter.GiftAndOrderNoteListener?,
        personalizationListener: CartProductItemAdapter.PersonalizationListener?,
        personalizationImageUploadListener: CartProductItemAdapter.PersonalizationImageUploadListener?,
        changeCountListener: CartProductItemAdapter.ChangeCountListener?,
        inputProductCount: CartProductItemAdapter.InputProductCount?
    ) {
        // position must be a valid index into baseItems, otherwise this lookup throws.
        val row = baseItems[position]
        val holder = holder as CartItemsTypeViewHolder
        if (row.is_header_visible) {
            holder.title.visibility = View.VISIBLE
            holder.title.text = row.header?.getLocaleValueWithDefault()
        } else {
            holder.title.visibility = View.GONE
        }
        // Without the cart settings there is nothing to lay the lines out with.
        if (item == null) {
            // Clearing the adapter keeps a recycled view from showing another row's old lines.
            holder.recyclerView.adapter = null
            return
        }
        val products = ArrayList<GetCartResponseItem.DataBean.ProductsBean>()
        // Only options that are ProductsBean instances are kept, so other option types are
        // skipped. Null options give an empty list.
        row.options?.forEach { if (it is GetCartResponseItem.DataBean.ProductsBean) products.add(it) }
        // A fresh adapter is made on every bind, so all listeners are assigned again each time. A
        // listener passed as null stays null on the adapter.
        val adapter = CartProductItemAdapter(products, item, onProductItemListener)
        adapter.cartItemRemoveClickListener = cartItemRemoveClickListener
        adapter.cartItemClickListener = cartItemClickListener
        adapter.giftAndOrderNoteListener = giftAndOrderNoteListener
        adapter.personalizationListener = personalizationListener
        adapter.personalizationImageUploadListener = personalizationImageUploadListener
        adapter.changeCountListener = changeCountListener
        adapter.inputProductCount = inputProductCount
        holder.recyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        // Nested scrolling is off so the inner list does not scroll on its own inside the basket's
        // outer list.
        holder.recyclerView.isNestedScrollingEnabled = false
        holder.recyclerView.adapter = adapter
    }
}
