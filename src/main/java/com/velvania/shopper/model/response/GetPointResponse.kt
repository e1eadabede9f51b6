/*
 * Wraps a nullable list of PointsModel and, unlike its neighbors, extends no base response.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.PointsModel

class GetPointResponse {
    var data: List<PointsModel>? = null
}
