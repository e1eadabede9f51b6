package com.velvania.shopper.app_modules.segmentify

import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductDetailShowcaseModel

/**
 * Set by a flavour that uses Segmentify: the recommendation widgets of the product list, of a
 * search that found nothing, and the products of a Segmentify custom page ("scn_" ids).
 */
interface ProductGallerySegmentifyDelegate {
    fun getSegmentifyWidgetsForProductGallery(result: (List<ProductDetailShowcaseModel>) -> Unit)
    fun getSegmentifyWidgetsForSearchNotFound(result: (List<ProductDetailShowcaseModel>) -> Unit)
    /**
     * instanceId is the custom page's id. result gets that page's products.
     */
    fun getSegmentifyCategoriesToCategoryModelProductsList(instanceId: String, result: (ArrayList<ProductItem>) -> Unit)
}

/**
 * Set by a flavour that uses Segmentify: the basket page's widgets for the products in the cart,
 * and the basket page view event.
 */
interface BasketSegmentifyDelegate {
    /**
     * products are the cart's current items, used to pick the widgets.
     */
    fun getSegmentifyWidgetsForBasket(products: List<ProductItem>, result: (List<ProductDetailShowcaseModel>) -> Unit)
    /**
     * Only sends the event and returns nothing.
     */
    fun segmentifyBasketPageAnalytic()
}

/**
 * Set by a flavour that uses Segmentify: the categories Segmentify suggests for the customer; the
 * listener gets a list of CategoryModel.
 */
interface SegmentifyCategoriesDelegate {
    fun getSegmentifyCategoriesToCategoryModelCustom(listener: SegmentifyResultListener)
}
