package com.velvania.shopper.app_modules.location_based_shipping

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.BaseResponse
import com.velvania.shopper.model.response.SetDeliveryTimeResponse
import com.velvania.shopper.model.response.SetLocationResponse
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The delivery area and delivery time of location based shipping. Every reply of the shop comes
 * as a Result.Success, also one with success false, so the screens can show the shop's message;
 * only a failed request is a Result.Error.
 */
class LocationBasedShippingRepository {

    /** The default parameters and, for a signed-in customer, the session's mobile token. */
    private fun params(): HashMap<String, Any> = Config.getDefaultParams().apply {
        put("MobileToken", CustomerValues.mobileToken)
    }

    /**
     * Sets the customer's delivery area; the reply lists the days that deliver to it (empty: the
     * area has no delivery time choice).
     */
    fun setLocation(
        countryCode: String,
        cityCode: String,
        townCode: String,
        districtCode: String = ""
    ): Observable<Result<SetLocationResponse>> =
        params().apply {
            put("CountryCode", countryCode)
            put("CityCode", cityCode)
            put("TownCode", townCode)
            // An empty districtCode is still sent, so the key is always in the request.
            put("DistrictCode", districtCode)
        }.let {
            ApiClient.shared.setLocation(it).toResult()
        }

    /** The days and their delivery operations for the area set last. */
    fun getAvailableDeliveryTimes(): Observable<Result<SetLocationResponse>> =
        ApiClient.shared.getAvailableDeliveryTimes(params()).toResult()

    /** Chooses the delivery operation of the day (date as the day list gives it). */
    fun setDeliveryTime(operationId: Int, date: String): Single<Result.Success<SetDeliveryTimeResponse>> =
        params().apply {
            put("OperationId", operationId)
            put("Date", date)
        }.let { params ->
            ApiClient.shared.setDeliveryTime(params).map {
                // Only success and message are copied. Every other field keeps
                // SetDeliveryTimeResponse's defaults.
                Result.Success(SetDeliveryTimeResponse().apply {
                    success = it.success
                    message = it.message
                })
            }
        }

    /**
     * Every reply becomes a Success. Any failure becomes one Result.Error with the generic network
     * message and the UnknownError code, whatever its cause.
     */
    private fun <T : BaseResponse> Single<T>.toResult(): Observable<Result<T>> =
        toObservable().map<Result<T>> { Result.Success(it) }
            .onErrorReturn { Result.Error(isNetworkOrOtherErrorMessage(), ErrorCodes.UnknownError.name) }
}
