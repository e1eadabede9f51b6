/*
 * Wraps a nullable list of department records, each field a nullable string.
 */
package com.velvania.shopper.model.data

import java.util.ArrayList

data class GetDepartmentNameResponse(
    val data: ArrayList<DepartmentNameResponse>?,
){

    /**
     * Nested, not inner, so it can be built without an outer instance.
     */
    data class DepartmentNameResponse(
        val DepartmentId: String?,
        val Department: String?,
        val Email: String?,
        val Description: String?,
        val ListNo: String?,
        val Status: String?,
    )
}
