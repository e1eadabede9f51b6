package com.velvania.shopper.app_modules.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentSortBinding
import com.velvania.shopper.model.data.SortModel
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.removeFragment

/**
 * The sort options of a product list. A tapped option goes to the delegate, which closes this
 * screen; the close button leaves the sort as it was.
 */
class SortFragment : LocalizedFragment() {
    private val TAG = SortFragment::class.java.simpleName

    private lateinit var binding: FragmentSortBinding
    private var delegate: SortFragmentDelegate? = null
    private val sortItems = ArrayList<SortModel>()

    companion object {
        // The list is the caller's own, so its selected marks show the current sort. The delegate
        // is set on the instance directly, like FilterFragment's.
        fun newInstance(sortItems: ArrayList<SortModel>, delegate: SortFragmentDelegate): SortFragment {
            val fragment = SortFragment()
            // The items go into this fragment's own list, so later changes to the caller's list do
            // not reach it. The SortModel objects themselves are shared.
            fragment.sortItems.addAll(sortItems)
            fragment.delegate = delegate
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsFunctions.screen("urun_liste_siralama")
        Logger.d(TAG, "onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sort, container, false)

        binding.headerTextView.typeface = TypeFace.getBold()

        val adapter = SortAdapter(sortItems)
        // Only the id goes out. The fragment neither closes nor changes a mark itself.
        adapter.setOnItemClickListener { _, _, position ->
            delegate?.selectedSort(sortItems[position].id)
        }

        // sortItems is never changed after newInstance, so the list keeps its size.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        binding.closeButton.setOnClickListener {
            // The delegate is not told, so the sort stays as it was.
            activity?.supportFragmentManager?.removeFragment(this)
        }

        return binding.root
    }
}
