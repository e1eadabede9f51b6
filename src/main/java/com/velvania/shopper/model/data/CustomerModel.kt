/*
 * Holds one customer's profile, contact, address, tax, consent and sign-up values as a single
 * mutable record, nearly all of them stored as strings. Every property has a default, so an empty
 * instance can be built and filled in field by field, and Country alone starts from
 * CustomerValues.countryGeoCode rather than an empty string.
 */
package com.velvania.shopper.model.data

import com.velvania.shopper.CustomerValues

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every property listed
 * here, including Password, PasswordAgain and extraFields. copy is shallow, so a copied instance
 * shares the same extraFields HashMap with its source. The notification flags are strings, not
 * booleans. Kvkk starts at "-1" and KvkkApprovalTime at "0" rather than empty. Only SmsCode and
 * CustomerGroupId may be null. The Country default is read each time an instance is constructed
 * without a Country argument.
 */
data class CustomerModel(

        var Name : String                   = "",
        var Surname : String                = "",
        var Email : String                  = "",
        var Gender : String                 = "",

        var Birthdate : String              = "",
        var BirthdateTimeStamp : Long       = 0L,

        var Phone : String                  = "",
        var Mobile : String                 = "",
        var OfficePhone : String            = "",

        var IsEmailNotificationOn : String          = "",
        var IsSmsNotificationOn : String            = "",
        var IsPhoneCallNotificationOn : String      = "",

        var Address : String                = "",
        var Postcode : String               = "",
        var CityCode : String               = "",
        var City : String                   = "",
        var Town : String                   = "",
        var TownCode : String               = "",
        var Country : String                = CustomerValues.countryGeoCode,
        var District : String               = "",
        var TaxOffice : String              = "",
        var TaxNo : String                  = "",
        var CompanyName : String            = "",
        var IdentityNo : String             = "",

        var Field1 : String                 = "",
        var Field2 : String                 = "",
        var Field3 : String                 = "",
        var Field4 : String                 = "",
        var Field5 : String                 = "",
        var Field6 : String                 = "",
        var Field7 : String                 = "",
        var Field8 : String                 = "",
        var Field9: String                  = "",
        var Field10 : String                = "",
        var Field11 : String                = "",
        var Field12 : String                = "",
        var Field13 : String                = "",
        var Field14 : String                = "",
        var Field15 : String                = "",

        var RepresentativeCode : String     = "",

        var Password          : String      = "",
        var PasswordAgain : String          = "",

        var extraFields : HashMap<String, String> = HashMap<String, String>(),

        var Kvkk : String                   = "-1"  ,
        var KvkkApprovalTime   : String     = "0",

        var SmsCode : String?               = null,
        var CustomerGroupId : String?       = null
)
