package com.velvania.shopper.util

import android.content.Context
import java.util.Locale

object LocaleHelper {

    /**
     * Shows the app in the given language from now on: the default locale, and the resources of
     * the context and of the application. Returns a context in that language.
     */
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // distinct() keeps the same object from being updated twice when the context is the
        // application context.
        listOf(context, context.applicationContext).distinct().forEach {
            val configuration = it.resources.configuration
            configuration.setLocale(locale)
            // The layout direction follows the locale, so right-to-left languages flip the layout.
            configuration.setLayoutDirection(locale)
            it.resources.updateConfiguration(configuration, it.resources.displayMetrics)
        }
        // Built from the configuration updated above; only views inflated from the returned
        // context are sure to use the language.
        return context.createConfigurationContext(context.resources.configuration)
    }
}
