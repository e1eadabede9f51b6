/*
 * Carries three nullable identifiers, each defaulting to null, so any may stay unset.
 */
package com.velvania.shopper.model.request

data class AddressUpdateInvoiceOrDeliveryModel(
    var customer_id: String? = null,
    var address_type: String? = null,
    var address_id: String? = null,
)
