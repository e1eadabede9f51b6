package com.velvania.shopper.app_modules.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.util.LocaleHelper

/**
 * A fragment shown in the app's language (CustomerValues.appLanguage), whatever the device's
 * language: it sets it on the host's resources when it is attached.
 */
open class LocalizedFragment : Fragment() {

    override fun onAttach(context: Context) {
        // The locale is set before super.onAttach, so it is in place before the fragment's own
        // attach work runs.
        LocaleHelper.setLocale(context, CustomerValues.appLanguage)
        super.onAttach(context)
    }
}
