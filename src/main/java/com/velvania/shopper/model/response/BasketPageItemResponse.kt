/*
 * Wraps a mutable ArrayList of CommonPageItem entries for a basket page.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.CommonPageItem

import java.util.ArrayList

data class BasketPageItemResponse(
    var list: ArrayList<CommonPageItem>
)
