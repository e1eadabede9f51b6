/*
 * Fetches the delivery days of the chosen area and sends the chosen slot, each through
 * LocationBasedShippingRepository on an io thread, posting the Result into LiveData the screen
 * observes. Both calls raise loading on the calling thread and lower it with postValue when the
 * answer arrives, because the subscriber runs off the main thread. The available days come back
 * typed as SetLocationResponse, the same answer type the area screen's setLocation receives.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.SetDeliveryTimeResponse
import com.velvania.shopper.model.response.SetLocationResponse
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import io.reactivex.schedulers.Schedulers

/**
 * The delivery days of the chosen area with their operations, and the choice of one of them.
 */
class SelectDeliveryTimeViewModel : BaseViewModel() {

    private val repository = LocationBasedShippingRepository()

    val availableDeliveryTimesResponse = MutableLiveData<Result<SetLocationResponse>>()
    val setDeliveryTimeResponse = MutableLiveData<Result<SetDeliveryTimeResponse>>()

    fun getAvailableDeliveryTimes() {
        loading.value = true
        addInComposite(
            repository.getAvailableDeliveryTimes()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    loading.postValue(false)
                    availableDeliveryTimesResponse.postValue(it)
                }
        )
    }

    /**
     * The parameters arrive as date then operation id but go to the repository as operation id
     * then date.
     */
    fun setDeliveryTime(date: String, operationId: Int) {
        loading.value = true
        addInComposite(
            repository.setDeliveryTime(operationId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        setDeliveryTimeResponse.postValue(it)
                    },
                    {
                        loading.postValue(false)
                        setDeliveryTimeResponse.postValue(
                            Result.Error(isNetworkOrOtherErrorMessage(), ErrorCodes.UnknownError.name)
                        )
                    }
                )
        )
    }
}
