/*
 * Shows a bottom sheet of similar products for one category in a horizontal list. newInstance puts
 * the category id in the arguments and the see-all callback in a field, and onCreate reads the id
 * back. onViewCreated binds the views, registers observers and then asks the ViewModel to load.
 * Close, see-all and retry events reach the fragment as ViewModel LiveData flags. The see-all
 * second title is visible only while the loading, empty and error states are all false.
 */
package com.velvania.shopper.app_modules.favorite.similar_products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base_bottom_sheet.BaseBottomSheetFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseCatalogAdapter
import com.velvania.shopper.databinding.FragmentSimilarProductsBottomSheetBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.extensions.observe
import com.velvania.shopper.util.extensions.observeIfTrue

class SimilarProductsBottomSheetFragment: BaseBottomSheetFragment() {
    companion object {
        @JvmStatic
        fun newInstance(categoryId: String, seeAllCallback: (categoryId: String) -> Unit) =
            SimilarProductsBottomSheetFragment().apply {
                // Only the category id goes into the arguments bundle; the callback lives on this
                // instance alone.
                this.seeAllCallback = seeAllCallback
                arguments = Bundle().apply {
                    putString(CATEGORY_ID, categoryId)
                }
            }
    }

    private var mBinding: FragmentSimilarProductsBottomSheetBinding? = null

    private val similarProductsViewModel: SimilarProductsViewModel by lazy {
        ViewModelProvider(this)[SimilarProductsViewModel::class.java]
    }

    private var categoryId: String? = null
    private var seeAllCallback: ((categoryId: String) -> Unit)? = null

    /**
     * Passed to the base sheet as the second title's visibility; it starts false, so see-all stays
     * hidden until the states report in.
     */
    private val showAllSimilarProducts: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            categoryId = it.getString(CATEGORY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mBinding = FragmentSimilarProductsBottomSheetBinding.inflate(layoutInflater)

        return setContentView(
            view = mBinding?.root,
            baseBottomSheetViewModel = similarProductsViewModel,
            title = getString(R.string.similar_products),
            secondTitle = getString(R.string.see_all),
            secondTitleVisibility = showAllSimilarProducts
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setViews()
        setObservers()
        // Loading comes last, after the binding and observers are set up, and it is what makes the
        // repository post the list and state values.
        fetchData()
    }

    private fun fetchData() {
        // A missing category id is sent as an empty string.
        similarProductsViewModel.getSimilarProducts(categoryId ?: "")
    }

    // True only when loading, empty and error states are all known to be off
    private fun isAllViewStateOK(): Boolean {
        // A state that has no value yet counts as on. Example: after a successful load,
        // empty=false, error=false and loading=false are posted, and only when the last of these
        // arrives do all three read false.
        return !(similarProductsViewModel.loading.value ?: true) &&
                !(similarProductsViewModel.showEmptyView.value ?: true) &&
                !(similarProductsViewModel.showErrorView.value ?: true)
    }

    /**
     * A true value hides see-all at once; a false value shows it only if the other two states are
     * false as well.
     */
    private fun observeStateAndSetShowAllState(source: LiveData<Boolean>) {
        observe(this@SimilarProductsBottomSheetFragment, source) { state ->
            if (state) {
                showAllSimilarProducts.postValue(false)
            } else {
                showAllSimilarProducts.postValue(isAllViewStateOK())
            }
        }
    }

    private fun populateList(productList: ArrayList<IndexItem.OptionsBean>) {
        // Each non-empty list builds a new adapter. Nothing is done if the fragment has no
        // context. Choosing a navigation tab in the adapter dismisses the sheet.
        context?.let { context ->
            val similarProductsAdapter =
                ShowcaseCatalogAdapter(
                    dataList = productList,
                    type = 2,
                    context = context,
                    isHorizontal = 8,
                    navPath = "SimilarProductsBottomSheetFragment",
                    navTabSelectListener = {
                        dismiss()
                    }
                )

            mBinding?.rvSimilarProducts?.adapter = similarProductsAdapter
        }
    }

    private fun setObservers() {
        observe(
            this,
            similarProductsViewModel.similarProducts,
            onSafeChange = { productList ->
                if (productList.isNullOrEmpty()) return@observe
                populateList(productList)
            }
        )

        observeIfTrue(
            this,
            similarProductsViewModel.getCloseView(),
            onSafeChange = {
                dismiss()
            }
        )

        observeIfTrue(
            this,
            similarProductsViewModel.getSecondTitleClick(),
            onSafeChange = {
                dismiss()
                seeAllCallback?.invoke(categoryId ?: "")
            }
        )

        observeIfTrue(
            this,
            similarProductsViewModel.getRetry(),
            onSafeChange = {
                fetchData()
            }
        )

        setSeeAllButtonVisibilityStateByOtherStates()
    }

    private fun setSeeAllButtonVisibilityStateByOtherStates() {
        observeStateAndSetShowAllState(similarProductsViewModel.loading)
        observeStateAndSetShowAllState(similarProductsViewModel.showEmptyView)
        observeStateAndSetShowAllState(similarProductsViewModel.showErrorView)
    }

    private fun setViews() {
        // Binding expressions on the ViewModel follow the view lifecycle rather than the
        // fragment's.
        mBinding?.lifecycleOwner = viewLifecycleOwner
        mBinding?.view = similarProductsViewModel
        mBinding?.rvSimilarProducts?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }
}
