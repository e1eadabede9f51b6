package com.velvania.shopper.model.enum_

/**
 * Where a search suggestion comes from; a word the user searched before is USER_SEARCH_HISTORY.
 */
enum class SearchGroupType {
    USER_SEARCH_HISTORY
}
