package com.velvania.shopper.model

import java.io.Serializable

/**
 * An address area passed between screens: value1..value6 are the country, state, city, town,
 * district and post code.
 */
class StateDataParcel : Serializable {
    /**
     * Every value defaults to "", so an unset level reads as empty, never null.
     */
    var value1: String = ""
    var value2: String = ""
    var value3: String = ""
    var value4: String = ""
    var value5: String = ""
    var value6: String = ""
    var address: String = ""
}
