/*
 * Shows the user's favorite products: when logged in it asks FavoritesPresenter for the server
 * list and fills the adapter through the callback methods, and when logged out it shows a login
 * prompt instead. Each row can be searched, deleted from a popup menu, opened in product detail,
 * or added to the cart. For products with variants, add-to-cart first walks through two
 * bottom-sheet dialogs, one for the first variant and one for its children, and records each row's
 * choice in selectedVariantList by filtered adapter position. Dialog prices pass through
 * calculateProductSellPrice and then setPrice, which add VAT, a discount badge and an optional
 * card-discount line. RxBus events keep variant choices and favorite state in step, and the server
 * list is mirrored into the local database after every successful load.
 */
package com.velvania.shopper.app_modules.favorite

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.app_modules.add_to_cart.AddToCartCallback
import com.velvania.shopper.app_modules.alarm.AddStockAlarmCallback
import com.velvania.shopper.app_modules.alarm.AddStockAlarmRepository
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.similar_products.SimilarProductsBottomSheetFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.login_logout.UserLogoutCallback
import com.velvania.shopper.app_modules.login_logout.UserLogoutRepository
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.databinding.EmptyFavoriteListBinding
import com.velvania.shopper.databinding.FragmentFavoritesBinding
import com.velvania.shopper.databinding.FragmentSelectFirstVariantBinding
import com.velvania.shopper.databinding.FragmentSelectSecondVariantBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.VariantItem
import com.velvania.shopper.model.data.AddAlarmData
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.extension.toFavoriteModel
import com.velvania.shopper.model.extension.toProductItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addSharp
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.preparePriceText
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Field
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Implements the four callback interfaces so that the presenter and repositories created in
 * onCreateView with this fragment as their listener report their results back here.
 */
class FavoritesFragment : BaseFragment(),
    GetFavoritesCallback,
    UserLogoutCallback,
    AddToCartCallback,
    AddStockAlarmCallback {

    companion object {
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    /**
     * Created in onCreateView and used only by setupStockAlarm, so a stock alarm can be requested
     * only after the view has been created.
     */
    private lateinit var addStockAlarmPresenter: AddStockAlarmRepository
    private lateinit var binding: FragmentFavoritesBinding
    private var clearSearchButton: ImageView? = null
    /**
     * Set by openProductMenu just before the popup shows, and read later by the popup's delete and
     * similar-products entries; the position is an index into adapter.productItemFiltered, not
     * into localeList.
     */
    private var clickedExtraMenuItem: ProductItem? = null
    private var clickedExtraMenuItemPosition: Int? = null
    /**
     * Each dialog gets its own pair of layout managers, built in setViews, because a RecyclerView
     * LayoutManager can be attached to only one RecyclerView at a time.
     */
    private var dialogChildrenVariantImageLayoutManager: LinearLayoutManager? = null
    private var dialogChildrenVariantTextLayoutManager: FlexboxLayoutManager? = null

    private var dialogVariantImageLayoutManager: LinearLayoutManager? = null
    private var dialogVariantTextLayoutManager: FlexboxLayoutManager? = null

    /**
     * Recomputed on every row tap in setListenersItemChild, then read by calculateProductSellPrice
     * to decide whether VAT is added to the dialog prices.
     */
    private var displayVat: Boolean = false
    private var favoriteViewModel: FavoriteViewModel? = null
    /**
     * Filtered-list index of the row whose variants are being chosen; addOrUpdateVariantItem
     * stores choices under it and the update methods refresh that row through notifyItemChanged.
     */
    private var favoritesAdapterItemPosition = 0
    private var hasPersonalization = false
    private var hasVariant = false
    private var loginRequestCode: Int = 0
    private lateinit var mContext: Context
    private lateinit var presenter: FavoritesPresenter
    /**
     * Outputs of calculateProductSellPrice that setPrice reads; priceNotDiscounted at 0.0 means no
     * discount row is shown.
     */
    private var priceNotDiscounted: Double = 0.0
    private var priceSell: Double = 0.0
    private var searchedText: String? = null
    private var selectFirstVariantDialog: BottomSheetDialog? = null
    private var selectFirstVariantDialogBinding: FragmentSelectFirstVariantBinding? = null
    private var selectSecondVariantDialog: BottomSheetDialog? = null
    private var selectSecondVariantDialogBinding: FragmentSelectSecondVariantBinding? = null
    private var selectVariantAdapter: SelectVariantAdapter? = null
    /**
     * True when VAT was not added to priceSell; it is passed to preparePriceText for the sale
     * price.
     */
    private var showVatWord: Boolean = false
    /**
     * Keeps the must-login toast in setupStockAlarm to one showing for each fragment instance,
     * although the login screen still opens on every tap.
     */
    private var stockAlarmLoginMessageDisplayed = false
    private lateinit var userLogoutPresenter: UserLogoutRepository
    /**
     * Working flags for the row being edited; addOrUpdateVariantItem copies them into that row's
     * SelectedVariant entry.
     */
    private var variant1Selected = false
    private var variant2Selected = false
    /**
     * Children of the first variant chosen last, which the second dialog lists.
     */
    private var variantChildrenList: List<VariantItem>? = null
    private var variantList: List<VariantItem>? = null
    /**
     * Backing list handed to the adapter once at construction, so it is always cleared and
     * refilled in place rather than replaced.
     */
    private val localeList = ArrayList<ProductItem>()
    /**
     * The adapter calls back into openProductMenu for a row's menu button and into
     * showSimilarProducts directly.
     */
    private val adapter = FavoritesAdapter(
        localeList,
        this::openProductMenu,
        this::showSimilarProducts
    )
    private val TAG = FavoritesFragment::class.java.simpleName
    /**
     * The row item taken from adapter.productItemFiltered on the last tap; the variant update
     * methods write stock text, stock state and selections straight into this object before
     * refreshing its row.
     */
    private var productItem: ProductItem = ProductItem()
    /**
     * Set by imageVariantIsActive; choose between the horizontal image layout and the flexbox text
     * layout for each dialog's list.
     */
    private var firstImageVariantActive = true
    private var secondImageVariantActive = true
    /**
     * Identity of the variant chosen last; setupStockAlarm sends variantId as the sub-product id.
     */
    private var variantTypeId: String? = ""
    private var variantName: String? = ""
    private var variantId: String? = ""
    private var inStockStatus: Boolean = true
    /**
     * One entry per row of the filtered list, indexed by adapter position; setDefaultValue
     * rebuilds it with blank entries whenever the filtered row count may have changed.
     */
    var selectedVariantList: ArrayList<SelectedVariant> = ArrayList<SelectedVariant>()


    /**
     * Replaces the entry at selectedItem with a new SelectedVariant holding the current flags, id
     * and adapter. The index must already exist in selectedVariantList, because the set operator
     * does not grow the list.
     */
    private fun addOrUpdateVariantItem(
        selectedItem: Int,
        variantId: String?,
        variant1Selected: Boolean,
        variant2Selected: Boolean
    ) {
        val selectedVariant = SelectedVariant()
        selectedVariant.variantId = variantId
        selectedVariant.variant1Selected = variant1Selected
        selectedVariant.variant2Selected = variant2Selected
        selectedVariant.selectVariantAdapter = selectVariantAdapter
        selectedVariantList[selectedItem] =
            selectedVariant
        // After this the row entry holds the only reference to the adapter, so reopening the first
        // dialog for this row reuses it, while the next setupFirstVariantData builds a new one.
        selectVariantAdapter = null
    }

    /**
     * Fills priceSell and priceNotDiscounted from the given prices and sets showVatWord; setPrice
     * must run afterwards to show the result.
     */
    private fun calculateProductSellPrice(
        sellPrice: Double,
        buyPrice: Double,
        sellPriceDiscountedPrice: Double
    ) {
        // With displayVat on, the sell price gets the product's VAT through Tool.addVat and no VAT
        // word is shown; with it off, the raw price is shown together with the VAT word.
        if (displayVat) {
            priceSell = Tool.addVat(sellPrice, productItem.vat)
            showVatWord = false
        } else {
            priceSell = sellPrice
            showVatWord = true
        }

        // The not-discounted price gets VAT added only when displayVat is on, matching the sell
        // price. A zero value resets priceNotDiscounted to 0.0, so setPrice hides the discount
        // row.
        if (sellPriceDiscountedPrice != 0.0) {
            priceNotDiscounted = if (displayVat) {
                Tool.addVat(sellPriceDiscountedPrice, productItem.vat)
            } else {
                sellPriceDiscountedPrice
            }
        } else {
            priceNotDiscounted = 0.0
        }
    }

    /**
     * Shows or hides the running-out labels in both dialogs. On VISIBLE it builds the text from
     * R.string.last, the formatted stockCount and R.string.product; for a stockCount of 3 that is
     * those two strings around the formatted 3, separated by spaces. It also writes the
     * running-out text into productItem.
     */
    private fun changeProductRunningOutVisibility(visibility: Int, stockCount: Int = 0) {
        selectFirstVariantDialogBinding?.remainingProductCountTextView?.visibility = visibility
        selectFirstVariantDialogBinding?.productRunningOutTextView?.visibility = visibility

        selectSecondVariantDialogBinding?.remainingProductCountTextView?.visibility = visibility
        selectSecondVariantDialogBinding?.productRunningOutTextView?.visibility = visibility

        if (visibility == View.VISIBLE) {
            val runningOutTextShow =
                (resources.getString(R.string.last) + " " +
                        Toolkt.productCountDecimalFormat.format(stockCount)
                        + " " + resources.getString(R.string.product))
            selectFirstVariantDialogBinding?.remainingProductCountTextView?.text =
                runningOutTextShow
            selectSecondVariantDialogBinding?.remainingProductCountTextView?.text =
                runningOutTextShow

            productItem.stockStatusText =
                resources.getString(R.string.running_out)
        }
    }

    /**
     * Toggles between the select button and the notify button in both dialogs, based on stock.
     */
    private fun changeSelectAndNotifyButtonVisibility(inStock: Boolean) {
        if (inStock) {
            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.visibility =
                View.VISIBLE
            selectFirstVariantDialogBinding?.notifyMeButton?.visibility =
                View.GONE

            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.visibility =
                View.VISIBLE
            selectSecondVariantDialogBinding?.notifyMeButton?.visibility =
                View.GONE
        } else {
            // The notify button's label is set only in the first dialog. A positionDetail of
            // "hide" takes the configured stock-out translation when there is one, with its
            // colors, and otherwise the out_stock string. A null stockAlarmData or positionDetail
            // gives the stock-out colors with out_stock. Any other positionDetail value leaves the
            // label unchanged.
            val positionDetail = InitConstants.stockAlarmData?.positionDetail
            if (positionDetail != null) {
                if (positionDetail == "hide") {
                    if (Config.stockOutTagTranslation().isNullOrEmpty()) {
                        selectFirstVariantDialogBinding?.notifyMeButton?.text =
                            resources.getString(R.string.out_stock)
                    } else {
                        setupStockOutTagDataColor()
                        selectFirstVariantDialogBinding?.notifyMeButton?.text =
                            Config.stockOutTagTranslation()
                    }
                }
            } else {
                setupStockOutTagDataColor()
                selectFirstVariantDialogBinding?.notifyMeButton?.text =
                    resources.getString(R.string.out_stock)
            }

            selectFirstVariantDialogBinding?.selectVariantMaterialButton?.visibility =
                View.GONE
            selectFirstVariantDialogBinding?.notifyMeButton?.visibility =
                View.VISIBLE

            selectSecondVariantDialogBinding?.selectVariantMaterialButton?.visibility =
                View.GONE
            selectSecondVariantDialogBinding?.notifyMeButton?.visibility =
                View.VISIBLE
        }
    }

    /**
     * Needs openProductMenu to have stored the item and its position first; if either is null,
     * nothing happens.
     */
    private fun deleteFavoriteItem() {
        val item = clickedExtraMenuItem
        val position = clickedExtraMenuItemPosition
        if (item != null && position != null) {
            Logger.d(
                TAG,
                "delete favorite clicked , delete item : $item"
            )

            // The server removal result arrives in removeFavoriteSuccess or removeFavoriteFailed,
            // and both hide the loading shown below.
            presenter.removeFavoriteService(
                FavoriteData(
                    item.id ?: "",
                    "",
                    item.title ?: ""
                )
            )
            // The local row is deleted in a background coroutine, so the UI does not wait for the
            // database.
            GlobalScope.launch {
                favoriteViewModel?.deleteFavoriteById(item.id)
            }
            InsiderAnalyticFunctions.removeFromFavorite(
                item.id,
                item.title,
                item.variant_name ?: "",
                item.category_id ?: "",
                item.category_name ?: ""
            )
            val customMap: HashMap<String, String> = HashMap()
            customMap["OM.pf"] = item.product_code.toString()
            customMap["OM.pfu"] = "-1"
            customMap["OM.pfr"] = item.price_sell.addVat(item.vat).toString()
            AnalyticsFunctions.relatedCustomFavoritesRemoveEvent(customMap)
            showLoadingWithVisibleContent()
            // The filtered list is trimmed by the index captured when the menu opened, and the
            // full item list is trimmed by equality. Both changes have to happen before
            // notifyDataSetChanged.
            adapter.productItemFiltered.removeAt(position)
            adapter.items.remove(item)
            adapter.notifyDataSetChanged()
            // Resizing resets every row's variant choice, since the positions after the removed
            // row have shifted.
            setDefaultValue(adapter.productItemFiltered.size)
        }
    }

    /**
     * Shows the empty view, then observes the view model's favorite LiveData with this fragment as
     * lifecycle owner. Each emission replaces localeList with the converted database rows and
     * refreshes the adapter.
     */
    private fun getAllFavoritesFromLocalDb() {
        adapter.emptyView.visibility = View.VISIBLE
        hideLoading()
        favoriteViewModel?.favoriteList?.observe(this) {
            localeList.clear()
            it.forEach { model ->
                val localModel = model.toProductItem()
                localeList.add(localModel)
            }
            adapter.notifyDataSetChanged()
        }
        // isFirstWork is shared with favoriteListReady, so the ready event is logged once, by
        // whichever path runs first.
        if (isFirstWork) {
            isFirstWork = false
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("favoriler_hazir", null)
            }
        }
    }

    /**
     * Returns the index of the first variant whose type equals the row's selectedFirstVariantItem.
     * It returns 0 when nothing matches, when no first variant is chosen, or when variants is
     * null. For variant types S, M, L and a selected "M", it returns 1.
     */
    private fun getCurrentListPosition(productItem: ProductItem): Int {
        productItem.variants?.forEachIndexed { index, variant ->
            if (productItem.selectedFirstVariantItem != null &&
                productItem.selectedFirstVariantItem == variant.type
            ) {
                return index
            }
        }
        return 0
    }

    /**
     * intentData can return null, and then no screen opens and no transition runs.
     */
    private fun goProductDetail(productId: String?) {
        val intent = ProductDetailActivity.intentData(
            requireContext(),
            productId,
            PreviousPage.favorites
        )
        if (intent != null) {
            startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.slide_in_right_medium,
                R.anim.nothing
            )
        }
    }

    private fun hideKeyboard() {
        Tool.hideKeyboard(activity)
        binding.root.clearFocus()
    }

    /**
     * Result is true only when variantAsPhoto is exactly true and every variant has a type_image;
     * a null or empty list stays true. For two variants where one lacks an image, the result is
     * false. listNumber 1 sets the first-dialog flag, and any other value sets the second.
     */
    private fun imageVariantIsActive(listData: List<VariantItem>?, listNumber: Int) {
        var isActive = true
        if (listData != null) {
            for (variant in listData) {
                if (InitConstants.variantAsPhoto == false || variant.type_image.isNullOrEmpty()) {
                    isActive = false
                    break
                }
            }
        }
        if (listNumber == 1) {
            firstImageVariantActive = isActive
        } else {
            secondImageVariantActive = isActive
        }
    }

    /**
     * Analytics for a cart add: the price includes VAT, and the quantity is productCount, or
     * min_order_count when productCount is null.
     */
    private fun itemAddedToCart(productItem: ProductItem) {
        InsiderAnalyticFunctions.itemAddedToCart(
            InsiderAnalyticFunctions.InsiderProductAnalyticData(
                productItem.id,
                productItem.title,
                productItem.category_name ?: "",
                productItem.image?.small ?: "",
                productItem.price_sell.addVat(productItem.vat),
                productItem.currency ?: "",
                productItem.productCount?.toDouble()
                    ?: productItem.min_order_count.toDouble()
            )
        )
        val customMap: HashMap<String, String> = HashMap()
        customMap["OM.pf"] = productItem.product_code.toString()
        customMap["OM.pfu"] = "1"
        customMap["OM.pfr"] = productItem.price_sell.addVat(productItem.vat).toString()
        AnalyticsFunctions.relatedCustomFavoritesAddEvent(customMap)
    }

    /**
     * Skips loading when the fragment is detached, the view is missing or the URL is null or
     * empty, so the previous image stays in the view.
     */
    private fun loadImageFromUrl(url: String?, imageView: ImageView?) {
        if (context != null && imageView != null && !url.isNullOrEmpty()) {
            Glide.with(imageView.context)
                .load(url)
                .apply(RequestOptions.fitCenterTransform())
                .into(imageView)
        }
    }

    /**
     * Uses the hosting activity as context and returns quietly when detached; loginRequestCode
     * travels as the "request_code" extra.
     */
    private fun openLoginActivity() {
        val mContext: Context = activity ?: return
        val intent = Intent(mContext, LoginActivity::class.java)
        intent.putExtra("request_code", loginRequestCode)
        mContext.startActivity(intent)
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * Remembers the tapped item and position for openProductMenuClick, then shows a popup anchored
     * at the tapped view and aligned to its end edge.
     */
    fun openProductMenu(it: View, productItem: ProductItem, itemPosition: Int) {
        clickedExtraMenuItem = productItem
        clickedExtraMenuItemPosition = itemPosition
        val popupMenu = PopupMenu(
            context,
            it,
            Gravity.END,
            0,
            R.style.PopupMenu
        )
        popupMenu.setOnMenuItemClickListener { menuItem ->
            openProductMenuClick(menuItem)
        }
        popupMenu.inflate(R.menu.menu_favorite_item)
        // Forces the popup menu to show item icons through its hidden helper
        try {
            val field: Field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            val menuPopupHelper = field.get(popupMenu)
            menuPopupHelper.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                .invoke(menuPopupHelper, true)
        } catch (ignored: Exception) {
        } finally {
            // Placed in finally so the menu still shows when the reflective lookup fails and the
            // catch swallows the error; the icons are then simply absent.
            popupMenu.show()
        }
    }

    /**
     * Returns true only for the two menu ids it handles, which tells the popup that the click was
     * consumed.
     */
    private fun openProductMenuClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.delete -> {
                deleteFavoriteItem()
                true
            }
            R.id.similar_products -> {
                // Uses the category of the item stored when the menu opened, or an empty string
                // when that is null.
                showSimilarProducts(clickedExtraMenuItem?.category_id)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Entry point for refreshing the screen, called from onCreateView, onHiddenChanged,
     * reloadIfNeedAfterComingFromPauseState and loginStatusChanged.
     */
    private fun run() {
        if (CustomerValues.isLogin()) {
            runAsLoggedIn()
        } else {
            runAsLoggedOut()
        }
    }

    private fun runAsLoggedIn() {
        Logger.d(TAG, "runAsLoggedIn")
        binding.needLoginContainer.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        // The loading indicator stays up until favoriteListReady, emptyFavoriteList or
        // favoriteListLoadFailed hides it.
        presenter.getFavoriteListService()
        showLoadingWithVisibleContent()
    }

    /**
     * No request is made and the list is only hidden, so its old rows remain in the adapter.
     */
    private fun runAsLoggedOut() {
        Logger.d(TAG, "runAsLoggedOut")
        binding.recyclerView.visibility = View.GONE
        binding.needLoginContainer.visibility = View.VISIBLE
    }

    /**
     * Events pass the filter only for products present in localeList, and only while the fragment
     * is visible and running; they are then handled on the main thread.
     */
    private fun rxFavoriteStateChangeListener() = RxBus.listen(
        Events.FavoriteState::class.java
    )
        .filter {
            if (localeList.isEmpty()) {
                return@filter false
            }
            localeList.find { localItem ->
                localItem.id == it.productId
            } != null && isVisible && isRunning
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            val item = localeList.find { localItem ->
                localItem.id == it?.productId
            }
            // On an un-favorite event the empty view is made visible; the list itself is not
            // changed here.
            if (!it.isFavorite) {
                Logger.d(TAG, "rxFavoriteStateChangeListener")
                adapter.emptyView.visibility = View.VISIBLE

                // loading comes from the base model; it is hidden only when it is currently true,
                // for example after deleteFavoriteItem showed it.
                if (baseModel.loading.value == true) {
                    hideLoading()
                }
            }
            Logger.d("FavoriteChangeRxList", "Favorite State Change on Favorite List ${it.productId} Favorite -> ${it.isFavorite}")
        }

    /**
     * Applies a variant choice announced on the bus to the row at the event's position, as long as
     * that product is in the filtered list and the fragment is visible and running.
     */
    private fun rxSelectedVariantListener() = RxBus.listen(
        Events.SelectedVariant::class.java
    )
        .filter {
            if (adapter.productItemFiltered.isEmpty()) {
                return@filter false
            }
            adapter.productItemFiltered.find { localModel ->
                localModel.id == it.productId
            } != null && isVisible && isRunning
        }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe {
            // A size mismatch rebuilds the whole list with blank entries first, which drops every
            // other row's choice.
            if (selectedVariantList.size != adapter.itemCount) {
                setDefaultValue(adapter.itemCount)
            }
            // The bounds check skips events whose position is beyond the list, so no index error
            // can occur.
            if (selectedVariantList.size > it.position) {
                selectedVariantList[it.position].variant1Selected = it.isVariant1Selected
                selectedVariantList[it.position].variant2Selected = it.isVariant2Selected
                selectedVariantList[it.position].variantId = it.variantId
                variantId = it.variantId
                variantName = it.variantType
                variantTypeId = it.variantTypeId
                selectVariantAdapter = null
            }
        }

    /**
     * Callback handed to the similar-products sheet: it builds a category gallery for categoryId
     * and asks the host, through RxBus, to navigate to it.
     */
    fun seeAllSimilarProducts(categoryId: String?) {
        hideKeyboard()
        val fragment = ProductGalleryFragment.newInstance(
            actionType = "category",
            actionId = categoryId,
            header = getString(R.string.similar_products),
            hierarchy = "",
            previousPage = PreviousPage.categories,
            multiType = null
        )
        RxBus.publish(Events.NavigateToFragment(fragment))
    }

    /**
     * Assigns a new list instead of clearing the old one, holding itemCount blank entries. A count
     * of 0 or less gives an empty list, because 1..0 is an empty range.
     */
    private fun setDefaultValue(itemCount: Int) {
        selectedVariantList = ArrayList<SelectedVariant>()
        for (i in 1..itemCount) {
            val data = SelectedVariant()
            data.variant1Selected = false
            data.variant2Selected = false
            data.variantId = null
            data.selectVariantAdapter = null
            selectedVariantList.add(data)
        }
    }

    /**
     * Must run after setViews, because the dialog bindings and clearSearchButton are created
     * there; the safe calls would otherwise attach no listener at all.
     */
    private fun setListeners() {
        binding.loginButton.setOnClickListener { setListenersLogin() }
        clearSearchButton?.setOnClickListener { setListenersClearSearch() }
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            setListenersItemChild(
                quickAdapter,
                view,
                position
            )
        }
        selectFirstVariantDialogBinding?.dismissTheDialogLinearLayout?.setOnClickListener {
            selectFirstVariantDialog?.dismiss()
        }
        selectSecondVariantDialogBinding?.dismissTheDialogLinearLayout?.setOnClickListener {
            selectSecondVariantDialog?.dismiss()
        }
        // The select button only closes its dialog; the choice was already stored when the user
        // tapped a variant in the list.
        selectFirstVariantDialogBinding?.selectVariantMaterialButton?.setOnClickListener {
            selectFirstVariantDialog?.dismiss()
        }
        selectSecondVariantDialogBinding?.selectVariantMaterialButton?.setOnClickListener {
            selectSecondVariantDialog?.dismiss()
        }
        selectFirstVariantDialogBinding?.notifyMeButton?.setOnClickListener { setupStockAlarm() }
        selectSecondVariantDialogBinding?.notifyMeButton?.setOnClickListener { setupStockAlarm() }
        binding.productItemSearchView.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Each keystroke filters the adapter and resets every row's variant choice to match
            // the new filtered count. Returning false lets the SearchView keep its default
            // handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                searchedText = newText
                adapter.getFilter().filter(searchedText)
                setDefaultValue(adapter.productItemFiltered.size)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })
    }

    private fun setListenersLogin(){
        goLogin()
    }

    /**
     * With an empty query the close button collapses the search view; otherwise it clears the
     * query without submitting and resets the variant choices.
     */
    private fun setListenersClearSearch() {
        if (binding.productItemSearchView.query.isEmpty()) {
            binding.productItemSearchView.isIconified = true
        } else {
            binding.productItemSearchView.setQuery("", false)
            setDefaultValue(adapter.productItemFiltered.size)
        }

    }

    /**
     * Handles taps on child views inside a row. The position parameter shadows the field of the
     * same name and is copied into it, so later dialog callbacks know which row they are editing.
     * productItem and displayVat are refreshed from the tapped row first.
     */
    private fun setListenersItemChild(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        favoritesAdapterItemPosition: Int
    ) {
        val item = adapter.productItemFiltered[favoritesAdapterItemPosition]
        hasPersonalization = item.personalization?.isNotEmpty() ?: false
        this.favoritesAdapterItemPosition = favoritesAdapterItemPosition
        productItem = item

        // VAT is shown when the row's display_vat is "1", or always for the VipBrands app
        // configuration.
        displayVat = (item.display_vat == "1")
                || (ApplicationsManager.appConfig().appName === ApplicationsManager.AppName.VipBrands)

        context?.let {
            binding.productItemSearchView.clearFocus()
            Tool.hideKeyboard(it)
        }

        when (view.id) {
            R.id.add_to_cart_material_button -> {
                // Personalized products cannot be added from here, so the tap opens the product
                // detail screen instead.
                if (item.is_personalization_active) {
                    goProductDetail(item.id)
                } else {
                    // A variant product with a stored entry moves on step by step. With both parts
                    // chosen it is added to the cart; with the first part missing, the first
                    // dialog opens; with only the second part missing, the second dialog opens.
                    // For example, an entry with variant1Selected true and variant2Selected false
                    // opens the children of the matching first variant.
                    if (
                        favoritesAdapterItemPosition < selectedVariantList.size &&
                        item.has_variant == "1" && !item.variants.isNullOrEmpty()
                    ) {
                        if (selectedVariantList.isNotEmpty()) {
                            if (
                                favoritesAdapterItemPosition < selectedVariantList.size &&
                                selectedVariantList[favoritesAdapterItemPosition].variant1Selected &&
                                selectedVariantList[favoritesAdapterItemPosition].variant2Selected
                            ) {
                                // The variant id is the one stored for this row, so adding with
                                // both parts chosen needs no dialog.
                                presenter.addToCartService(
                                    AddCartData(
                                        productId = item.id ?: "",
                                        variantId = selectedVariantList[favoritesAdapterItemPosition].variantId ?: "",
                                        count = item.min_order_count,
                                        addedPlaceForAnalytic = "favoriler",
                                        product = item
                                    )
                                )
                                showLoadingWithVisibleContent()
                            } else if (
                                !selectedVariantList[favoritesAdapterItemPosition]
                                    .variant1Selected
                            ) {
                                setupFirstVariantData(productItem)
                            } else if (
                                !selectedVariantList[favoritesAdapterItemPosition]
                                    .variant2Selected
                            ) {
                                variantChildrenList = item.variants!![getCurrentListPosition(item)].children
                                setupSecondVariantData(true)
                            }
                        } else if (InitConstants.autoSelectFirstVariant) {
                            if (item.variants!![0].type_id == "0") {
                                setupFirstVariantData(productItem)
                            }
                        } else {
                            setupFirstVariantData(productItem)
                        }
                    } else {
                        //variant yok, doğrudan sepete ekle
                        presenter.addToCartService(
                            AddCartData(
                                productId = item.id ?: "",
                                variantId = "",
                                count = item.min_order_count,
                                addedPlaceForAnalytic = "favoriler",
                                product = item
                            )
                        )
                        showLoadingWithVisibleContent()
                    }
                }
                itemAddedToCart(item)
            }

            R.id.cardview -> {
                Logger.d(TAG, "ürün detay tıklandı : $item")
                goProductDetail(item.id)
            }

            // Opening the first dialog reuses the row's stored adapter when there is one, so the
            // earlier highlight stays. Otherwise setupFirstVariantData builds a fresh adapter.
            R.id.select_first_variant_linear_layout -> {
                if (selectedVariantList.size != adapter.productItemFiltered.size) {
                    setDefaultValue(adapter.itemCount)
                }
                if (selectedVariantList[favoritesAdapterItemPosition].selectVariantAdapter == null) {
                    setupFirstVariantData(productItem)
                } else {
                    if (InitConstants.variantAsPhoto == true) {
                        if (firstImageVariantActive) {
                            selectFirstVariantDialogBinding?.selectTitleTextView?.text =
                                productItem.variant_feature1_title ?: ""
                            selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                                setHasFixedSize(true)
                                layoutManager = dialogVariantImageLayoutManager
                                adapter =
                                    selectedVariantList[favoritesAdapterItemPosition].selectVariantAdapter
                            }
                        } else {
                            selectFirstVariantDialogBinding?.selectTitleTextView?.text =
                                productItem.variant_feature1_title ?: ""
                            selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                                setHasFixedSize(true)
                                layoutManager = dialogVariantTextLayoutManager
                                adapter =
                                    selectedVariantList[favoritesAdapterItemPosition].selectVariantAdapter
                            }
                        }
                    } else {
                        selectFirstVariantDialogBinding?.selectTitleTextView?.text =
                            productItem.variant_feature1_title ?: ""
                        selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                            setHasFixedSize(true)
                            layoutManager = dialogVariantTextLayoutManager
                            adapter =
                                selectedVariantList[favoritesAdapterItemPosition].selectVariantAdapter
                        }
                    }
                    showMainProductInformation()
                    // Zero prices make updatePriceForVariant fall back to the product's own
                    // prices, which resets any child price shown before.
                    updatePriceForVariant(0.0, 0.0)
                    showBottomSheetDialog(1)
                }
            }
            // Lists the children of the first variant matching the row's selectedFirstVariantItem,
            // or of variant 0 when nothing matches; with null variants the list is null.
            R.id.select_second_variant_linear_layout -> {
                variantChildrenList =
                    item.variants?.get(getCurrentListPosition(item))?.children
                setupSecondVariantData(false)
            }
        }
    }

    /**
     * Writes the price block of both dialogs from priceSell, priceNotDiscounted and showVatWord,
     * so calculateProductSellPrice must have run first.
     */
    private fun setPrice() {
        // The discount row is hidden when there is no real discount, a priceNotDiscounted of 0.0
        // included, or when the product turns discount display off with "0".
        if (priceSell >= priceNotDiscounted || productItem.is_display_discounted_active == "0") {
            Logger.d(TAG, "İndirim gösterme kapalı")
            selectFirstVariantDialogBinding?.realPriceTextView?.visibility = View.GONE
            selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.GONE

            selectSecondVariantDialogBinding?.realPriceTextView?.visibility = View.GONE
            selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.GONE
        } else {
            selectFirstVariantDialogBinding?.realPriceTextView?.visibility = View.VISIBLE
            selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.realPriceTextView?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.visibility = View.VISIBLE
            Logger.d(TAG, "İndirim açık.")

            val one = 100.0
            // Discount percent is 100 - priceSell / (priceNotDiscounted / 100). For 80 and 100
            // that is 100 - 80 / 1 = 20. For 75 and 120 it is 100 - 62.5 = 37.5, which roundToInt
            // turns into 38.
            val discountRate = (one - priceSell / (priceNotDiscounted / one)).roundToInt()
            Logger.d(TAG, "indirim oranı = $discountRate")

            // The badge shows only when the rate is positive and hideDiscountPercentView is
            // exactly false; a null setting hides it.
            if (discountRate > 0 && InitConstants.hideDiscountPercentView == false) {
                selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.background =
                    ColorsAndBackgrounds.detailDiscountActiveBackground
                selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.background =
                    ColorsAndBackgrounds.detailDiscountActiveBackground

                val createText =
                    "%$discountRate" + "\n" + getString(R.string.discount)
                selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.text =
                    createText
                selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.text =
                    createText
            } else {
                selectFirstVariantDialogBinding?.percentageOfDiscountTextView?.visibility =
                    View.GONE
                selectSecondVariantDialogBinding?.percentageOfDiscountTextView?.visibility =
                    View.GONE
            }

            val realPriceShow =
                context?.let {
                    priceNotDiscounted.preparePriceText(
                        productItem.target_currency ?: "",
                        false,
                        it
                    )
                }
            selectFirstVariantDialogBinding?.realPriceTextView?.text = realPriceShow
            selectFirstVariantDialogBinding?.realPriceTextView?.let {
                // OR-ing the strike-through flag leaves it unchanged on repeated calls.
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            selectSecondVariantDialogBinding?.realPriceTextView?.text = realPriceShow
            selectSecondVariantDialogBinding?.realPriceTextView?.let {
                it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
        }

        val productPriceShow =
            context?.let { priceSell.preparePriceText(productItem.target_currency ?: "", showVatWord, it) }
        // Left-to-right text direction keeps the formatted price in order under right-to-left
        // languages, and the END gravity below aligns it to the reading side.
        selectFirstVariantDialogBinding?.realPriceTextView?.textDirection =
            View.TEXT_DIRECTION_LTR
        selectSecondVariantDialogBinding?.realPriceTextView?.textDirection =
            View.TEXT_DIRECTION_LTR

        selectFirstVariantDialogBinding?.salePriceTextView?.textDirection =
            View.TEXT_DIRECTION_LTR
        selectSecondVariantDialogBinding?.salePriceTextView?.textDirection =
            View.TEXT_DIRECTION_LTR

        if (CustomerValues.isCurrentLanguageRTL) {
            selectFirstVariantDialogBinding?.salePriceTextView?.gravity =
                Gravity.END
            selectFirstVariantDialogBinding?.realPriceTextView?.gravity =
                Gravity.END

            selectSecondVariantDialogBinding?.salePriceTextView?.gravity =
                Gravity.END
            selectSecondVariantDialogBinding?.realPriceTextView?.gravity =
                Gravity.END
        }

        // When a card discount percent is configured, the sale price becomes two lines: the normal
        // price, and a colored line with priceSell reduced by that percent. For 200 with 10 that
        // is 200 - 10 * 200 / 100 = 180. The crossed-out price is hidden in this mode.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
            val productPriceDiscountShow =
                context?.let {
                    val discountPrice =
                        priceSell - (InitConstants.creditCardSpecialDiscount ?: 0.0) * priceSell / 100

                    discountPrice.preparePriceText(
                        productItem.target_currency ?: "",
                        false,
                        it
                    )
                }

            selectFirstVariantDialogBinding?.salePriceTextView?.maxLines = 2
            selectFirstVariantDialogBinding?.salePriceTextView?.typeface = Typeface.DEFAULT
            selectFirstVariantDialogBinding?.realPriceTextView?.visibility = View.GONE

            selectSecondVariantDialogBinding?.salePriceTextView?.maxLines = 2
            selectSecondVariantDialogBinding?.salePriceTextView?.typeface = Typeface.DEFAULT
            selectSecondVariantDialogBinding?.realPriceTextView?.visibility = View.GONE

            // FROM_HTML_MODE_COMPACT needs API 24 (N); older devices use the single-argument call.
            val spannedFinal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(
                    "<p>COD: $productPriceShow <br>" +
                            "<font color='#e56b4e'><b>CC\u00a0\u00a0 : $productPriceDiscountShow<b></font></p>",
                    Html.FROM_HTML_MODE_COMPACT
                )
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(
                    "<p>COD: $productPriceShow <br>" +
                            "<font color='#e56b4e'><b>CC\u00a0\u00a0 : $productPriceDiscountShow<b></font></p>"
                )
            }

            // The row keeps the plain-text form of the two-line price, without its styling.
            productItem.currentProductPrice = spannedFinal.toString()
            selectFirstVariantDialogBinding?.salePriceTextView?.text = spannedFinal
            selectSecondVariantDialogBinding?.salePriceTextView?.text = spannedFinal
        } else {
            productItem.currentProductPrice = productPriceShow
            selectFirstVariantDialogBinding?.salePriceTextView?.text = productPriceShow

            selectSecondVariantDialogBinding?.salePriceTextView?.text = productPriceShow
        }
    }

    /**
     * Both bus subscriptions are added to the base class's composite; the login-status
     * subscription comes from the base class and reaches loginStatusChanged.
     */
    private fun setRxListeners() {
        subscribeToLoginStatusChange()
        rxFavoriteStateChangeListener().addToComposite()
        rxSelectedVariantListener().addToComposite()
    }

    /**
     * Builds the list, the empty view, both variant dialogs and their layout managers; the dialogs
     * and bindings exist only if a context was available here.
     */
    private fun setViews() {
        binding.appBarLayout.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.toolBar.setTitleTextColor(ColorsAndBackgrounds.getActionBarButtonColor())

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM)
        // Inflated with the recycler's parent so it gets layout params, but not attached; it stays
        // hidden until a load result arrives.
        adapter.emptyView =
            DataBindingUtil.inflate<EmptyFavoriteListBinding>(
                layoutInflater,
                R.layout.empty_favorite_list,
                binding.recyclerView.parent as ViewGroup, false
            ).root
        adapter.emptyView.visibility = View.GONE

        context?.let {
            selectFirstVariantDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
            selectFirstVariantDialogBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_select_first_variant,
                null,
                false
            )
            // Opens the first dialog fully expanded, instead of peeking, each time it is shown.
            selectFirstVariantDialog?.setOnShowListener { dialog ->
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }

            selectSecondVariantDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
            selectSecondVariantDialogBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_select_second_variant,
                null,
                false
            )
        }

        selectFirstVariantDialogBinding?.selectVariantMaterialButton?.setBackgroundColor(
            ColorsAndBackgrounds.getDetailAddtoCartColor()
        )
        selectSecondVariantDialogBinding?.selectVariantMaterialButton?.setBackgroundColor(
            ColorsAndBackgrounds.getDetailAddtoCartColor()
        )

        dialogVariantImageLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        dialogVariantTextLayoutManager = FlexboxLayoutManager(context)
        dialogVariantTextLayoutManager!!.flexDirection = FlexDirection.ROW
        dialogVariantTextLayoutManager!!.justifyContent = JustifyContent.FLEX_START
        dialogVariantTextLayoutManager!!.alignItems = AlignItems.FLEX_START

        dialogChildrenVariantImageLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        dialogChildrenVariantTextLayoutManager =FlexboxLayoutManager(context)
        dialogChildrenVariantTextLayoutManager!!.flexDirection = FlexDirection.ROW
        dialogChildrenVariantTextLayoutManager!!.justifyContent = JustifyContent.FLEX_START
        dialogChildrenVariantTextLayoutManager!!.alignItems = AlignItems.FLEX_START

        // The clear button is the search view's own close button, found by its framework id.
        clearSearchButton = binding.productItemSearchView.findViewById(R.id.search_close_btn)
    }

    /**
     * Builds and shows the first-variant dialog for a product. It refreshes the header and
     * computes prices from the product's own values, then sets the buttons from the product stock.
     * It then chooses image or text layout and attaches a new adapter whose taps go to
     * setupFirstVariantDataSelected.
     */
    private fun setupFirstVariantData(productItem: ProductItem) {
        showMainProductInformation()

        hasVariant = productItem.has_variant == "1"
        if (hasVariant) {
            variantList = if (productItem.variants.isNullOrEmpty()) {
                arrayListOf()
            } else {
                productItem.variants
            }
            // An empty variants list clears hasVariant even when has_variant is "1".
            hasVariant = variantList?.isNotEmpty() ?: false
        }

        calculateProductSellPrice(
            productItem.price_sell,
            productItem.price_buy,
            productItem.price_not_discounted
        )
        setPrice()

        changeSelectAndNotifyButtonVisibility(productItem.in_stock)

        imageVariantIsActive(variantList, 1)

        if (
            (InitConstants.autoSelectFirstVariant || (variantList?.size ?: 0) < 2) &&
            productItem.in_stock
        ) {
            Logger.d(
                TAG,
                "autoVariantSelect aktif , ilk görsel yüklenmedi çünkü zaten otomatik seçilecek."
            )
        }

        // The new adapter stays in the field until addOrUpdateVariantItem moves it into the row's
        // entry.
        selectVariantAdapter = SelectVariantAdapter(
            productItem.variant_feature1_selected,
            variantList
        ) {
            setupFirstVariantDataSelected(it)
        }

        if (InitConstants.variantAsPhoto == true) {
            if (firstImageVariantActive) {
                selectFirstVariantDialogBinding?.selectTitleTextView?.text =
                    productItem.variant_feature1_title ?: ""
                selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogVariantImageLayoutManager
                    adapter = selectVariantAdapter
                }
            } else {
                selectFirstVariantDialogBinding?.selectTitleTextView?.text =
                    productItem.variant_feature1_title ?: ""
                selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogVariantTextLayoutManager
                    adapter = selectVariantAdapter
                }
            }
        } else {
            selectFirstVariantDialogBinding?.selectTitleTextView?.text =
                productItem.variant_feature1_title ?: ""
            selectFirstVariantDialogBinding?.selectRecyclerview?.apply {
                setHasFixedSize(true)
                layoutManager = dialogVariantTextLayoutManager
                adapter = selectVariantAdapter
            }
        }

        showBottomSheetDialog(1)
    }

    /**
     * Handles a tap on a first variant and updates the row, stock state and price. The chosen
     * variant's children then decide whether the second step is still open, and the result is
     * saved into the row's entry.
     */
    private fun setupFirstVariantDataSelected(variantItem: VariantItem) {
        selectFirstVariantDialogBinding?.selectErrorMessageTextView?.visibility = View.GONE
        inStockStatus = variantItem.in_stock
        changeSelectAndNotifyButtonVisibility(inStockStatus)

        // A missing child list, or a first child with a null or empty type or a type_id of "0",
        // counts as no real second level. The second row is then hidden and the stock comes from
        // that first child, or 0.
        if (variantItem.children?.getOrNull(0)?.type == null ||
            variantItem.children?.getOrNull(0)?.type == "" ||
            variantItem.children?.getOrNull(0)?.type_id == "0" ||
            variantItem.children?.isEmpty() == true
        ) {
            updateFirstVariantData(
                View.GONE,
                variantItem.type,
                inStockStatus,
                variantItem.children?.firstOrNull()?.stock ?: 0
            )
        } else {
            updateFirstVariantData(
                View.VISIBLE,
                variantItem.type,
                inStockStatus,
                productItem.stock.toInt()
            )
        }

        variant1Selected = true
        variantChildrenList = variantItem.children
        variantId = variantItem.variant_id
        variantName = variantItem.type
        variantTypeId = variantItem.type_id

        updatePriceForVariant(0.0, 0.0)

        // Four outcomes follow. Real children with one preselected mark both steps done and adopt
        // that child's id. Real children with none preselected leave the second step open.
        // Placeholder children mark both done and show the first child's price. No children at all
        // marks both done.
        if (!variantChildrenList.isNullOrEmpty()) {
            if (variantChildrenList?.getOrNull(0)?.type != null &&
                variantChildrenList?.getOrNull(0)?.type != "" &&
                variantChildrenList?.getOrNull(0)?.type_id != "0" &&
                variantChildrenList?.isNotEmpty() == true
            ) {
                // The early returns below save the entry themselves, because the shared save at
                // the end is skipped.
                val selectedVariantItem = variantChildrenList?.find {
                    it?.selected == true
                }
                if (selectedVariantItem == null) {
                    variant2Selected = false
                    addOrUpdateVariantItem(
                        favoritesAdapterItemPosition,
                        variantId,
                        variant1Selected,
                        variant2Selected
                    )
                    return
                }

                variant2Selected = true
                variantId = selectedVariantItem.variant_id
                variantName = selectedVariantItem.type
                variantTypeId = selectedVariantItem.type_id
                addOrUpdateVariantItem(
                    favoritesAdapterItemPosition,
                    variantId,
                    variant1Selected,
                    variant2Selected
                )
                return
            }
            // Placeholder child, for example a type of "" and type_id "0" with price 50: the
            // second step counts as done and the dialog shows 50, or the product price when the
            // child price is 0.
            variant2Selected = true
            val firstChild = variantChildrenList?.getOrNull(0)
            val priceShowCount = firstChild?.price ?: 0.0
            val priceNotDiscountedCount = firstChild?.price_not_discounted ?: 0.0
            updatePriceForVariant(priceShowCount, priceNotDiscountedCount)
        } else {
            variant2Selected = true
        }
        addOrUpdateVariantItem(
            favoritesAdapterItemPosition,
            variantId,
            variant1Selected,
            variant2Selected
        )
    }

    /**
     * Builds and shows the second dialog from variantChildrenList, which must be set first. Its
     * adapter is a local value, so unlike the first dialog's it is never stored in the row entry.
     */
    private fun setupSecondVariantData(addToCard: Boolean) {
        showMainProductInformation()

        val selectVariantAdapterInt = SelectVariantAdapter(
            productItem.variant_feature2_selected,
            variantChildrenList
        ) {
            setupSecondVariantDataSelected(it)
        }

        imageVariantIsActive(variantChildrenList, 2)

        if (InitConstants.variantAsPhoto == true) {
            if (secondImageVariantActive) {
                selectSecondVariantDialogBinding?.selectTitleTextView?.text =
                    productItem.variant_feature2_title ?: ""
                selectSecondVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogChildrenVariantImageLayoutManager
                    adapter = selectVariantAdapterInt
                }
            } else {
                selectSecondVariantDialogBinding?.selectTitleTextView?.text =
                    productItem.variant_feature2_title ?: ""
                selectSecondVariantDialogBinding?.selectRecyclerview?.apply {
                    setHasFixedSize(true)
                    layoutManager = dialogChildrenVariantTextLayoutManager
                    adapter = selectVariantAdapterInt
                }
            }
        } else {
            selectSecondVariantDialogBinding?.selectTitleTextView?.text =
                productItem.variant_feature2_title ?: ""
            selectSecondVariantDialogBinding?.selectRecyclerview?.apply {
                setHasFixedSize(true)
                layoutManager = dialogChildrenVariantTextLayoutManager
                adapter = selectVariantAdapterInt
            }
        }

        showBottomSheetDialog(2)
    }

    /**
     * Handles a tap on a child variant. It clears both error labels, updates the row's second
     * selection and stock, and shows the child's price. It then saves the row entry with
     * variant2Selected true.
     */
    private fun setupSecondVariantDataSelected(variantItem: VariantItem) {
        selectFirstVariantDialogBinding?.selectErrorMessageTextView?.visibility = View.GONE
        selectSecondVariantDialogBinding?.selectErrorMessageTextView?.visibility = View.GONE
        inStockStatus = variantItem.in_stock
        changeSelectAndNotifyButtonVisibility(inStockStatus)

        updateSecondVariantData(
            variantItem.type,
            inStockStatus,
            variantItem.stock
        )

        variant2Selected = true
        variantId = variantItem.variant_id
        variantName = variantItem.type
        variantTypeId = variantItem.type_id

        // A null child price becomes 0.0, which makes updatePriceForVariant fall back to the
        // product's own prices.
        updatePriceForVariant(
            variantItem.price ?: 0.0,
            variantItem.price_not_discounted ?: 0.0
        )
        addOrUpdateVariantItem(
            favoritesAdapterItemPosition,
            variantId,
            variant1Selected,
            variant2Selected
        )
    }

    /**
     * Acts only when stockAlarmData has a non-null positionDetail other than "hide". A logged-in
     * user gets an alarm request for the product and the current variantId, with the result in
     * stockAlarmCreatedSuccess or stockAlarmCreatedFailed. A logged-out user is sent to login.
     */
    private fun setupStockAlarm() {
        if (InitConstants.stockAlarmData != null &&
            (InitConstants.stockAlarmData?.positionDetail != "hide" &&
                    InitConstants.stockAlarmData?.positionDetail != null)
        ) {
            if (CustomerValues.isLogin()) {
                val alarmData = AddAlarmData()
                alarmData.ProductId = productItem.id
                alarmData.SubProductId = variantId
                addStockAlarmPresenter.addStockAlarm(alarmData)
            } else {
                if (!stockAlarmLoginMessageDisplayed) {
                    stockAlarmLoginMessageDisplayed = true
                    activity?.let {
                        Toasty.info(it, it.getString(R.string.must_login_to_this_feature)).show()
                    }
                }
                openLoginActivity()
            }
        }
    }

    /**
     * Styles only the first dialog's notify button. It removes the stroke, uses white text and
     * sets the background from the configured color after addSharp; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse. Without a color it gets a 2-pixel
     * stroke and keeps its current background.
     */
    private fun setupStockOutTagDataColor() {
        val color: String? = InitConstants.stockOutTagData?.color
        selectFirstVariantDialogBinding?.notifyMeButton?.strokeWidth = 0
        selectFirstVariantDialogBinding?.notifyMeButton?.setTextColor(Color.WHITE)
        color?.let {
            selectFirstVariantDialogBinding?.notifyMeButton?.setBackgroundColor(
                Color.parseColor(it.addSharp())
            )
        }
        if (color == null) {
            selectFirstVariantDialogBinding?.notifyMeButton?.strokeWidth = 2
        }
    }

    /**
     * Sets the binding root as content on every call before showing, so the same inflated view is
     * reused each time; numbers other than 1 and 2 do nothing.
     */
    private fun showBottomSheetDialog(dialogNumber: Int) {
        when (dialogNumber) {
            1 -> {
                selectFirstVariantDialogBinding?.root?.let {
                    selectFirstVariantDialog?.setContentView(it)
                    selectFirstVariantDialog?.show()
                }
            }
            2 -> {
                selectSecondVariantDialogBinding?.root?.let {
                    selectSecondVariantDialog?.setContentView(it)
                    selectSecondVariantDialog?.show()
                }
            }
        }
    }

    /**
     * The brand shows only when showProductBrand is true and the product has a brand. A null
     * setting leaves the brand views as they were; the title and small image are refreshed in both
     * dialogs.
     */
    private fun showMainProductInformation() {
        if (InitConstants.showProductBrand != null) {
            if (!productItem.brand.isNullOrEmpty() && InitConstants.showProductBrand == true) {
                selectFirstVariantDialogBinding?.productBrandTextView?.visibility = View.VISIBLE
                selectFirstVariantDialogBinding?.productBrandTextView?.text = productItem.brand

                selectSecondVariantDialogBinding?.productBrandTextView?.visibility = View.VISIBLE
                selectSecondVariantDialogBinding?.productBrandTextView?.text = productItem.brand
            } else {
                selectFirstVariantDialogBinding?.productBrandTextView?.visibility = View.GONE
                selectSecondVariantDialogBinding?.productBrandTextView?.visibility = View.GONE
            }
        }

        if (!productItem.title.isNullOrEmpty()) {
            selectFirstVariantDialogBinding?.productTitleTextView?.visibility = View.VISIBLE
            selectFirstVariantDialogBinding?.productTitleTextView?.text = productItem.title

            selectSecondVariantDialogBinding?.productTitleTextView?.visibility = View.VISIBLE
            selectSecondVariantDialogBinding?.productTitleTextView?.text = productItem.title
        } else {
            selectFirstVariantDialogBinding?.productTitleTextView?.visibility = View.GONE
            selectSecondVariantDialogBinding?.productTitleTextView?.visibility = View.GONE
        }

        loadImageFromUrl(
            productItem.image?.small,
            selectFirstVariantDialogBinding?.productImageView
        )
        loadImageFromUrl(
            productItem.image?.small,
            selectSecondVariantDialogBinding?.productImageView
        )
    }

    /**
     * Needs an attached activity; without one, no sheet appears. A null category becomes an empty
     * string.
     */
    fun showSimilarProducts(categoryId: String?) {
        hideKeyboard()

        val fm = activity?.supportFragmentManager
        fm?.let {
            val similarProductsDialogFragment =
                SimilarProductsBottomSheetFragment.newInstance(
                    categoryId ?: "",
                    this::seeAllSimilarProducts
                )
            similarProductsDialogFragment.show(it, "SimilarProductsBottomSheetFragment")
        }
    }

    /**
     * Replaces the local favorites table with the server list in a background coroutine. The
     * context is read inside the coroutine, so if the fragment has detached by then, the write is
     * skipped.
     */
    private fun updateFavoritesFromLocalDb(serverList: List<ProductItem>) {
        val mutableServerList = arrayListOf<FavoriteModel>()
        serverList.forEach {
            val item = it.toFavoriteModel()
            mutableServerList.add(item)
        }

        GlobalScope.launch {
            context?.let {
                AppDataBase.getInstance(it).favoriteDaoAccess()
                    .deleteAndInsert(mutableServerList)
            }
        }
    }

    /**
     * Writes the first choice and stock state into productItem for the row to show, then refreshes
     * that row. With a running-out threshold of 5, a stock of 3 shows running_out and a stock of 9
     * clears the text. The second choice is always cleared, so a new first choice shows no old
     * second choice.
     */
    private fun updateFirstVariantData(
        secondVariantVisibility: Int,
        variantName: String?,
        inStockStatus: Boolean,
        stockCount: Int
    ) {
        val productStockMessage: String
        if (inStockStatus) {
            productItem.selectedFirstVariantItem = variantName
            productItem.in_stock = true

            if (stockCount <= InitConstants.productRunningOutCount) {
                productStockMessage =
                    resources.getString(R.string.running_out)
                productItem.stockStatusText = productStockMessage
            } else {
                productItem.stockStatusText = null
            }
        } else {
            productStockMessage = resources.getString(R.string.out_stock)
            // A configured stock-out translation takes the place of the plain out_stock string.
            val stockOutMessage = if (Config.stockOutTagTranslation().isNullOrEmpty()) {
                productStockMessage
            } else {
                Config.stockOutTagTranslation()
            }

            productItem.selectedFirstVariantItem = variantName
            productItem.stockStatusText = stockOutMessage
            productItem.in_stock = false
        }
        productItem.selectedVariantStock = stockCount.toDouble()
        productItem.secondVariantVisibility = secondVariantVisibility
        productItem.selectedSecondVariantItem = null
        adapter.notifyItemChanged(favoritesAdapterItemPosition)
    }

    /**
     * A null sell price changes nothing. 0.0 recomputes from the product's own prices. Any other
     * value is used as both sell and buy price, with a null not-discounted price treated as 0.0,
     * which hides the discount row. Each applied case then redraws through setPrice.
     */
    private fun updatePriceForVariant(
        childPriceSell: Double?,
        childPriceNotDiscounted: Double?
    ) {
        childPriceSell?.let {
            if (childPriceSell == 0.0) {
                calculateProductSellPrice(
                    productItem.price_sell,
                    productItem.price_buy,
                    productItem.price_not_discounted
                )
            } else {
                calculateProductSellPrice(
                    childPriceSell,
                    childPriceSell,
                    childPriceNotDiscounted ?: 0.0
                )
            }
            setPrice()
        }
    }

    /**
     * Same stock rules as updateFirstVariantData, but it keeps the first choice and
     * secondVariantVisibility and sets only the second choice.
     */
    private fun updateSecondVariantData(
        variantItemName: String?,
        inStockStatus: Boolean,
        stockCount: Int
    ) {
        val stockOutMessage: String?
        if (inStockStatus) {
            productItem.selectedSecondVariantItem = variantItemName
            productItem.in_stock = true
            if (stockCount <= InitConstants.productRunningOutCount) {
                stockOutMessage =
                    resources.getString(R.string.running_out)
                productItem.stockStatusText = stockOutMessage
            } else {
                productItem.stockStatusText = null
            }
        } else {
            val stockStatusMessage = resources.getString(R.string.out_stock)
            stockOutMessage = if (Config.stockOutTagTranslation().isNullOrEmpty()) {
                stockStatusMessage
            } else {
                Config.stockOutTagTranslation()
            }
            productItem.selectedSecondVariantItem = variantItemName
            productItem.stockStatusText = stockOutMessage
            productItem.in_stock = false
        }
        productItem.selectedVariantStock = stockCount.toDouble()
        adapter.notifyItemChanged(favoritesAdapterItemPosition)
    }

    /**
     * For every error code except "CRE007", and only while running, the product detail screen
     * opens so the user can finish there.
     */
    override fun addToCartFailed(addCartData: AddCartData, message: String, errorCode: String) {
        hideLoading()
        Logger.d(TAG, "addToCartFailed :$message")
        if (isRunning && errorCode != "CRE007") {
            goProductDetail(addCartData.productId)
        }
    }

    /**
     * The cart count goes to other screens through RxBus; the context check only skips publishing
     * while detached.
     */
    override fun addToCartSuccess(
        addCartData: AddCartData,
        cartCount: Double,
        message: String,
        fromGoCart: Boolean
    ) {
        hideLoading()
        Logger.d(TAG, "addToCartSuccess    $message  cartCount :$cartCount")
        context?.let {
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(count = cartCount)))
        }
    }

    /**
     * The server reports no favorites: the list is emptied and the empty view is shown.
     */
    override fun emptyFavoriteList() {
        Logger.d(TAG, "emptyFavoriteList")
        adapter.emptyView.visibility = View.VISIBLE
        localeList.clear()
        adapter.notifyDataSetChanged()
        hideLoading()
    }

    /**
     * The snackbar uses mContext, which onAttach sets, so this callback expects the fragment to
     * have been attached.
     */
    override fun favoriteListLoadFailed(errorInfo: String) {
        adapter.emptyView.visibility = View.VISIBLE
        hideLoading()
        Logger.d(TAG, "favoriteListLoadFailed $errorInfo")
        val snackbar: Snackbar =
            Snackbar.make(binding.clContainer, errorInfo, Snackbar.LENGTH_LONG)
        val color = ContextCompat.getColor(mContext, R.color.md_red_800)
        snackbar.view.setBackgroundColor(color)
        snackbar.show()
    }

    /**
     * Drops any half-built first-variant adapter, replaces the rows and shows the search view only
     * when there are rows. The selection list is then sized to the filtered count, and the
     * database copy is refreshed.
     */
    override fun favoriteListReady(favoriteList: List<ProductItem>) {
        selectVariantAdapter = null
        adapter.emptyView.visibility = View.VISIBLE
        hideLoading()
        Logger.d(TAG, "favoriteListReady , $favoriteList")
        localeList.clear()
        localeList.addAll(favoriteList)
        adapter.notifyDataSetChanged()

        if (isFirstWork) {
            isFirstWork = false
            context?.let {
                FirebaseAnalytics.getInstance(it)
                    .logEvent("favoriler_hazir", null)
            }
        }

        if (favoriteList.isEmpty()) {
            binding.productItemSearchView.visibility = View.GONE
        } else {
            binding.productItemSearchView.visibility = View.VISIBLE
            setDefaultValue(adapter.productItemFiltered.size)
        }

        updateFavoritesFromLocalDb(favoriteList)

    }

    /**
     * Only a change to logged in, while visible, reloads; a change to logged out is ignored here.
     */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        if (isLogin && isVisible) {
            Logger.d(TAG, "login status değişti ve favoriler görünür. run çalışacak.")
            run()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Order matters: setViews creates the dialogs that setListeners needs, and the presenters must
     * exist before run calls presenter.getFavoriteListService.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_favorites, container, false)

        favoriteViewModel = ViewModelProvider(this).get(FavoriteViewModel::class.java)
        AnalyticsFunctions.screen("favoriler")
        InsiderAnalyticFunctions.favoritesPageVisited()

        setViews()

        addStockAlarmPresenter = AddStockAlarmRepository(this)
        presenter = FavoritesPresenter(this)
        userLogoutPresenter = UserLogoutRepository(this)

        run()
        setRxListeners()
        setListeners()
        binding.loginButton.setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())

        return setChildFragmentView(binding.root)
    }

    /**
     * Session error codes MOB001 and MOB002 show a warning and then start logout;
     * userLogoutSuccess then opens the login screen.
     */
    override fun onErrorWithCode(errorView: ErrorCodes) {
        super.onErrorWithCode(errorView)
        when (errorView) {
            ErrorCodes.MOB001, ErrorCodes.MOB002 -> {
                context?.let {
                    Toasty.warning(
                        it,
                        getString(R.string.session_expired_login_again),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
                userLogoutPresenter.LogoutService()
            }
            else -> {}
        }
    }

    /**
     * Reloads every time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Logger.d(TAG, "onHiddenChanged : $hidden")
        if (!hidden) {
            run()
        }
    }

    override fun reloadIfNeedAfterComingFromPauseState() {
        super.reloadIfNeedAfterComingFromPauseState()
        run()
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
        hideLoading()
        context?.let {
            Toasty.warning(it, message).show()
        }
        Logger.d(TAG, "removeFavoriteFailed $message")
    }

    /**
     * Tells other screens through RxBus that this product is no longer a favorite.
     */
    override fun removeFavoriteSuccess(
        favoriteData: FavoriteData,
        message: String,
        productItem: ProductItem
    ) {
        hideLoading()
        Logger.d(TAG, "removeFavoriteSuccess $message")
        RxBus.publish(Events.FavoriteState(productItem.id, false))
    }

    /**
     * A blank server message is replaced with the check-connection text.
     */
    override fun stockAlarmCreatedFailed(message: String) {
        var showMessage = message
        if (message.isBlank()) {
            showMessage = getString(R.string.check_connection_try_again)
        }
        context?.let {
            Toasty.error(it, showMessage).show()
        }
    }

    override fun stockAlarmCreatedSuccess(message: String) {
        context?.let {
            Toasty.success(
                it,
                it.getString(R.string.success_message_add_stock_alarm)
            ).show()
        }
    }

    override fun userLogoutFailed(message: String) {
        Logger.d(TAG, "userLogoutFailed çıkış yapılamadı.")
        context?.let {
            Toasty.warning(
                it,
                getString(R.string.session_expired_login_again),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Opens login only while running, so a logout that finishes in the background does not start
     * it.
     */
    override fun userLogoutSuccess(message: String) {
        Logger.d(TAG, "userLogoutSuccess Login ekranı başlatılacak")
        if (isRunning) {
            goLogin()
        }
    }

    /**
     * Left empty; loading here is driven by showLoadingWithVisibleContent and hideLoading.
     */
    override fun hideProgress() {}

    override fun showProgress() {}

    override fun showProgressWithContent() {}

    /**
     * Variant-choice state for one row. Keeping the first dialog's adapter lets the row's earlier
     * highlight come back when the dialog is reopened. variantId defaults to an empty string here,
     * but setDefaultValue sets it to null.
     */
    class SelectedVariant {
        var selectVariantAdapter: SelectVariantAdapter? = null
        var variant1Selected = false
        var variant2Selected = false
        var variantId: String? = ""
    }

}
