/*
 * Bottom sheet of related products. newInstance stores the comma-separated ids and an optional
 * count in the arguments. onCreateView hands the content, the view model and a title to the base
 * sheet. onViewCreated sets up a horizontal list, subscribes to the view model and starts the
 * fetch. The view model's product list fills the list, and its close and retry flags dismiss the
 * sheet or fetch again. Tapping a product opens its detail and dismisses the sheet.
 */
package com.velvania.shopper.app_modules.product_gallery.related_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.databinding.FragmentRelatedProductsBottomSheetBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.extensions.observe
import com.velvania.shopper.util.extensions.observeIfTrue
import com.velvania.shopper.util.getLocaleValueWithDefault

/**
 * Bottom sheet listing the related products of a product list row; tapping one opens its detail.
 */
class RelatedProductsBottomSheet : BaseBottomSheetFragment() {
    companion object {
        private const val RELATED_PRODUCT_IDS = "related_product_ids"
        private const val RELATED_PRODUCT_COUNT = "related_product_count"

        @JvmStatic
        fun newInstance(relatedProductIds: String, relatedProductCount: String?) =
            RelatedProductsBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(RELATED_PRODUCT_IDS, relatedProductIds)
                    putString(RELATED_PRODUCT_COUNT, relatedProductCount)
                }
            }
    }

    /**
     * Set in onCreateView. Every use goes through a safe call, so with no binding those calls do
     * nothing.
     */
    private var mBinding: FragmentRelatedProductsBottomSheetBinding? = null

    /**
     * Created on first use and scoped to this sheet. The same instance is handed to the base sheet
     * and observed here, so the base sheet's loading, error, close and retry state all belong to
     * this fetch.
     */
    private val relatedProductsViewModel: RelatedProductsViewModel by lazy {
        ViewModelProvider(this)[RelatedProductsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = FragmentRelatedProductsBottomSheetBinding.inflate(layoutInflater)

        // The title is the related-products tag data's detailTitle, else the text of its localized
        // translation. A null, empty or blank result falls back to the related_products string.
        val title = InitConstants.relatedProductsTagData?.let { it.detailTitle ?: it.translation?.getLocaleValueWithDefault()?.text }
        return setContentView(
            view = mBinding?.root,
            baseBottomSheetViewModel = relatedProductsViewModel,
            title = if (title.isNullOrBlank()) getString(R.string.related_products) else title
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.rvRelatedProducts?.apply {
            setHasFixedSize(true)
            // The list scrolls horizontally, one row of products side by side.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        setObservers()
        fetchData()
    }

    /**
     * Reads the arguments on every call, so a retry repeats the same request. Missing ids become
     * an empty string, and a missing count stays null; the view model then sizes the page by the
     * number of ids.
     */
    private fun fetchData() {
        relatedProductsViewModel.getRelatedProducts(
            arguments?.getString(RELATED_PRODUCT_IDS) ?: "",
            arguments?.getString(RELATED_PRODUCT_COUNT)
        )
    }

    private fun setObservers() {
        // Each new list gets a new adapter. The click hands back an index into that same list, so
        // the index always matches the products shown.
        observe(this, relatedProductsViewModel.relatedProducts) { products ->
            mBinding?.rvRelatedProducts?.adapter = RelatedProductsAdapter(products, 2) { index ->
                openProduct(products[index])
            }
        }
        // The base view model's close and retry flags either dismiss the sheet or run fetchData
        // again.
        observeIfTrue(this, relatedProductsViewModel.getCloseView()) { dismiss() }
        observeIfTrue(this, relatedProductsViewModel.getRetry()) { fetchData() }
    }

    /**
     * Without a context nothing opens, but the sheet is still dismissed. A null intent from
     * intentData also starts nothing.
     */
    private fun openProduct(product: ProductItem) {
        context?.let { context ->
            ProductDetailActivity.intentData(context, product.id, PreviousPage.productList)?.let { startActivity(it) }
        }
        dismiss()
    }
}
