/*
 * Shows a product's detail filter items as a vertical list. newInstance does not use fragment
 * arguments to pass the list. It puts the list in IntentHelper's key store under
 * "detail_filter_list". onCreateView moves the list from that store into the ViewModel's LiveData,
 * and only does so while the LiveData is still empty. The observer passes each value on to the
 * adapter. Because the ViewModel is retained across view recreation, a list that has already been
 * loaded is kept and the store is not read again.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailFilterAdapter
import com.velvania.shopper.databinding.FragmentProductAllFeaturesBinding
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.util.IntentHelper

class ProductAllFeaturesFragment : LocalizedFragment() {
    private var list: List<ProductDetailFilterItem>? = null
    private lateinit var binding: FragmentProductAllFeaturesBinding
    private lateinit var viewModel: ProductAllFeaturesFragmentViewModel

    companion object {
        fun newInstance(list: List<ProductDetailFilterItem>): ProductAllFeaturesFragment {
            val fragment = ProductAllFeaturesFragment()
            // The key used here must match the one onCreateView reads. The fragment instance
            // itself carries no data.
            IntentHelper.addObjectForKey(list, "detail_filter_list")
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reports this screen to analytics each time the view is created.
        AnalyticsFunctions.screen("urun_filtreler")
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_product_all_features, container, false)
        // The ViewModel is scoped to this fragment, so the same instance comes back after a
        // configuration change and filterList keeps its value.
        viewModel = ViewModelProvider(this).get(ProductAllFeaturesFragmentViewModel::class.java)

        // The adapter starts empty. Rows only arrive through the filterList observer below.
        val adapter = ProductDetailFilterAdapter(ArrayList())

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // A null value becomes an empty list, so the adapter is cleared rather than given null.
        viewModel.filterList.observe(this) {
            adapter.replaceData(it ?: ArrayList())
        }

        // Reads the store only while the ViewModel holds nothing. If the key is absent, the list
        // stays empty and the observer never fires.
        if (viewModel.filterList.value == null && IntentHelper.containsKey("detail_filter_list")) {
            viewModel.filterList.value =
                IntentHelper.getObjectForKey("detail_filter_list") as List<ProductDetailFilterItem>

        }

        return binding.root
    }
}
