/*
 * Shows a list of store branches in a RecyclerView and lets a text query narrow it. It keeps the
 * full list beside the list on screen. changeData replaces both lists. filter rebuilds only the
 * list on screen, working from the full list. Each row shows the branch's title, address, location
 * parts and distance, and a tap passes that branch to the constructor callback.
 */
package com.velvania.shopper.app_modules.store_branches

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.ItemOurStoresBinding
import com.velvania.shopper.model.OurStoresItem
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import java.util.Locale

class OurStoreAdapter(
    items: List<OurStoresItem.DataBean>,
    val onClickListener: (OurStoresItem.DataBean) -> Unit
) : RecyclerView.Adapter<OurStoreAdapter.ViewHolder>() {
    /**
     * Unfiltered list that filter always searches, so each query starts from every branch and
     * results of an earlier query do not stack.
     */
    private var originalItem: List<OurStoresItem.DataBean>
    var items: List<OurStoresItem.DataBean>

    init {
        this.items = items
        originalItem = items
    }

    @SuppressLint("NotifyDataSetChanged")
    fun changeData(data: List<OurStoresItem.DataBean>) {
        items = data
        // Resetting both lists drops any active filter, so new data shows in full until filter
        // runs again.
        originalItem = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOurStoresBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        var filtered: MutableList<OurStoresItem.DataBean>? = null
        if (query.length > 0) {
            filtered = ArrayList()
            for (item in originalItem) {
                // Each field is lowercased with the default locale and the query is used as given,
                // so "ank" matches a branch in "Ankara" through "ankara".
                if (item.branchOfficeName.lowercase(Locale.getDefault()).contains(query) ||
                        item.city.lowercase(Locale.getDefault()).contains(query) ||
                        item.address.lowercase(Locale.getDefault()).contains(query) ||
                        item.neighbourhood.lowercase(Locale.getDefault()).contains(query) ||
                        item.district.lowercase(Locale.getDefault()).contains(query) ||
                        item.country.lowercase(Locale.getDefault()).contains(query)) {
                    filtered.add(item)
                }
            }
            // Only the list on screen changes, and originalItem stays whole for the next query.
            items = filtered
        } else {
            // An empty query shows the full list again.
            items = originalItem
        }
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemOurStoresBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(item: OurStoresItem.DataBean) {
            // Missing values become empty strings, so the visibility checks below hide their
            // views.
            val district = item.district ?: ""
            val city = item.city ?: ""
            val country = item.country ?: ""
            var title = item.branchOfficeName
            // A branch with no name is titled by its neighbourhood instead.
            if (title.isEmpty()) {
                title = item.neighbourhood
            }
            val address = item.address ?: ""
            binding.apply {

                // A distance of 0 or the placeholder value is not shown
                if (item.distance != 0.0 && item.distance != 999888777.0) {
                    locationInformation.show()
                    // Turkish number format uses a dot for grouping and a comma for decimals, so
                    // 1234.56 shows as "1.234,6 km".
                    val distance = String.format(Locale("tr", "TR"), "%,.1f", item.distance)
                    binding.locationInformation.text = "$distance km"
                } else {
                    locationInformation.gone()
                }
                this.title.text = title
                if (address.isNotEmpty()) {
                    this.address.text = address
                    this.address.show()
                } else {
                    this.address.gone()
                }
                // line1 follows whether district is present and line2 follows whether city is
                // present.
                line1.visibility = if (district.isEmpty()) View.GONE else View.VISIBLE
                line2.visibility = if (city.isEmpty()) View.GONE else View.VISIBLE
                this.district.text = district
                this.city.text = city
                this.country.text = country
                this.title.typeface = TypeFace.getBold()
                locationInformation.typeface = TypeFace.getBold()
                this.address.typeface = TypeFace.getMedium()
                // Each bind replaces the previous listener, so a recycled row reports the branch
                // it currently shows.
                itemView.setOnClickListener {
                    onClickListener.invoke(item)
                }
            }
        }
    }
}
