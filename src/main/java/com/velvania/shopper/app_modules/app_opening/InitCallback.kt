package com.velvania.shopper.app_modules.app_opening

/**
 * The start-up screen, as InitPresenter drives it: every path of the presenter ends in one of
 * these calls. The implementer must be a Context (InitPresenter casts it).
 */
interface InitCallback {
    /** Init is done: open the app. */
    fun openApplication()

    /** The init request failed: offer a retry. */
    fun mobileInitFailure()

    /** The server forces the web view of the shop. */
    fun initForceWebApp(isForce: Boolean)

    /** The country is asked from the user; the language and currency steps follow. */
    fun selectCountryManuel()

    /** The language is asked from the user; InitPresenter.logicSelectCurrency() follows. */
    fun selectLanguageManuel()

    /**
     * Takes the language picked during init, for the implementer to set as the app's locale.
     */
    fun initsetLocale(language: String)

    /** The currency is asked from the user; the app opens after it. */
    fun selectCurrencyManuel()
}
