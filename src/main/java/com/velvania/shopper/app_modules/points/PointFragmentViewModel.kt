/*
 * Fetches the user's points from PointsRepository and publishes the result through LiveData,
 * setting the shared loading flag to true before the request and false on success or failure.
 */
package com.velvania.shopper.app_modules.points

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.response.GetPointResponse
import io.reactivex.schedulers.Schedulers

class PointFragmentViewModel:BaseViewModel() {

    private val repository = PointsRepository()

    private val getPointResponse = MutableLiveData<GetPointResponse>()

    /**
     * Read-only view for observers; only this class posts to the mutable backing field.
     */
    val mGetPointResponse: LiveData<GetPointResponse> = getPointResponse

    fun getPoint(){
        loading.postValue(true)
        val disposable = repository.getPoint()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        {
                            // postValue is required because observeOn(Schedulers.io()) runs both
                            // callbacks on a background thread, where setValue would throw.
                            loading.postValue(false)
                            getPointResponse.postValue(it)
                        },
                        {
                            // On failure an empty response is posted
                            loading.postValue(false)
                            getPointResponse.postValue(GetPointResponse())

                        }
                )
        addInComposite(disposable)
    }
}
