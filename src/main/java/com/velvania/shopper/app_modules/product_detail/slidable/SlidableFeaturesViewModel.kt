/*
 * Holds the state for a slidable product-feature screen. Plain fields carry a product's id, URLs,
 * item and filter list, and a LiveData list of slide models lets observers react when it changes.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.model.data.SlidableFragmentDataModel

class SlidableFeaturesViewModel : ViewModel() {
    var productId : String = ""
    var detailUrl: String = ""
    var documentInfoUrl: String = ""
    var productItem : ProductItem? = null
    var filterList: List<ProductDetailFilterItem>? = null
    var slidableFeatureList : MutableLiveData<List<SlidableFragmentDataModel>> = MutableLiveData()
}
