/*
 * Shows a product's payment options in a ListView. newInstance stores the product in the
 * arguments, and onCreateView copies it into an InstallmentListViewModel's product LiveData. An
 * observer tied to the view's lifecycle then builds a PaymentMethodExAdapter for that product.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.databinding.FragmentProductInstallmentListBinding
import com.velvania.shopper.model.ProductItem

/**
 * The product's payment options: single payment, money order and each card's installments.
 */
class ProductInstallmentListFragment : LocalizedFragment() {
    private lateinit var binding: FragmentProductInstallmentListBinding
    private lateinit var viewModel: InstallmentListViewModel

    companion object {
        fun newInstance(product: ProductItem): ProductInstallmentListFragment {
            val fragment = ProductInstallmentListFragment()
            // The product travels in the arguments bundle, so ProductItem must be Serializable.
            fragment.arguments = Bundle().apply { putSerializable("product", product) }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsFunctions.screen("odeme_secenekleri")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_installment_list, container, false)
        viewModel = ViewModelProvider(this).get(InstallmentListViewModel::class.java)
        // Each product value replaces the list's adapter with a new one for that product. Without
        // a product argument, this code sets no value.
        viewModel.product.observe(viewLifecycleOwner) { product ->
            binding.root.findViewById<ListView>(R.id.list_view).adapter = PaymentMethodExAdapter(requireActivity(), product)
        }
        (arguments?.getSerializable("product") as? ProductItem)?.let { viewModel.product.value = it }
        return binding.root
    }
}
