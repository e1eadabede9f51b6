/*
 * Shows a list of product filters, lets the user change them and hands the resulting query
 * parameters back to a delegate. Opening the screen restores filterMap, firstFilterMap and the
 * currency from the arguments. Tapping a row either toggles stock in place or pushes a category or
 * detail screen. That screen answers through closed or confirmed. confirmed rewrites the tapped
 * row and its filterMap entry using lastSelectedFilterPosition, so the click must record that
 * position before the child screen answers.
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
import com.velvania.shopper.databinding.EmptyFilterListBinding
import com.velvania.shopper.databinding.FragmentFilterBinding
import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.setBackgroundTint

class FilterFragment : LocalizedFragment(), FilterDetailFragmentDelegate,
    FilterCategoryFragmentDelegate {
    private val TAG = FilterFragment::class.java.simpleName

    private lateinit var binding: FragmentFilterBinding
    private lateinit var adapter: FilterAdapter
    private var delegate: FilterFragmentDelegate? = null

    private var targetCurrency: String = ""
    private val filterMap = HashMap<String, Any>() // son api çağrılacak parametreler
    private val firstFilterMap = HashMap<String, Any>() // filtreviye ilk girildiğindeki filtreler
    private var lastSelectedFilterPosition = -1 // son tıklanan filtrenin positionu
    private val filterItems = ArrayList<FilterItem>() // ana listede görünen filtreler

    companion object {
        // The maps go into the Bundle, but the items and the delegate are set straight on the
        // instance, so they are not part of the arguments. Each item is copied with a fresh child
        // list filled with copy() of each child, so toggling selected here works on these copies.
        fun newInstance(filterMap: HashMap<String, Any>, firstFilterMap: HashMap<String, Any>,
                        filterItems: List<FilterItem>, targetCurrency: String, delegate: FilterFragmentDelegate): FilterFragment {
            val fragment = FilterFragment()
            val args = Bundle()
            args.putString("target_currency", targetCurrency)
            args.putSerializable("filter_map", filterMap)
            args.putSerializable("first_filter_map", firstFilterMap)
            fragment.filterItems.clear()
            filterItems.forEach { item ->
                fragment.filterItems.add(item.copy(list = ArrayList<FilterItem.FilterChildItem?>()).apply {
                    item.list?.forEach { list?.add(it?.copy()) }
                })
            }
            fragment.arguments = args
            fragment.delegate = delegate
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsFunctions.screen("urun_liste_filtre")
        Logger.d(TAG, "onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false)

        // Restored values are added to the maps rather than replacing them. A missing key leaves
        // that map empty, and a missing currency becomes an empty string.
        arguments?.let {
            it.getSerializable("filter_map")?.let { map ->
                filterMap.putAll(map as HashMap<String, Any>)
            }

            it.getSerializable("first_filter_map")?.let { map ->
                firstFilterMap.putAll(map as HashMap<String, Any>)
            }

            targetCurrency = it.getString("target_currency").orEmpty()
        }

        initViews()
        setListeners()

        return binding.root
    }

    private fun initViews() {
        setVisibilityClearButton()

        binding.filterProductsButton.apply {
            setBackgroundTint(ColorsAndBackgrounds.getFilterButtonColor())
            setTextColor(ColorsAndBackgrounds.getFilterButtonTextColor())
        }

        adapter = FilterAdapter(filterItems)
        // The empty view is inflated against the RecyclerView's parent for layout params but is
        // not attached to it.
        adapter.emptyView = DataBindingUtil.inflate<EmptyFilterListBinding>(
                    layoutInflater, R.layout.empty_filter_list, binding.recyclerView.parent as ViewGroup, false).root

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun setListeners() {
        binding.closeButton.setOnClickListener {
            delegate?.closedWithoutFilter()
        }

        binding.filterProductsButton.setOnClickListener {
            Logger.d(TAG, "filterProductsButton clicked : filterMap : $filterMap")

            delegate?.filtered(filterMap, filterItems)
        }

        binding.clearFilterButton.setOnClickListener {
            // filtyre listesindeki verileri temizle
            filterItems.forEach { item ->
                if (item.id != "category") {
                    item.list?.forEach { it?.selected = "0" }
                }
            }

            // The category value is read before the map is cleared and written back after
            // firstFilterMap is copied in. For example, {category=12, color=3} with a first map of
            // {sort=price} becomes {sort=price, category=12}.
            val isCategoryFilterSelected = filterMap.containsKey("category")

            val selectedCategoryId = if (isCategoryFilterSelected) filterMap["category"].toString() else ""

            // filtre mapine ilk giriş halindeki parametreleri set et
            filterMap.clear()
            filterMap.putAll(firstFilterMap)

            if (isCategoryFilterSelected) {
                filterMap["category"] = selectedCategoryId
            }

            // Refreshes the clear button for the state just written.
            setVisibilityClearButton()
            adapter.notifyDataSetChanged()
        }

        // The position is stored first because confirmed later uses it to find which row to
        // update.
        adapter.setOnItemClickListener { _, _, position ->
            lastSelectedFilterPosition = position

            val item = adapter.getItem(position) as FilterItem

            if (item.id == "category") {
                activity?.let {
                    it.supportFragmentManager.addFragment(
                            FilterCategoryFragment.newInstance(item, this),
                            "FilterCategoryFragment")
                }
            }
            else if (item.id == "stock") {
                Logger.d(TAG, "Stok alanına tıklandı.")

                // acik secili item tersini bul
                val newItemSelection = if (item.list?.firstOrNull()?.selected == "1") "0" else "1"

                // newItemSelection değerini item'a yaz
                item.list?.firstOrNull()?.selected = newItemSelection

                // seçili item'ın secili değeri '1' ise filteremap deki "stock" alanını " == 1 " olarak dolduracağız.
                if (newItemSelection == "1") {
                    filterMap["stock"] = newItemSelection
                }
                else {
                    // Turning stock off writes "0" only when the key is already present, so a map
                    // without stock stays without it.
                    if (filterMap.containsKey("stock")) {
                        filterMap["stock"] = "0"
                    }
                }

                adapter.notifyItemChanged(position)
            }
            else {
                activity?.let {
                    it.supportFragmentManager.addFragment(
                            FilterDetailFragment.newInstance(item, this, item.id == "price", targetCurrency),
                            "FilterDetailFragment")
                }
            }
        }
    }

    private fun setVisibilityClearButton() {
        var hasSelected = false // tüm filtreler içerisinde en az bir tanesinde seçili ana var mı

        run outer@ {
            filterItems.forEach { item ->
                if (item.id != "category" && item.list?.any { it?.selected == "1" } == true) {
                    hasSelected = true
                    // Leaves the run block, ending the loop at the first row that has a selection.
                    return@outer
                }
            }
        }

        binding.clearFilterButton.visibility = if (hasSelected) View.VISIBLE else View.GONE
    }

    override fun closed() {
        delegate?.closedWithoutFilter()
    }

    override fun confirmed(confirmedItems: MutableList<FilterItem.FilterChildItem?>) {
        Logger.d(TAG, "Seçilen ürünler geldi : $confirmedItems")

        // Relies on the position recorded by the click that opened the child screen.
        val item = filterItems[lastSelectedFilterPosition]

        // The row's children are replaced with the confirmed list, so its selection state comes
        // only from the child screen.
        item.list?.clear()
        item.list?.addAll(confirmedItems)

        when (item.id) {
            "category" -> {
                val selectedCategory = getSelectedCategoryOrNull(confirmedItems)
                // Stores the chosen category's id, or an empty string when none is chosen.
                filterMap[item.id!!] = selectedCategory?.id ?: ""
            }

            else -> {
                // Ids containing "multi" or "single" join with "+", others with "-". For selected
                // child ids 4 and 9 this gives "4+9" or "4-9". A child with a null id contributes
                // an empty string.
                val seperator = if (item.id?.contains("multi") == true || item.id?.contains("single") == true) {
                    "+"
                } else {
                    "-"
                }

                val joinedValue = confirmedItems.filter { it?.selected == "1" }.joinToString(separator = seperator) { it?.id ?: "" }

                // A null item id is stored under the key "empty".
                filterMap[item.id ?: "empty"] = joinedValue
            }
        }

        adapter.notifyItemChanged(lastSelectedFilterPosition)

        setVisibilityClearButton()

        // Pops the child screen after the row, the map and the clear button are updated.
        activity?.onBackPressed()
    }
}
