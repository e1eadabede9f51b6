/*
 * Keeps the filter list in LiveData so it outlives the fragment's view and feeds the fragment's
 * observer.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvania.shopper.model.data.ProductDetailFilterItem

class ProductAllFeaturesFragmentViewModel : ViewModel() {
    var filterList: MutableLiveData<List<ProductDetailFilterItem>> = MutableLiveData()
}
