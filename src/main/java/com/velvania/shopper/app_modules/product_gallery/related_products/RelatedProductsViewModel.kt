/*
 * Loads a list row's related products for RelatedProductsBottomSheet. getRelatedProducts raises
 * the base model's loading flag and clears its error flag. It then asks productGallery for all the
 * ids as one page and posts the products to relatedProducts in the order the ids were given.
 */
package com.velvania.shopper.app_modules.product_gallery.related_products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.Config
import com.velvania.shopper.InitConstants
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * The related products of a list row, fetched by their comma-separated ids, in the order of the
 * ids.
 */
class RelatedProductsViewModel : BaseBottomSheetViewModel() {
    private val _relatedProducts = MutableLiveData<List<ProductItem>>()
    val relatedProducts: LiveData<List<ProductItem>> get() = _relatedProducts

    fun getRelatedProducts(relatedProductIds: String, relatedProductCount: String?) {
        loading.postValue(true)
        showErrorView.postValue(false)
        // Trims the ids and drops empty ones. For example, " 12, 7,,9 " becomes [12, 7, 9] and is
        // sent as "12,7,9".
        val ids = relatedProductIds.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val params = Config.getDefaultParams()
        params["product_ids"] = ids.joinToString(",")
        params["pg"] = 1
        // A positive count wins; otherwise the page size is the number of ids. With three ids, a
        // count of "0", "-3", "x" or null gives 3.
        params["perpage"] = relatedProductCount?.toIntOrNull()?.takeIf { it > 0 } ?: ids.size
        // When the init settings hide out-of-stock products, only products in stock are requested.
        if (InitConstants.stockOutProductsHide) params["stock"] = "1"

        fetchServiceWithErrorHandling(VelvaniaService.on().productGallery(params)) {
            if (it is Result.Success) {
                val products = it.data?.data ?: emptyList()
                // Sorting by position in ids restores the requested order; for example, ids [12,
                // 7] give 12 before 7 whatever order the server used. An id not in the list gets
                // -1 and sorts first.
                _relatedProducts.postValue(products.sortedBy { product -> ids.indexOf(product.id) })
            } else {
                // Any result that is not a success shows the error view. Loading is cleared on
                // both branches.
                showErrorView.postValue(true)
            }
            loading.postValue(false)
        }
    }
}
