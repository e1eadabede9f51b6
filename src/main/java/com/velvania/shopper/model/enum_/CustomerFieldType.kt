package com.velvania.shopper.model.enum_

import com.velvania.shopper.R

/**
 * A customer field, by its key (CustomerName..PostCode) or by the widget its type asks for
 * (EditTextSingle..CheckBoxWithClikableText). resId is the layout of a widget type that has one.
 */
enum class CustomerFieldType(val resId: Int? = null) {
    CustomerName,
    CustomerSurname,
    Email,
    Password,
    BirthDate,
    Gender,
    HomePhone,
    MobilePhone,
    OfficePhone,
    Address,
    CityCode,
    TownCode,
    Representative,
    TaxNumber,
    TaxOffice,
    IdentityNumber,
    Company,
    Nationality,
    District,
    CountryCode,
    PostCode,
    Empty,
    EditTextSingle,
    EditTextArea,
    SpinnerSimple,
    CheckBoxSimple,
    RadioGroupSimple,
    Note,
    /**
     * This is the only constant with a layout. Every other resId is null, so callers must handle a
     * missing layout.
     */
    CheckBoxWithClikableText(R.layout.item_login_kvkk)
}
