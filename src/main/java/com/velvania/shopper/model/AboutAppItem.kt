/*
 * Holds a comment for data binding; each assignment notifies BR.comment so bound views refresh.
 */
package com.velvania.shopper.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvania.shopper.BR

class AboutAppItem : BaseObservable() {

    @get:Bindable
    var comment: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.comment)
        }
}
