package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.Config
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.model.response.ProductGalleryResponseItem
import io.reactivex.Single

/**
 * Products by id from product/find: a list by the "product_ids" param, or one product with its
 * detail fields. Every request starts from the default params.
 */
class ProductRepository {

    fun getProducts(productId: String, params: Map<String, Any>): Single<ProductGalleryResponseItem> {
        val requestParams = Config.getDefaultParams()
        // Caller params are put after the defaults, so a caller's value replaces a default with
        // the same key.
        requestParams.putAll(params)
        return ApiClient.shared.getProducts(productId, requestParams)
    }

    fun getProductDetail(productId: String, params: HashMap<String, Any>): Single<ProductGalleryResponseItem> {
        val requestParams = Config.getDefaultParams()
        requestParams.putAll(params)
        // This is set after the caller's params, so the detail flag holds even when params carries
        // the same key.
        requestParams["fetch_product_detail"] = true
        return ApiClient.shared.getProducts(productId, requestParams)
    }
}
