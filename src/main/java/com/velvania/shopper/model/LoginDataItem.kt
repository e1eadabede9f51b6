package com.velvania.shopper.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.velvania.shopper.BR

/**
 * The login form, two-way bound: the typed e-mail or phone, the password and the name of the
 * button that is active.
 */
class LoginDataItem : BaseObservable() {

    @get:Bindable
    var email: String? = null
        set(value) {
            field = value
            // Each setter notifies its own BR field, so the two-way bound view sees every change.
            // Writing the backing field directly would skip that.
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var phone: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.phone)
        }

    @get:Bindable
    var password: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.password)
        }

    @get:Bindable
    var activeButtonName: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.activeButtonName)
        }
}
