package com.velvania.shopper.model.enum_

/**
 * Where a search suggestion comes from; a word the user searched before is USER_SEARCH_HISTORY,
 * the others are the groups of the server's suggestions.
 */
enum class SearchGroupType {
    /**
     * Ordinals follow this order, so adding a group in between shifts every group after it.
     */
    USER_SEARCH_HISTORY,
    PRODUCT,
    CATEGORY,
    BRAND,
    COMBINE
}
