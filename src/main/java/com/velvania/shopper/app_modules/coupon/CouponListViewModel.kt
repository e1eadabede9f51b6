/*
 * Fetches the coupon list from the repository and exposes it, with a loading flag, as LiveData for
 * the fragment. The subscription goes into the base class's composite, and postValue is used
 * because results arrive on an IO thread.
 */
package com.velvania.shopper.app_modules.coupon

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.GetCouponListResponse
import io.reactivex.schedulers.Schedulers

class CouponListViewModel : BaseViewModel() {

    private val TAG = CouponListViewModel::class.java.simpleName

    private val repository = CouponRepository()

    val getCouponListResponse = MutableLiveData<Result<GetCouponListResponse>>()

    fun getCouponList() {
        loading.postValue(true)

        addInComposite(
            repository.getCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe {
                    loading.postValue(false)
                    getCouponListResponse.postValue(it)
                }
        )
    }
}
