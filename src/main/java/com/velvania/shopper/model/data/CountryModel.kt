/*
 * Holds country data. @SerializedName maps the JSON keys has_state and phone_code onto camelCase
 * properties with private setters.
 */
package com.velvania.shopper.model.data

import com.google.gson.annotations.SerializedName

class CountryModel {
     var code: String? = null
         private set
     @SerializedName("has_state") var hasState: String? = null
         private set
     @SerializedName("phone_code") var phoneCode: String? = null
         private set
     var title: String? = null
         private set
}
