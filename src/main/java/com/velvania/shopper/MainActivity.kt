/*
 * Runs the bottom-navigation screen. A menu selection goes through the navigation view's listener
 * to showTab, which asks BackStackManager to add a tab's root page and to switch stacks. The last
 * shown tab is recorded in Config.lastSelectedNavigationItemId, which onBackPressed also reads.
 * Intents from onCreate and onNewIntent go through handleIntent, which picks a tab, a login, a
 * barcode search or one link to give to MobileLinkParsePresenter. The parser then calls back into
 * linkParserLoading and openWebview. RxBus events and SharedViewModel LiveData feed navigation,
 * the cart badge, the licence notice and a full restart when the language, currency or country
 * changes.
 */
package com.velvania.shopper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.app_modules.basket.BasketFragment
import com.velvania.shopper.app_modules.categories.CategoriesFragment
import com.velvania.shopper.app_modules.favorite.FavoritesFragment
import com.velvania.shopper.app_modules.link.MobileLinkParseCallback
import com.velvania.shopper.app_modules.link.MobileLinkParsePresenter
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.app_modules.profile.ProfileFragment
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.databinding.ActivityMainBinding
import com.velvania.shopper.databinding.SubscribepopupBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.isShopHost
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The main screen: the five bottom tabs, each with its own stack of pages (BackStackManager), the
 * licence notice, the loading overlay and the overlay frame (R.id.fragment) for pages added with
 * addFragment. Deep links, notification links and barcode searches land here.
 */
class MainActivity : BaseActivity(), MobileLinkParseCallback {
    private val TAG = MainActivity::class.java.simpleName

    private lateinit var binding: ActivityMainBinding
    private lateinit var sharedModel: SharedViewModel
    private lateinit var backStackManager: BackStackManager
    /**
     * Nullable so that onDestroy can drop it. Every call uses ?., so a link that arrives after
     * that is ignored.
     */
    private var mobileLinkParser: MobileLinkParsePresenter? = null
    /**
     * Holds the RxBus subscriptions made in setRxListeners, so onDestroy can end them all at once.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tab stacks live in BackStackManager, which a restored activity would not have, so
        // the screen always starts from its home tab.
        super.onCreate(null)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        sharedModel = ViewModelProvider(this)[SharedViewModel::class.java]
        binding.model = sharedModel
        // Without a lifecycle owner, LiveData bound in activity_main would not update the layout.
        binding.lifecycleOwner = this
        backStackManager = BackStackManager(supportFragmentManager)
        mobileLinkParser = MobileLinkParsePresenter(this)

        setBottomNavigation()
        setRxListeners()
        setObservers()
        showSubscribePopupIfLapsed()

        // Setting the selected item runs the listener, so showTab(R.id.home) builds the home
        // stack. On the first start in a process, lastSelectedNavigationItemId is still 0, so 0 is
        // passed as the tab being left. handleIntent runs next, so a tab asked for in the intent
        // replaces home.
        binding.bottomNavigationView.selectedItemId = R.id.home
        handleIntent(intent)
    }

    /**
     * newInstance uses CLEAR_TOP and SINGLE_TOP, so a running instance gets its extras here
     * instead of through a new onCreate.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleIntent(it) }
    }

    private fun setBottomNavigation() {
        binding.bottomNavigationView.run {
            inflateMenu(R.menu.bottom_navigation_menu)
            setBackgroundColor(ColorsAndBackgrounds.getBottomBarBackgroundColor())
            itemIconTintList = ColorsAndBackgrounds.bottomBarItemIconTintList
            itemTextColor = ColorsAndBackgrounds.bottomBarItemIconTintList
            setOnItemSelectedListener { item ->
                showTab(item.itemId)
                // Returning true marks the item as selected in the bar.
                true
            }
        }
    }

    /**
     * A tab's root is added on its first visit; later visits show its stack as it was left.
     */
    private fun showTab(menuId: Int) {
        val activeMenuId = Config.lastSelectedNavigationItemId
        if (backStackManager.getFragmentStackCount(menuId) == 0) {
            backStackManager.addBaseFragment(tabRoot(menuId), menuId)
        }
        backStackManager.handleMenuSwitch(activeMenuId, menuId)
        backStackManager.updateMenuStackCount(menuId)
        Config.lastSelectedNavigationItemId = menuId
    }

    /**
     * Any id not listed, R.id.home included, gets the showcase as its root.
     */
    private fun tabRoot(menuId: Int): Fragment = when (menuId) {
        R.id.categories -> CategoriesFragment.newInstance()
        R.id.favorites -> FavoritesFragment.newInstance()
        R.id.basket -> BasketFragment.newInstance()
        R.id.profile -> ProfileFragment.newInstance()
        else -> ShowcaseFragment.newInstance()
    }

    /**
     * Going through the navigation view keeps the highlighted item in step with the shown stack,
     * because its listener calls showTab.
     */
    private fun selectTab(menuId: Int) {
        binding.bottomNavigationView.selectedItemId = menuId
    }

    private fun setRxListeners() {
        // Each subscription moves to the main thread, because fragment transactions and view
        // updates must run there.
        compositeDisposable.add(RxBus.listen(Events.NavigateToFragment::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { backStackManager.loadFragmentAndAddToBackStack(it.fragment) })

        compositeDisposable.add(RxBus.listen(Events.UpdateBottomNavigationSelection::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { selectTab(it.itemId) })

        compositeDisposable.add(RxBus.listen(Events.PopToNavigate::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { backStackManager.popFragmentBackStack(it.menuItemId) })

        compositeDisposable.add(RxBus.listen(Events.CartCountChanged::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Setting the LiveData value triggers the badge observer in setObservers.
                sharedModel.cartCount.value = it.data.count.toInt()
                if (it.data.showGoCartDialog) showGoCartOffer()
            })

        compositeDisposable.add(RxBus.listen(Events.LicenseExpired::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An expired event shows the notice with its fixed text, and any other event hides
                // it again.
                if (it.expired) {
                    binding.licenseTxt.text = getString(R.string.license_expired)
                    binding.licenseLayout.show()
                } else {
                    binding.licenseLayout.gone()
                }
            })
    }

    private fun setObservers() {
        sharedModel.cartCount.observe(this) { count ->
            val badge = binding.bottomNavigationView.getOrCreateBadge(R.id.basket)
            // A count of 3 shows a badge of 3. A count of 0 keeps the badge object but hides it.
            badge.number = count
            badge.isVisible = count > 0
        }
        // Prices, texts and the country's catalogue all change with these, so every tab starts
        // again.
        sharedModel.languageChanged.observe(this) { restart() }
        sharedModel.currencyChanged.observe(this) { restart() }
        sharedModel.countryChanged.observe(this) { restart() }
    }

    private fun restart() {
        // The stacks are cleared first. CLEAR_TASK then removes every activity of the task, and
        // the new instance starts again from home in onCreate.
        backStackManager.clearBackStackHistory()
        startActivity(Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
        finish()
    }

    private fun showGoCartOffer() {
        // The action switches to the basket tab, with the same effect as tapping it.
        Snackbar.make(binding.mainConst, getString(R.string.added_to_cart), Snackbar.LENGTH_LONG)
            .setAction(getString(R.string.go_to_cart)) { selectTab(R.id.basket) }
            .setActionTextColor(ColorsAndBackgrounds.getGoToCartTextColor())
            .show()
    }

    /**
     * Extras of the screens and services that open this one: the tab to show, a login to ask
     * for, a barcode to search, and the links of notifications and deep links.
     */
    private fun handleIntent(intent: Intent) {
        // Both tab extras are applied in order, so the later one wins. A "tab" of "basket"
        // together with will_menu_navigate set to R.id.profile ends on profile. A missing or
        // unknown tab name changes nothing.
        tabOf(intent.getStringExtra("tab"))?.let { selectTab(it) }
        intent.getIntExtra("will_menu_navigate", 0).takeIf { it != 0 }?.let { selectTab(it) }

        // The login prompt comes from BaseActivity's goLoginActivity.
        if (intent.getBooleanExtra("login", false)) goLoginActivity(true)

        // An empty barcode is ignored. Otherwise the product gallery opens with the barcode in
        // both of its search arguments and with search as the previous page.
        intent.getStringExtra("barcode")?.takeIf { it.isNotEmpty() }?.let { barcode ->
            backStackManager.loadFragmentAndAddToBackStack(ProductGalleryFragment.newInstance(
                "barcode", barcode, barcode, "", PreviousPage.search, null))
        }

        // A tapped notification's row is marked read, as a tap in the notification centre marks it.
        intent.getLongExtra("notification_id", 0).takeIf { it != 0L }?.let { id ->
            GlobalScope.launch {
                // This runs on GlobalScope's default dispatcher, off the main thread and not tied
                // to this activity. Only unread rows are searched, and a row with a null id never
                // matches.
                val dao = AppDataBase.getInstance(this@MainActivity).notificationDaoAccess()
                dao.getUnreadNotificationsData()?.firstOrNull { it.id?.toLong() == id }?.let { it.opened = true; dao.update(it) }
            }
        }

        // "url" comes before "link_url", and an empty string counts as absent. For example, url ""
        // with link_url "x" gives "x".
        val notificationLink = intent.getStringExtra("url")?.takeIf { it.isNotEmpty() }
            ?: intent.getStringExtra("link_url")?.takeIf { it.isNotEmpty() }
        // The deep_link extra wins over the stored deepLinkFromNotification. At most one of the
        // three branches below parses a link per intent, and the others wait for a later intent.
        val deepLink = intent.getStringExtra("deep_link")?.takeIf { it.isNotEmpty() }
            ?: CustomerValues.deepLinkFromNotification.takeIf { it.isNotEmpty() }
        when {
            notificationLink != null -> mobileLinkParser?.startLinkParse(notificationLink,
                intent.getStringExtra("previous_page") ?: PreviousPage.notification,
                notificationTitle = intent.getStringExtra("notification_title") ?: "",
                notificationBody = intent.getStringExtra("notification_body") ?: "")
            deepLink != null -> {
                // The stored value is cleared before parsing, even when the link came from the
                // extra. This way a later handleIntent does not open it a second time.
                CustomerValues.deepLinkFromNotification = ""
                mobileLinkParser?.startLinkParse(deepLink, PreviousPage.notification)
            }
            CustomerValues.deepLink.isNotEmpty() -> {
                val facebookDeepLink = CustomerValues.deepLink
                CustomerValues.deepLink = ""
                // Read and cleared in the same way, so this stored link is opened once.
                mobileLinkParser?.startLinkParse(facebookDeepLink, PreviousPage.deepLink)
            }
        }
        // Handled once: a recreated screen must not open them again.
        intent.replaceExtras(Bundle())
    }

    /**
     * null or any other string gives null, and then no tab is selected.
     */
    private fun tabOf(tab: String?): Int? = when (tab) {
        "home" -> R.id.home
        "categories" -> R.id.categories
        "favorites" -> R.id.favorites
        "basket" -> R.id.basket
        "profile" -> R.id.profile
        else -> null
    }

    /**
     * Pages added with addFragment (and fragments' own back handling) go first, then the active
     * tab's stack, then the tabs in the order they were visited; back on the first tab leaves.
     */
    override fun onBackPressed() {
        // Enabled callbacks, such as a fragment's own back handling, get the press, and the tab
        // stacks are left as they are.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        val activeMenuId = Config.lastSelectedNavigationItemId
        // A true result means a page was popped from the current tab, so nothing else happens.
        if (backStackManager.popFragmentBackStack(activeMenuId)) return
        if (backStackManager.getMenuStackCount() > 1) {
            // popMenuStack gives a tab id, and selecting it runs showTab for that tab.
            selectTab(backStackManager.popMenuStack())
        } else {
            finish()
        }
    }

    override fun linkParserLoading(isLoading: Boolean) {
        // The overlay covers the screen while the parser works on a link.
        binding.progressBarLayout.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun openWebview(url: String) {
        try {
            // Shop pages stay in the app: a PDF goes to Toolkt.openPdf, and anything else opens in
            // a WebViewFragment on the stack. Other hosts open in a Custom Tab coloured with
            // app_main_color. Any exception, such as having no browser to launch, is logged and
            // dropped.
            if (isShopHost(url)) {
                if (url.isPdf()) {
                    Toolkt.openPdf(url, this)
                } else {
                    backStackManager.loadFragmentAndAddToBackStack(WebViewFragment.newInstance(url))
                }
            } else {
                CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.app_main_color))
                    .setShowTitle(true)
                    .build()
                    .launchUrl(this, Uri.parse(url))
            }
        } catch (e: Exception) {
            Logger.d("openWebView açılamaz.", e.message)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends the RxBus subscriptions, so events no longer reach this destroyed activity's
        // views.
        compositeDisposable.clear()
        mobileLinkParser = null
    }

    companion object {
        /**
         * Brings the main screen up (or back) on tab ("home", "categories", "favorites", "basket",
         * "profile"); with login, it asks for a login there.
         */
        fun newInstance(context: Context, tab: String? = null, login: Boolean = false) {
            // With no tab given, the extra is null and handleIntent leaves the current tab shown.
            // login defaults to false.
            context.startActivity(Intent(context, MainActivity::class.java)
                .putExtra("tab", tab)
                .putExtra("login", login)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }
}

/**
 * The service period the start-up settings reported has ended: the notice stays on screen (the main
 * screen, and the splash's web view in web-app mode).
 */
fun AppCompatActivity.showSubscribePopupIfLapsed() {
    // The Share flag subscribeCheck decides whether the notice appears at all.
    if (!Share.getBoolean("subscribeCheck", false)) return
    val popup = SubscribepopupBinding.inflate(layoutInflater)
    // Stored text, or "" when none is stored.
    popup.subscribeText.text = Share.getString("subscribeText", "")
    // The dialog has no buttons and cannot be cancelled, so it stays until the activity goes away.
    androidx.appcompat.app.AlertDialog.Builder(this)
        .setView(popup.root)
        .setCancelable(false)
        .show()
    // The display of the notice is also reported to analytics.
    AnalyticsFunctions.hizmet_sayaci_ekranı()
}
