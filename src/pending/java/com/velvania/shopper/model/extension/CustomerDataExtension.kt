package com.velvania.shopper.model.extension

import com.velvania.shopper.model.data.CustomerFieldModel
import com.velvania.shopper.model.data.CustomerModel
import com.velvania.shopper.model.enum_.CustomerFieldType

/**
 * A blank type picks a semantic type from the key. Any other type picks a widget type from the
 * type string.
 */
fun CustomerFieldModel.getFieldTypeByKey(): CustomerFieldType {
    // A null type is not blank here, so it takes the else branch and, matching no case there,
    // yields Empty.
    if (this.type?.isBlank() == true) {
        // Both "password" and "password_again" map to Password. Unlisted keys, such as "field1",
        // yield Empty.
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
 * Named keys read their own property, which may be null. Note that "home_phone" reads phone and
 * "mobile_phone" reads mobile.
 */
fun CustomerModel.getValueByKey(key: String): String? {
    // This key list must stay the same as in setValueByKey, or a value written through one is not
    // read back by the other. Keys with no property here, such as "nationality", live in
    // extraFields.
    return when (key) {
        "name" -> name
        "surname" -> surname
        "email" -> email
        "password" -> password
        "password_again" -> passwordAgain
        "gender" -> gender
        "office_phone" -> officePhone
        "home_phone" -> phone
        "mobile_phone" -> mobile
        "birthdate" -> birthdate
        "address" -> address
        "city_code" -> cityCode
        "town_code" -> townCode
        "district" -> district
        "representative" -> representativeCode
        "tax_number" -> taxNo
        "tax_office" -> taxOffice
        "identity_number" -> identityNo
        "company" -> companyName
        "country_code" -> country
        "post_code" -> postcode
        "field1" -> field1
        "field2" -> field2
        "field3" -> field3
        "field4" -> field4
        "field5" -> field5
        "field6" -> field6
        "field7" -> field7
        "field8" -> field8
        "field9" -> field9
        "field10" -> field10
        "field11" -> field11
        "field12" -> field12
        "field13" -> field13
        "field14" -> field14
        "field15" -> field15
        else -> {
            // A key absent from extraFields reads as an empty string, so null only comes from a
            // named property.
            extraFields[key] ?: ""
        }
    }
}

/**
 * Writes mirror getValueByKey key for key.
 */
fun CustomerModel.setValueByKey(key: String, value: String) {
    when (key) {
        "name" -> name = value
        "surname" -> surname = value
        "email" -> email = value
        "password" -> password = value
        "password_again" -> passwordAgain = value
        "gender" -> gender = value
        "office_phone" -> officePhone = value
        "home_phone" -> phone = value
        "mobile_phone" -> mobile = value
        "birthdate" -> birthdate = value
        "address" -> address = value
        "city_code" -> cityCode = value
        "town_code" -> townCode = value
        "representative" -> representativeCode = value
        "tax_number" -> taxNo = value
        "tax_office" -> taxOffice = value
        "identity_number" -> identityNo = value
        "company" -> companyName = value
        "country_code" -> country = value
        "post_code" -> postcode = value
        "district" -> district = value
        "field1" -> field1 = value
        "field2" -> field2 = value
        "field3" -> field3 = value
        "field4" -> field4 = value
        "field5" -> field5 = value
        "field6" -> field6 = value
        "field7" -> field7 = value
        "field8" -> field8 = value
        "field9" -> field9 = value
        "field10" -> field10 = value
        "field11" -> field11 = value
        "field12" -> field12 = value
        "field13" -> field13 = value
        "field14" -> field14 = value
        "field15" -> field15 = value
        else -> {
            // Any other key adds a new entry or replaces an existing one, so misspelled keys end
            // up here silently.
            extraFields[key] = value
        }
    }
}
