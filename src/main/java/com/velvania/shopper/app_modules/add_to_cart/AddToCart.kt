package com.velvania.shopper.app_modules.add_to_cart

import android.content.Context
import android.view.LayoutInflater
import com.velvania.shopper.app_modules.basket.BasketAdapter
import com.velvania.shopper.app_modules.favorite.SelectVariantAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.model.ProductItem

/**
 * Adding list items to the cart with the variant bottom sheets; AddToCartImpl does the work and
 * screens take it by delegation. setup must come first.
 */
interface AddToCart {
    /**
     * The variant choice state of the bottom sheet, kept by the implementer between openVariant
     * and addToBasket.
     */
    var selectVariantAdapter: SelectVariantAdapter?
    var variantTypeId: String?
    var variantName: String?
    var variantId: String?
    var selectedVariantList: ArrayList<AddToCartImpl.SelectedVariantBasket>

    /**
     * This must run before any other member. The presenter may be null.
     */
    fun setup(context: Context, presenter: ProductDetailPresenter?, inflate: LayoutInflater, adapter: BasketAdapter)

    fun addToBasket(item: ProductItem, position: Int, openProductDetail: (productItem: ProductItem) -> Unit)

    fun openVariant(isFirst: Boolean, item: ProductItem, position: Int)

    /**
     * Resets the variant state.
     */
    fun setDefaultValue(size: Int)
}
