/*
 * Shows a browsable category tree. The user drills into child categories, steps back up through
 * parents, and is sent to product galleries, brand lists, HTML content, web views or custom tabs
 * depending on each item's fields. The view model holds the shared state. `activeCategoryId`
 * drives the screen, `categoryTreeMap` holds each level's children by parent id,
 * `markerCategoryTree` keeps a title and parent id for each visited id, and
 * `mapOfCategoryTreeList` signals when a fetched level has been stored. Changing
 * `activeCategoryId` makes its observer either display a stored level or fetch it. A fetched
 * response is mapped into the model, and the observer on `mapOfCategoryTreeList` then displays it.
 */
package com.velvania.shopper.app_modules.categories

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.brands.BrandsFragment
import com.velvania.shopper.app_modules.content.ContentHtmlWebActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.segmentify.SegmentifyError
import com.velvania.shopper.app_modules.segmentify.SegmentifyResultListener
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentCategoriesBinding
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.data.CategoryMarkerModel
import com.velvania.shopper.model.data.CategoryModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.isNetworkAvailable
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.isShopHost
import com.velvania.shopper.util.urlWithUserLoginSafety

class CategoriesFragment : BaseFragment() {
    private val TAG = CategoriesFragment::class.java.simpleName
    lateinit var binding: FragmentCategoriesBinding
    /**
     * Created once with an empty list; `displayCategoryTree` replaces its data for every level
     * shown.
     */
    val adapter = CategoriesAdapter(arrayListOf())
    var backPressedCallBack: OnBackPressedCallback? = null
    lateinit var model: CategoriesViewModel
    /**
     * Id last passed to `fetchCategoryTreeList`, so a response is filed under the id it was
     * fetched for even if `activeCategoryId` has moved on while loading.
     */
    private var requestedCategoryId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts enabled, but the `activeCategoryId` observer keeps it enabled only while a level
        // below the root "0" is active.
        backPressedCallBack = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back steps up one category level while the category page is the one showing;
                // at the root "0", or with the page hidden or covered, the callback is turned off
                // for the activity's own back (otherwise it would call this callback again).
                if (model.activeCategoryId.value != "0" && parentFragmentManager.fragments.lastOrNull { it.isVisible } == this@CategoriesFragment) {
                    // Example: active id "12" whose marker has parentID "5" becomes "5"; an id
                    // with no marker falls back to the root "0".
                    model.activeCategoryId.value = model.markerCategoryTree[model.activeCategoryId.value ?: "0"]?.parentID ?: "0"
                } else {
                    isEnabled = false
                    requireActivity().onBackPressed()
                    // After the activity has handled back, the callback is re-armed only if the
                    // user is still below the root.
                    isEnabled = model.activeCategoryId.value != "0"
                }
            }
        }
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallBack!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false)
        // Scoped to this fragment and assigned before the setup calls below, all of which read
        // `model`.
        model = ViewModelProvider(this)[CategoriesViewModel::class.java]

        setViews()
        setObservers()
        setListeners()
        subscribeToLoginStatusChange()
        return setChildFragmentView(binding.root)
    }

    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        super.loginStatusChanged(isLogin, requestCode)
        // Observers are registered again after a login change; the existing ones are removed
        // first so each LiveData change runs a single registered copy.
        model.activeCategoryId.removeObservers(viewLifecycleOwner)
        model.responseOfcategoryTreeRequest.removeObservers(viewLifecycleOwner)
        model.mapOfCategoryTreeList.removeObservers(viewLifecycleOwner)
        setObservers()
    }

    private fun setListeners() {
        // Routing order: a null `type` leads to a product gallery for leaves or a drill-down
        // otherwise. A set `type` with an empty `type_arr` goes to in-app handling or a link. Any
        // other set `type` opens a gallery filtered by `type_arr`.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as CategoryModel
            InsiderAnalyticFunctions.visitListingPage(item.name ?: "")
            AnalyticsFunctions.relatedCustomCategoryEvent(hashMapOf<String, String>().apply {
                put(
                    "OM.clist",
                    item.id.toString()
                )
            })
            // Leaf items are reported as sub-category visits, all others as category visits.
            if (!item.is_leaf) {
                InsiderAnalyticFunctions.categoryVisited(item.id ?: "", item.name ?: "")
            } else {
                InsiderAnalyticFunctions.subCategoryVisited(item.id ?: "", item.name ?: "")
            }

            if (item.type != null) {
                // A null `type_arr` fails this check and falls to the filter branch, where it
                // yields an empty filter map.
                if (item.type_arr?.isEmpty() == true) {
                    // Model-list pages, brand lists, content items and, in the BkmKitap app, any
                    // brands item skip the in-app handling and go to the link branch below.
                    if ((item.type != "page" || item.id != "modelList") &&
                        (item.type != "brands" || !ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.BkmKitap)) &&
                        (item.type != "page" || item.id != "brandList") &&
                        (item.type != "brands" || item.id != "brandList") &&
                        item.type != "content") {
                        if (item.type == "brands") {
                            // `actionType` lives in the companion, so it is reset here to keep an
                            // earlier item's type out of later galleries.
                            actionType = ""
                            model.brandList.clear()
                            model.brandList.addAll(item.children ?: arrayListOf())
                            CustomerValues.brandList = model.brandList
                            RxBus.publish(Events.NavigateToFragment(BrandsFragment.newInstance(item.name ?: "")))
                        } else if (item.type == "content_html") {
                            actionType = ""
                            Logger.d(TAG, "içerik açılıyor")
                            val intent = Intent(activity, ContentHtmlWebActivity::class.java)
                            intent.putExtra("content_id", item.id)
                            startActivity(intent)
                        } else if (item.type == "blog_category") {
                            // In any other app a blog category click does nothing.
                            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.FermenteMutfagim)
                                || ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.SupportDemo)) {
                                openWebView(item.url ?: "")
                            }
                        } else {
                            // The item's type stays in the companion and is also used by later
                            // clicks on leaves without a type.
                            actionType = item.type ?: ""
                            if (item.is_leaf) {
                                RxBus.publish(
                                    Events.NavigateToFragment(
                                        ProductGalleryFragment.newInstance(
                                            actionType,
                                            item.id,
                                            item.name,
                                            getHierarchy(),
                                            PreviousPage.anaKategori,
                                            null
                                        )
                                    )
                                )
                            } else {
                                // Setting the id makes the observer show or fetch this level. The
                                // marker records its title and parent for the header, for back
                                // navigation and for `getHierarchy`.
                                model.activeCategoryId.value = item.id

                                markerToCategoryTree(
                                    item.id ?: "",
                                    CategoryMarkerModel(item.name ?: "", item.parent_id ?: "0")
                                )
                            }
                        }
                    } else {
                        // Link entries: pages on the shop's own host open in the in-app web view, others in a custom tab
                        try {
                            val url = item.url
                            // Brand links missing the app host get it prepended, e.g. "/brand/x"
                            // becomes app_host + "/brand/x".
                            if (url != null && item.type == "brands") {
                                if (!url.contains(resources.getString(R.string.app_host))) {
                                    item.url = resources.getString(R.string.app_host) + item.url
                                }
                            }
                            actionType = ""
                            var link = item.url ?: ""
                            if (link.startsWith("http") || link.contains("www.")) {
                                link += if (link.contains("?")) "&MobileNotifyClose" else "?MobileNotifyClose"
                                link += if (link.contains("?")) {
                                    "&language=" + CustomerValues.appLanguage
                                } else {
                                    "?language=" + CustomerValues.appLanguage
                                }
                            }
                            // Links accepted by `isShopHost` stay in the app. PDFs go to
                            // `Toolkt.openPdf` and other pages to `WebViewFragment`.
                            if (requireContext().isShopHost(link)) {
                                if (link.isPdf()) {
                                    context?.let { Toolkt.openPdf(link, it) }
                                } else {
                                    RxBus.publish(
                                        Events.NavigateToFragment(
                                            WebViewFragment.newInstance(
                                                link
                                            )
                                        )
                                    )
                                }
                            } else {
                                // Other hosts open in a custom tab tinted with the app's main
                                // colour and showing the page title. The URL first passes through
                                // `urlWithUserLoginSafety`.
                                val builder = CustomTabsIntent.Builder()
                                builder.setToolbarColor(ColorsAndBackgrounds.getAppMainColor())
                                builder.setShowTitle(true)
                                val customTabsIntent = builder.build()
                                customTabsIntent.launchUrl(requireContext(), Uri.parse(link.urlWithUserLoginSafety()))
                            }
                        } catch (e: Exception) {
                            Logger.d(TAG, e.message)
                        }
                    }
                } else {
                    // Builds filters from `type_arr`. Entries missing type or type_id are skipped,
                    // and a repeated type keeps its last id. Example: [(brand, 3), (color, 7)]
                    // gives {brand=3, color=7}, and the gallery opens with a null action type and
                    // id.
                    val map = hashMapOf<String, Any>()
                    item.type_arr?.forEach {
                        if (it.type != null && it.type_id != null) {
                            map[it.type ?: ""] = it.type_id ?: ""
                        }
                    }
                    RxBus.publish(
                        Events.NavigateToFragment(
                            ProductGalleryFragment.newInstance(
                                null,
                                null,
                                item.name,
                                getHierarchy(),
                                PreviousPage.anaKategori,
                                map
                            )
                        )
                    )
                }
            } else if (item.is_leaf) {
                // A leaf without a type is opened with whatever `actionType` the companion still
                // holds from earlier clicks.
                RxBus.publish(
                    Events.NavigateToFragment(
                        ProductGalleryFragment.newInstance(
                            actionType,
                            item.id,
                            item.name,
                            getHierarchy(),
                            PreviousPage.anaKategori,
                            null
                        )
                    )
                )
            } else {
                model.activeCategoryId.value = item.id
                markerToCategoryTree(
                    item.id ?: "",
                    CategoryMarkerModel(item.name ?: "", item.parent_id ?: "0")
                )
            }
        }
        // Header tap climbs one level like back, but at the root it does nothing instead of
        // leaving the screen.
        binding.headerContainer.setOnClickListener {
            if (model.activeCategoryId.value != "0") {
                model.activeCategoryId.value =
                    model.markerCategoryTree[model.activeCategoryId.value ?: "0"]?.parentID ?: "0"
            }
        }
        binding.containerSearchBar.llRoot.setOnClickListener {
            activity?.let {
                it.supportFragmentManager.addFragment(SearchProductFragment.newInstance(), "SearchProductFragment")
            }
        }
        // Voice and barcode buttons only forward to the search bar click, so all three open the
        // same search screen.
        binding.containerSearchBar.voiceSearchButton.setOnClickListener {
            binding.containerSearchBar.llRoot.performClick()
        }
        binding.containerSearchBar.barcodeSearchButton.setOnClickListener {
            binding.containerSearchBar.llRoot.performClick()
        }
    }

    /**
     * Walks from the active id up through parent markers until "0", collecting titles, then
     * reverses them to root-first order. Example: "12" (Shirts, parent "5") and "5" (Men/Women,
     * parent "0") give "Men_Women/Shirts". Slashes inside titles become "_" so they cannot be read
     * as separators. The root's title is never included, and an id without a marker adds "" and
     * ends the walk.
     */
    private fun getHierarchy(): String {
        val categoryIdList = arrayListOf<String>()
        var activeCategoryId: String? = model.activeCategoryId.value ?: "0"
        while (activeCategoryId != "0") {
            categoryIdList.add(model.markerCategoryTree[activeCategoryId]?.title ?: "")
            activeCategoryId = model.markerCategoryTree[activeCategoryId]?.parentID ?: "0"
        }
        categoryIdList.reverse()
        val categoryIdListToString =
            categoryIdList.joinToString("/") { it.replace("/", "_") }
        Logger.d(TAG, "Categori Hiyerarşisi = $categoryIdListToString")
        return categoryIdListToString
    }

    private fun setObservers() {
        // At the root the marker is stored again with the localized categories title, so the
        // header has text before display. A stored level is shown at once; otherwise loading is
        // shown and the level is fetched.
        model.activeCategoryId.observe(viewLifecycleOwner, {
            backPressedCallBack?.isEnabled = it != "0"
            if (it == "0") {
                markerToCategoryTree(
                    "0",
                    CategoryMarkerModel(getString(R.string.categories), "0")
                )
            }
            val mapOfCategoryTreeList =
                model.mapOfCategoryTreeList.value
            if (mapOfCategoryTreeList?.containsKey(it) == true) {
                displayCategoryTree(it ?: "0")
            } else {
                showLoadingWithVisibleContent()
                requestedCategoryId = it ?: "0"
                model.fetchCategoryTreeList(it ?: "0")
            }

        })
        // Loading is hidden for every response. Success stores the data, with null data treated as
        // an empty list, and any other state opens the retry dialog.
        model.responseOfcategoryTreeRequest.observe(viewLifecycleOwner, {
            hideLoading()
            if (it?.responseState == ResponseStates.success) {
                // The response is stored under the id that was requested.
                model.mapToCategoryList(
                    requestedCategoryId ?: model.activeCategoryId.value ?: "",
                    it.data ?: arrayListOf()
                )
            } else {
                tryAgainCategoryTree()
            }
        })
        // Shows a level only if the active id is among the stored ones. A response for a level the
        // user has already left is kept but not displayed.
        model.mapOfCategoryTreeList.observe(viewLifecycleOwner, {
            val currentCategoryId = model.activeCategoryId.value
            if (it?.containsKey(currentCategoryId) == true) {
                displayCategoryTree(currentCategoryId ?: "")
            }
        })

    }

    private fun clearCategoryTree() {
        model.markerCategoryTree = hashMapOf()
        model.categoryTreeMap = hashMapOf()
        model.mapOfCategoryTreeList.value = null
        model.activeCategoryId.value = "0"
    }

    /**
     * Does nothing unless `isRunning` is true. The message depends on whether the network is
     * available, and the dialog cannot be dismissed by tapping outside or back.
     */
    private fun tryAgainCategoryTree() {
        if (isRunning) {
            val dialog = CustomDialog(context)
            val content = when {
                isNetworkAvailable() -> {
                    getString(R.string.categories_load_failed_try_again)
                }
                else -> {
                    getString(R.string.check_connection_try_again)
                }
            }
            dialog.apply {
                setPositiveButtonText(getString(R.string.try_again))
                setNegativeButtonText(getString(R.string.cancel))
                setPositiveButtonClick {
                    this.dismiss()
                    // Retry fetches the active level again and files the response under that id.
                    requestedCategoryId = model.activeCategoryId.value ?: ""
                    model.fetchCategoryTreeList(model.activeCategoryId.value ?: "")
                    showLoadingWithVisibleContent()
                }
                setNegativeButtonClick {
                    // Cancel steps up one level, which makes the observer show or fetch the
                    // parent, and then switches the bottom navigation to home.
                    model.activeCategoryId.value =
                        model.markerCategoryTree[model.activeCategoryId.value ?: "0"]?.parentID
                            ?: "0"
                    this.dismiss()
                    RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.home))
                }
                setMyTitle(getString(R.string.unsuccessful))
                setContent(content)
                setCancelable(false)
            }.show()
        }
    }

    /**
     * Reads the level's children and header title from the model, returning empty values for
     * unknown ids. The back arrow is hidden only at the root.
     */
    private fun displayCategoryTree(
        categoryID: String,
    ) {
        val itemsInCurrentCategory = model.categoryTreeMap[categoryID] ?: arrayListOf()
        val categoriesTitle = model.markerCategoryTree[categoryID]?.title ?: ""
        binding.backArrow.visibility =
            if (categoryID == "0") View.GONE else View.VISIBLE
        binding.headerTextView.text = categoriesTitle
        // Russian headers get a smaller fixed text size.
        if (CustomerValues.appLanguage == "ru") {
            binding.headerTextView.textSize = 14f
        }
        // Separate copy of the level used by the asynchronous filtering below.
        val list = ArrayList<CategoryModel>()
        list.addAll(itemsInCurrentCategory)
        // Most apps show the level directly. In ReisKuyumculuk and Hatemoglu, logged-in users see
        // the level filtered by the result list, and logged-out users see it unfiltered.
        if (!ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ReisKuyumculuk) &&
            !ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Hatemoglu)) {
            adapter.replaceData(itemsInCurrentCategory)
        } else if (CustomerValues.isLogin) {
            VelvaniaApplication.getSegmentifyCategoriesToCategoryModel()
                ?.getSegmentifyCategoriesToCategoryModelCustom(object : SegmentifyResultListener {
                    override fun onSuccess(result: Any?) {
                        val segmentiyListItems = result as List<CategoryModel>?
                        if (segmentiyListItems.isNullOrEmpty()) {
                            // A null or empty result, like a failure, shows the unfiltered level.
                            adapter.replaceData(list)
                        } else {
                            var newList: List<CategoryModel> = listOf()
                            list.forEach {
                                // Keeps only level items whose id matches a result id and that
                                // have a banner URL, in the level's own order. Example: level [A,
                                // B, C] with results {B, C} where C has no banner gives [B].
                                if (segmentiyListItems.any { item -> item.id.toString() == it.id && it.banner?.url != null }) {
                                    newList = newList.plus(it)
                                }
                            }
                            adapter.replaceData(newList)
                        }
                    }

                    override fun onFailure(segmentifyError: SegmentifyError?) {
                        adapter.replaceData(list)
                    }
                })
        } else {
            adapter.replaceData(itemsInCurrentCategory)
        }
        // The ready event and category page visit are sent once per instance. With no context the
        // method returns after clearing the flag, so neither is sent.
        if (isFirstWork) {
            isFirstWork = false
            FirebaseAnalytics.getInstance(context ?: return)
                .logEvent(
                    "kategoriler_hazir",
                    null
                )
            InsiderAnalyticFunctions.visitCategoryPage()
        }
    }

    private fun setViews() {
        binding.toolBarRelative.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.recyclerView.setBackgroundColor(ColorsAndBackgrounds.getCategoryScreenBackgroundColor())
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = this.adapter
        // Flags from `InitConstants` hide the barcode and microphone buttons.
        if (InitConstants.hideBarcodeIconFromSearchBar) {
            binding.containerSearchBar.barcodeSearchButton.visibility = View.GONE
        }
        if (InitConstants.hideMicrophoneIconFromSearchBar) {
            binding.containerSearchBar.voiceSearchButton.visibility = View.GONE
        } else {
            // On HMS devices, voice search is also hidden when Play Services report
            // SERVICE_INVALID.
            if (Tool.isHMS(context)) {
                val context = context
                if (context != null &&
                    GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(context) == ConnectionResult.SERVICE_INVALID
                ) {
                    binding.containerSearchBar.voiceSearchButton.visibility = View.GONE
                }
            }
        }
        // The Starwoodyapimarket app hides the whole toolbar, including header and search bar.
        if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Starwoodyapimarket)) {
            binding.toolBarRelative.visibility = View.GONE
        }
    }

    /**
     * Overwrites any earlier marker for the same id, so the latest title and parent win.
     */
    private fun markerToCategoryTree(id: String, marker: CategoryMarkerModel) {
        model.markerCategoryTree[id] = marker
    }

    private fun openWebView(url: String) {
        RxBus.publish(
            Events.NavigateToFragment(
                WebViewFragment.newInstance(
                    url
                )
            )
        )
    }

    companion object {
        /**
         * Held in the companion, so it is shared by every instance and survives fragment
         * recreation within the process.
         */
        var actionType: String = ""
        fun newInstance(): CategoriesFragment {
            return CategoriesFragment()
        }
    }
}
