package com.velvania.shopper.model

/**
 * The outcome a repository records on the response it hands on: responseState stays null until
 * the request ends, responseMessage carries the error text of a failure.
 */
open class BaseRepositoryStates {
    /**
     * Readers must tell null (still running) apart from failed before they read responseMessage.
     */
    var responseState: ResponseStates? = null
    var responseMessage: String? = null
}
