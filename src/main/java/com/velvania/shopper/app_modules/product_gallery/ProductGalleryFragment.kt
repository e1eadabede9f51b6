/*
 * Shows a paged grid of products from the product gallery service, with sorting, filtering,
 * search, add-to-cart and favorite marks, and optional recommendation widgets as list headers or
 * on the empty screen. onCreateView reads the arguments into filterMap, paging and sort state,
 * wires the RxBus and view listeners, starts observing local favorites, and then calls loadData,
 * or segmentifyControl for two apps. Each successful response goes through getData. A first page
 * replaces productList and fills the sort and filter options, and then Run chooses between the
 * grid, the empty view and a direct product detail; a further page, asked for by the scroll
 * listener, is appended instead. Filter, sort, search and delivery-area changes reset paging to
 * the opening page and reload.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.filter.FilterFragment
import com.velvania.shopper.app_modules.filter.FilterFragmentDelegate
import com.velvania.shopper.app_modules.filter.SortFragment
import com.velvania.shopper.app_modules.filter.SortFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseParentAdapter
import com.velvania.shopper.app_modules.product_detail.ProductDetailShowcaseProductAdapter
import com.velvania.shopper.app_modules.product_gallery.related_products.RelatedProductsBottomSheet
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentProductGalleryBinding
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.model.FilterItem
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.ProductDetailShowcaseModel
import com.velvania.shopper.model.data.SortModel
import com.velvania.shopper.model.enum_.BottomActionButtonType
import com.velvania.shopper.model.response.AddToCardResponseItem
import com.velvania.shopper.model.response.ProductGalleryResponseItem
import com.velvania.shopper.model.response.SearchWordResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addFragmentStateLoss
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.removeFragment
import com.velvania.shopper.util.shouldPageUpShow
import com.velvania.shopper.util.trCharacterToEn
import com.velvania.shopper.util.extensions.gone
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.random.Random
import org.jetbrains.anko.doAsync
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductGalleryFragment : BaseFragment(), SortFragmentDelegate, FilterFragmentDelegate {

    private val TAG = ProductGalleryFragment::class.java.simpleName

    private lateinit var mContext: Context

    private var binding: FragmentProductGalleryBinding? = null

    private var productGalleryViewModel: ProductGalleryViewModel? = null

    /**
     * A random code from 10 to 9999 that is passed to goLogin. loginStatusChanged compares against
     * it, so the welcome dialog appears only for logins started from this list.
     */
    private var loginRequestCode = 0

    /**
     * True when the configured bottom action type includes the page-up button. It is set in
     * setViews, and upward scrolls check it before showing the button.
     */
    private var actionPageUpActive = false

    /**
     * Top margin in pixels that keeps the list below the filter bar. setViews fills it from
     * setFilterHeightWithMargin, and every reset of recyclerParams uses it.
     */
    private var filterHeightWithMargin: Int = 0

    private var showcaseAdapter: ProductDetailShowcaseParentAdapter? = null
    private var showcaseList: ArrayList<ProductDetailShowcaseModel>? = null

    private var showcaseAdapterForSegmentify: ProductDetailShowcaseParentAdapter? = null
    private var showcaseListForSegmentify: ArrayList<ProductDetailShowcaseModel>? = null

    private var showcaseAdapterForInsider: ProductDetailShowcaseParentAdapter? = null

    /**
     * Either 1 or 2. increaseColumnNumber toggles it, and the adapter's setColumn and the
     * GridLayoutManager must both be given the same value.
     */
    private var columnNumber = 2

    /**
     * productList and photoList are the exact instances the adapter was built with. They are
     * therefore only cleared and refilled, never reassigned.
     */
    private val productList = ArrayList<ProductItem>()
    private val photoList = ArrayList<List<ProductImageItem>>()
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Page number sent as pg. The scroll listener raises it before loading more, and emptyData
     * lowers it back when that page comes back empty.
     */
    private var start = 1
    private var perpage = 12
    /**
     * Paging the list opened with, taken from the multi_type pg and perpage entries or from the
     * defaults of 1 and 12. Reloads after a filter, sort or area change return start and perpage
     * to these values.
     */
    private var firstPageNumber = 1
    private var firstPageProductCount = 12
    /**
     * Layout params shared by every list margin change. Loading more adds a 40 dp bottom margin
     * for the progress bar, and finishing sets the margins back to the filter-bar top margin only.
     */
    private val recyclerParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    private var visibleItemCount = 0
    /**
     * totalProductCount is the adapter item count seen at the last scroll, and
     * summaryTotalProductCount is the server's total record count. Further pages are asked for
     * only while these two differ.
     */
    private var totalProductCount = 0
    private var summaryTotalProductCount = 0
    private var pastVisiblesItems = 0

    /**
     * Marks a next-page request in flight. It blocks further page requests from the scroll
     * listener, and it makes getData, emptyData and tryAgainLoad treat the answer as an appended
     * page rather than a new list.
     */
    private var loadingMore: Boolean = false

    /**
     * Lets loadData retry a failed search response once, for two apps, before showing the retry
     * dialog. Any successful response clears it again.
     */
    private var searchRetried = false

    /**
     * Entries from the multi_type argument, with the pg, perpage and sort keys taken out; what
     * remains becomes the filters.
     */
    private val multiTypeMap = HashMap<String, Any>()

    private var hideBrand: Boolean = false // Sayfa marka filtresiyle açıldıysa true olur, marka filtresi listeye eklenmez.

    private var galleryDescTxt: String? = ""
    private var previousPage = ""
    private var hierarchy = ""
    private var productListType: String? = null
    /**
     * Set by userSearched. The next first-page response then runs fetchingDataForSearchSuccess to
     * clear the old sort, filter and scroll state.
     */
    private var fetchedDataForSearch: Boolean = false

    /**
     * Asks openProductList to scroll to the top once, after a reload has been handled.
     */
    private var scrollToTop = false

    private val productGalleryAdapter = ProductGalleryAdapter(productList, photoList, FavoriteClickCallback(this))

    private var sortItems = ArrayList<SortModel>()
    /**
     * Sort id sent with every load. A value of 0 hides the sort-active mark in selectedSort.
     */
    private var sort = "0"

    /**
     * filterMap is what loadData sends and what the user's filters replace. firstFilterMap keeps
     * the filters the page was opened with, and both maps are passed to FilterFragment.
     */
    private val filterMap = HashMap<String, Any>()
    private val firstFilterMap = HashMap<String, Any>()
    /**
     * Filled only while empty, from the extra list of a first-page response, with the exclusions
     * applied in getData.
     */
    private var filterItems = ArrayList<FilterItem>()

    /**
     * Taken from the action_id argument; for one app, trCharacterToEn converts it first.
     * segmentifyControl checks it for scn_.
     */
    private var segmentifyId: String = ""

    private var myFavoriteList =  emptyList<FavoriteModel>()

    /**
     * Each widget is loaded at most once per fragment instance. fetchingDataForSearchSuccess
     * re-arms only the not-found widget.
     */
    private var isFirstWorkSegmentifyNotFound = true
    private var isFirstWorkSegmentifyWidget = true
    private var isFirstWorkInsiderWidget = true

    /* -------------------- WAW LABS NULL PRODUCT LIST ACTIVATED ADAPTER LIST ---------------- */

    private val wawLabsAdapterList = ArrayList<SearchWordResponseItem.SearchProductModel>()
    /**
     * Replaces the gallery adapter for two apps when the list was opened from search, and shows
     * the search results passed in the waw_labs_list argument.
     */
    private val productGalleryWawLabsAdapter = ProductGalleryWawLabsAdapter(wawLabsAdapterList)
    private var arrayList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null
    private var searchListSelectedItem: String? = null


    /* -------------------------------- AUTO METHODS ----------------------------------------- */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // mContext is lateinit and is first set here, so openProductDetail and the welcome dialog
        // depend on the fragment having been attached.
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_product_gallery, container, false)

        AnalyticsFunctions.screen("urun_liste")

        // related Custom Event
        AnalyticsFunctions.relatedCustomEvent("Product List")


        // A fresh code is drawn each time the view is created.
        loginRequestCode = Random.nextInt(10, 10000)
        productGalleryViewModel = ViewModelProvider(this).get(ProductGalleryViewModel::class.java)

        // The arguments must set previousPage, filterMap, sort and paging before setViews reads
        // previousPage and before the first request is sent.
        getIncomingArguments()

        setRxListeners()

        setListeners()

        setViews()

        getAllFavoritesFromLocalDb()

        if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ReisKuyumculuk) || ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Hatemoglu)) {
            // These two apps check for a custom category id first; every other app loads the
            // gallery at once.
            segmentifyControl()
        } else {
            loadData()
        }

        return binding?.root?.let { setChildFragmentView(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG, "onDestroyView")

        // Once binding is null, any network or widget callback that arrives later skips its view
        // updates through the safe calls.
        binding?.recyclerView?.adapter = null // OnDestroyView da recyclerView adapter ını silmek gerekiyor
        binding = null
    }

    /* ----------------------------------- RUN -------------------------------------------- */
    private fun Run() {
        // Runs after every first-page response. The filter-active mark is refreshed from the
        // options that getData has just filled.
        filteredActiveMarkControl()

        if (previousPage.isBlank()) {
            previousPage = PreviousPage.productList
        }

        // userSearched replaces the arguments, so this always reflects the latest search.
        searchListSelectedItem = arguments?.getString(PreviousPage.searchList)

        Logger.d(TAG, "Run() list size : ${productList.size} previousPage : $previousPage, searchListSelectedItem : $searchListSelectedItem" )


        // Only one app, after a search with a selected item, goes straight to that product's
        // detail. Every other case shows the list or the empty view.
        if (previousPage == PreviousPage.search || previousPage == PreviousPage.googleSearch) {
            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
                if (!searchListSelectedItem.isNullOrEmpty()) {
                    openProductDetail(searchListSelectedItem ?: "")
                } else {
                    openProductList()
                }
            } else {
                openProductList()
            }
        } else {
            openProductList()
        }

        // The screen analytics below fire only on the first Run of this fragment, and use the
        // first product's category.
        if (isFirstWork) {
            isFirstWork = false

            context?.let { context ->

                productListContentViewAnalytic()
                productListViewAnalytic()
                FirebaseAnalytics.getInstance(context).logEvent("urun_liste_hazir", null)

                // Insider
                InsiderAnalyticFunctions.visitListingPage(productList.getOrNull(0)?.category_name ?: "")

            }

        }
    }

    /* ------------------------------- LOAD DATA, FIRST OPEN REQUEST, CONNECTION ERROR ----------- */
    private fun loadData() {
        // Builds the request from the default params plus pg, perpage, the whole filterMap and
        // sort. sort is put after filterMap, so it overrides any sort key among the filters.
        val params = Config.getDefaultParams()
        params["pg"] = start
        params["perpage"] = perpage
        params.putAll(filterMap)
        params["sort"] = sort
        params["fetch_product_detail"] = true
        // A list type, when given, is sent as its own key with the value 1; for example, a type x
        // sends x=1.
        productListType?.let { params[it] = 1 }


        // Sends stock=1 when out-of-stock products are hidden, and getData then leaves the stock
        // filter out of the options.
        if (InitConstants.stockOutProductsHide) params["stock"] = "1"

        Logger.d(TAG, "LoadData Post : $params")

        // On Android, Retrofit delivers enqueue callbacks on the main thread, which is why both
        // callbacks touch views directly.
        VelvaniaService.on().productGallery(params).enqueue(object : Callback<ProductGalleryResponseItem> {

            override fun onFailure(call: Call<ProductGalleryResponseItem>, t: Throwable) {
                // A network failure always goes to the retry dialog, whether it was a first page
                // or a next page.
                tryAgainLoad()
                Logger.c(TAG, "failure : ${t.message}")
            }

            override fun onResponse(call: Call<ProductGalleryResponseItem>, response: Response<ProductGalleryResponseItem>) {

                val item = response.body()

                // A missing body or success false counts as a failure and falls through to the
                // retry handling below.
                if (item != null && item.success) {
                    searchRetried = false

                    try {
                        if (item.data != null) {

                            // For a barcode search, only the first product's is_active is checked,
                            // and a value of 0 shows the empty state.
                            if (arguments?.getString("action_type") == "barcode") { // Barkod arama ile arama biraz farklı çalışıyor.
                                if (item.data?.get(0)?.is_active != "0") { // Aktif ürün varken
                                    getData(item)
                                } else { // Pasif ürün varken
                                    emptyData()
                                }
                            } else {
                                getData(item)
                            }
                        } else {
                            emptyData()
                        }

                    } catch (e: Exception) {
                        // Any exception while handling the data clears the list, disables the grid
                        // button and shows the empty view.
                        Logger.c(TAG, "Product gallery catch : ${e.message}")
                        productList.clear()
                        binding?.gridTypeButton?.isEnabled = false
                        binding?.emptyView?.root?.visibility = View.VISIBLE
                        hideShimmerOrLoading()
                    }

                } else {
                    // For these two apps, a failed response after a search is retried once right
                    // away; after that, and in every other case, the retry dialog shows.
                    if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.BkmKitap) || ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
                        // The immediate retry sends the same params again. searchRetried stops a
                        // second retry, and the next success clears it.
                        if (previousPage == PreviousPage.search && !searchRetried) {
                            searchRetried = true
                            showLoading()
                            loadData()
                        } else {
                            tryAgainLoad()
                        }
                    } else {
                        tryAgainLoad()
                    }
                }
            }
        })
    }

    /**
     * Handles a successful response. While loadingMore is set, the products are appended and only
     * the progress bar and margins are reset. Otherwise the list is replaced, the sort and filter
     * options are filled if they are empty, and Run decides what to show.
     */
    private fun getData(item: ProductGalleryResponseItem) {

        // Read before either branch, so the scroll listener always compares against the latest
        // server total.
        summaryTotalProductCount = item.summary?.totalRecordCount ?: 0

        if (loadingMore) {
            fillProducts(item.data)
            productGalleryAdapter.notifyDataSetChanged()
            Logger.d("Product sayısı: ", productList.size.toString())
            loadingMore = false

            // Posted to the main looper, so the margin and progress bar change after this callback
            // returns.
            Handler().post {
                recyclerParams.setMargins(0, filterHeightWithMargin, 0, 0)
                binding?.recyclerView?.layoutParams = recyclerParams

                binding?.progressBarLayout?.visibility = View.GONE
            }
        } else {
            if (fetchedDataForSearch) {
                // This empties sortItems and filterItems, so the block below refills them from the
                // new search's response.
                fetchingDataForSearchSuccess()
            }

            // clear is true, so a first page replaces whatever the list held before.
            fillProducts(item.data, true)

            Logger.d(TAG, "Product Sayısı : ${productList.size}")

            // Sort and filter items are filled here on the calling thread before Run() below
            // runs, so filteredActiveMarkControl in Run() sees the filled lists.
            run {
                // sort mu filter mı olacak
                if (sortItems.isEmpty()) {
                    // Sıralama
                    item.extra?.firstOrNull { it.id == "sort" }?.list?.let { lists ->
                        lists.forEach {
                            Logger.d(TAG, "Sıralama filtresi eklendi : ${it?.name}")
                            // An option is marked selected when its selected field is 1, and null
                            // ids or names become empty strings.
                            sortItems.add(SortModel(it?.id ?: "", it?.name ?: "", it?.selected == "1"))
                        }
                    }

                }

                if (filterItems.isEmpty()) {
                    // Filtre
                    item.extra?.forEach { filterItem ->
                        if (!filterItem.id.isNullOrBlank()) {
                            // The stock entry is dropped when out-of-stock products are hidden,
                            // brand is dropped when the page was opened for a brand, sort goes
                            // only to sortItems, and entries with blank ids are skipped.
                            if (filterItem.id == "stock") {
                                if (!InitConstants.stockOutProductsHide) {
                                    filterItems.add(filterItem)
                                }
                            } else if (filterItem.id == "brand") {
                                if (!hideBrand) {
                                    filterItems.add(filterItem)
                                }
                            } else if (filterItem.id == "sort") {
                                // do nothing. Çünkü sıralama burada ayrı olarak eklendi.
                                Logger.d(TAG, "sıralama filtreden ayrı olduğu için eklenmeyecek.")
                            } else {
                                filterItems.add(filterItem)
                            }

                        }
                    }
                }
            }

            if (productList.size > 0) {
                Logger.d(TAG, "productList title: ${productList[0].title} is active: ${productList[0].is_active}")
            }

            Run()
        }
    }

    /* ------------------------------------------- WIDGET FOR INSIDER ------------------------------------------- */

    // insiderCategory List Widget
    private fun insiderCategoryListWidget() {

        // Asks for smart recommendations for the ids 4 and 5. Each answer that arrives while the
        // fragment is running becomes its own header RecyclerView above the list, built on the UI
        // thread, so there can be up to two headers.
        context?.let { context ->
            val insiderIds = intArrayOf(4, 5)

            for (insiderId in insiderIds) {
                InsiderAnalyticFunctions.getSmartRecommendation(insiderId, "tr_TR", "TRY") { showcaseInsiderModel ->

                    if (isRunning) {
                        val galleryHeaderList = ArrayList<ProductItem>()
                        val showcaseListModel = ArrayList<ProductDetailShowcaseModel>()

                        for (model in showcaseInsiderModel) {
                            galleryHeaderList.add(IndexItem.toInsiderWidget(model))
                        }
                        // All products of one answer go into a single showcase row with an empty
                        // title.
                        showcaseListModel.add(ProductDetailShowcaseModel("", galleryHeaderList, true))

                        activity?.runOnUiThread {
                            if (showcaseListModel.isNotEmpty()){

                                val recyclerView = RecyclerView(context).apply {

                                    setHasFixedSize(true)
                                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

                                    adapter = ProductDetailShowcaseParentAdapter(showcaseListModel, InsiderShowcaseClickCallback(this@ProductGalleryFragment))
                                    isNestedScrollingEnabled = false

                                }

                                productGalleryAdapter.addHeaderView(recyclerView)
                            }

                        }
                    }

                }
            }

        }
    }

    private fun itemAddedToCart(productItem: ProductItem) {
        // Reports the added product through InsiderAnalyticFunctions with the sell price after
        // addVat. The count is productCount, or the minimum order count when productCount is null,
        // which matches the count sent to the cart.
        InsiderAnalyticFunctions.itemAddedToCart(InsiderAnalyticFunctions.InsiderProductAnalyticData(
            productItem.id,
            productItem.title,
            productItem.category_name ?: "",
            productItem.image?.small ?: "",
            productItem.price_sell.addVat(productItem.vat),
            productItem.currency ?: "",
            productItem.productCount ?: productItem.min_order_count
        ))

    }

    /* -------------------------------------------- WIDGET FOR SEGMENTIFY ------------------------------------------*/
    private fun loadSegmentifyWidget() {
        // The header RecyclerView and its adapter are created before the delegate answers. The
        // header is added only when an answer arrives while the fragment is running and brings a
        // non-empty list; an empty answer leaves the list without it.
        context?.let { context ->
            val recyclerView = RecyclerView(context)

            showcaseListForSegmentify = arrayListOf()
            showcaseAdapterForSegmentify = ProductDetailShowcaseParentAdapter(showcaseListForSegmentify!!, SegmentifyShowcaseCallback(this))

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                adapter = showcaseAdapterForSegmentify
                isNestedScrollingEnabled = false
            }

            VelvaniaApplication.getProductGallerySegmentifyDelegate()?.getSegmentifyWidgetsForProductGallery { showcaseList ->

                if (isRunning) {
                    showcaseListForSegmentify?.addAll(showcaseList)

                    if (showcaseListForSegmentify != null && showcaseListForSegmentify!!.isNotEmpty()) {
                        productGalleryAdapter.addHeaderView(recyclerView)
                        // Both adapters are told to redraw so the new header and its rows appear
                        // together.
                        showcaseAdapterForSegmentify?.notifyDataSetChanged()
                        productGalleryAdapter.notifyDataSetChanged()
                    } else {
                        Logger.d(TAG, "segmentify Ürün listesi boş. Gizlenecek.")
                    }
                }

            }
        }
    }

    private fun loadSegmentifyNotFoundSearch() {
        showcaseList = arrayListOf()
        // Fills recyclerViewWidget, which is shown on the empty screen, with widgets for a search
        // that found nothing. An empty answer hides that view again.
        showcaseAdapter = ProductDetailShowcaseParentAdapter(showcaseList!!, SegmentifyNotFoundShowcaseCallback(this))

        binding?.recyclerViewWidget?.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            adapter = showcaseAdapter
            isNestedScrollingEnabled = false
        }

        VelvaniaApplication.getProductGallerySegmentifyDelegate()?.getSegmentifyWidgetsForSearchNotFound { showcaseList ->
            if (isRunning) {
                this.showcaseList?.addAll(showcaseList)

                if (this.showcaseList != null && this.showcaseList!!.isNotEmpty()) {
                    showcaseAdapter?.notifyDataSetChanged()
                } else {
                    Logger.d(TAG, "segmentify Ürün listesi boş. Gizlenecek.")
                    binding?.recyclerViewWidget?.visibility = View.GONE
                }
            }

        }


    }

    /* -------------------------------------------- GET INCOMING ARGUMENTS --------------------------------------- */
    private fun getIncomingArguments() {
        // Called from onCreateView and again from userSearched after the arguments are replaced.
        // It accepts either a multi_type map, whose pg, perpage and sort keys set paging and sort
        // and whose remaining entries become the filters, or an action_type and action_id pair
        // that becomes the only filter; for example, brand with 12 gives filterMap {brand=12}.
        arguments?.let { bundle ->

            hierarchy = bundle.getString("hierarchy") ?: ""
            previousPage = bundle.getString("previous_page") ?: ""

            if (bundle.containsKey("multi_type")) {
                multiTypeMap.clear()
                multiTypeMap.putAll(bundle.getSerializable("multi_type") as HashMap<String, Any>)

                Logger.d(TAG, "Type Arr : $multiTypeMap")

                if (multiTypeMap.containsKey("pg")) {
                    // Values are read through toString, so both 3 and "3" parse. Text that is not
                    // a number throws NumberFormatException.
                    start = multiTypeMap["pg"].toString().toInt()
                    firstPageNumber = start
                    multiTypeMap.remove("pg")
                }

                if (multiTypeMap.containsKey("perpage")) {
                    perpage = multiTypeMap["perpage"].toString().toInt()
                    firstPageProductCount = perpage
                    multiTypeMap.remove("perpage")
                }

                if (multiTypeMap.containsKey("sort")) {
                    sort = multiTypeMap["sort"].toString()
                    multiTypeMap.remove("sort")
                }

                if (multiTypeMap.containsKey("brand")) {
                    // When the opening filters include a brand, the brand filter is left out of
                    // the filter options.
                    hideBrand = true
                }

                // Both maps start from the same entries. filterMap later follows the user's
                // filters, while firstFilterMap keeps these.
                filterMap.clear()
                firstFilterMap.clear()
                firstFilterMap.putAll(multiTypeMap)
                filterMap.putAll(multiTypeMap)

            } else {
                val actionType = bundle.getString("action_type") ?: ""

                segmentifyId = if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
                    bundle.getString("action_id")?.let {
                        trCharacterToEn(it)
                    } ?: ""
                } else {
                    bundle.getString("action_id") ?: ""
                }

                if (actionType == "brand") {
                    hideBrand = true
                }

                filterMap.clear()
                firstFilterMap.clear()
                firstFilterMap[actionType] = segmentifyId
                filterMap[actionType] = segmentifyId

                Logger.d("id,type", "Action Id :$segmentifyId" + "actionKey :$actionType")
            }

            // The header is the title or search text shown in the search bar. For two apps opened
            // from search, it also switches the grid to the passed search results.
            if (bundle.containsKey("header")) {
                galleryDescTxt = bundle.getString("header") ?: ""
                binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt

                if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.BkmKitap) || ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
                    if (previousPage == PreviousPage.search) {
                        wawLabsProductList()
                    }
                }
            }

            // An empty header falls back to the search hint, and one app always uses the hint.
            if (galleryDescTxt?.isEmpty() == true) galleryDescTxt = getString(R.string.search_hint)

            if (ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.EAlkan) {
                galleryDescTxt = getString(R.string.search_hint)
            }

            productListType = bundle.getString("product_list_type")

        }
    }

    private fun getAllFavoritesFromLocalDb() {
        // The observer is tied to the view lifecycle, and fillProducts reads the latest copy when
        // it sets favoriteActive.
        productGalleryViewModel?.favoriteList?.observe(viewLifecycleOwner, Observer {
            myFavoriteList = it
        })
    }

    /* ------------------------------------ PRODUCT GALLERY CATCH ----------------------------------------------- */
    private fun emptyData() {
        // Handles an empty or inactive answer. While loading more, start goes back by one, for
        // example from 3 to 2, so the next scroll asks for the same page again, and only the
        // progress bar and margins are reset. On a first page, the list is cleared and the empty
        // view is shown.
        if (loadingMore) {
            Logger.d(TAG, "loadingMore data null geldi")
            start -= 1
            recyclerParams.setMargins(0, filterHeightWithMargin, 0, 0)
            binding?.recyclerView?.layoutParams = recyclerParams

            binding?.progressBarLayout?.visibility = View.GONE
            loadingMore = false
        } else {
            productList.clear()
            binding?.gridTypeButton?.isEnabled = false
            binding?.emptyView?.root?.visibility = View.VISIBLE
            hideShimmerOrLoading()
        }
    }

    /**
     * Shows the search results from the waw_labs_list argument in a grid with the current column
     * count. It replaces both the gallery adapter and the gridLayoutManager field.
     */
    private fun wawLabsProductList() {
        Logger.d(TAG, "${context?.resources?.getString(R.string.app_name)} için Waw labs özelliği başlandı. SearchProductFragment tan Gelen veri $galleryDescTxt")
        wawLabsAdapterList.clear()
        binding?.recyclerView?.adapter = null

        arrayList = arguments?.getSerializable("waw_labs_list") as ArrayList<SearchWordResponseItem.SearchProductModel>?
        arrayList?.let { wawLabsAdapterList.addAll(it) }

        context?.let { context ->
            gridLayoutManager = GridLayoutManager(context, columnNumber)

        }

        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.adapter = productGalleryWawLabsAdapter
        productGalleryWawLabsAdapter.notifyDataSetChanged()
    }

    /* -------------------------------- OPEN GALLERY, LIST ----------------------------------- */
    private fun openProductList() {
        // Runs 200 ms after the loading state starts hiding. For two apps after a search, it only
        // shows the passed search results. Otherwise a non-empty list shows the grid and loads the
        // header widgets once, and an empty list shows the empty view with the not-found widget
        // once.
        hideShimmerOrLoading()

        Handler().postDelayed({
            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.BkmKitap) || ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
                if (previousPage == PreviousPage.search) {
                    wawLabsProductList()
                    return@postDelayed
                }
            }

            if (productList.size > 0) {

                if (CustomerValues.segmentifyProductGalleryWidgetEnabled && isFirstWorkSegmentifyWidget ) {
                    isFirstWorkSegmentifyWidget = false
                    loadSegmentifyWidget()
                }

                // The Insider headers are likewise only added once per fragment instance.
                if (CustomerValues.insiderSmartRecommendationProductGalleryWidgetEnabled && isFirstWorkInsiderWidget) {
                    isFirstWorkInsiderWidget = false
                    insiderCategoryListWidget()
                }

                if (scrollToTop) {
                    binding?.recyclerView?.smoothScrollToPosition(0)
                    scrollToTop = false
                }

                binding?.gridTypeButton?.isEnabled = true
                binding?.emptyViewContainer?.visibility = View.GONE
                binding?.emptyView?.root?.visibility = View.GONE
                binding?.recyclerViewWidget?.visibility = View.GONE   // segmentify empty view

                if (binding?.recyclerView?.visibility != View.VISIBLE) binding?.recyclerView?.visibility = View.VISIBLE

                // The adapter and layout manager are detached and set again, with setColumn called
                // first, so the grid lays out with the current column count.
                binding?.recyclerView?.adapter = null
                binding?.recyclerView?.layoutManager = null

                productGalleryAdapter.setColumn(columnNumber) // Önemli!!
                binding?.recyclerView?.setHasFixedSize(true)
                binding?.recyclerView?.layoutManager = gridLayoutManager
                binding?.recyclerView?.adapter = productGalleryAdapter
                productGalleryAdapter.notifyDataSetChanged()

                binding?.recyclerViewWidget?.visibility = View.GONE



            } else {
                binding?.gridTypeButton?.isEnabled = false
                binding?.recyclerView?.visibility = View.GONE
                binding?.emptyViewContainer?.visibility = View.VISIBLE
                binding?.emptyView?.root?.visibility = View.VISIBLE

                if (CustomerValues.segmentifyNotFoundPageWidgetEnabled && isFirstWorkSegmentifyNotFound ) {
                    isFirstWorkSegmentifyNotFound = false
                    binding?.recyclerViewWidget?.visibility = View.VISIBLE
                    loadSegmentifyNotFoundSearch()
                }
            }

        }, 200)
    }

    private fun openProductDetail(productId: String) {
        // Opens one product's detail by id, sliding in from the right when an intent is returned.
        // After 100 ms it publishes PopToNavigate on RxBus with the last selected navigation item
        // id.
        val intent = ProductDetailActivity.intentData(mContext, productId, previousPage)
        if (intent != null) {
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }

        Handler().postDelayed({
            RxBus.publish(Events.PopToNavigate(Config.getLastSelectedNavigationItemId()))
        }, 100)


    }

    /* ------------------------------- SHIMMER OR LOADING ------------------------------------- */
    internal fun hideShimmerOrLoading() {
        // When the shimmer is visible at full opacity, it fades out over 400 ms and baseContainer
        // is shown afterwards. In every other case, including a null binding, hideLoading is
        // called instead.
        Logger.d(TAG, "*** hideShimmerOrLoading ***")

        binding?.shimmerLayout?.let { shimmerLayout ->
            if (shimmerLayout.visibility == View.VISIBLE) {
                if (shimmerLayout.alpha == 1f) {
                    Logger.d(TAG, "*** Shimmer visible ***")
                    shimmerLayout.animate().alphaBy(1f).alpha(0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            binding?.shimmerLayout?.hideShimmer()
                            binding?.baseContainer?.visibility = View.VISIBLE
                        }
                    }).start()
                } else {
                    hideLoading()
                }
            } else {
                hideLoading()
            }
        } ?: kotlin.run {
            hideLoading()
        }

    }

    /* ----------------------------------- FILL PRODUCTS, FILTERED --------------------------------------*/
    private fun fillProducts(products: List<ProductItem>?, clear: Boolean = false) {
        // Appends the products, clearing the list first when clear is true, and marks each one as
        // a favorite when its id appears in myFavoriteList. photoList is then rebuilt from the
        // whole productList, skipping products without image_list.
        if (clear) productList.clear()

        photoList.clear()

        products?.forEach {
            it.favoriteActive = myFavoriteList.any { favModel -> favModel.productId == it.id }
            productList.add(it)
        }

        productList.forEach { product ->
            product.image_list?.let { photoList.add(it) }
        }
    }

    private fun filteredActiveMarkControl() {
        // The filter mark shows when any filter other than category has an option whose selected
        // field is 1. For example, a chosen brand shows it, while a chosen category alone does
        // not.
        binding?.filterActivatedView?.visibility = if (filterItems.any { filterItem ->
                filterItem.id != "category" && filterItem.list?.any { it?.selected == "1" } == true
            }) View.VISIBLE
        else View.GONE
    }

    /* --------------------------------------- ANALYTICS ----------------------------------------------*/
    private fun productListContentViewAnalytic() {

        // The count text is used only when galleryDescTxt is null; for example, 25 products gives
        // "-> ( 25 ) Ürün".
        val desc: String = galleryDescTxt ?: if (summaryTotalProductCount > 1) "-> ( $summaryTotalProductCount ) Ürün" else ""

        val selectedFilters = filterMap.toString()

        val category = productList.getOrNull(0)?.category_name ?: ""

        AnalyticsFunctions.contentView(AnalyticsFunctions.ContenViewAnalyticData(desc, "urun_liste", selectedFilters, category))
    }

    private fun productListViewAnalytic() {

        val desc = galleryDescTxt ?: ""
        val selectedFilters = filterMap.toString()
        val currentCustomCount = summaryTotalProductCount
        val currentCustomListType = previousPage
        // Built as hierarchy/header, or previousPage/header when hierarchy is empty. For example,
        // an empty hierarchy, previousPage search and header shoes give search/shoes.
        val previousScreenName = hierarchy + (if (hierarchy.isEmpty()) "$previousPage/" else "/") + galleryDescTxt
        val category = filterMap["category"]?.toString() ?: ""

        AnalyticsFunctions.productGallery(AnalyticsFunctions.ProductGalleryAnalyticData(desc, selectedFilters, currentCustomCount, currentCustomListType, previousScreenName, category))

    }

    /* ---------------------------------- CLICK LISTENERS ------------------------------------------------ */
    private fun setListeners() {

        // A tapped search result opens its detail, and arrayList is then emptied.
        productGalleryWawLabsAdapter.setOnItemClickListener { adapter, view, position ->
            val searchProduct: SearchWordResponseItem.SearchProductModel = adapter.getItem(position) as SearchWordResponseItem.SearchProductModel

            when (view.id) {
                R.id.product_waw_labs_card_view -> {
                    context?.let { context ->

                        val intent = ProductDetailActivity.intentData(context, searchProduct.id, previousPage)
                        if (intent != null) {
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
                            arrayList?.clear()
                        }
                    }

                }
            }
        }

        binding?.containerSearchBar?.run {

            // Every part of the search bar, including the barcode and voice icons, forwards to
            // llRoot, which opens SearchProductFragment.
            barcodeSearchButton.setOnClickListener {
                llRoot.performClick()
            }

            voiceSearchButton.setOnClickListener {
                llRoot.performClick()
            }

            tvSearch.setOnClickListener {
                llRoot.performClick()
            }

            imgSearch.setOnClickListener {
                llRoot.performClick()
            }

            llRoot.setOnClickListener {
                activity?.supportFragmentManager?.addFragmentStateLoss(
                    SearchProductFragment.newInstance(SearchProductCallback(this@ProductGalleryFragment)),
                    "SearchProductFragment"
                )
            }

        }

        binding?.backButton?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.sortContainer?.setOnClickListener {
            // SortFragment gets sortItems, with this fragment as its delegate; selectedSort then
            // reloads the list.
            activity?.supportFragmentManager?.addFragment(
                SortFragment.newInstance(sortItems, this),
                "SortFragment"
            )
        }

        binding?.filterContainer?.setOnClickListener {
            // FilterFragment gets the current and opening filters, the options, and the first
            // non-empty target_currency in the list (empty if there is none), with this fragment
            // as its delegate.
            activity?.supportFragmentManager?.addFragment(
                FilterFragment.newInstance(filterMap, firstFilterMap, filterItems, productList.firstOrNull { it.target_currency.isNotEmpty() }?.target_currency
                    ?: "", this),
                "FilterFragment"
            )
        }

        binding?.bottomPageUpButton?.setOnClickListener {

            binding?.recyclerView?.smoothScrollToPosition(0)

            Logger.d(TAG, "Yukarı çıkma butonu tıklandı.")

        }

        binding?.gridTypeButton?.setOnClickListener {
            increaseColumnNumber()
        }

        // Drives paging and the page-up button. When scrolling down with the last item in view and
        // fewer items shown than the server total, it raises start and loads the next page. For
        // example, 12 items with positions 8 to 11 visible gives 4 + 8 >= 12, so page 2 is
        // requested.
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                if (binding?.emptyView?.root?.visibility == View.VISIBLE) return // listede hiç ürün yoksa

                val offset = recyclerView.computeVerticalScrollOffset()
                visibleItemCount = gridLayoutManager?.childCount ?: 0 // Ekranda görünen eleman sayısı
                totalProductCount = gridLayoutManager?.itemCount ?: 0  //O ana kadar gösterilen eleman sayısı
                pastVisiblesItems = gridLayoutManager?.findFirstVisibleItemPosition() ?: 0 // Görünen ilk elemanın index numarası

                Logger.d(TAG, "dy oranı = $dy")

                if (dy > 0) { // aşağı doğru kaydırıyorsa

                    if (binding?.bottomPageUpButton?.visibility == View.VISIBLE) {
                        hidePageUpButton(binding?.bottomPageUpButton)
                        Logger.d(TAG, "yukarı çıkma oku gizlendi.")
                    }

                    if (!loadingMore) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalProductCount) {   // pastVisiblesItems: açılan listenin en üstündeki gizli olan ürün index numarası veriyor.
                            // Stops once the adapter count equals the server total.
                            if (totalProductCount != summaryTotalProductCount) {
                                loadingMore = true

                                start += 1

                                // The margin and progress bar change is posted, while loadData is
                                // sent right away.
                                Handler().post {
                                    recyclerParams.setMargins(0, filterHeightWithMargin, 0, Tool.dp2px(resources, 40))
                                    recyclerView.layoutParams = recyclerParams

                                    binding?.progressBarLayout?.visibility = View.VISIBLE
                                }
                                loadData()
                            }
                        }
                    }

                } else if (dy < 0 && actionPageUpActive) { // yukarı doğru kaydırıyorsa
                    if (shouldPageUpShow(offset)) { // Belirlenen kaydırma seviyesinden sonra yukarı çıkma butonu gözüksün.
                        if (binding?.bottomPageUpButton?.visibility != View.VISIBLE) {
                            showPageUpButton(binding?.bottomPageUpButton)
                            Logger.d(TAG, "yukarı çıkma oku görünür hale geldi.")
                        }
                    } else {
                        if (binding?.bottomPageUpButton?.visibility == View.VISIBLE) {
                            hidePageUpButton(binding?.bottomPageUpButton)
                            Logger.d(TAG, "yukarı çıkma oku belirli bir seviyede olduğu için gizlendi.")
                        }
                    }
                }
            }
        })

        // A tap on a product opens its detail. The cart button opens the detail for products with
        // variants or personalization, sends an add-to-cart for logged-in users, and sends
        // everyone else to login with loginRequestCode.
        productGalleryAdapter.setOnItemChildClickListener { adapter, view, position ->
            val product: ProductItem = adapter.getItem(position) as ProductItem

            when (view.id) {
                R.id.product_container, R.id.view_pager -> {

                    context?.let { context ->
                        val intent = ProductDetailActivity.intentData(context, product.id, previousPage)
                        if (intent != null) {
                            startActivity(intent)
                            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
                        }
                        Logger.d(TAG, "Previous page : $previousPage")
                    }
                }
                R.id.add_to_cart_text_view -> {

                    if (product.has_variant == "1" || product.is_personalization_active) {
                        openProductDetail(product)
                    } else {

                        if (CustomerValues.isLogin) {
                            showLoadingWithVisibleContent()

                            val postParams = Config.getDefaultParams()

                            // The cart body is a JSON array holding this one product. The count
                            // sent is productCount, or min_order_count when that is null.
                            val jsonObject = JSONObject()

                            try {
                                jsonObject.put("customer_id", CustomerValues.customerId)
                                jsonObject.put("product_id", product.id)
                                jsonObject.put("count", product.productCount ?: product.min_order_count)
                                jsonObject.put("cart_index", -1)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            val array = JSONArray()
                            array.put(jsonObject)

                            postParams.put("data", array)

                            postParams.put("new", true)
                            postParams.put("FetchLocation", true)

                            Logger.d(TAG, "AddtoCartService sending json Data : ${postParams["data"]}")

                            // AddToCartCallback hides the loading state and reports the result.
                            VelvaniaService.on().addToCart(postParams).enqueue(
                                AddToCartCallback(this, product)
                            )
                        } else {
                            goLogin(loginRequestCode)
                        }
                    }
                }
            }
        }

        // Russian UI text gets a smaller size and start gravity on the sort and filter bars.
        if (CustomerValues.appLanguage == "ru") {
            binding?.sortTextView?.textSize = 10f
            binding?.sortContainer?.gravity = Gravity.START
            binding?.filterTextView?.textSize = 10f
            binding?.filterContainer?.gravity = Gravity.START
        }

    }

    private fun showRelatedProducts(relatedProductIds: String?, relatedProductCount: String?) {
        activity?.supportFragmentManager?.let { fragmentManager ->
            RelatedProductsBottomSheet.newInstance(relatedProductIds ?: "", relatedProductCount).show(fragmentManager, "SimilarProductsBottomSheetFragment")
        }
    }

    /* ------------------------------- RX LISTENERS ------------------------------------- */
    @SuppressLint("CheckResult")
    private fun setRxListeners() {

        subscribeToLoginStatusChange()

        // Only favorite changes for products in this list pass the filter. The matching product's
        // mark is updated, and the rows from the first product onward are redrawn.
        RxBus.listen(Events.FavoriteState::class.java)
            .filter { productList.any { product -> product.id == it.productId }
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                val newFavModel = productList.getOrNull(productList.indexOfFirst { product ->
                    product.id == it.productId
                })
                newFavModel?.favoriteActive = it.isFavorite ?: false
                // When the widget from loadSegmentifyWidget is present, position 0 is that header,
                // so the redraw starts at 1.
                productGalleryAdapter.notifyItemRangeChanged(if(CustomerValues.segmentifyEnabled && CustomerValues.segmentifyProductGalleryWidgetEnabled && !showcaseListForSegmentify.isNullOrEmpty()) 1 else 0, productGalleryAdapter.itemCount)

                Logger.d(TAG, "FavoriteChangeRxGallery Favorite state change ${it.productId} Favorite -> ${it.isFavorite}")
            }.addToComposite()


        // Delivery-area changes reload the list only when location-based shipping is on. The
        // subscription is made once, when the view is created.
        if (CustomerValues.isActiveLocationBasedShipping) {
            RxBus.listen(Events.UpdateDeliveryAddressArea::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    Logger.d(TAG, "rxUpdateDeliveryAddressArea tetiklendi. Veriler tekrar yüklenecek.")
                    deliveryAddressAreaChanged()
                }.addToComposite()
        }
    }

    /* ------------------------------ GRID -----------------------------------------------*/
    private fun increaseColumnNumber(newNumber: Int? = null) {
        // A given newNumber becomes the current value first. Values below 2 then go up by one and
        // all others become 1, so 1 becomes 2, 2 becomes 1, and newNumber 1 ends with two columns.
        newNumber?.let { columnNumber = it }

        columnNumber = if (columnNumber < 2) columnNumber + 1 else 1

        // The button shows the icon of the layout it will switch to next.
        if (columnNumber == 2) { // 2 lik grid için 1 li img
            binding?.gridTypeButton?.setImageResource(R.drawable.ic_grid1)
        }

        if (columnNumber == 1) { // 1 li grid için 2 li img
            binding?.gridTypeButton?.setImageResource(R.drawable.ic_grid2)
        }

        productGalleryAdapter.setColumn(columnNumber)
        // A new GridLayoutManager is built each time. In two columns, header positions span the
        // whole row and products take one column each.
        context?.let { context ->
            gridLayoutManager = GridLayoutManager(context, columnNumber)
        }
        gridLayoutManager?.let {
            if (columnNumber > 1) {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position < productGalleryAdapter.headerLayoutCount) {
                            columnNumber
                        } else {
                            1
                        }
                    }
                }
            }
        }

        binding?.recyclerView?.layoutManager = gridLayoutManager
    }

    /* ------------------------------------- SET VIEW ---------------------------------------------- */
    private fun setViews() {

        // Icons are hidden according to configuration before the view is shown.
        if (InitConstants.hideBarcodeIconFromSearchBar) {
            binding?.containerSearchBar?.barcodeSearchButton?.gone()
        }

        // The microphone also hides on HMS devices when the Play services availability check
        // returns 9.
        if (InitConstants.hideMicrophoneIconFromSearchBar || (Tool.isHMS(context) && context?.let {
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    it)} == 9)){ // mikrofon iconu gösterilmemesi için
            binding?.containerSearchBar?.voiceSearchButton?.gone()
        }

        if (previousPage == PreviousPage.search || previousPage == PreviousPage.googleSearch) {
            binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt
        }

        binding?.backButton?.iconTint = ColorStateList.valueOf(
            ColorsAndBackgrounds.getActionBarButtonColor()
        )

        // setFilterHeightWithMargin may hide the filter bar, so it must run after previousPage has
        // been read from the arguments.
        filterHeightWithMargin = setFilterHeightWithMargin()

        actionPageUpActive = InitConstants.bottomActionButtonType == BottomActionButtonType.pageUpOnly || InitConstants.bottomActionButtonType == BottomActionButtonType.pageUpAndActionActive

        // The first grid manager has no span lookup; increaseColumnNumber adds one when it
        // rebuilds the manager.
        context?.let { context ->
            gridLayoutManager = GridLayoutManager(context, columnNumber)
        }

        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.layoutManager = gridLayoutManager
        binding?.recyclerView?.adapter = productGalleryAdapter

    }

    private fun setFilterHeightWithMargin(): Int {
        // For two apps opened from search, the filter bar is hidden, the list and empty view take
        // the full-size params, and the smaller no_filter_bar_height is used. Otherwise the full
        // filter bar height is used. Either dimension is truncated to an int.
        return if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.BkmKitap) || ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.StoreExpress)) {
            var height: Float

            if (previousPage == PreviousPage.search) {
                // set param to filter view and empy view
                binding?.filterBarContainer?.visibility = View.GONE

                binding?.emptyViewContainer?.layoutParams = recyclerParams

                binding?.recyclerView?.layoutParams = recyclerParams

                height = resources.getDimension(R.dimen.no_filter_bar_height)
            } else {
                height = resources.getDimension(R.dimen.filter_bar_height)
            }

            height.toInt()
        } else {
            resources.getDimension(R.dimen.filter_bar_height).toInt()
        }
    }

    /* ---------------------------------------------- DATA MANIPULATION-------------------------------------------------------------------- */
    private fun tryAgainLoad() {
        // Shows a non-cancelable retry dialog while the fragment is running. Retry calls loadData
        // with the same paging, so a failed next page is requested again. Cancel while loading
        // more only resets the progress bar, and cancel on a first page finishes the activity.
        // Exceptions while building the dialog are logged.
        hideShimmerOrLoading()

        try {
            if (isRunning && activity != null) {
                val faultDialog = CustomDialog(activity)
                faultDialog.setPositiveButtonText(getString(R.string.try_again))
                faultDialog.setNegativeButtonText(getString(R.string.cancel))
                faultDialog.setPositiveButtonClick {
                    showLoading()
                    loadData()
                    faultDialog.dismiss()
                }
                faultDialog.setNegativeButtonClick {

                    if (loadingMore) {
                        recyclerParams.setMargins(0, filterHeightWithMargin, 0, 0)
                        binding?.recyclerView?.layoutParams = recyclerParams

                        binding?.progressBarLayout?.visibility = View.GONE
                        loadingMore = false

                        hideShimmerOrLoading()
                        faultDialog.dismiss()
                    } else {
                        faultDialog.dismiss()
                        Tool.finishActivity(activity)
                    }
                }

                faultDialog.setMyTitle(getString(R.string.unsuccessful))
                faultDialog.setContent(isNetworkOrOtherErrorMessage())
                faultDialog.setCancelable(false)
                faultDialog.show()
            }
        } catch (e: Exception) {
            Logger.d(TAG, e.message)
        }

    }

    private fun deliveryAddressAreaChanged() {
        Logger.d(TAG, "deliveryAddressAreaChanged. Veriler tekrar yüklenecek.")
        // Reloads from the opening page with the current filters and sort. scrollToTop is set
        // before the response can arrive on the main thread.
        start = firstPageNumber
        perpage = firstPageProductCount
        showLoadingWithVisibleContent()
        loadData()
        scrollToTop = true
    }

    /* ----------------------------------- SEARCH, FILTER, SORT-------------------------------------------*/
    // from searchProductFragment
    internal fun userSearched(header: String?, params: HashMap<String, Any>, actionType: String?, actionId: String?, searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null) {
        // Replaces the arguments with a search bundle, whose params become the multi_type filters,
        // and reads them again. It then resets sort and paging to page 1 of 12 and loads.
        // fetchedDataForSearch makes the first response clear the old sort and filter state.
        showLoadingWithVisibleContent()

        val bundle = Bundle()
        setArgumentsData(
            bundle,
            actionType,
            actionId,
            header,
            "",
            PreviousPage.search,
            params,
            "",
            searchProductList,
            searchListSelectedItem
        )
        this.arguments = bundle

        getIncomingArguments()

        fetchedDataForSearch = true

        sort = "0"
        start = 1
        perpage = 12
        firstPageNumber = 1
        firstPageProductCount = 12
        loadingMore = false

        loadData()
    }

    private fun fetchingDataForSearchSuccess() {
        // Resets the state tied to the previous list, so getData refills the options and
        // openProductList shows the new results from the top.
        sortItems = ArrayList()
        filterItems = ArrayList()
        fetchedDataForSearch = false
        scrollToTop = true
        visibleItemCount = 0
        pastVisiblesItems = 0
        totalProductCount = 0
        summaryTotalProductCount = 0
        // Re-arms the not-found widget, so an empty new search can show it again.
        isFirstWorkSegmentifyNotFound = true
        previousPage = PreviousPage.search

        clearFilterAndSortFragments()

        binding?.containerSearchBar?.tvSearch?.text = galleryDescTxt
        binding?.recyclerView?.scrollToPosition(0)
        binding?.sortActivatedView?.gone()
        binding?.filterActivatedView?.gone()
        binding?.bottomPageUpButton?.gone()
    }

    override fun closedWithoutFilter() {
        clearFilterAndSortFragments()
    }

    override fun filtered(map: HashMap<String, Any>, filterItems: List<FilterItem>) {
        // Handles the result from FilterFragment. The map replaces filterMap, each item is copied
        // into filterItems with copy(), and the list reloads from the opening page with the
        // screens closed.
        Logger.d(TAG, "filtre = $map")
        binding?.recyclerView?.stopScroll()
        start = firstPageNumber
        perpage = firstPageProductCount
        filterMap.clear()
        filterMap.putAll(map)

        Logger.d(TAG, "filterMap: $filterMap")
        this.filterItems.clear()
        filterItems.forEach {
            this.filterItems.add(it.copy())
        }

        filteredActiveMarkControl()

        clearFilterAndSortFragments()

        showLoadingWithVisibleContent()
        loadData()
        scrollToTop = true
    }

    override fun selectedSort(sortId: String) {
        // Only the option with the given id stays selected, and sort 0 hides the sort mark. The
        // list then reloads from the opening page.
        Logger.d(TAG, "Sıralama yapılacak  : $sortId")
        binding?.recyclerView?.stopScroll()
        this.sort = sortId
        start = firstPageNumber
        perpage = firstPageProductCount


        binding?.sortActivatedView?.visibility = if (sortId == "0") View.GONE else View.VISIBLE

        sortItems.forEach {
            it.selected = false
        }
        sortItems.firstOrNull { it.id == sortId }?.apply {
            selected = true }

        clearFilterAndSortFragments()

        showLoadingWithVisibleContent()
        loadData()
        scrollToTop = true
    }

    private fun clearFilterAndSortFragments() {
        // Removes the filter, filter detail and sort screens by their tags, skipping any that are
        // not present.
        activity?.supportFragmentManager?.let { fragmentManager ->

            fragmentManager.findFragmentByTag("FilterFragment")?.let {
                Logger.d(TAG, "FilterFragment temizleniyor.")
                fragmentManager.removeFragment(it)
            }

            fragmentManager.findFragmentByTag("FilterDetailFragment")?.let {
                Logger.d(TAG, "FilterDetailFragment temizleniyor.")
                fragmentManager.removeFragment(it)
            }

            fragmentManager.findFragmentByTag("SortFragment")?.let {
                Logger.d(TAG, "SortFragment temizleniyor.")
                fragmentManager.removeFragment(it)
            }

        }
    }

    /* ------------------- LOGIN STATUS ----------------------- */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {

        Logger.d(TAG, "loginStatusChanged : $isLogin requestCode : $requestCode")

        // When prices or dealer mode depend on login, every row is redrawn after any login change.
        if (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) {
            productGalleryAdapter.notifyDataSetChanged()
        }

        // The welcome dialog shows only for a login this list started. It shows at most once,
        // because it clears willShowWelcomeMessage.
        if (requestCode == loginRequestCode) {
            if (isLogin) {

                if (CustomerValues.willShowWelcomeMessage) {
                    CustomerValues.willShowWelcomeMessage = false
                    val dialog = CustomDialog(mContext)
                    dialog.setPositiveButtonText(getString(R.string.go_on))
                    dialog.setPositiveButtonClick {
                        dialog.dismiss()
                    }
                    dialog.setMyTitle(getString(R.string.successful))
                    dialog.setContent(getString(R.string.welcome) + " " + CustomerValues.customerName)
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }
    }

    /* ------------------ SEGMENTIFY SETUP --------------------- */
    private fun segmentifyControl() {
        // An id containing scn_ shows a product list built by the delegate instead of the gallery;
        // any other id loads normally.
        if (segmentifyId.contains("scn_")) {
            segmentifyCustomPageCategoryList(segmentifyId)
        } else {
            loadData()
        }
    }

    /**
     * The delegate's list replaces the gallery adapter in a two-column grid, and the shimmer is
     * hidden when the answer arrives.
     */
    private fun segmentifyCustomPageCategoryList(instanceId: String) {
        context?.let {
            VelvaniaApplication.getProductGallerySegmentifyDelegate()?.getSegmentifyCategoriesToCategoryModelProductsList (instanceId) { list ->
                hideShimmerOrLoading()
                binding?.recyclerView?.visibility = View.VISIBLE

                val adapter = ProductDetailShowcaseProductAdapter(
                    list,
                    SegmentifyProductCallback(this)
                )

                binding?.recyclerView?.apply {
                    setHasFixedSize(true)
                    layoutManager = GridLayoutManager(context, 2)
                    this.adapter = adapter
                    isNestedScrollingEnabled = false
                }

            }
        }
    }

    /** The related-products tag of a list row opens the related products. */
    private class FavoriteClickCallback(private val fragment: ProductGalleryFragment) : (String, String) -> Unit {
        override fun invoke(relatedProductsIds: String, relatedProductsCount: String) {
            fragment.showRelatedProducts(relatedProductsIds, relatedProductsCount)
        }
    }

    /** A product tapped in one of the showcase widgets above or instead of the list opens its detail. */
    private open class ShowcaseProductClickCallback(private val fragment: ProductGalleryFragment) : (ProductItem) -> Unit {
        override fun invoke(product: ProductItem) {
            fragment.openProductDetail(product)
        }
    }

    /**
     * These subclasses differ only in name; each one opens the tapped product's detail.
     */
    private class InsiderShowcaseClickCallback(fragment: ProductGalleryFragment) : ShowcaseProductClickCallback(fragment)
    private class SegmentifyShowcaseCallback(fragment: ProductGalleryFragment) : ShowcaseProductClickCallback(fragment)
    private class SegmentifyNotFoundShowcaseCallback(fragment: ProductGalleryFragment) : ShowcaseProductClickCallback(fragment)
    private class SegmentifyProductCallback(fragment: ProductGalleryFragment) : ShowcaseProductClickCallback(fragment)

    /**
     * The answer to an add-to-cart from the list: the cart count goes to the main screen, and the
     * analytics learn of the product; a refusal shows the server's message.
     */
    private class AddToCartCallback(private val fragment: ProductGalleryFragment, private val product: ProductItem) : Callback<AddToCardResponseItem> {
        /**
         * A failed call hides the loading state and shows a network or other error toast.
         */
        override fun onFailure(call: Call<AddToCardResponseItem>, t: Throwable) {
            Logger.c(fragment.TAG, "add to cart failure : ${t.message}")
            fragment.hideLoading()
            fragment.context?.let { Toasty.error(it, isNetworkOrOtherErrorMessage()).show() }
        }

        override fun onResponse(call: Call<AddToCardResponseItem>, response: Response<AddToCardResponseItem>) {
            fragment.hideLoading()
            val body = response.body()
            if (body != null && body.success) {
                // The new cart total, or 0.0 when it is missing, is published on RxBus for
                // listeners of the cart count.
                RxBus.publish(Events.CartCountChanged(CartCountChangeData(body.data?.cart_total_count ?: 0.0)))
                fragment.itemAddedToCart(product)
                AnalyticsFunctions.addToCart(
                    AnalyticsFunctions.AddToCartAnalyticData(
                        product.id,
                        product.title,
                        product.price_sell.addVat(product.vat),
                        product.target_currency,
                        product.category_name ?: "",
                        product.brand,
                        "urun_liste",
                        product.productCount ?: product.min_order_count
                    )
                )
            } else {
                fragment.context?.let { Toasty.error(it, body?.message.getApiMessage()).show() }
            }
        }
    }

    companion object {
        /**
         * Writes only the non-null values, except hierarchy, previous page and the search list,
         * which are always written.
         */
        private fun setArgumentsData(
            bundle: Bundle,
            actionType: String?,
            actionId: String?,
            header: String?,
            hierarchy: String?,
            previousPage: String?,
            multiType: HashMap<String, Any>?,
            pListType: String?,
            searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>?,
            searchListItemSelected: String?
        ) {
            actionType?.let { bundle.putString("action_type", it) }
            actionId?.let { bundle.putString("action_id", it) }
            header?.let { bundle.putString("header", it) }
            bundle.putString("hierarchy", hierarchy)
            bundle.putString("previous_page", previousPage)
            multiType?.let { bundle.putSerializable("multi_type", it) }
            pListType?.let { bundle.putString("product_list_type", it) }
            bundle.putSerializable("waw_labs_list", searchProductList)
            searchListItemSelected?.let {  bundle.putString(PreviousPage.searchList, it) }
        }

        /**
         * All values go into the arguments Bundle, which the fragment keeps across recreation, and
         * getIncomingArguments reads them in onCreateView.
         */
        fun newInstance(
            actionType: String?,
            actionId: String?,
            header: String?,
            hierarchy: String,
            previousPage: String,
            multiType: HashMap<String, Any>?,
            pListType: String? = null,
            searchProductList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null,
            searchListItemSelected: String? = null
        ) =
            ProductGalleryFragment().apply {

                arguments = Bundle().apply {
                    setArgumentsData(this, actionType, actionId, header, hierarchy, previousPage, multiType, pListType, searchProductList, searchListItemSelected)
                }

            }
    }

}
