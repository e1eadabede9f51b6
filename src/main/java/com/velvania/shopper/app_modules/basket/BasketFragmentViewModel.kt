/*
 * Exposes database-backed LiveData lists that are read once at construction, plus the empty-cart
 * request. The request's result, real or synthesized on error, is posted to removeAllResponse
 * while loading is toggled around it, and the subscription is registered for disposal in
 * onCleared.
 */
package com.velvania.shopper.app_modules.basket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.base.BaseViewModel
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.response.CartRemoveAllResponse
import io.reactivex.schedulers.Schedulers

/**
 * The basket's local lists (favourites, last viewed products, newest first) and the empty-cart
 * call. A failed call is reported as an unsuccessful response carrying the error text.
 */
class BasketFragmentViewModel : BaseViewModel() {
    private val repository = BasketFragmentRepository()
    private val dataBase = AppDataBase.getInstance(VelvaniaApplication.getContext())

    val favoriteList: LiveData<List<FavoriteModel>>? = dataBase.favoriteDaoAccess().getAllFavorites()
    val lastViewedProducts: LiveData<List<LastViewedProductsModel>> =
        dataBase.lastViewedProductsDaoAccess().getAllLastViewedProductsDesc()
    val removeAllResponse = MutableLiveData<CartRemoveAllResponse?>()

    fun removeAll(customerId: Int) {
        // postValue is used because the result callbacks run on an io thread (observeOn io), and
        // it also lets removeAll be called from any thread.
        loading.postValue(true)
        repository.removeAll(customerId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({
                loading.postValue(false)
                removeAllResponse.postValue(it)
            }, {
                loading.postValue(false)
                // The synthesized failure has success false and one message holding the
                // throwable's text, which is empty when the throwable has none. Observers
                // therefore handle errors through the same response path as real answers.
                removeAllResponse.postValue(
                    CartRemoveAllResponse(false, null, listOf(MessageItem(0, null, listOf(it.message ?: ""), null)))
                )
            }).addInComposite()
    }
}
