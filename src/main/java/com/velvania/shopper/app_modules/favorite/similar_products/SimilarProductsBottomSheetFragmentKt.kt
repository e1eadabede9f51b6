/*
 * Holds the argument key under which the similar-products sheet stores its category id.
 */
package com.velvania.shopper.app_modules.favorite.similar_products

internal const val CATEGORY_ID = "category_id"
