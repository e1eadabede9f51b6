package com.velvania.shopper.app_modules.points

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.response.GetPointResponse
import io.reactivex.Single

/**
 * The mobile token is read each time getPoint is called, so it follows the current session.
 */
class PointsRepository {

    /** The point history of the signed-in customer, named by the session's mobile token. */
    fun getPoint(): Single<GetPointResponse> =
        Config.getDefaultParams().apply {
            put("MobileToken", CustomerValues.mobileToken)
        }.let {
            ApiClient.shared.getPoint(it)
        }
}
