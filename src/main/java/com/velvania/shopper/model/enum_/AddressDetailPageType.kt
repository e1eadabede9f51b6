/*
 * Two address detail page modes, each with a page name string.
 */
package com.velvania.shopper.model.enum_

enum class AddressDetailPageType(val pageName: String){
    Edit("edit_address"),
    Add("add_address"),
}
