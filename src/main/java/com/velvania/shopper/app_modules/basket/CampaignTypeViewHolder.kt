/*
 * Binds the campaigns row. Each bind builds a fresh BasketCampaignDetailAdapter from the non-null
 * campaigns and passes the basket's click listener into it.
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
 * The basket's "cart_campaigns" row: the cart's campaigns as checkboxes (BasketCampaignDetailAdapter);
 * a tap goes to campaignClickListener.
 */
class CampaignTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val title: TextView = v.findViewById(R.id.title)
    val itemCampaignContainerRecyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

    fun bind(
        item: CommonPageItem,
        holder: RecyclerView.ViewHolder,
        campaignList: List<GetCartResponseItem.DataBean.CampaignListBean?>,
        campaignClickListener: BasketAdapter.CampaignClickListener?
    ) {
        // The holder argument is cast back to this type, so passing any other ViewHolder throws
        // ClassCastException.
        val holder = holder as CampaignTypeViewHolder
        if (item.is_header_visible) {
            holder.title.visibility = View.VISIBLE
            holder.title.text = item.header?.getLocaleValueWithDefault()
        } else {
            holder.title.visibility = View.GONE
        }
        // Null campaign entries are dropped; if none remain, the inner list is empty.
        val adapter = BasketCampaignDetailAdapter(campaignList.filterNotNull())
        adapter.campaignClickListener = campaignClickListener
        // A new layout manager and adapter are set on each bind, replacing whatever the recycled
        // view held.
        holder.itemCampaignContainerRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.itemCampaignContainerRecyclerView.adapter = adapter
    }
}
