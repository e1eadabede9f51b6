/*
 * Extends BaseRepositoryStates with a reassignable, nullable list of district models held in data.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.data.DistrictModel

class GetDistrictsResponse : BaseRepositoryStates() {
    var data: List<DistrictModel>? = null
}
