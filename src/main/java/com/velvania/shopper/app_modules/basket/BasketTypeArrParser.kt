package com.velvania.shopper.app_modules.basket

import com.velvania.shopper.model.TypeItem

/**
 * The basket rows' banner clicks: the clicked banner's type array goes to the fragment's mobile
 * link parser, which opens the screen it names.
 */
class BasketTypeArrParser(private val fragment: BasketFragment) :
        (List<TypeItem>?, String, String) -> Unit {

    override fun invoke(typeArr: List<TypeItem>?, origin: String, header: String) {
        // Null or empty type arrays are dropped, so a banner without a target does nothing. A
        // mutable copy is passed on.
        if (typeArr.isNullOrEmpty()) return
        fragment.startTypeArrParse(typeArr.toMutableList(), origin, header)
    }
}
