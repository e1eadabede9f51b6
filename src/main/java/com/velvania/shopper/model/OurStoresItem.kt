package com.velvania.shopper.model

import com.velvania.shopper.model.response.BaseResponse

/**
 * The shop's branch offices (branchOffice/getBranchOffices).
 */
class OurStoresItem : BaseResponse() {
    var data: List<DataBean>? = null

    /**
     * distance is the km from the user, filled in on the phone; 0 when it is not known.
     */
    class DataBean {
        var branchOfficeName: String = ""
        var city: String = ""
        var address: String = ""
        var neighbourhood: String = ""
        var district: String = ""
        var country: String = ""
        /**
         * This does not come from the server. It stays 0.0 until the phone computes it from the
         * user's location.
         */
        var distance: Double = 0.0
    }
}
