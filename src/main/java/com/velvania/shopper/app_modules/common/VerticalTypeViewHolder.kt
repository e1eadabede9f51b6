/*
 * Binds a vertical banner row. It reads the row from baseItems by position, converts its untyped
 * options into SimpleDynamicItem banners with a Gson round trip, and hands them, with the row, to
 * a BannerSingleAdapter in vertical mode on a grid layout. typeArrParser is passed on to that
 * adapter.
 */
package com.velvania.shopper.app_modules.common

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.SimpleDynamicItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.getLocaleValueWithDefault
import java.lang.reflect.Type

/**
 * A "vertical" banner row of a page built from CommonPageItem sections: the banners in a grid of
 * the row's column count, each sized by the row's ratio, with the header when it is visible.
 */
class VerticalTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.title)
    val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

    init {
        title.typeface = TypeFace.getSemiBold()
        title.setTextColor(Color.BLACK)
        title.gravity = Gravity.START
    }

    fun bind(
        baseItems: ArrayList<CommonPageItem>,
        holder: RecyclerView.ViewHolder,
        position: Int,
        typeArrParser: ((typeArr: List<TypeItem>?, origin: String, header: String) -> Unit)?
    ) {
        val item = baseItems[position]
        // A column count of 0 becomes 1 so GridLayoutManager gets a usable span count. For
        // example, column 0 gives one banner per line and column 2 gives two.
        val columns = if (item.column == 0) 1 else item.column

        // The options come as parsed JSON; they are read again as banners.
        val jsonArray = Gson().toJsonTree(if (!item.options.isNullOrEmpty()) item.options else ArrayList<Any>()).asJsonArray
        val listType: Type = TypeToken.getParameterized(ArrayList::class.java, SimpleDynamicItem::class.java).type
        // Null or empty options were turned into an empty JSON array above, so contentItems ends
        // up empty rather than the conversion failing.
        val contentItems = Gson().fromJson<ArrayList<SimpleDynamicItem>>(jsonArray, listType) ?: arrayListOf()

        val holder = holder as VerticalTypeViewHolder
        if (item.is_header_visible) {
            // The text direction is forced to RTL only when the app's current language is right to
            // left.
            if (CustomerValues.isCurrentLanguageRTL)
                holder.title.textDirection = View.TEXT_DIRECTION_RTL
            holder.title.visibility = View.VISIBLE
            holder.title.text = item.header?.getLocaleValueWithDefault()
        } else {
            holder.title.visibility = View.GONE
        }

        val adapter = BannerSingleAdapter(contentItems, item, BannerSingleAdapter.Orientation.VERTICAL)
        adapter.typeArrParser = typeArrParser
        // A new grid layout manager and adapter are created on every bind, replacing those of a
        // recycled view.
        holder.recyclerView.layoutManager = GridLayoutManager(holder.itemView.context, columns)
        holder.recyclerView.adapter = adapter
    }
}
