/*
 * Holds search results as two lists of one serializable item model; outside code can read res
 * through its getter but cannot set it.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.enum_.SearchGroupType
import java.io.Serializable

class SearchWordResponseItem {
    private var res: List<SearchProductModel>? = null
    var data: List<SearchProductModel>? = null

     /**
      * Every field has a default, so items can be built without arguments, and only type can
      * change afterwards.
      */
     data class SearchProductModel(
        val id: String = "",
        val image: String = "",
        val title: String = "",
        var type: SearchGroupType = SearchGroupType.USER_SEARCH_HISTORY,
        val url: String = "",
        val price_sell: String = "",
        val price_not_discounted: String = ""
    ) : Serializable

    fun getRes(): List<SearchProductModel>? {
        return res
    }

}
