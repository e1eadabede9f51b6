/*
 * Nests a nullable product with a glb_url inside nullable data, so readers need safe calls at each
 * level.
 */
package com.velvania.shopper.model.response

data class ArModelResponse(
    val status: Boolean? = false,
    val data: ArData? = null
) {
    data class ArData(
        val product: ArProduct? = null
    ) {
        data class ArProduct(
            val glb_url: String? = null
        )
    }
}
