/*
 * Holds the category screen's state: the active id, which starts at "0"; the latest repository
 * response; and a map from category id to its child list. fetchCategoryTreeList hands
 * responseOfcategoryTreeRequest to the repository, which fills it. mapToCategoryList stores a list
 * under its id and re-assigns the map so observers are notified.
 */
package com.velvania.shopper.app_modules.categories

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.model.data.CategoryMarkerModel
import com.velvania.shopper.model.data.CategoryModel
import com.velvania.shopper.model.response.CategoriesResponse

class CategoriesViewModel : BaseViewModel() {

    /**
     * postValue is asynchronous, so value stays null until the posted task runs on the main
     * thread.
     */
    val activeCategoryId: MutableLiveData<String> = MutableLiveData<String>().apply { postValue("0") }// default 0 ile ana kategoriden başla.
    var markerCategoryTree: HashMap<String, CategoryMarkerModel> = HashMap<String, CategoryMarkerModel>()
    val responseOfcategoryTreeRequest = MutableLiveData<CategoriesResponse>()
    var categoryTreeMap: HashMap<String, List<CategoryModel>> = HashMap()
    /**
     * Starts out pointing at the same map instance as categoryTreeMap.
     */
    val mapOfCategoryTreeList: MutableLiveData<HashMap<String, List<CategoryModel>>> = MutableLiveData<HashMap<String, List<CategoryModel>>>().apply { postValue(categoryTreeMap) }
    val brandList = ArrayList<CategoryModel>()

    fun fetchCategoryTreeList(id: String) {
        CategoriesRepository.fetchCategoryTree(id, responseOfcategoryTreeRequest);
    }

    fun mapToCategoryList(id: String, categoryList: List<CategoryModel>) {
        // Falls back to a new map if the posted initial value has not been applied yet.
        val map = mapOfCategoryTreeList.value ?: HashMap()
        // A repeated id overwrites its earlier list.
        map[id] = categoryList
        this.categoryTreeMap = map
        // The map may be the same instance as before, so this assignment is what triggers
        // observers.
        mapOfCategoryTreeList.value = map
    }
}
