/*
 * On create, the stored recently viewed rows are observed. An empty table shows the empty view.
 * Otherwise the stored product ids go to getProductList, and its answer on lastViewedProduct
 * refills the list the adapter draws. Loading stays on from creation until one of these paths
 * calls hideLoading. Tapping a product opens its detail page, tagged with this page as the
 * previous one.
 */
package com.velvania.shopper.app_modules.last_viewed_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.common.SimpleProductListAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.profile.ProfileFragmentViewModel
import com.velvania.shopper.databinding.EmptyLastViewedProductsBinding
import com.velvania.shopper.databinding.FragmentLastViewedProductsBinding
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.ProductItem

/**
 * The whole "recently viewed" list of the profile page: the products stored on this device, newest
 * first, fetched again from the shop so prices and stock are current.
 */
class LastViewedProductsFragment : BaseFragment() {

    private val TAG = LastViewedProductsFragment::class.java.simpleName
    private lateinit var binding: FragmentLastViewedProductsBinding
    private lateinit var model: ProfileFragmentViewModel
    /**
     * This list is passed to the adapter and refilled in place before each notifyDataSetChanged.
     */
    private val items = ArrayList<ProductItem>()
    private lateinit var adapter: SimpleProductListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_last_viewed_products, container, false)
        // The view model is scoped to this fragment, so its state is separate from the profile
        // page's own instance.
        model = ViewModelProvider(this)[ProfileFragmentViewModel::class.java]
        setTitle(getString(R.string.last_viewed_products_title))

        // goDetail is the adapter's click handler, and the grid has two columns to match the
        // adapter's column setting.
        adapter = SimpleProductListAdapter(items, this::goDetail, column = 2, isHorizontal = false)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.adapter = adapter

        setObservers()
        showLoadingWithVisibleContent()
        return setChildFragmentView(binding.root)
    }

    private fun setObservers() {
        // Every change to the stored rows starts a new product fetch with the current id list.
        model.lastViewed().observe(viewLifecycleOwner) { stored ->
            if (stored.isEmpty()) {
                showEmptyList()
            } else {
                model.getProductList(stored.map { item: LastViewedProductsModel -> item.productId })
            }
        }

        // The view model posts the products in the order of the stored ids, newest first.
        model.lastViewedProduct.observe(viewLifecycleOwner) {
            hideLoading()
            items.clear()
            items.addAll(it ?: listOf())
            // A fetch that returns no products, or null, shows the same empty view as having no
            // stored rows.
            if (items.isEmpty()) showEmptyList() else adapter.notifyDataSetChanged()
        }
    }

    private fun showEmptyList() {
        hideLoading()
        items.clear()
        // The empty view is inflated only once and reused on later empty results.
        if (adapter.emptyView == null) {
            adapter.emptyView = DataBindingUtil.inflate<EmptyLastViewedProductsBinding>(
                layoutInflater, R.layout.empty_last_viewed_products, binding.recyclerView, false
            ).root
        }
        adapter.notifyDataSetChanged()
    }

    private fun goDetail(product: ProductItem) {
        val intent = ProductDetailActivity.intentData(requireContext(), product.id, PreviousPage.sonIncelenenUrunler)
        // When intentData returns null, nothing opens and no transition runs.
        if (intent != null) {
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }
    }
}
