/*
 * Holds the state that the base bottom sheet layout binds to. Flags and titles are public
 * MutableLiveData, while close, retry and second-title-click are events posted as true and exposed
 * read-only; nothing here resets them to false.
 */
package com.velvania.shopper.app_modules.base_bottom_sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel

open class BaseBottomSheetViewModel: BaseViewModel() {
    val hideContent = MutableLiveData(false)
    val showErrorView = MutableLiveData(false)
    val title = MutableLiveData("")
    /**
     * This is a var so the fragment can replace it before binding.
     */
    var showSecondTitle = MutableLiveData(false)
    val secondTitle = MutableLiveData("")
    private val _secondTitleClick = MutableLiveData(false)
    private val _closeView = MutableLiveData(false)
    private val _retry = MutableLiveData(false)

    fun exit() {
        // postValue allows calls from any thread; observers get the value later on the main
        // thread.
        _closeView.postValue(true)
    }

    fun retry() {
        _retry.postValue(true)
    }

    fun secondTitleClicked() {
        _secondTitleClick.postValue(true)
    }

    fun getCloseView(): LiveData<Boolean> {
        return _closeView
    }

    fun getRetry(): LiveData<Boolean> {
        return _retry
    }

    fun getSecondTitleClick(): LiveData<Boolean> {
        return _secondTitleClick
    }
}
