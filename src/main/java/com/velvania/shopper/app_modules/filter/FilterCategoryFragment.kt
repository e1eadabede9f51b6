/*
 * Keeps a stack of (title, children) levels over a deep copy of the category tree. Every tap, back
 * or clear ends in showLevel, which rebuilds the header, the adapter and the clear button from the
 * top of the stack. Selection lives in each node's selected string, "1" or "0". Before any new
 * selection the whole tree is reset, and apply sends the copied tree's root list to the delegate.
 */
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
import com.velvania.shopper.databinding.FragmentFilterDetailBinding
import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.deepCopy
import com.velvania.shopper.util.extensions.setBackgroundTint

/**
 * The category filter: one level of the category tree at a time. Tapping a category selects it
 * (one category in the whole tree) and, when it has sub-categories, shows them; back goes up a
 * level. Apply hands the whole tree to the delegate.
 */
class FilterCategoryFragment : LocalizedFragment() {

    private val TAG = FilterCategoryFragment::class.java.simpleName
    private var delegate: FilterCategoryFragmentDelegate? = null
    private lateinit var filterItem: FilterItem
    private lateinit var binding: FragmentFilterDetailBinding

    // The levels shown so far, the root first; the last one is on screen.
    private val levels = ArrayList<Pair<String?, ArrayList<FilterItem.FilterChildItem?>>>()

    companion object {
        /**
         * Works on a deep copy of the filter, so the caller's tree changes only when confirmed.
         */
        fun newInstance(filterItem: FilterItem, delegate: FilterCategoryFragmentDelegate): FilterCategoryFragment {
            return FilterCategoryFragment().apply {
                filterItem.deepCopy()?.let { this.filterItem = it }
                this.delegate = delegate
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsFunctions.screen("urun_liste_filtre")
        Logger.d(TAG, "onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_detail, container, false)
        binding.containerPriceInputBar.root.visibility = View.GONE
        binding.applyButton.setBackgroundTint(ColorsAndBackgrounds.getFilterButtonColor())
        binding.applyButton.setTextColor(ColorsAndBackgrounds.getFilterButtonTextColor())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Clearing here means a recreated view starts again at the root instead of stacking a
        // second root over the old levels.
        levels.clear()
        // The root level is titled with the filter's own name, and a null list becomes an empty
        // level.
        levels.add(Pair(filterItem.name, filterItem.list ?: arrayListOf()))
        showLevel()

        binding.applyButton.setOnClickListener {
            delegate?.confirmed(filterItem.list ?: arrayListOf())
        }

        binding.backButton.setOnClickListener {
            // Back pops one level while there is more than the root. At the root it hands back to
            // the activity.
            if (levels.size > 1) {
                levels.removeAt(levels.size - 1)
                showLevel()
            } else {
                activity?.onBackPressed()
            }
        }

        binding.clearFilterButton.setOnClickListener {
            // Clear resets every node in the tree, not just those on the visible level, and then
            // redraws the current level.
            unselectAll(filterItem.list)
            showLevel()
        }

        return binding.root
    }

    private fun showLevel() {
        val (name, items) = levels.last()
        binding.headerTextView.text = name ?: ""
        // The click position indexes into the same items list the adapter shows, so it resolves to
        // the tapped node.
        binding.recyclerView.adapter = FilterDetailAdapter(items = items, targetCurrency = "", selectionListener = { position ->
            categoryClicked(items[position])
        })
        // The clear button shows only when getSelectedCategoryOrNull finds a selection somewhere
        // in the whole tree.
        binding.clearFilterButton.visibility = if (getSelectedCategoryOrNull(filterItem.list ?: arrayListOf()) != null) View.VISIBLE else View.GONE
    }

    private fun categoryClicked(category: FilterItem.FilterChildItem?) {
        // The toggle is decided before unselectAll runs, because unselectAll also resets this
        // node. Tapping a selected category therefore leaves nothing selected.
        val select = category?.selected != "1"
        unselectAll(filterItem.list)
        if (select) category?.selected = "1"

        // A category with children opens its level even if the tap just deselected it. For
        // example, tapping an already selected parent A clears the selection and still shows A's
        // children.
        if (!category?.children.isNullOrEmpty()) {
            levels.add(Pair(category?.name, category?.children ?: arrayListOf()))
        }
        showLevel()
    }

    /**
     * Walks the tree depth first and skips null nodes and null child lists.
     */
    private fun unselectAll(items: List<FilterItem.FilterChildItem?>?) {
        items?.forEach {
            it?.selected = "0"
            unselectAll(it?.children)
        }
    }
}
