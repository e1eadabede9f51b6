/*
 * Callback pair for a customer-information load: the Customer on success, a message on failure.
 */
package com.velvania.shopper.app_modules.register_customer_info_management

import com.velvania.shopper.model.Customer

/**
 * Receives the answer of GetCustomerInformationRepository.loadCustomerInformation.
 */
interface GetCustomerInformationCallback {
    fun getCustomerInfoSuccess(customer: Customer)
    fun getCustomerInfoFailed(message: String)
}
