/*
 * Extends BaseRepositoryStates with a reassignable, nullable list of city models for the caller.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.data.CityModel

class GetCitiesResponse : BaseRepositoryStates() {
    var cities: List<CityModel>? = null
}
