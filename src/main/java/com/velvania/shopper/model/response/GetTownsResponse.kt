package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.data.TownModel

/**
 * This extends BaseRepositoryStates, not BaseResponse. Its outcome is read from responseState, not
 * from a success flag.
 */
class GetTownsResponse : BaseRepositoryStates() {
    /**
     * The towns of the city asked for, like cities in GetCitiesResponse.
     */
    var towns: List<TownModel>? = null
}
