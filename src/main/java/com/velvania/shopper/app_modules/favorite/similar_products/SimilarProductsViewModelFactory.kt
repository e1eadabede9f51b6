/*
 * Creates any requested view model reflectively through its one-argument SimilarProductsRepository
 * constructor, passing in the held repository.
 */
package com.velvania.shopper.app_modules.favorite.similar_products

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SimilarProductsViewModelFactory(val repository: SimilarProductsRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.getConstructor(
        SimilarProductsRepository::class.java
    ).newInstance(repository)
}
