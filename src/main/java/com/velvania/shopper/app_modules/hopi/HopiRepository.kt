/*
 * Builds request maps from Config.getDefaultParams() and passes them to ApiClient.shared.
 * setCampaign wraps its call with fetchServiceWithErrorHandling into an Observable of Result.
 * signin returns the service's Single as it is.
 */
package com.velvania.shopper.app_modules.hopi

import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.HopiSigninResponse
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import io.reactivex.Observable
import io.reactivex.Single

class HopiRepository {

    /**
     * Coin and Campaign are always sent, even at their defaults of 0.0 and "".
     */
    fun setCampaign(coin: Double = 0.0, campaignCode: String = ""): Observable<Result<ClassicResponseItem>> =
        com.velvania.shopper.Config.getDefaultParams().apply {
            put("Coin", coin)
            put("Campaign", campaignCode)
        }.let {
            ApiClient.shared.setHopiCampaign(it).fetchServiceWithErrorHandling()
        }

    /**
     * An empty token is left out of the map rather than sent as an empty string. With both tokens
     * empty, only the default params are sent.
     */
    fun signin(hopiToken: String = "", bearerToken: String = ""): Single<HopiSigninResponse> =
        com.velvania.shopper.Config.getDefaultParams().apply {
            if (hopiToken.isNotEmpty()) {
                put("HopiToken", hopiToken)
            }
            if (bearerToken.isNotEmpty()) {
                put("BearerToken", bearerToken)
            }
        }.let {
            ApiClient.shared.signinHopi(it)
        }



}
