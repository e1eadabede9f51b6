package com.velvania.shopper.util

import android.content.Context
import androidx.core.os.ConfigurationCompat

object AppLanguageHelper {

    /**
     * currentLanguage can return a code outside this list, or "" when the configuration has no
     * locale.
     */
    enum class Languages(val language: String) {
        EN("en"),
        HY("hy"),
        RU("ru")
    }

    /**
     * The language the app's resources are shown in ("en").
     */
    fun currentLanguage(context: Context): String = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language ?: ""
}
