package com.velvania.shopper.model.data

import androidx.databinding.BaseObservable

/**
 * Sifre degistirme
 */
data class PasswordChangeFields(
    var oldPasword: String = "",
    var newPassword: String = "",
    var newPasswordConfirm: String = ""
) : BaseObservable()
