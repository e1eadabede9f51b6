/*
 * Gives the showcase screen customer information and recently viewed products.
 * fetchCustomerInformation asks CustomerRepository to post a Result into
 * customerInformationResponse, which observers read. lastViewedProducts is a LiveData taken once
 * from the app database's DAO when the ViewModel is created.
 */
package com.velvania.shopper.app_modules.showcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerRepository
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.GetCustomerInformationResponse

class ShowcaseViewModel : ViewModel() {
    private val customerRepository: CustomerRepository = CustomerRepository()



    val customerInformationResponse: MutableLiveData<Result<GetCustomerInformationResponse>> = MutableLiveData()

    /**
     * A null application context at construction throws NullPointerException here.
     */
    val lastViewedProducts: LiveData<List<LastViewedProductsModel>> = AppDataBase.getInstance(VelvaniaApplication.getContext()!!).lastViewedProductsDaoAccess().getAllLastViewedProductsDesc()

    fun fetchCustomerInformation() {
        customerRepository.getCustomer(customerInformationResponse)
    }
}
