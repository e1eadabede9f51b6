package com.velvania.shopper.app_modules.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The loading state of one BaseFragment, bound by fragment_base: loading shows the progress
 * overlay, hideContent hides the content frame. Both start with no value (read as false).
 */
class BaseFragmentViewModel : ViewModel() {
    /**
     * No initial value is set, so observers receive nothing until the first post.
     */
    val loading = MutableLiveData<Boolean>()
    val hideContent = MutableLiveData<Boolean>()
}
