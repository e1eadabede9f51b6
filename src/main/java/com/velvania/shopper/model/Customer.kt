/*
 * Observable customer form whose setters store each value and then notify data binding, so bound
 * views refresh.
 */
package com.velvania.shopper.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// Numbers passed to notifyPropertyChanged are the generated binding ids of the properties
class Customer : BaseObservable() {

    @get:Bindable
    var name :String = ""
    set(value) {
        // The field is assigned before notifying, so listeners that read the property see the new
        // value.
        field = value
        notifyPropertyChanged(19)
    }

    @get:Bindable
    var surname :String = ""
    set(value) {
        field = value
        notifyPropertyChanged(31)
    }

    @get:Bindable
    var email :String = ""
    set(value) {
        field = value
        notifyPropertyChanged(8)
    }

    /**
     * Builds a readable summary of all three fields.
     */
    override fun toString(): String {
        return "Name -> ${name} Surname -> ${surname} Email -> ${email}"
    }
}
