/*
 * Holds the product whose installment list is shown, as observable LiveData for the screen's
 * views.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvania.shopper.model.ProductItem

class InstallmentListViewModel : ViewModel() {
    val product = MutableLiveData<ProductItem>()
}
