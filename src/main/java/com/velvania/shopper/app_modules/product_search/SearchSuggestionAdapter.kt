/*
 * Draws search suggestions with the platform's two-line list item: text1 shows the title, and
 * text2 shows a label for the group it came from.
 */
package com.velvania.shopper.app_modules.product_search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.model.enum_.SearchGroupType
import com.velvania.shopper.model.response.SearchWordResponseItem

/**
 * One row per suggestion: its title, and under it the group it comes from.
 */
class SearchSuggestionAdapter(items: List<SearchWordResponseItem.SearchProductModel>) :
    BaseQuickAdapter<SearchWordResponseItem.SearchProductModel, BaseViewHolder>(android.R.layout.simple_list_item_2, items) {

    /**
     * Each of the four server groups has its own label. Any other type, history entries and null
     * included, gets the history label, and a null item shows an empty title.
     */
    override fun convert(helper: BaseViewHolder?, item: SearchWordResponseItem.SearchProductModel?) {
        helper?.setText(android.R.id.text1, item?.title ?: "")
        helper?.setText(android.R.id.text2, when (item?.type) {
            SearchGroupType.PRODUCT -> mContext.getString(R.string.search_group_product)
            SearchGroupType.CATEGORY -> mContext.getString(R.string.search_group_category)
            SearchGroupType.BRAND -> mContext.getString(R.string.search_group_brand)
            SearchGroupType.COMBINE -> mContext.getString(R.string.search_group_combine)
            else -> mContext.getString(R.string.search_group_history)
        })
    }
}
