/*
 * Holds two nullable flags, phone and mail, both null unless set.
 */
package com.velvania.shopper.model.data

data class ForgotPassModel(
    val phone: Boolean? = null,
    val mail : Boolean? = null
)
