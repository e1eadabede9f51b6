package com.velvania.shopper.model.response

/**
 * The tax offices the customer can choose from (customer/getTax).
 */
class GetTaxResponse : BaseResponse() {
    /**
     * Empty until a reply fills it. Each entry is plain text with no id.
     */
    var data: List<String> = emptyList()
}
