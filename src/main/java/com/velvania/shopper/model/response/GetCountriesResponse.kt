/*
 * Extends BaseRepositoryStates with a reassignable, nullable list of country models that starts as
 * null.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.data.CountryModel

class GetCountriesResponse : BaseRepositoryStates() {
    var countries: List<CountryModel>? = null
}
