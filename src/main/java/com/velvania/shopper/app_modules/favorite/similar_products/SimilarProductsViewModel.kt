/*
 * Exposes the similar-products list and the empty-view flag as read-only LiveData. Their mutable
 * backers, together with the base class's loading and showErrorView, go to the repository to be
 * filled.
 */
package com.velvania.shopper.app_modules.favorite.similar_products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetViewModel
import com.velvania.shopper.model.IndexItem

class SimilarProductsViewModel : BaseBottomSheetViewModel() {
    private val repository = SimilarProductsRepository()
    /**
     * This has no initial value, so observers receive nothing until the repository posts a list.
     */
    private val _similarProducts: MutableLiveData<ArrayList<IndexItem.OptionsBean>> = MutableLiveData()
    val similarProducts: LiveData<ArrayList<IndexItem.OptionsBean>> get() = _similarProducts
    fun getSimilarProducts(categoryId: String) {
        repository.getSimilarProducts(
            categoryId,
            _similarProducts,
            loading,
            _showEmptyView,
            showErrorView
        )
    }

    /**
     * This starts false. It is declared below getSimilarProducts but set during construction,
     * before that method can be called.
     */
    private val _showEmptyView: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val showEmptyView: LiveData<Boolean> get() = _showEmptyView
}
