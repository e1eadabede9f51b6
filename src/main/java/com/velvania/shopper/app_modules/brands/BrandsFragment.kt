/*
 * Shows the brands held in CustomerValues.brandList as a two-column grid and turns a tapped brand
 * into a navigation request. newInstance stores the title under the "header" argument, and
 * onCreateView reads it back and builds a BrandsAdapter over the list. On a click it creates a
 * ProductGalleryFragment of type "brand" and publishes it on RxBus as a NavigateToFragment event
 * for a subscriber to display.
 */
package com.velvania.shopper.app_modules.brands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.databinding.FragmentBrandsLayoutBinding
import com.velvania.shopper.model.data.CategoryModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger

class BrandsFragment : BaseFragment() {

    private val TAG: String = BrandsFragment::class.java.simpleName
    private lateinit var binding: FragmentBrandsLayoutBinding
    /**
     * The list reference is read once, when the fragment object is constructed.
     */
    private val brandList: ArrayList<CategoryModel>? = CustomerValues.brandList

    companion object {
        fun newInstance(header: String): BrandsFragment {
            val fragment = BrandsFragment()
            val bundle = Bundle()
            // The "header" key must match the one read back in onCreateView.
            bundle.putString("header", header);
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_brands_layout, container, false)

        // Recorded each time the view is built, not once per fragment instance.
        AnalyticsFunctions.screen("markalar")

        val header = this.arguments?.getString("header") ?: ""
        setTitle(header)

        // A null brand list becomes an empty grid instead of a crash.
        var list = brandList ?: ArrayList()
        var adapter = BrandsAdapter(list)

        // Slide-in direction follows reading direction: right-to-left languages animate items in
        // from the right, others from the left.
        if (CustomerValues.isCurrentLanguageRTL) adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT)
        else adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CategoryModel
            Logger.d(TAG, item.name + " tıklandı.")

            // Passes "brand" as the type, the item's id and name, an empty string, the brands page
            // as the previous page, and null.
            val fragment = ProductGalleryFragment.newInstance(
                "brand",
                item.id,
                item.name,
                "",
                PreviousPage.brands,
                null
            )
            // Navigation does not happen here; it takes effect only if some subscriber handles
            // NavigateToFragment.
            RxBus.publish(Events.NavigateToFragment(fragment))
        }

        //set main view and return that view.
        return setChildFragmentView(binding.root)
    }
}
