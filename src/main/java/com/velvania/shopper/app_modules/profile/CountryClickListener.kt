package com.velvania.shopper.app_modules.profile

/**
 * Callback for a country row tap, carrying its code and adapter position.
 */
interface CountryClickListener {
    fun onCountryClicked(code: String, position: Int)
}
