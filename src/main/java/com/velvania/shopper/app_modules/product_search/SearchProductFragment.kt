/*
 * Runs the search screen. Text changes drive loadSuggestions: below two characters it shows the
 * stored history, otherwise it fetches grouped suggestions into the shared suggestions list that
 * the adapter draws. A tap or the keyboard's search action goes through suggestionClicked or
 * search to openList. openList closes this fragment and hands the query to the callback's list,
 * or, when there is no callback, posts a new ProductGalleryFragment on RxBus. History is one
 * newline-joined string in private SharedPreferences, newest first, ten words at most. Only one
 * suggestion request is kept live: a new one, showHistory and onDestroyView each cancel the
 * previous one.
 */
package com.velvania.shopper.app_modules.product_search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.BarcodeScannerActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_gallery.SearchProductCallback
import com.velvania.shopper.databinding.FragmentSearchProductBinding
import com.velvania.shopper.model.enum_.SearchGroupType
import com.velvania.shopper.model.response.SearchSuggestionGroupsResponse
import com.velvania.shopper.model.response.SearchWordResponseItem.SearchProductModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.customAfterTextChanged
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.removeFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The product search screen, opened over the current one from a search bar. Typing shows the
 * server's suggestions (products, categories, brands, combinations), an empty field the words
 * searched before. A search opens the product list, or, when a list opened this screen, goes back
 * to that list through its callback. The barcode button opens the barcode scanner.
 */
class SearchProductFragment : LocalizedFragment() {
    private val TAG = SearchProductFragment::class.java.simpleName

    private lateinit var binding: FragmentSearchProductBinding
    /**
     * Held only in memory, not in the arguments. When it is null, every search opens a new list
     * through RxBus.
     */
    private var callback: SearchProductCallback? = null

    /**
     * The adapter wraps this same list object, so the list is always changed in place and then
     * notifyDataSetChanged is called. Assigning a new list would leave the adapter drawing the old
     * one.
     */
    private val suggestions = ArrayList<SearchProductModel>()
    private val adapter = SearchSuggestionAdapter(suggestions)
    /**
     * The suggestion request in flight, kept so that newer text, the history view or the view's
     * destruction can cancel it.
     */
    private var suggestionCall: Call<SearchSuggestionGroupsResponse>? = null

    companion object {
        private const val HISTORY_PREFERENCES = "search_history"
        private const val HISTORY_KEY = "words"
        /**
         * Upper bound on stored history words, applied when a word is added.
         */
        private const val HISTORY_SIZE = 10

        fun newInstance(callback: SearchProductCallback? = null) = SearchProductFragment().apply {
            this.callback = callback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        AnalyticsFunctions.screen("arama")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search_product, container, false)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // The position indexes the shared suggestions list, which is the list the adapter draws.
        adapter.setOnItemClickListener { _, _, position -> suggestionClicked(suggestions[position]) }

        if (InitConstants.hideBarcodeIconFromSearchBar) binding.barcodeButton.gone()

        // Every text change reloads, either suggestions or history.
        binding.searchEditText.customAfterTextChanged { loadSuggestions(it?.toString() ?: "") }
        // Only the keyboard's search action is consumed. Other actions return false and keep their
        // default handling.
        binding.searchEditText.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(view.text.toString())
                true
            } else false
        }

        binding.backButton.setOnClickListener { close() }

        // The scanner is started first, then this screen removes itself from under it.
        binding.barcodeButton.setOnClickListener {
            context?.let { startActivity(Intent(it, BarcodeScannerActivity::class.java)) }
            close()
        }

        // The field starts empty, so the screen opens with the history, then focuses the field and
        // raises the keyboard.
        showHistory()
        binding.searchEditText.requestFocus()
        Tool.showKeyboard(activity)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        suggestionCall?.cancel()
    }

    private fun showHistory() {
        // Cancelling the pending request keeps a late answer from replacing the history that is
        // about to be shown.
        suggestionCall?.cancel()
        suggestions.clear()
        history().forEach { suggestions.add(SearchProductModel(title = it, type = SearchGroupType.USER_SEARCH_HISTORY)) }
        binding.emptyTextView.visibility = View.GONE
        adapter.notifyDataSetChanged()
    }

    /** Suggestions start from two characters; only the answer for the current text is shown. */
    private fun loadSuggestions(text: String) {
        val word = text.trim()
        // One character or only spaces counts as empty: "a" or "  b " shows the history.
        if (word.length < 2) {
            showHistory()
            return
        }
        suggestionCall?.cancel()
        val call = VelvaniaService.on().getSearchSuggestionsWithTypes(word, CustomerValues.token)
        suggestionCall = call
        call.enqueue(object : Callback<SearchSuggestionGroupsResponse> {
            override fun onResponse(call: Call<SearchSuggestionGroupsResponse>, response: Response<SearchSuggestionGroupsResponse>) {
                // Stale answers are dropped: a cancelled call, a fragment no longer added, or a
                // word that no longer matches the trimmed field. If "shoe" was typed and then
                // "shoes", an answer for "shoe" is ignored.
                if (call.isCanceled || !isAdded || binding.searchEditText.text.toString().trim() != word) return
                val groups = response.body()
                suggestions.clear()
                // Groups are appended in a fixed order: products, categories, brands, then
                // combinations. Each item is copied with its group type so the adapter labels it
                // and clicks route it. A null body leaves the list empty and shows the empty text.
                groups?.products?.forEach { suggestions.add(it.copy(type = SearchGroupType.PRODUCT)) }
                groups?.categories?.forEach { suggestions.add(it.copy(type = SearchGroupType.CATEGORY)) }
                groups?.brands?.forEach { suggestions.add(it.copy(type = SearchGroupType.BRAND)) }
                groups?.combines?.forEach { suggestions.add(it.copy(type = SearchGroupType.COMBINE)) }
                binding.emptyTextView.visibility = if (suggestions.isEmpty()) View.VISIBLE else View.GONE
                adapter.notifyDataSetChanged()
            }

            // A failure, a cancelled call included, is only logged, and the list keeps what it
            // showed.
            override fun onFailure(call: Call<SearchSuggestionGroupsResponse>, t: Throwable) {
                Logger.d(TAG, "suggestions failure : ${t.message}")
            }
        })
    }

    private fun suggestionClicked(item: SearchProductModel) {
        // Products open their detail page directly. Categories and brands open a list filtered by
        // their id. Combinations, history words and any other type run a text search with their
        // title.
        when (item.type) {
            SearchGroupType.PRODUCT -> {
                // A product's title goes into the history even though no list search runs.
                addToHistory(item.title)
                context?.let { context ->
                    ProductDetailActivity.intentData(context, item.id, PreviousPage.search)?.let { startActivity(it) }
                }
                close()
            }
            SearchGroupType.CATEGORY -> openList(item.title, "category", item.id)
            SearchGroupType.BRAND -> openList(item.title, "brand", item.id)
            else -> search(item.title)
        }
    }

    private fun search(text: String) {
        val word = text.trim()
        // Blank text does nothing. The trimmed word is what gets stored, reported and searched.
        if (word.isEmpty()) return
        addToHistory(word)
        AnalyticsFunctions.search(AnalyticsFunctions.SearchAnalyticData(word, "metin_arama"))
        InsiderAnalyticFunctions.search(word)
        // A text search is a list with action type "q" and the word as both header and id.
        openList(word, "q", word)
    }

    private fun openList(header: String, actionType: String, actionId: String) {
        Tool.hideKeyboard(activity)
        // Copied into a local val so it can be smart-cast. close() then removes this fragment
        // before the list is told or the new list is pushed.
        val callback = callback
        close()
        if (callback != null) {
            // The params hold just the one filter; for example, brand id 42 gives {brand=42}.
            callback.searched(header, hashMapOf(actionType to actionId), actionType, actionId)
        } else {
            RxBus.publish(Events.NavigateToFragment(
                ProductGalleryFragment.newInstance(actionType, actionId, header, "", PreviousPage.search, null)
            ))
        }
    }

    private fun close() {
        Tool.hideKeyboard(activity)
        activity?.supportFragmentManager?.removeFragment(this)
    }

    /** The words searched before, the newest first. */
    private fun history(): List<String> =
        context?.getSharedPreferences(HISTORY_PREFERENCES, Context.MODE_PRIVATE)
            ?.getString(HISTORY_KEY, null)?.split("\n")?.filter { it.isNotBlank() } ?: emptyList()

    private fun addToHistory(word: String) {
        // Moves the word to the front, drops its older copy and keeps the newest ten. Searching
        // "b" with history [a, b, c] stores [b, a, c].
        val words = (listOf(word) + history().filter { it != word }).take(HISTORY_SIZE)
        context?.getSharedPreferences(HISTORY_PREFERENCES, Context.MODE_PRIVATE)?.edit()
            ?.putString(HISTORY_KEY, words.joinToString("\n"))?.apply()
    }
}
