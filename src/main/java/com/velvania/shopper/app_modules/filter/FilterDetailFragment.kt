/*
 * Shows the options of one filter as a list, lets the user toggle them, and passes the list to a
 * delegate when Apply is pressed. newInstance stores the result of deepCopy on the given filter,
 * so toggles change that stored object until confirmed receives its list. onCreateView inflates
 * the binding and then runs initViews, which sets up the adapter and the buttons, and for a price
 * filter also a min/max input bar. Selection is held in each child's selected string ("1" or "0"),
 * and the clear button, the list and the price fields are updated after every change.
 */
package com.velvania.shopper.app_modules.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.databinding.FragmentFilterDetailBinding
import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.customAfterTextChanged
import com.velvania.shopper.util.deepCopy
import com.velvania.shopper.util.extensions.setBackgroundTint
import com.velvania.shopper.util.extensions.toast
import java.util.Locale
import kotlin.text.capitalize

class FilterDetailFragment : LocalizedFragment() {

    private var TAG = FilterDetailFragment::class.java.simpleName
    /**
     * Built in initViews over the same list object as filterItem.list, so changes made in place to
     * selected appear after notifyDataSetChanged.
     */
    private var adapter: FilterDetailAdapter? = null
    private var delegate: FilterDetailFragmentDelegate? = null
    /**
     * Switches on the min/max input bar, the scroll listener and the manual-range handling on
     * Apply.
     */
    private var isFilterForPrice: Boolean = false
    private var targetCurrency: String = ""
    private lateinit var filterItem: FilterItem
    private lateinit var binding: FragmentFilterDetailBinding

    /**
     * Focus is cleared before setText so the fields' text watchers, which only unselect items when
     * a field has focus, leave the list selection alone.
     */
    private fun clearPriceInputBar() {
        binding.containerPriceInputBar.minPriceEdittext.clearFocus()
        binding.containerPriceInputBar.maxPriceEdittext.clearFocus()
        binding.containerPriceInputBar.minPriceEdittext.setText("")
        binding.containerPriceInputBar.maxPriceEdittext.setText("")
    }

    /**
     * With select_single equal to 1, every child whose id differs from the clicked one is set to
     * "0" first, so at most one stays selected. The clicked item then flips: "0" becomes "1", and
     * any other value, null included, becomes "0". For a price filter, selecting a preset named
     * "100-200" fills min 100 and max 200, while unselecting it empties both fields.
     */
    private fun filterItemClicked(position: Int) {

        Tool.hideKeyboard(activity)

        val cItem: FilterItem.FilterChildItem? = filterItem.list?.get(position)

        if (filterItem.select_single?.toInt() == 1)
            filterItem.list?.forEach {
                if (it?.id != cItem?.id) {
                    it?.selected = "0"
                }
            }

        cItem?.selected = if (cItem?.selected == "0") "1" else "0"

        setVisibilityClearButton()
        adapter?.notifyDataSetChanged()

        if (isFilterForPrice) {
            if (cItem?.selected == "1") {
                val filterPriceName: String = cItem.name ?: ""
                setPriceInputBarText(filterPriceName)
            } else {
                clearPriceInputBar()
            }
        }
    }

    private fun initViews() {

        binding.containerPriceInputBar.root.visibility = if (isFilterForPrice) View.VISIBLE else View.GONE

        binding.applyButton.setBackgroundTint(ColorsAndBackgrounds.getFilterButtonColor())
        binding.applyButton.setTextColor(ColorsAndBackgrounds.getFilterButtonTextColor())

        if (isFilterForPrice) {

            binding.containerPriceInputBar.minPriceTil.suffixText = targetCurrency
            binding.containerPriceInputBar.maxPriceTil.suffixText = targetCurrency

            priceInputBarListener()

            // Reopening the screen with a preset already selected shows its range in the fields.
            val filterName = filterItem.list?.find { it?.selected == "1" }
            if (filterName != null) {
                val filterPriceName: String = filterName.name ?: ""
                setPriceInputBarText(filterPriceName)
            }

            // Any scroll closes the keyboard and drops focus from both price fields.
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    Tool.hideKeyboard(context)
                    binding.containerPriceInputBar.minPriceEdittext.clearFocus()
                    binding.containerPriceInputBar.maxPriceEdittext.clearFocus()
                }
            })
        }

        setVisibilityClearButton()

        // If filterItem.list is null, the adapter gets a new empty list that is not linked to
        // filterItem.
        adapter = FilterDetailAdapter(
                items = filterItem.list ?: arrayListOf(),
                isFilterForPrice = isFilterForPrice,
                targetCurrency = targetCurrency,
                selectionListener = ::filterItemClicked)

        binding.recyclerView.setHasFixedSize(true)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        binding.recyclerView.adapter = adapter

        // Lowercases with the default locale and then capitalizes the first character, so "RENK"
        // becomes "Renk".
        binding.headerTextView.text = filterItem.name?.lowercase(Locale.getDefault())?.capitalize()

        binding.applyButton.setOnClickListener {

            if (isFilterForPrice) {
                // The manual item is excluded here, so a manual range selected earlier is replaced
                // by whatever the fields now hold.
                val selectedFilterName: FilterItem.FilterChildItem? = filterItem.list?.find { it?.selected == "1" && !it.isUserManuelFilter }
                // No preset range chosen: build a manual range from the typed min/max values
                if (selectedFilterName == null) {
                    val filterPriceName = binding.containerPriceInputBar.minPriceEdittext.text.toString() + "-" + binding.containerPriceInputBar.maxPriceEdittext.text.toString()
                    // The joined text always contains "-", so a length above 1 means at least one
                    // field has text. If both are empty, the list is sent unchanged.
                    if (filterPriceName.length > 1) {
                        // An empty min counts as 0. A min that is not an integer shows a warning
                        // and aborts Apply.
                        val newMinPriceAsInt: Int = if (binding.containerPriceInputBar.minPriceEdittext.text?.isNotEmpty() == true)
                            binding.containerPriceInputBar.minPriceEdittext.text.toString().toIntOrNull() ?: run {
                                toast(R.string.warning_price_min_max)
                                return@setOnClickListener
                            }
                        else
                            0

                        val newMaxPriceAsInt: String = if (binding.containerPriceInputBar.maxPriceEdittext.text?.isNotEmpty() == true)
                            binding.containerPriceInputBar.maxPriceEdittext.text.toString()
                        else
                            ""

                        // A missing max aborts Apply, moves focus to the max field and opens the
                        // keyboard.
                        if (newMaxPriceAsInt.isEmpty()) {
                            toast(R.string.warning_input_max_price)
                            binding.containerPriceInputBar.root.clearFocus()
                            binding.containerPriceInputBar.maxPriceEdittext.requestFocus()
                            Tool.showKeyboard(activity)
                            return@setOnClickListener
                        }

                        // A max that does not parse becomes Int.MAX_VALUE and passes this check.
                        // Equal values are rejected as well: min 100 with max 100 shows the
                        // warning.
                        if (newMinPriceAsInt >= (newMaxPriceAsInt.toIntOrNull() ?: Int.MAX_VALUE)) {
                            toast(R.string.warning_price_min_max)
                            return@setOnClickListener
                        }

                        // Rebuilt from the parsed min, so a typed "007" with max "200" becomes
                        // "7-200".
                        val filterPriceName = "$newMinPriceAsInt-$newMaxPriceAsInt"

                        // A single manual entry is reused: its id, name and data all become the
                        // range text. Without one, a new child is appended already selected.
                        val manuelItem = filterItem.list?.find { it?.isUserManuelFilter == true }

                        if (manuelItem != null) {
                            manuelItem.id = filterPriceName
                            manuelItem.selected = "1"
                            manuelItem.name = filterPriceName
                            manuelItem.data = filterPriceName
                        } else {
                            val item = FilterItem.FilterChildItem(filterPriceName, filterPriceName, filterPriceName, "1", 0, isUserManuelFilter = true)
                            filterItem.list?.add(item)
                        }
                    }
                }
            }

            // The delegate receives the edited list of the stored filter, whether or not a manual
            // range was added.
            delegate?.confirmed(filterItem.list ?: arrayListOf())
            Tool.hideKeyboard(activity)
        }

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
            Tool.hideKeyboard(activity)
        }

        // Clears the fields first so the price bar and the list are both emptied before the
        // button's visibility is rechecked.
        binding.clearFilterButton.setOnClickListener {
            if (isFilterForPrice) {
                clearPriceInputBar()
            }
            unSelectAllListItems()
            setVisibilityClearButton()
        }
    }

    private fun priceInputAreaListener(editText: EditText) {
        // Runs on every text change in either field, including changes made by setText in code.
        editText.customAfterTextChanged {
            setVisibilityClearButton()
            unSelectListItemsIfUserEnterPriceManually(editText)
        }
    }

    private fun priceInputBarListener() {
        priceInputAreaListener(binding.containerPriceInputBar.minPriceEdittext)
        priceInputAreaListener(binding.containerPriceInputBar.maxPriceEdittext)
    }

    private fun setPriceInputBarText(filterPriceName: String) {
        // Expects a name shaped "min-max": "100-200" gives ["100", "200"].
        val priceList = filterPriceName.split("-").toList()
        binding.containerPriceInputBar.minPriceEdittext.clearFocus()
        binding.containerPriceInputBar.maxPriceEdittext.clearFocus()
        binding.containerPriceInputBar.minPriceEdittext.setText(priceList[0])
        binding.containerPriceInputBar.maxPriceEdittext.setText(priceList[1])
    }

    private fun setVisibilityClearButton() {
        // The button shows when any child is selected. For a price filter, text in either field
        // also counts.
        var isAnyItemSelected = !filterItem.list.isNullOrEmpty() && filterItem.list?.any { it?.selected == "1" } == true

        if (isFilterForPrice) {
            isAnyItemSelected = isAnyItemSelected
                    || (binding.containerPriceInputBar.minPriceEdittext.text?.isNotEmpty() == true
                    || binding.containerPriceInputBar.maxPriceEdittext.text?.isNotEmpty() == true)
        }

        binding.clearFilterButton.visibility = if (isAnyItemSelected) View.VISIBLE else View.GONE
    }

    private fun unSelectAllListItems() {
        // Also unselects the manual item, so a cleared filter sends no range.
        filterItem.list?.forEach { it?.selected = "0" }
        adapter?.notifyDataSetChanged()
    }

    // Typing a price by hand drops any preset range selection
    private fun unSelectListItemsIfUserEnterPriceManually(editText: EditText) {
        // Focus separates real typing from the setText calls in clearPriceInputBar and
        // setPriceInputBarText, which clear focus beforehand.
        if (editText.hasFocus()) {
            val isListItemSelected = filterItem.list?.find { it?.selected == "1" } != null
            if (isListItemSelected) unSelectAllListItems()
        }
    }

    companion object {
        /**
         * isFilterForPrice defaults to false, so only callers of the price screen need to pass it.
         */
        fun newInstance(filterItem: FilterItem, delegate: FilterDetailFragmentDelegate, isFilterForPrice: Boolean = false, targetCurrency: String): FilterDetailFragment {
            return FilterDetailFragment().apply {
                filterItem.deepCopy()?.let { this.filterItem = it }
                this.delegate = delegate
                this.isFilterForPrice = isFilterForPrice
                this.targetCurrency = targetCurrency
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsFunctions.screen("urun_liste_filtre")
        Logger.d(TAG, "onCreateView")

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_detail, container, false)

        // Must run after binding is assigned, because initViews reads binding throughout.
        initViews()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes a keyboard that may still be open from the price fields once the fragment goes
        // away.
        Tool.hideKeyboard(activity)
    }
}
