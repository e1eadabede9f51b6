package com.velvania.shopper.util

import android.content.Context

object AppLanguageHelper {

    enum class Languages(val language: String) {
        EN("en"),
        HY("hy"),
        RU("ru")
    }

    /**
     * The language the app's resources are shown in ("en").
     */
    fun currentLanguage(context: Context): String = context.resources.configuration.locales[0].language
}
