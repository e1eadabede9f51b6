package com.velvania.shopper.app_modules.hopi

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.app_modules.base.RequestError
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.HopiSigninResponse
import io.reactivex.schedulers.Schedulers

/**
 * The Hopi campaign picker's state: the paracık the customer spends (bound both ways to the
 * input), the balance it is clamped to by the fragment, and the campaigns of the signed-in account.
 */
class HopiSelectCampaignViewModel : BaseViewModel() {

    private val repository = HopiRepository()

    val paracik = MutableLiveData<Double>()
    val remainingParacik = MutableLiveData<Double>()
    val equivalentParacik = MutableLiveData<Double>()
    var totalParacik = 0.0

    val cartCampaigns = arrayListOf<HopiDataModel.Campaign>()
    val otherCampaigns = arrayListOf<HopiDataModel.Campaign>()
    val selectedCampaign = MutableLiveData<HopiDataModel.Campaign?>()

    val signinResponse = MutableLiveData<HopiSigninResponse>()
    val setCampaignResponse = MutableLiveData<Result<ClassicResponseItem>>()

    fun signin(bearerToken: String, hopiToken: String) {
        addInComposite(
            repository.signin(hopiToken = hopiToken, bearerToken = bearerToken)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { signinResponse.postValue(it) },
                    { requestErrorManager.postValue(RequestError("signin")) }
                )
        )
    }

    /**
     * A reply reaches setCampaignResponse, a refusal too (success false with the shop's messages,
     * e.g. TIMEOUT); a failed request is reported under "setCampaign".
     */
    fun setCampaign(coin: Double, code: String) {
        addInComposite(
            repository.setCampaign(coin, code)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // The order matters: the second branch matches any Error, so the case without
                    // messages must be caught first.
                    when {
                        it is Result.Error && it.messageItem == null ->
                            requestErrorManager.postValue(RequestError("setCampaign"))
                        // An Error that carries the shop's messages becomes a Success with success
                        // false. Observers then handle a refusal like any other reply and read its
                        // message.
                        it is Result.Error -> setCampaignResponse.postValue(
                            Result.Success(ClassicResponseItem().apply {
                                success = false
                                message = it.messageItem
                            })
                        )
                        else -> setCampaignResponse.postValue(it)
                    }
                }
        )
    }
}
