/*
 * Lists language codes treated as right-to-left and checks a code against them.
 */
package com.velvania.shopper.model.enum_

/**ISO-639 Language Code*/
enum class RTLSupportLanguageType {
    ar,//Arap
    ku,//Kürtçe
    ;

    companion object {
        fun isLanguageRTL(languageCOde: String): Boolean {
            var isRTL = false
            for (languageType in RTLSupportLanguageType.values()) {
                // Ignores case, so "AR" matches ar, but a regional code such as "ar-SA" returns
                // false.
                if (languageType.name.equals(languageCOde, true)) {
                    isRTL = true
                    break
                }
            }
            return isRTL
        }
    }
}
