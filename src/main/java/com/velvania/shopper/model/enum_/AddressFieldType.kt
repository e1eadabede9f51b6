/*
 * Lists the address form fields, each paired with a lowercase snake_case name string kept in
 * addressFieldName; it holds data only, and no lookup from a name back to a constant.
 */
package com.velvania.shopper.model.enum_

enum class  AddressFieldType(val addressFieldName:String) {

    IsCompanyActive("is_company_active"),
    Title("title"),
    FullName("fullname"),
    IdentityNumber("identity_number"),
    Nationality("nationality"),
    Company("company"),
    TaxOffice("tax_office"),
    TaxNumber("tax_number"),
    Address("address"),
    PostCode("post_code"),
    Country("country"),
    Province("province"),
    City("city"),
    Town("town"),
    District("district"),
    MobilePhone("mobile_phone"),
    HomePhone("home_phone"),
    HasEInvoice("has_e_invoice")
}
