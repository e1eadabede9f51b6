/*
 * Loads the data a profile screen shows: countries fetched in the app's language, products fetched
 * by id, and the last-viewed product records stored in the local database. Both network calls
 * deliver their results on the IO scheduler, so they push them with postValue and pass each
 * subscription to addInComposite. Failures are logged and replaced by an empty list, so observers
 * get a value either way.
 */
package com.velvania.shopper.app_modules.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.app_modules.product_detail.ProductRepository
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.ProfileItem
import com.velvania.shopper.model.data.CountryModel
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.sortByIds

import io.reactivex.schedulers.Schedulers

class ProfileFragmentViewModel : BaseViewModel() {
    val TAG = ProfileFragmentViewModel::class.java.simpleName

    var list = arrayListOf<ProfileItem>()
    var countriesLiveData = MutableLiveData<List<CountryModel>>()
    private val productRepository = ProductRepository()
    private val _lastViewedProduct = MutableLiveData<List<ProductItem>>()
    val lastViewedProduct: LiveData<List<ProductItem>> = _lastViewedProduct

    fun getCountries() {
        val apiCall = ApiClient.shared.getCountries(CustomerValues.appLanguage)

        val subscribe = apiCall
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ response ->
                val list = response?.countries ?: arrayListOf()
                // A null response falls back to an empty list, so the success branch never posts
                // null.
                countriesLiveData.postValue(list)
            }, { error ->
                Logger.d(TAG, "Ülke listesi servisinde problem var :" + error.localizedMessage)
                countriesLiveData.postValue(arrayListOf())
            })
        addInComposite(subscribe)
    }

    fun getProductList(ids: List<String>) {
        // All ids go into one comma-separated parameter, so ["12", "7"] becomes "12,7" and an
        // empty list sends an empty string.
        val params = hashMapOf(
            "product_ids" to ids.joinToString(separator = ",")
        )

        val disposable = productRepository.getProducts("", params)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ response ->
                val data = response?.data
                // Keep the products in the order of the requested ids
                val ordered = data?.sortByIds(ids)
                // If the response has no data, ordered is null and null is posted, unlike the
                // error branch, which posts an empty list.
                _lastViewedProduct.postValue(ordered)
                Logger.d(TAG, "product list: $ordered")
                // Loading is cleared on both success and error, so anything tied to it stops
                // either way.
                loading.postValue(false)
            }, { error ->
                Logger.d(TAG, "getProducts error: ${error.localizedMessage}")
                _lastViewedProduct.postValue(emptyList())
                loading.postValue(false)
            })

        addInComposite(disposable)
    }

    fun lastViewed(): LiveData<List<LastViewedProductsModel>> {
        return AppDataBase.getInstance(VelvaniaApplication.getContext())
            .lastViewedProductsDaoAccess()
            .getAllLastViewedProductsDesc()
    }
}
