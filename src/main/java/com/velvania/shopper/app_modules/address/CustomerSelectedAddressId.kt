/*
 * Holds invoice and delivery selection markers shared by every adapter instance.
 */
package com.velvania.shopper.app_modules.address

object CustomerSelectedAddressId {
    var invoice: String? = "false"
    var delivery: String? = "false"
}
