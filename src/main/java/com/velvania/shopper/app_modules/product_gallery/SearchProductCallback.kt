package com.velvania.shopper.app_modules.product_gallery

import com.velvania.shopper.model.response.SearchWordResponseItem

/**
 * Hands a search made on the SearchProductFragment back to the product list that opened it, which
 * then lists the results in place.
 */
class SearchProductCallback(private val fragment: ProductGalleryFragment) {
    /**
     * The search screen calls this without searchProductList, so the list receives null for it.
     */
    fun searched(header: String?, params: HashMap<String, Any>, actionType: String?, actionId: String?, searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null) {
        fragment.userSearched(header, params, actionType, actionId, searchProductList)
    }
}
