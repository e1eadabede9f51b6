/*
 * String constants naming error kinds, usable as compile-time values.
 */
package com.velvania.shopper.model

object ErrorCode  {
    const val UNKNOWN_ERROR = "UNKNOWN_ERROR"
    const val REQUEST_ERROR = "REQUEST_ERROR"
}
