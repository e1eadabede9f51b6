/*
 * Holds a nullable list of StateModel on top of BaseRepositoryStates.
 */
package com.velvania.shopper.model.response

import com.google.gson.annotations.SerializedName
import com.velvania.shopper.model.BaseRepositoryStates
import com.velvania.shopper.model.data.StateModel

class GetStatesResponse : BaseRepositoryStates() {
    /**
     * Gson fills this property from the JSON key data, not from states.
     */
    @SerializedName("data")
    var states: List<StateModel>? = null
}
