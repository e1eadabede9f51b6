/*
 * Holds one nullable Int, mpop, with no default, so it must be passed, even if only as null.
 */
package com.velvania.shopper.model.data

data class Types(
    val mpop: Int?
)
