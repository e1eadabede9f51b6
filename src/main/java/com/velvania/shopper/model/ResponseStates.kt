/*
 * Request outcomes kept in BaseRepositoryStates.responseState, which stays null until the request
 * ends.
 */
package com.velvania.shopper.model

enum class ResponseStates {
    success,
    failed
}
