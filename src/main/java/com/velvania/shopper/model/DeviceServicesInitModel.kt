package com.velvania.shopper.model

/**
 * Every property defaults to null, so a DeviceServicesInitModel built without arguments has no
 * version, device data, services or settings, and readers must handle null for each.
 */
class DeviceServicesInitModel {
    //region Public Properties
    var version: String? = null
    var devId: Int? = null
    var deviceToken: String? = null
    var description: String? = null
    var services: Services? = null
    var settings: InitModel.Settings? = null
    //endregion

    //region Public Nested Classes
    class Services {
        /**
         * Each is null when the block is absent. The classes keep no fields, so only the block's
         * presence can be checked.
         */
        var payment: Payment? = null
        var shipping: Shipping? = null

        /** Nothing reads the payment block, so it keeps no fields. */
        class Payment

        /** Nothing reads the shipping block, so it keeps no fields. */
        class Shipping
    }
    //endregion
}
