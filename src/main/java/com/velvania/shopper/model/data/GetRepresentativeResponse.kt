/*
 * Wraps a non-null list of representative records.
 */
package com.velvania.shopper.model.data

import java.util.ArrayList

data class GetRepresentativeResponse(
    val data: ArrayList<GetRepresentative>
) {

    /**
     * Every field defaults to null, so any of them can be omitted.
     */
    data class GetRepresentative(
        val id: String? = null,
        val code: String? = null,
        val name: String? = null,
        val surname: String? = null,
        val mail: String? = null
    )
}
