/*
 * A RecyclerView adapter over a list that may be null, which counts as no rows. onCreateViewHolder
 * inflates a balloon item and ViewHolder styles it once. onBindViewHolder fills in the name and
 * image and sets a click handler. The handler sends the analytics event and then picks the address
 * to open.
 */
package com.velvania.shopper.app_modules.showcase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.intentBrowser
import com.velvania.shopper.util.loadUrl

/**
 * The shop's social media accounts: an icon with its name each. A tap opens the account's address
 * (url, or link when url is empty) in the browser.
 */
class ShowcaseSocialMediaAdapter(
    private val items: ArrayList<IndexItem.OptionsBean>?
) : RecyclerView.Adapter<ShowcaseSocialMediaAdapter.ViewHolder>() {

    /**
     * Typeface, colours and background are set in init, so each view is styled once when it is
     * created rather than on every bind.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val image: ImageView = v.findViewById(R.id.image)

        init {
            title.typeface = TypeFace.getSemiBold()
            title.setTextColor(ColorsAndBackgrounds.getIndexTitleColor())
            v.setBackgroundColor(ColorsAndBackgrounds.getSocialMediaBackgroundColor())
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_showcase_catalog_balloons, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list already gives zero rows, so this return is never reached while the list is
        // null.
        val item = items?.get(position) ?: return
        holder.title.text = item.name
        holder.image.loadUrl(item.image)
        // The listener is replaced on every bind, so a recycled view opens its current item and
        // not the one it held before.
        holder.itemView.setOnClickListener {
            AnalyticsFunctions.clickItemShowCase(
                AnalyticsFunctions.ClickShowCaseAnalyticData(item.name, item.type_id, item.type, "sosyal_medya")
            )
            // url wins only when it is non-empty. For example, url "" with link "x" gives "x", and
            // url null with link null gives null.
            val address = if (!item.url.isNullOrEmpty()) item.url else item.link
            // A null or empty address opens nothing, but the analytics event above has already
            // been sent.
            address?.takeIf { it.isNotEmpty() }?.intentBrowser(holder.itemView.context)
        }
    }
}
