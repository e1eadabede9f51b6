/*
 * Translates between string field keys and customer data. getFieldTypeByKey picks a form field
 * type for a CustomerFieldModel from its type string, or from its key when that type is blank.
 * getValueByKey and setValueByKey read and write the matching CustomerModel property, and send
 * unknown keys to the model's extraFields map. The getter and setter recognise the same set of
 * keys, so a key written through one is read back from the same property through the other.
 */
package com.velvania.shopper.model.extension

import com.velvania.shopper.model.data.CustomerFieldModel
import com.velvania.shopper.model.data.CustomerModel
import com.velvania.shopper.model.enum_.CustomerFieldType

/**
 * Type wins over key: type "INPUT" with key "email" gives EditTextSingle, while type "" with key
 * "email" gives Email. Both "password" and "password_again" map to Password.
 */
fun CustomerFieldModel.getFieldTypeByKey(): CustomerFieldType {
    // A null type makes this comparison false, so a null type skips the key lookup and ends in the
    // type branch instead.
    if (this.type?.isBlank() == true) {
        return when (this.key) {
            "name" -> CustomerFieldType.CustomerName
            "surname" -> CustomerFieldType.CustomerSurname
            "email" -> CustomerFieldType.Email
            "password" -> CustomerFieldType.Password
            "password_again" -> CustomerFieldType.Password
            "birthdate" -> CustomerFieldType.BirthDate
            "gender" -> CustomerFieldType.Gender
            "home_phone" -> CustomerFieldType.HomePhone
            "mobile_phone" -> CustomerFieldType.MobilePhone
            "office_phone" -> CustomerFieldType.OfficePhone
            "address" -> CustomerFieldType.Address
            "city_code" -> CustomerFieldType.CityCode
            "town_code" -> CustomerFieldType.TownCode
            "representative" -> CustomerFieldType.Representative
            "tax_number" -> CustomerFieldType.TaxNumber
            "tax_office" -> CustomerFieldType.TaxOffice
            "identity_number" -> CustomerFieldType.IdentityNumber
            "company" -> CustomerFieldType.Company
            "nationality" -> CustomerFieldType.Nationality
            "district" -> CustomerFieldType.District
            "country_code" -> CustomerFieldType.CountryCode
            "post_code" -> CustomerFieldType.PostCode

            else -> CustomerFieldType.Empty
        }
    } else {
        // Type matching is exact and case-sensitive: "input", an unknown value or a null type all
        // return Empty, whatever the key is.
        return when (this.type) {
            "INPUT" -> CustomerFieldType.EditTextSingle
            "TEXTAREA" -> CustomerFieldType.EditTextArea
            "SELECT_BOX" -> CustomerFieldType.SpinnerSimple
            "CHECK_BOX" -> CustomerFieldType.CheckBoxSimple
            "RADIO" -> CustomerFieldType.RadioGroupSimple
            "NOTE" -> CustomerFieldType.Note
            "CHECK_BOX_CLICKABLE_TEXT" -> CustomerFieldType.CheckBoxWithClikableText
            else -> CustomerFieldType.Empty
        }
    }
}


/**
 * Some keys read differently named properties, such as "home_phone" reading Phone and
 * "country_code" reading Country. A null result can come only from a named property, because
 * unknown keys never return null.
 */
fun CustomerModel.getValueByKey(key: String): String? {
    return when (key) {
        "name" -> Name
        "surname" -> Surname
        "email" -> Email
        "password" -> Password
        "password_again" -> PasswordAgain
        "gender" -> Gender
        "office_phone" -> OfficePhone
        "home_phone" -> Phone
        "mobile_phone" -> Mobile
        "birthdate" -> Birthdate
        "address" -> Address
        "city_code" -> CityCode
        "town_code" -> TownCode
        "district" -> District
        "representative" -> RepresentativeCode
        "tax_number" -> TaxNo
        "tax_office" -> TaxOffice
        "identity_number" -> IdentityNo
        "company" -> CompanyName
        "country_code" -> Country
        "post_code" -> Postcode
        "field1" -> Field1
        "field2" -> Field2
        "field3" -> Field3
        "field4" -> Field4
        "field5" -> Field5
        "field6" -> Field6
        "field7" -> Field7
        "field8" -> Field8
        "field9" -> Field9
        "field10" -> Field10
        "field11" -> Field11
        "field12" -> Field12
        "field13" -> Field13
        "field14" -> Field14
        "field15" -> Field15
        else -> {
            // An absent extra key yields "" rather than null, so here an absent key looks the same
            // as a stored empty value.
            extraFields[key] ?: ""
        }
    }
}

/**
 * Recognises the same keys as getValueByKey, so writing "post_code" and then reading "post_code"
 * goes through Postcode in both directions.
 */
fun CustomerModel.setValueByKey(key: String, value: String) {
    when (key) {
        "name" -> Name = value
        "surname" -> Surname = value
        "email" -> Email = value
        "password" -> Password = value
        "password_again" -> PasswordAgain = value
        "gender" -> Gender = value
        "office_phone" -> OfficePhone = value
        "home_phone" -> Phone = value
        "mobile_phone" -> Mobile = value
        "birthdate" -> Birthdate = value
        "address" -> Address = value
        "city_code" -> CityCode = value
        "town_code" -> TownCode = value
        "representative" -> RepresentativeCode = value
        "tax_number" -> TaxNo = value
        "tax_office" -> TaxOffice = value
        "identity_number" -> IdentityNo = value
        "company" -> CompanyName = value
        "country_code" -> Country = value
        "post_code" -> Postcode = value
        "district" -> District = value
        "field1" -> Field1 = value
        "field2" -> Field2 = value
        "field3" -> Field3 = value
        "field4" -> Field4 = value
        "field5" -> Field5 = value
        "field6" -> Field6 = value
        "field7" -> Field7 = value
        "field8" -> Field8 = value
        "field9" -> Field9 = value
        "field10" -> Field10 = value
        "field11" -> Field11 = value
        "field12" -> Field12 = value
        "field13" -> Field13 = value
        "field14" -> Field14 = value
        "field15" -> Field15 = value
        else -> {
            // Any unrecognised key, including an empty or misspelled one, adds an extraFields
            // entry or overwrites an existing one. This indexed assignment requires extraFields to
            // be a mutable map.
            extraFields[key] = value
        }
    }
}
