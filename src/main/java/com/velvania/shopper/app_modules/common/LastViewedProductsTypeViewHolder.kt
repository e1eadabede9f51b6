/*
 * Binds the last viewed row by reading ProductItem values out of the row's options. Options that
 * arrive as untyped parsed JSON are converted through Gson, and the passed favourites are used
 * when no products result. The header and list are hidden when the chosen list is empty, and each
 * bind creates a new adapter kept in favoriteAdapter.
 */
package com.velvania.shopper.app_modules.common

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.basket.BasketFavoriteAndLastViewedAdapter
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * The "last_viewed_products" row of the basket page: the products the customer looked at last
 * (the row's options), in a horizontal list with add to cart and variant choice. Without last
 * viewed products the favourites are offered instead. The adapter of the row is kept in
 * favoriteAdapter.
 */
class LastViewedProductsTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.title)
    val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)
    var favoriteAdapter: BasketFavoriteAndLastViewedAdapter? = null

    init {
        title.typeface = TypeFace.getSemiBold()
        title.setTextColor(Color.BLACK)
        // The horizontal layout manager is set once in init, since bind never changes it.
        recyclerView.layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun bind(
        favoriteItem: ArrayList<ProductItem>,
        item: CommonPageItem,
        selectedCategory: ((position: Int) -> Unit)?,
        addBasket: (ProductItem, position: Int) -> Unit,
        openProduct: (ProductItem) -> Unit,
        variant: (isOpenBottomSheet: Boolean, item: ProductItem, position: Int) -> Unit
    ) {
        // Options that are already ProductItem instances are used directly; options of other types
        // yield an empty list here.
        val lastViewed: ArrayList<ProductItem> = item.options?.filterIsInstance<ProductItem>()?.let { ArrayList(it) }
            ?: arrayListOf()
        // Only when no option is a ProductItem is the whole options list round-tripped through a
        // JSON tree into ProductItem objects. A mixed list keeps only its ProductItem entries.
        if (lastViewed.isEmpty() && !item.options.isNullOrEmpty()) {
            val type = TypeToken.getParameterized(ArrayList::class.java, ProductItem::class.java).type
            lastViewed.addAll(Gson().fromJson<ArrayList<ProductItem>>(Gson().toJsonTree(item.options), type) ?: arrayListOf())
        }
        val products = if (lastViewed.isNotEmpty()) lastViewed else favoriteItem

        // The header shows only when it is enabled and there are products to show under it.
        if (item.is_header_visible && products.isNotEmpty()) {
            title.visibility = View.VISIBLE
            title.text = item.header?.getLocaleValueWithDefault()
        } else {
            title.visibility = View.GONE
        }
        recyclerView.visibility = if (products.isEmpty()) View.GONE else View.VISIBLE

        favoriteAdapter = BasketFavoriteAndLastViewedAdapter(products, addBasket, variant, openProduct)
        recyclerView.adapter = favoriteAdapter
    }
}
