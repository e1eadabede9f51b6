/*
 * Loads the first page of products in a category and writes the outcome into LiveData objects that
 * the caller owns and passes in. All state flags are set before the request. A successful response
 * with at least two products posts them as IndexItem beans. A success with fewer posts an empty
 * list and sets the empty flag. An error sets only the error flag, and loading is cleared in both
 * branches.
 */
package com.velvania.shopper.app_modules.favorite.similar_products

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.Config
import com.velvania.shopper.InitConstants
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.util.fetchServiceWithErrorHandling

class SimilarProductsRepository {
    fun getSimilarProducts(
        categoryId: String,
        similarProducts: MutableLiveData<ArrayList<IndexItem.OptionsBean>>,
        loading: MutableLiveData<Boolean>,
        showEmptyView: MutableLiveData<Boolean>,
        showErrorView: MutableLiveData<Boolean>
    ) {
        // Resetting here clears an earlier empty or error state, so a retry starts from a plain
        // loading state.
        loading.postValue(true)
        showEmptyView.postValue(false)
        showErrorView.postValue(false)
        val hashMap = Config.getDefaultParams()
        // Only page 1 with 12 items per page is requested, and nothing here asks for further
        // pages.
        hashMap["pg"] = 1
        hashMap["perpage"] = 12
        hashMap["category"] = categoryId
        // stock=1 is added only when InitConstants.stockOutProductsHide is on.
        if (InitConstants.stockOutProductsHide) hashMap["stock"] = "1"

        fetchServiceWithErrorHandling(
            service = VelvaniaService.on().productGallery(hashMap)
        ) {
            if (it is Result.Success) {
                // A response with 1 product takes the else branch and shows the empty view. A
                // response with 2 or more products has each converted and posted. A null list
                // counts as 0.
                if ((it.data?.data?.size ?: 0) >= 2) {
                    val productList: List<ProductItem> =
                        it.data?.data ?: ArrayList()
                    val bannerSlider: ArrayList<IndexItem.OptionsBean> = arrayListOf()
                    productList.forEach { product ->
                        bannerSlider.add(IndexItem.toIndexItemBean(product))
                    }
                    similarProducts.postValue(bannerSlider)
                    showEmptyView.postValue(false)
                    showErrorView.postValue(false)
                } else {
                    similarProducts.postValue(arrayListOf())
                    showEmptyView.postValue(true)
                    showErrorView.postValue(false)
                }
                loading.postValue(false)
            } else if (it is Result.Error) {
                loading.postValue(false)
                showEmptyView.postValue(false)
                showErrorView.postValue(true)
            }
        }
    }
}
