package com.velvania.shopper.app_modules.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The base of the screens' view models: their loading state, the requests that failed, and the
 * subscriptions they register, disposed with the view model.
 */
open class BaseViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()
    val requestErrorManager = MutableLiveData<RequestError>()

    private val compositeDisposable = CompositeDisposable()

    fun addInComposite(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    /**
     * The extension would compile to the same JVM signature as addInComposite(Disposable). JvmName
     * keeps the two apart.
     */
    @JvmName("addThisInComposite")
    fun Disposable.addInComposite() {
        compositeDisposable.add(this)
    }

    override fun onCleared() {
        // This disposes every registered subscription, so callbacks stop posting after the view
        // model is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
