package com.velvania.shopper.model.enum_

/**
 * The pages of the product detail's slidable features view.
 */
enum class SlidableFeatureType {
    /**
     * The name is lowercase as written, so name() returns "commentList".
     */
    commentList
}
