package com.velvania.shopper.model.response

/**
 * The answer to setting an order's invoice or delivery address: only success and message.
 */
class InvoiceOrDeliveryItem : BaseResponse()
