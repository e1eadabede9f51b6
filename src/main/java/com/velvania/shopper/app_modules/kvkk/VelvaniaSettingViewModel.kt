/*
 * Both requests raise loading, subscribe on the io scheduler and report back with postValue, since
 * the result arrives off the main thread. Each subscription is added to the view model's
 * composite. The two differ in how failure arrives. getSettingByKey's stream carries a Result, and
 * an Error inside it becomes a request error. getContentById's failure comes through the
 * subscriber's error callback.
 */
package com.velvania.shopper.app_modules.kvkk

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.app_modules.base.RequestError
import com.velvania.shopper.app_modules.common.GetSiteSettingByKeyRepository
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.model.response.GetSiteSettingByKeyResponse
import io.reactivex.schedulers.Schedulers

/**
 * A site setting by its key, or a content page by its id, for VelvaniaSettingViewerFragment. A
 * failed request is reported under the name of the function that made it.
 */
class VelvaniaSettingViewModel : BaseViewModel() {

    private val repository = GetSiteSettingByKeyRepository()

    val settingResponse = MutableLiveData<Result<GetSiteSettingByKeyResponse>>()
    val contentResponse = MutableLiveData<ContentHtmlResponse>()

    fun getSettingByKey(key: String) {
        loading.postValue(true)
        addInComposite(
            repository.getSettingByKey(key)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    // Loading is cleared before either outcome is posted.
                    loading.postValue(false)
                    if (it is Result.Error) {
                        requestErrorManager.postValue(RequestError("getSettingByKey"))
                    } else {
                        // Only a Success reaches settingResponse, so its observers never see a
                        // Result.Error.
                        settingResponse.postValue(it)
                    }
                }
        )
    }

    fun getContentById(contentId: String) {
        loading.postValue(true)
        addInComposite(
            repository.getContentById(contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    {
                        loading.postValue(false)
                        contentResponse.postValue(it)
                    },
                    {
                        // A failed content request clears loading and is reported under the name
                        // of the function that made it.
                        loading.postValue(false)
                        requestErrorManager.postValue(RequestError("getContentById"))
                    }
                )
        )
    }
}
