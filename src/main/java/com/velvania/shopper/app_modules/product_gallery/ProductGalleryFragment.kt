package com.velvania.shopper.app_modules.product_gallery

import android.os.Bundle

import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.model.response.SearchWordResponseItem

import java.util.ArrayList
import java.util.HashMap

/**
 * Null arguments are skipped except hierarchy, previous_page and waw_labs_list, which are always
 * written, null values included, so readers of those keys see null rather than a missing key.
 */
internal fun Bundle.setArgumentsData(
    actionType: String?,
    actionId: String?,
    header: String?,
    hierarchy: String?,
    previousPage: String?,
    multiType: HashMap<String, Any>?,
    pListType: String?,
    searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>?,
    searchListItemSelected: String?
) {
    actionType?.let { putString("action_type", it) }
    actionId?.let { putString("action_id", it) }
    header?.let { putString("header", it) }
    putString("hierarchy", hierarchy)
    putString("previous_page", previousPage)
    multiType?.let { putSerializable("multi_type", it) }
    pListType?.let { putString("product_list_type", it) }
    putSerializable("waw_labs_list", searchProductList)
    searchListItemSelected?.let {  putString(PreviousPage.searchList, it) }
}
