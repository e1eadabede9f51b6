/*
 * Maps each customer information screen mode to its apiKey string.
 */
package com.velvania.shopper.model.enum_

enum class CustomerInformationScreenType(val apiKey: String){
    CustomerRegister("MemberRegister"),
    DealerRegister("VendorRegister"),
    Update("Update")
}
