/*
 * Builds and runs the home showcase screen. When the view is created it sends analytics and
 * subscribes the device to a messaging topic derived from the API host. It then wires views,
 * listeners and observers and loads the showcase list from the service; when location-based
 * shipping is on, the load waits until the stored location has been re-sent. The load callback
 * keeps only items that have options and hands them to Run, which may add a delivery row at the
 * top and start optional recommendation widgets that insert more rows into the same list. Run then
 * gives the list to baseAdapter and fills the last-viewed-products row. Failed loads open a retry
 * dialog, and RxBus events trigger scroll-to-top, reloads and delivery-row refreshes. Companion
 * fields carry story navigation state, read in onResume, and the handler used by the adapter's
 * slider runnable.
 */
package com.velvania.shopper.app_modules.showcase

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.messaging.FirebaseMessaging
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
import com.velvania.shopper.app_modules.location_based_shipping.LocationBasedShippingRepository
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryAddressAreaFragment
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryTimeFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.product_search.SearchProductFragment
import com.velvania.shopper.app_modules.story.StoryActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentShowcaseBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.IndexItem.Companion.toIndexItemBean
import com.velvania.shopper.model.IndexItem.Companion.toIndexItemBeanInsiderWidget
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.enum_.BottomActionButtonType
import com.velvania.shopper.model.response.IndexResponseItem
import com.velvania.shopper.model.response.SetDeliveryTimeResponse
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.currencyTRYtoTL
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.isNetworkOrOtherErrorMessage
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.isShopHost
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.shouldPageUpShow
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.toBooleanVelvaNia
import com.velvania.shopper.util.urlWithUserLoginSafety

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowcaseFragment : BaseFragment() {

    private lateinit var binding: FragmentShowcaseBinding
    private var actionBottomActive: Boolean = false
    /**
     * Set in setViews only for pageUpOnly and pageUpAndActionActive. While it is false, the scroll
     * listener never shows the page-up arrow, though it still hides it on downward scrolls.
     */
    private var actionPageUpActive: Boolean = false

    private lateinit var viewModel: ShowcaseViewModel
    /**
     * Running sum of the dy values from onScrolled, reset to 0 whenever the list reports a
     * vertical offset of 0. For example, scrolling down 1200 px and then up 50 px leaves 1150,
     * which is the value handed to shouldPageUpShow.
     */
    private var scrollPositionY = 0
    /**
     * Stays null until setSearchBarExtraActionView matches a configured type. setObservers reads
     * it to decide whether to watch unread notifications, so setViews must run before
     * setObservers, as onCreateView does.
     */
    private var searchBarExtraActionType: SearchBarExtraActionType? = null
    val TAG = ShowcaseFragment::class.java.simpleName
    /**
     * The adapter starts with an empty list and receives this fragment's handlers as callbacks.
     * The type-array callback drops null entries (and treats a null array as empty) before calling
     * startTypeArrParse.
     */
    private val baseAdapter = ShowcaseBaseAdapter(
        ArrayList(), { typeArr, previousPage, header -> startTypeArrParse(typeArr.orEmpty().filterNotNull().toMutableList(), previousPage, header) },
        ::addressAreaClicked, ::isDetailCategory, ::selectDeliveryTimeClicked, ::storyViewClicked
    )

    /**
     * Used only by updateDeliveryAddressArea, for the setLocation call and the follow-up
     * setDeliveryTime call.
     */
    private val locationRepository = LocationBasedShippingRepository()

    companion object {
        fun newInstance(): ShowcaseFragment {
            return ShowcaseFragment()
        }

        // onResume reads these three story fields. For a type it handles, it opens the matching
        // gallery and then resets all three to empty strings, so the same navigation does not
        // repeat on the next resume.
        var storyTypeId: String? = null
        var storyType: String? = null
        var storyTitle: String? = null

        // Shared by every instance through the companion. onPause removes
        // ShowcaseBaseAdapter.runnable from this handler.
        var handler: Handler? = Handler()
        // -1 until the first successful response. After that it holds the server's slider_index,
        // or 0 when the response omits it.
        var slider_index = -1

        // storyViewClicked stores the full story list here before starting StoryActivity. The
        // intent it sends carries only the clicked position, not the list.
        var allStoryItems = ArrayList<IndexItem.OptionsBean>()
    }

    /**
     * The order of steps matters. The binding must exist before setViews, setListeners and
     * setObservers use it. setViews must run before setObservers so the notification badge
     * observer is registered. With location-based shipping on, loadData runs only from the done
     * callback of updateDeliveryAddressArea, so the showcase request waits until the stored
     * location and delivery time have been re-sent or cleared.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_showcase, container, false)
        AnalyticsFunctions.screen("anasayfa")

        //pageAnalytic
        InsiderAnalyticFunctions.visitHomePage()

        if (CustomerValues.isLogin) {
            AnalyticsFunctions.relatedCustomEvent("Home Page")
            InsiderAnalyticFunctions.facebookId()
            InsiderAnalyticFunctions.surname(CustomerValues.customerSurname)
            // split always returns at least one element, so nameSplit[0] cannot go out of range.
            // With no space in the name, it is the whole name.
            val nameSplit = CustomerValues.customerName.split(" ")
            Logger.d(
                TAG, "userInformation userInformation userInformation -> " +
                        CustomerValues.customerEmail + ", " +
                        CustomerValues.customerPhoneNumber + ", " +
                        CustomerValues.customerId
            )
            //userInformation
            InsiderAnalyticFunctions.userInformation(
                CustomerValues.customerEmail,
                CustomerValues.customerPhoneNumber,
                CustomerValues.customerId
            )
            InsiderAnalyticFunctions.name(nameSplit[0])
        }
        viewModel = ViewModelProvider(this).get(ShowcaseViewModel::class.java)
        setRxListeners()
        FirebaseMessaging.getInstance()
            .subscribeToTopic(getTopicName(ApplicationsManager.appConfig().getHOST().orEmpty()))
        Logger.d(TAG, "Topic Name :" + getTopicName(ApplicationsManager.appConfig().getHOST().orEmpty()))
        setViews()
        setListeners()
        setObservers()

        if (CustomerValues.isActiveLocationBasedShipping) {
            // changeNameInAdapter is false here because no list has been loaded yet, so there is
            // no delivery_area row to update.
            updateDeliveryAddressArea(willRequestToService = true, changeNameInAdapter = false) {
                Logger.d(TAG, "updateDeliveryAddressArea bitti loadData çalışıyor.")
                loadData()
            }
        } else {
            Logger.d(TAG, "loadData çalışıyor. Normal işleyiş")
            loadData()
        }

        if (CustomerValues.isLogin) {
            viewModel.fetchCustomerInformation()
        }

        return setChildFragmentView(binding.root)
    }

    private fun getTopicName(base: String): String {
        if (ApplicationsManager.appConfig().isMultiProject() == true) {
           return getString(R.string.app_name)
        }
        val temp = base.replace("https://", "", false)
            .replace("http://", "", false)
            .replace("www.", "", false)
            .replace(".", "_", false)
            .replace("/rest1/", "", false)
        return "Android_$temp"
    }

    /**
     * Called both from the lastViewedProducts observer and from Run, because either the list or
     * the product data can arrive first. It does nothing until both exist: an adapter row of type
     * last_viewed_products and a non-null LiveData value. Each viewed product is mapped to a
     * "product" OptionsBean, and the existing row is filled in place.
     */
    private fun setLastViewedProducts() {
        if (!baseAdapter.list.any { it.type == "last_viewed_products" }) return
        val lastViewedProducts =
            viewModel.lastViewedProducts.value ?: return
        val options = lastViewedProducts.map {
            IndexItem.OptionsBean().apply {
                type = "product"
                id = it.productId
                type_id = it.productId
                name = it.title
                price_sell = it.price_sell
                price_not_discounted = it.price_not_discounted
                discount_percent = it.discount_percent
                display_vat = it.display_vat
                is_display_product = it.is_display_product
                brand = it.brand
                // A missing product image becomes an empty string. The url is always empty and
                // in_stock is set true for every entry.
                image = it.pImage ?: ""
                url = ""
                vat = it.vat
                in_stock = true

                // A currency equal to "TRY" in any letter case is shown in the form returned by
                // currencyTRYtoTL, or as "TL" if that returns null. Other codes are copied
                // unchanged. The price currency below follows the same rule.
                it.target_currency?.let { target_currency ->
                    this.target_currency = if (target_currency.equals("TRY", true)) {
                        it.target_currency?.currencyTRYtoTL() ?: "TL"
                    } else {
                        it.target_currency
                    }
                }
                it.currency?.let { currency ->
                    this.currency = if (currency.equals("TRY", true)) {
                        it.currency?.currencyTRYtoTL() ?: "TL"
                    } else {
                        it.currency
                    }
                }
            }
        }
        baseAdapter.list.firstOrNull { it.type == "last_viewed_products" }?.apply {
            column = 3
            this.options = options.toArrayList()
        }
        // This index cannot be -1: the early return at the top already proved a
        // last_viewed_products row exists, and nothing between those lines removes it.
        val index =
            baseAdapter.list.indexOfFirst { it.type == "last_viewed_products" }
        baseAdapter.notifyItemChanged(index)
    }

    private fun setViews() {
        binding.toolBarRelative.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.baseContainer.setBackgroundColor(ColorsAndBackgrounds.indexBackgroundColor)
        binding.recyclerView.setHasFixedSize(true)
        context?.let {
            binding.recyclerView.layoutManager =
                LinearLayoutManager(it, RecyclerView.VERTICAL, false)
        }
        binding.recyclerView.adapter = baseAdapter

        // hide changes neither flag nor any visibility. pageUpOnly sets only the flag; the page-up
        // arrow appears later through the scroll listener. Both action modes show the action
        // button and load its icon.
        when (InitConstants.bottomActionButtonType) {
            BottomActionButtonType.hide -> Logger.d(TAG, "Bottom action button tamamen gizlenecek.")
            BottomActionButtonType.actionOnly -> {
                binding.bottomActionButton.visibility = View.VISIBLE
                actionBottomActive = true
                setBottomActionImage()
            }
            BottomActionButtonType.pageUpOnly -> {
                actionPageUpActive = true
            }
            BottomActionButtonType.pageUpAndActionActive -> {
                binding.bottomActionButton.visibility = View.VISIBLE
                actionPageUpActive = true
                actionBottomActive = true
                setBottomActionImage()
            }
            null -> Unit
        }

        if (InitConstants.hideBarcodeIconFromSearchBar) {
            binding.containerSearchBar.barcodeSearchButton.visibility = View.GONE
        }

        if (InitConstants.hideMicrophoneIconFromSearchBar) {
            binding.containerSearchBar.voiceSearchButton.visibility = View.GONE
        } else if (Tool.isHMS(context)) {
            getContext()?.let {
                if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(it) == ConnectionResult.SERVICE_INVALID) {
                    binding.containerSearchBar.voiceSearchButton.visibility = View.GONE
                }
            }
        }

        // The extra action view is set up only for a non-null, non-empty type.
        // setSearchBarExtraActionView then decides whether the type is one it knows.
        InitConstants.searchBarHomeExtraAction?.type?.let {
            if (it.isNotEmpty()) {
                Logger.d(
                    TAG,
                    "searchBarHomeExtraActionType : ${InitConstants.searchBarHomeExtraAction?.type}"
                )
                setSearchBarExtraActionView()
            }
        }

        if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Starwoodyapimarket)) {
            binding.toolBarRelative.visibility = View.GONE
        }
    }

    /**
     * Loads the configured icon into the action button with a fit-center transform. Glide is bound
     * to this fragment, so the request follows the fragment's lifecycle.
     */
    private fun setBottomActionImage() {
        Glide.with(this)
            .load(InitConstants.bottomActionButton?.actionButton?.icon).apply(
                RequestOptions.fitCenterTransform()
            )
            .into(binding.bottomActionButton)
    }

    private fun setListeners() {
        binding.swipeRefreshLayout.setOnRefreshListener { loadData() }

        binding.bottomPageUpButton.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
            Logger.d(TAG, "Yukarı çıkma butonu tıklandı.")
        }

        binding.bottomActionButton.setOnClickListener {
            // Any exception in the routing below is logged and swallowed. That includes
            // requireContext throwing when the fragment is detached, so a failed click leaves the
            // screen unchanged.
            try {
                val url = InitConstants.bottomActionButton?.actionButton?.url ?: ""
                if (url.contains("whatsapp")) {
                    InsiderAnalyticFunctions.clickedWhatsApp()
                }
                // Links on the shop's own host stay in the app: PDFs go through Toolkt.openPdf,
                // and anything else is pushed as a WebViewFragment via the RxBus navigation event.
                // Other hosts open in a Custom Tab tinted with the app's main colour, using the
                // URL returned by urlWithUserLoginSafety.
                if (requireContext().isShopHost(url)) {
                    if (url.isPdf()) {
                        context?.let { context -> Toolkt.openPdf(url, context) }
                    } else {
                        RxBus.publish(Events.NavigateToFragment(WebViewFragment.newInstance(url)))
                    }
                } else {
                    val builder = CustomTabsIntent.Builder()
                    builder.setToolbarColor(ColorsAndBackgrounds.getAppMainColor())
                    builder.setShowTitle(true)
                    val customTabsIntent = builder.build()
                    context?.let { context ->
                        customTabsIntent.launchUrl(context, Uri.parse(url.urlWithUserLoginSafety()))
                    }
                }
            } catch (ex: Exception) {
                Logger.d(TAG, ex.message)
            }
            Logger.d(TAG, "Action Butonu tıklandı hadi göster kendini kovboy.")
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollOffset = recyclerView.computeVerticalScrollOffset()
                // Resetting to zero whenever the list is back at the top re-anchors the running
                // sum, instead of relying only on the accumulated dy values.
                if (scrollOffset != 0) {
                    scrollPositionY += dy
                } else {
                    scrollPositionY = 0
                }
                Logger.d(TAG, "dx pozisyon -> $dx")
                Logger.d(TAG, "dy pozisyon -> $dy")
                Logger.d(TAG, "compute vertical scroll offset = $scrollOffset")
                Logger.d(TAG, "scrollPositionY = $scrollPositionY")
                // A downward scroll (dy > 0) always hides the arrow. An upward or zero scroll
                // shows or hides it by the accumulated position, but only when page-up is enabled.
                if (dy > 0) {
                    if (binding.bottomPageUpButton.visibility == View.VISIBLE) {
                        hidePageUpButton(binding.bottomPageUpButton)
                        Logger.d(TAG, "yukarı çıkma oku gizlendi.")
                    }
                } else {
                    if (actionPageUpActive) {
                        if (shouldPageUpShow(scrollPositionY)) {
                            if (binding.bottomPageUpButton.visibility != View.VISIBLE) {
                                showPageUpButton(binding.bottomPageUpButton)
                                Logger.d(TAG, "yukarı çıkma oku görünür hale geldi.")
                            }
                        }
                        // This test is the complement of the one above, so in one scroll event at
                        // most one of the two blocks changes the arrow.
                        if (!shouldPageUpShow(scrollPositionY)) {
                            if (binding.bottomPageUpButton.visibility == View.VISIBLE) {
                                hidePageUpButton(binding.bottomPageUpButton)
                                Logger.d(TAG, "yukarı çıkma oku belirli bir seviyede olduğu için gizlendi.")
                            }
                        }
                    }
                }
            }
        })

        if (ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.EAlkan) {
            binding.containerSearchBar.tvSearch.text = getString(R.string.search_hint_urun_barkod)
        }

        // The search bar root opens SearchProductFragment. The voice and barcode buttons just
        // perform a click on this root, so all three open the same search screen.
        binding.containerSearchBar.llRoot.setOnClickListener {
            activity?.supportFragmentManager?.addFragment(
                fragment = SearchProductFragment.newInstance(),
                tag = "SearchProductFragment"
            )
        }
        binding.containerSearchBar.voiceSearchButton.setOnClickListener {
            binding.containerSearchBar.llRoot.performClick()
        }
        binding.containerSearchBar.barcodeSearchButton.setOnClickListener {
            binding.containerSearchBar.llRoot.performClick()
        }

        binding.searchBarExtraActionContainer.setOnClickListener {
            Logger.d(TAG, "searchBarExtraActionButton clicked")
            // When the configured action requires login and the user is logged out, goLogin runs
            // and the action itself is skipped. A null searchBarExtraActionType does nothing.
            if (InitConstants.searchBarHomeExtraAction?.needLogin.toBooleanVelvaNia() && !CustomerValues.isLogin) {
                Logger.d(TAG, "action için login gerekli ve kullanıcı login olmamış. Login ekranı açılacak.")
                goLogin()
            } else {
                when (searchBarExtraActionType) {
                    SearchBarExtraActionType.Notifications -> {
                        Logger.d(TAG, "NotificationListFragment açılacak")
                        RxBus.publish(Events.NavigateToFragment(NotificationListFragment.newInstance()))
                    }
                    SearchBarExtraActionType.Orders -> {
                        Logger.d(TAG, "NewGetOrderActivity açılacak")
                        goOrders()
                    }
                    SearchBarExtraActionType.Deeplink -> {
                        val link = InitConstants.searchBarHomeExtraAction?.url
                        Logger.d(TAG, "Deeplink açılacak, link = $link")
                        // The deeplink is parsed with PreviousPage.index as its origin. Nothing
                        // happens when the configured url or mobileLinkParser is null.
                        link?.let { parseLink ->
                            mobileLinkParser?.startLinkParse(parseLink, PreviousPage.index)
                        }
                    }
                    null -> Unit
                }
            }

        }
    }

    /**
     * The unread-notification badge is watched only in Notifications mode. It is visible for a
     * non-empty list and gone for a null or empty one.
     */
    private fun setObservers() {
        if (searchBarExtraActionType == SearchBarExtraActionType.Notifications) {
            Logger.d(TAG, "Searchbar extra notification modunda. Bildirim sayısı dinlemeye başladı.")
            sharedModel.unreadNotifications?.observe(viewLifecycleOwner) { data ->
                Logger.d(TAG, "unreadNotificationList size: ${data?.size}")
                if (data != null && data.isNotEmpty()) {
                    binding.searchBarExtraActionBadge.visibility = View.VISIBLE
                } else {
                    binding.searchBarExtraActionBadge.visibility = View.GONE
                }

            }
        }

        viewModel.customerInformationResponse.observe(viewLifecycleOwner) { }
        // Each new value of last-viewed products refills that row, provided the showcase list
        // already contains it.
        viewModel.lastViewedProducts.observe(viewLifecycleOwner) {
            setLastViewedProducts()
        }
    }

    /**
     * Each subscription is added through addToComposite. The two delivery listeners are registered
     * only when location-based shipping is on at creation time; if the flag changes later, this
     * instance does not hear those events.
     */
    private fun setRxListeners() {
        subscribeToLoginStatusChange()
        val rxUpScroller: Disposable =
            RxBus.listen(Events.ShowCaseScroller::class.java).filter { it != null }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                    binding.recyclerView.smoothScrollToPosition(0)
                    Logger.d(TAG, "rx ile yukarı çıkma tetiklendi..")
                }
        rxUpScroller.addToComposite()


        if (CustomerValues.isActiveLocationBasedShipping) {
            val rxUpdateDeliveryAddressArea: Disposable =
                RxBus.listen(Events.UpdateDeliveryAddressArea::class.java)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Logger.d(
                            TAG,
                            "rxUpdateDeliveryAddressArea tetiklendi. Veriler tekrar yüklenecek."
                        )
                        // A changed delivery area triggers a full reload, with the list kept
                        // visible under the loading indicator.
                        deliveryAddressAreaChanged()
                    }
            rxUpdateDeliveryAddressArea.addToComposite()

            val rxDeliveryTimeSelected: Disposable =
                RxBus.listen(Events.DeliveryTimeSelected::class.java)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Logger.d(TAG, "rxDeliveryTimeSelected tetiklendi. Zaman barı yenilenecek.")
                        // A newly selected delivery time only refreshes the text of the delivery
                        // row. No service call is made, and the list is not reloaded.
                        updateDeliveryAddressArea(willRequestToService = false, changeNameInAdapter = true)
                    }
            rxDeliveryTimeSelected.addToComposite()

        }
    }

    /**
     * Request parameters are the default params, the two flags below, and the push fields; the
     * push fields are merged with putAll, so they overwrite any default with the same key. If
     * building the push fields throws, the request is still sent without them. A network failure,
     * an unsuccessful HTTP status or success == false all end in tryAgainLoad.
     */
    private fun loadData() {
        val datas = Config.getDefaultParams()
        datas["fetch_product_detail"] = true
        datas["new"] = true

        // Bildirim kriterlerini API örneğinde devam eden dataya ekler
        try {
            val pushNotificationData = setPushNotificationData()
            datas.putAll(pushNotificationData)
        } catch (ex: Exception) {
            Logger.d(TAG, ex.message)
            Logger.c(TAG, "Notification Kriterleri gönderilemedi. ${ex.message}")
        }
        Logger.d(TAG, "showcase send data : $datas")

        VelvaniaService.on().NewShowCase(datas).enqueue(object : Callback<IndexResponseItem> {
            override fun onFailure(call: Call<IndexResponseItem>, t: Throwable) {
                Logger.c(TAG, "showcase ürünler çekilemedi. : ${t.message}")
                tryAgainLoad()
            }

            override fun onResponse(
                call: Call<IndexResponseItem>,
                response: Response<IndexResponseItem>
            ) {
                if (response.isSuccessful) {
                    val item = response.body()
                    if (item != null && item.success) {
                        // The cart count is published both on RxBus and to sharedModel.cartCount,
                        // but only while the fragment has an activity.
                        item.data?.cart_total_count?.let {
                            if (activity != null) {
                                RxBus.publish(
                                    Events.CartCountChanged(
                                        CartCountChangeData(
                                            item.data.cart_total_count.toDouble(),
                                            false
                                        )
                                    )
                                )
                                sharedModel.cartCount.postValue(item.data.cart_total_count)
                            }
                        }
                        // Only an explicit false raises LicenseExpired. A missing app_license
                        // value does not.
                        if (item.data?.app_license == false) {
                            Logger.d(TAG,"lisans süresi dolmuş.")
                            RxBus.publish(Events.LicenseExpired(true))
                        }

                        val newIndexItemsList: ArrayList<IndexItem> = ArrayList()
                        // Absent values default to 0. A bannerSlideTime of 0 makes onPause skip
                        // removing the slider runnable.
                        slider_index = item.data?.slider_index ?: 0
                        CustomerValues.bannerSlideTime = item.data?.slider_duration ?: 0
                        item.data?.list?.let { indexItems ->
                            indexItems.forEach {
                                Log.d(TAG, "onResponse: options indexItem ${it.type}")
                                // Items with null options are dropped. Items with an empty options
                                // list are kept; the inner loops only log.
                                if (it.options != null) {
                                    if (it.options!!.isNotEmpty()) {
                                        it.options!!.forEach { data ->
                                            Log.d(TAG, "onResponse: options ${data.name}")
                                        }

                                    }
                                    newIndexItemsList.add(it)
                                }
                            }
                        }
                        // Run receives only the filtered items. A response with no usable items
                        // yields an empty list, not an error.
                        Run(newIndexItemsList)
                    } else {
                        tryAgainLoad()
                        Logger.c(TAG, "Show Case success false döndü.")
                    }
                } else {
                    tryAgainLoad()
                    Logger.c(TAG, "response durumu false döndü. ${response.message()}")
                }
            }
        })
    }

    /**
     * Clears the runnable that ShowcaseBaseAdapter keeps in a static field, so it is not held
     * after this fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        ShowcaseBaseAdapter.runnable = null
        Logger.d(TAG, "composite disposable rx temizlendi..")
    }

    override fun onPause() {
        super.onPause()
        // The posted runnable is removed only when bannerSlideTime is null or non-zero. After a
        // response without slider_duration it is 0, and this block is skipped.
        if ((CustomerValues.bannerSlideTime == null || CustomerValues.bannerSlideTime != 0)
            && handler != null) {
            ShowcaseBaseAdapter.runnable?.let { runnable -> handler?.removeCallbacks(runnable) }
            Logger.d(TAG, "on Pause Çalıştı,removeCallbacks")
        }
    }

    override fun onResume() {
        super.onResume()

        // "category" opens the gallery for storyTypeId. "newproducts" and "discounted" pass an
        // empty id and hand storyType on as the last argument. Any other non-empty type is neither
        // handled nor cleared.
        if (!storyType.isNullOrEmpty()) {
            if (storyType == "category") {
                val galleryFragment = ProductGalleryFragment.newInstance("category", storyTypeId,
                    storyTitle, "", PreviousPage.categories, null)
                RxBus.publish(Events.NavigateToFragment(galleryFragment))
                resetStoryInfo()
            }

            if (storyType == "newproducts" || storyType == "discounted") {
                //Kategori infoları başlık için aktarılıyor, id gerekmiyor.
                val galleryFragment = ProductGalleryFragment.newInstance("category", "",
                    storyTitle, "", PreviousPage.categories, null, storyType)
                RxBus.publish(Events.NavigateToFragment(galleryFragment))
                resetStoryInfo()
            }
        }
    }

    private fun resetStoryInfo() {
        storyTitle = ""
        storyType = ""
        storyTypeId = ""
    }

    /**
     * setSearchBarExtraActionView matches the configured type in lower case against
     * "notifications", "orders" and "deeplink", so "Orders" and "ORDERS" both select Orders.
     */
    enum class SearchBarExtraActionType {
        Notifications,
        Orders,
        Deeplink
    }

    /**
     * An unknown or null type sets state to false. That leaves searchBarExtraActionType null and
     * the container's visibility untouched, so the click handler does nothing for it.
     */
    private fun setSearchBarExtraActionView() {
        var state = true
        when (InitConstants.searchBarHomeExtraAction?.type?.lowercase()) {
            "notifications" -> {
                Logger.d(TAG, "showSearchBarAction: Notifiations")
                searchBarExtraActionType = SearchBarExtraActionType.Notifications
            }
            "orders" -> {
                Logger.d(TAG, "showSearchBarAction: Orders")
                searchBarExtraActionType = SearchBarExtraActionType.Orders
            }
            "deeplink" -> {
                Logger.d(TAG, "showSearchBarAction: Deeplink")
                searchBarExtraActionType = SearchBarExtraActionType.Deeplink
            }
            else -> {
                Logger.d(TAG, "showSearchBarAction: Undefined")
                state = false
            }
        }
        if (state) {
            Logger.d(TAG, "searchbar home extra action görünecek. Icon yüklenecek.")
            binding.searchBarExtraActionContainer.visibility = View.VISIBLE
            binding.searchBarExtraActionView.loadUrl(
                InitConstants.searchBarHomeExtraAction?.icon ?: ""
            )
        }
    }

    /**
     * These fields go into every showcase request. Because loadData merges them with putAll, they
     * overwrite default params that use the same keys.
     */
    private fun setPushNotificationData(): HashMap<String, Any> {
        val data = HashMap<String, Any>()
        data["registration_id"] = CustomerValues.fcmToken
        data["customer_id"] = CustomerValues.customerId
        data["platform"] = "android"

        return data
    }

    /**
     * Requests three recommendation slots with fixed locale and currency. In each callback, while
     * the fragment is running, the results become a three-column "catalog" row with no header. The
     * row goes before a trailing "socialmedia" item, or at the end if there is none. Callbacks
     * mutate the same list Run gave the adapter, so rows accumulate in callback order. For
     * example, [A, socialmedia] becomes [A, R1, socialmedia] and then [A, R1, R2, socialmedia].
     */
    private fun insiderSmartRecommendation(newList: ArrayList<IndexItem>) {
        val slots = intArrayOf(1, 2, 3)

        for (slot in slots) {
            InsiderAnalyticFunctions.getSmartRecommendation(
                slot,
                "tr_TR",
                "TRY"
            ) { showcaseInsiderModel ->
                if (isRunning) {
                    val recommendationlist = ArrayList(
                        showcaseInsiderModel.map { it!!.toIndexItemBeanInsiderWidget() }
                    )
                    val indexIntItem = IndexItem().apply {
                        column = 3
                        type = "catalog"
                        options = recommendationlist
                        _header_visible = false
                    }
                    // lastIndex is null if newList is empty, i.e. when the response had no item
                    // with non-null options and location-based shipping is off; the row is then
                    // simply appended.
                    val lastIndex = newList.lastOrNull()
                    if (lastIndex?.type == "socialmedia") {
                        newList.add(newList.size - 1, indexIntItem)
                    } else {
                        newList.add(indexIntItem)
                    }
                }
                baseAdapter.changeData(newList)
            }
        }
    }

    /**
     * The two apps checked below get a single tabbed "catalog_with_selection" row, with one title
     * and one product list per widget. Every other app gets one two-column "catalog" row per
     * widget, each titled with the widget's title. As with Insider rows, each row goes before a
     * trailing "socialmedia" item and mutates the list the adapter already holds.
     */
    private fun loadSegmentifyWidgets(newList: ArrayList<IndexItem>) {
        VelvaniaApplication.showcaseSegmentifyDelegate?.getSegmentifyWidgetsForShowcase {
            if (isRunning) {
                val indexIntItem = IndexItem()
                if (ApplicationsManager.isCurrentApp(
                        ApplicationsManager.AppName.ReisKuyumculuk
                    ) || ApplicationsManager.isCurrentApp(
                        ApplicationsManager.AppName.Hatemoglu
                    )
                ) {
                    indexIntItem.apply {
                        name = ""
                        column = 3
                        type = "catalog_with_selection"
                        options = null
                        _header_visible = true
                        productList = it.map { showcaseSegmentifyModel ->
                            showcaseSegmentifyModel.items.map { prodItem ->
                                prodItem.toIndexItemBean()
                            } as ArrayList<IndexItem.OptionsBean>
                        } as ArrayList<ArrayList<IndexItem.OptionsBean>>
                        selectionTitleList = it.map { titles ->
                            IndexItem.SelectionTitleModel(
                                titles.title,
                                isSelected = false,
                                isViewed = true
                            )
                        } as ArrayList<IndexItem.SelectionTitleModel>
                    }
                    val lastIndex = newList.lastOrNull()
                    if (lastIndex?.type == "socialmedia") {
                        newList.add(newList.size - 1, indexIntItem)
                    } else {
                        newList.add(indexIntItem)
                    }
                    //selection title & product list check
                    var newSelectionTitleList = arrayListOf<IndexItem.SelectionTitleModel>()
                    val productList = arrayListOf<List<IndexItem.OptionsBean>>()
                    // Titles are pruned together with their product lists so that indexes stay
                    // aligned. For example, titles [T1, T2, T3] with lists [[p], [], [q]] become
                    // [T1, T3] with [[p], [q]]. The row was already added to newList, but it is
                    // the same object, so the adapter receives the pruned data when changeData
                    // runs.
                    indexIntItem.selectionTitleList?.forEachIndexed { index, selectionTitle ->
                        selectionTitle.isViewed = indexIntItem.productList?.getOrNull(index)?.isNotEmpty() == true
                        if (selectionTitle.isViewed) {
                            newSelectionTitleList.add(selectionTitle)
                            indexIntItem.productList?.get(index)?.let { list -> productList.add(list) }
                        }
                    }
                    if(indexIntItem.selectionTitleList?.any { selection -> !selection.isViewed } == true) {
                        indexIntItem.selectionTitleList = newSelectionTitleList
                        indexIntItem.productList = productList
                    }
                    // The first remaining tab starts selected. If every list was empty, both lists
                    // are replaced with empty ones and nothing is selected.
                    indexIntItem.selectionTitleList?.firstOrNull()?.isSelected = true
                } else {
                    it.forEach { model ->
                        val optionsModel = model.items.map { prodItem ->
                            prodItem.toIndexItemBean()
                        }
                        val widgetItem = IndexItem().apply {
                            name = model.title
                            column = 2
                            type = "catalog"
                            options = optionsModel as ArrayList<IndexItem.OptionsBean>
                            _header_visible = true
                        }
                        val lastIndex = newList.lastOrNull()
                        if (lastIndex?.type == "socialmedia") {
                            newList.add(newList.size - 1, widgetItem)
                        } else {
                            newList.add(widgetItem)
                        }
                    }
                }
                baseAdapter.changeData(newList)
            }
        }
    }

    /**
     * Showcase sayfasındaki story ürün öğesine tıklanması
     * @param allItems tüm story öğeleri
     * @param position story pozisyonu
     */
    private fun storyViewClicked(allItems: ArrayList<IndexItem.OptionsBean>, position: Int) {
        allStoryItems = allItems
        context?.let {
            val intent = Intent(it, StoryActivity::class.java).apply {
                putExtra("CLICKED_POSITION", position)
            }
            startActivity(intent)
        }
    }

    /**
     * The same listData object is passed to both widget loaders, which later add rows and call
     * changeData again. When the delivery_area row is added, it sits at position 0, and
     * updateDeliveryAddressArea notifies that position. setLastViewedProducts must follow
     * changeData because it looks for its row in the adapter's list.
     */
    private fun Run(listData: ArrayList<IndexItem>) {
        Logger.d(TAG, "New run fonksiyonu çalışıyor.")
        if (CustomerValues.segmentifyEnabled && CustomerValues.segmentifyShowcaseWidgetEnabled) {
            loadSegmentifyWidgets(listData)
        }
        if (CustomerValues.insiderSmartRecommendationEnabled && CustomerValues.insiderSmartRecommendationShowcaseWidgetEnabled) {
            insiderSmartRecommendation(listData)
        }

        if (CustomerValues.isActiveLocationBasedShipping) {
            listData.add(0, IndexItem().apply {
                name = getDeliveryAreaAddress()
                name2 = getDeliveryTimeName()
                type = "delivery_area"
            })
        }

        baseAdapter.changeData(listData)

        setLastViewedProducts()

        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        hideShimmerOrLoading()
    }

    /**
     * Opens ProductDetailActivity for the id, with PreviousPage.cart as origin and a slide-in
     * animation. Nothing happens when the fragment is detached or intentData returns null.
     */
    private fun isDetailCategory(id: String) {
        Log.d("TAG", "isDetailCategory:qwe $id ")
        activity?.let {activity ->
            ProductDetailActivity.intentData(
                (activity),
                id,
                PreviousPage.cart
            )?.let {
                startActivity(it)
                getActivity()?.overridePendingTransition(
                    R.anim.slide_in_right_medium,
                    R.anim.nothing
                )
            }
        }
    }

    /**
     * The fade applies only when the shimmer is visible at full opacity. It takes 400 ms to reach
     * alpha 0, then stops the shimmer and shows baseContainer. Once faded, alpha is 0, so later
     * calls fall through to hideLoading.
     */
    private fun hideShimmerOrLoading() {
        Logger.d(TAG, "*** hideShimmerOrLoading ***")
        // shimmer animation
        if (binding.shimmerLayout.visibility == View.VISIBLE && binding.shimmerLayout.alpha == 1f) {
            Logger.d(TAG, "*** Shimmer visible ***")
            binding.shimmerLayout.animate().alphaBy(1f).alpha(0f).setDuration(400).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.shimmerLayout.hideShimmer()
                    binding.baseContainer.visibility = View.VISIBLE
                }
            }).start()
        } else {
            hideLoading()
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch. Retry shows loading and calls
     * loadData again; cancel finishes the host activity through Tool.finishActivity. The dialog is
     * shown only while the fragment is running and attached.
     */
    private fun tryAgainLoad() {
        hideShimmerOrLoading()
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        if (isRunning) {
            activity?.let { activity ->
                val dialog = CustomDialog(activity)
                dialog.setPositiveButtonText(activity.getString(R.string.try_again))
                dialog.setNegativeButtonText(activity.getString(R.string.cancel))
                dialog.setPositiveButtonClick {
                    showLoading()
                    loadData()
                    dialog.dismiss()
                }
                dialog.setNegativeButtonClick {
                    dialog.dismiss()
                    Tool.finishActivity(activity)
                }
                dialog.setMyTitle(activity.getString(R.string.unsuccessful))
                dialog.setContent(isNetworkOrOtherErrorMessage())
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /**
     * Passed to baseAdapter as the delivery row's area callback. It opens the area selection
     * screen on the activity's fragment manager.
     */
    private fun addressAreaClicked() {
        activity?.supportFragmentManager?.addFragment(
            fragment = SelectDeliveryAddressAreaFragment(),
            tag = "SelectDeliveryAddressAreaFragment"
        )
    }

    /**
     * Passed to baseAdapter as the delivery row's time callback. It opens the time selection
     * screen the same way.
     */
    private fun selectDeliveryTimeClicked() {
        activity?.supportFragmentManager?.addFragment(
            fragment = SelectDeliveryTimeFragment(),
            tag = "SelectDeliveryTimeFragment"
        )
    }

    /**
     * Unlike the retry path, this keeps the current list visible while the reload runs.
     */
    private fun deliveryAddressAreaChanged() {
        Logger.d(TAG, "deliveryAddressAreaChanged. Veriler tekrar yüklenecek.")
        showLoadingWithVisibleContent()
        loadData()
    }

    /**
     * When location-based shipping is off, or no service call is requested, only done runs. With
     * willRequestToService, the stored city, town and district codes are sent with setLocation.
     * Each handled outcome (success, API failure, Result.Error and stream error) ends in exactly
     * one call to done, which onCreateView relies on to start loadData.
     */
    private fun updateDeliveryAddressArea(willRequestToService: Boolean = false,
                                          changeNameInAdapter: Boolean = true,
                                          done: () -> Unit = {}) {
        if (CustomerValues.isActiveLocationBasedShipping) {
            if (changeNameInAdapter) {
                // A list loaded while location-based shipping was off (the setting is read again
                // at each start-up, and a home screen from before lives on) has no "delivery_area"
                // item: it is left as it is. notifyItemChanged(0) assumes the item is at position 0.
                baseAdapter.list.firstOrNull { it.type == "delivery_area" }?.apply {
                    name = getDeliveryAreaAddress()
                    name2 = getDeliveryTimeName()
                }
                baseAdapter.notifyItemChanged(0)
            }

            if (willRequestToService) {
                Logger.d(
                    TAG,
                    "selectedCityCode: ${CustomerValues.selectedCityCode},selectedCityName: ${CustomerValues.selectedCityName}\n, selectedTownCode: ${CustomerValues.selectedTownCode}, selectedTownName: ${CustomerValues.selectedTownName}selectedDistrictCode: ${CustomerValues.selectedDistrictCode}, selectedDistrictName: ${CustomerValues.selectedDistrictName}",
                )
                (
                    locationRepository.setLocation(
                        countryCode = CustomerValues.countryGeoCode,
                        cityCode = CustomerValues.selectedCityCode,
                        townCode = CustomerValues.selectedTownCode,
                        districtCode = CustomerValues.selectedDistrictCode
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { result ->
                                when (result) {
                                    is Result.Success -> {
                                        if (result.data?.success == true) {
                                            Logger.d(TAG, "setLocation başarılı, elimizdeki veriler kalacak.")
                                            // The delivery time card is shown only when
                                            // setLocation returns at least one day of options.
                                            Config.showDeliveryTimeCardView =
                                                !result.data.data.isNullOrEmpty()

                                            if (Config.showDeliveryTimeCardView == true) {
                                                // A stored date and operation id survive only if the
                                                // returned day with that date contains an item with
                                                // the same id and Status true. They are then re-sent
                                                // with setDeliveryTime, and a null or unsuccessful
                                                // reply clears them. A stream error calls done
                                                // without clearing anything.
                                                if (CustomerValues.deliveryTimeDate.isNotEmpty() && CustomerValues.deliveryTimeOperationId != 0) {
                                                    val locationBasedDayModel = result.data.data?.firstOrNull {
                                                        it?.Date == CustomerValues.deliveryTimeDate
                                                    }
                                                    val locationBasedOperationModel = locationBasedDayModel?.Items?.find { item ->
                                                        item?.Id == CustomerValues.deliveryTimeOperationId
                                                    }
                                                    if (locationBasedOperationModel != null && locationBasedOperationModel.Status == true) {
                                                        Logger.d(TAG, "Önceden seçili tarihler hala geçerli ve seçilebilir. setDeliveryTime servisine sorgu atılacak.")
                                                        (
                                                            locationRepository.setDeliveryTime(
                                                                operationId = CustomerValues.deliveryTimeOperationId,
                                                                date = CustomerValues.deliveryTimeDate
                                                            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                                .subscribe({
                                                                    if (it.data != null) {
                                                                        if ((it.data as SetDeliveryTimeResponse).isSuccess) {
                                                                            done()
                                                                        } else {
                                                                            CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                                                                            done()
                                                                        }
                                                                    } else {
                                                                        CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                                                                        done()
                                                                    }
                                                                }, {
                                                                    done()
                                                                })
                                                        ).addToComposite()
                                                    } else {
                                                        Logger.d(TAG, "Önceden seçili olan tarihler şu an geçerli değil. Localdeki zaman verileri sliniyor.")
                                                        CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                                                        done()
                                                    }
                                                } else {
                                                    Logger.d(TAG, "Gün ve operasyon id önceden kaydedilmemiş. Esgeçiliyor.")
                                                    CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                                                    done()
                                                }
                                            } else {
                                                Logger.d(TAG, "Seçilen adreste zaman seçenekleri yok. Localdeki zaman bilgileri silinecek.")
                                                CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                                                done()
                                            }
                                        } else {
                                            // A failed setLocation clears both the stored location
                                            // and the stored delivery time before done runs.
                                            Logger.d(TAG, "setLocation başarısız : ${result.data?.message.getApiMessage()}, localde tutulan veriler silinecek")
                                            CustomerValues.clearLocationBasedShippingSelections()
                                            CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                                            done()
                                        }
                                    }
                                    is Result.Error -> {
                                        done()
                                    }
                                }
                            },
                            {
                                done()
                            }
                        )
                ).addToComposite()
            } else {
                done()
            }
        } else {
            done()
        }
    }

    /**
     * Uses the prompt string while no city is stored. Otherwise the text is "city, town", plus ",
     * district" when a district name exists. For example, A, B and C give "A, B, C", and A, B with
     * no district give "A, B". The town name is not checked.
     */
    private fun getDeliveryAreaAddress(): String {
       return if (CustomerValues.selectedCityName.isEmpty()) {
            getString(R.string.click_for_delivery_area_selection)
        } else {
            if(CustomerValues.selectedDistrictName.isNullOrEmpty()) {
                "${CustomerValues.selectedCityName}, ${CustomerValues.selectedTownName}"
            } else {
                "${CustomerValues.selectedCityName}, ${CustomerValues.selectedTownName}, ${CustomerValues.selectedDistrictName}"
            }
        }
    }

    /**
     * The stored description is shown as-is. Without one, a two-line placeholder is shown.
     */
    private fun getDeliveryTimeName(): String {
    return if (CustomerValues.deliveryTimeDesc.isEmpty()) {
            getString(R.string.delivery_time_two_lines)
        } else {
            CustomerValues.deliveryTimeDesc
        }
    }

    /**
     * A login change re-sends the delivery location and refreshes the delivery row, but does not
     * reload the showcase. When prices depend on login (forceDealer or hidePricesIfNoLogin), every
     * row is rebound so that its prices are redrawn.
     */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        Logger.d(TAG, "loginStatusChanged : $isLogin requestCode : $requestCode")
        if (CustomerValues.isActiveLocationBasedShipping) {
            Logger.d(TAG, "isLogin isActiveLocationBasedShipping")
            updateDeliveryAddressArea(willRequestToService = true, changeNameInAdapter = true)
        }
        if (InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) {
            Logger.d(TAG, "Bayi zorlama veya fiyatları gizleme aktif. Liste yenilenecek.")
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
    }
}
