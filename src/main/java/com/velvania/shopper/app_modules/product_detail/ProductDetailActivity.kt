/*
 * Drives the product detail screen. onCreate reads the intent extras, wires the buttons and asks
 * ProductDetailPresenter to load the product, and the answer arrives through the callback
 * overrides. loadProductSuccess stores the product and filter list and fills the binding, images,
 * title rows, quantity, variants and personalization, then calls showPriceAndStock. A variant
 * choice or a personalization price change runs showPriceAndStock again. The shared fields
 * firstVariant, secondVariant, count and personalizationPrice feed the price display, addToCart,
 * favourites and both alarms. Every action returns early until product is loaded, and most actions
 * send a logged-out customer to login first.
 */
package com.velvania.shopper.app_modules.product_detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.alarm.AddStockAlarmCallback
import com.velvania.shopper.app_modules.alarm.AddStockAlarmRepository
import com.velvania.shopper.app_modules.base.BaseActivity
import com.velvania.shopper.app_modules.favorite.SelectVariantAdapter
import com.velvania.shopper.app_modules.product_comment.CommentListFragment
import com.velvania.shopper.app_modules.product_detail.slidable.ProductAllFeaturesFragment
import com.velvania.shopper.app_modules.product_detail.slidable.ProductDescriptionFragment
import com.velvania.shopper.app_modules.product_detail.slidable.ProductInstallmentListFragment
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.databinding.ActivityProductDetailBinding
import com.velvania.shopper.databinding.FragmentAddPriceAlarmBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.VariantItem
import com.velvania.shopper.model.data.AddAlarmData
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.model.extension.toLastViewedProductsModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.AugmentedReality
import com.velvania.shopper.util.IntentHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.getDoubleFromString
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.getValueByKey
import com.velvania.shopper.util.preparePriceText
import com.velvania.shopper.util.productDecimalFormat
import com.velvania.shopper.util.toHtmlSpanned
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync

/**
 * The product detail screen: the product's images, title rows, price, stock, variants, quantity
 * and personalization, with add to cart, favourite, stock alarm, share, its features, description
 * and comments. Opened through intentData; from the cart it also gets the line's "cart_index",
 * "count" and, through IntentHelper, its personalization, so adding edits that line.
 */
class ProductDetailActivity : BaseActivity(), ProductDetailCallback, AddStockAlarmCallback {

    companion object {
        /**
         * Request code that links the image picker opened from a personalization row to
         * onActivityResult.
         */
        private const val PICK_IMAGE = 41

        /**
         * The intent that opens the product, or null for an id that names no product (blank or
         * "0").
         */
        fun intentData(context: Context, productId: String?, previousPage: String): Intent? {
            // Null, blank and "0" ids give null, for example "  " or "0", so callers must check
            // for null before startActivity.
            if (productId.isNullOrBlank() || productId == "0") return null
            return Intent(context, ProductDetailActivity::class.java).apply {
                putExtra("product_id", productId)
                putExtra("previous_page", previousPage)
            }
        }
    }

    /** Told the extra price of the chosen personalization options. */
    interface priceChangeListener {
        /**
         * The activity stores the value in personalizationPrice and redraws the price with it
         * added.
         */
        fun onPriceChanged(price: Double)
    }

    private val TAG = ProductDetailActivity::class.java.simpleName
    private lateinit var binding: ActivityProductDetailBinding
    private lateinit var presenter: ProductDetailPresenter
    private var productId = ""
    private var previousPage = PreviousPage.inApp
    /**
     * -1 means the screen is not editing a cart line. The value is passed into AddCartData, and
     * any other value makes addToCartSuccess close the screen.
     */
    private var cartIndex = -1
    /**
     * Null until loadProductSuccess, and every action method returns while it is null.
     */
    private var product: ProductItem? = null
    private var filterList: List<ProductDetailFilterItem>? = null
    private var firstVariant: VariantItem? = null
    /**
     * Reset to null each time a first-level variant is chosen, so it always belongs to the current
     * firstVariant.
     */
    private var secondVariant: VariantItem? = null
    /**
     * A value of 0.0 (no "count" extra) means not given, and loadProductSuccess replaces any value
     * at or below zero with a real quantity.
     */
    private var count = 0.0
    /**
     * Extra price of the chosen personalization options, added on top of the variant or product
     * price.
     */
    private var personalizationPrice = 0.0
    private var personalizationAdapter: PersonalizationAdapter? = null
    /**
     * The personalization row that opened the image picker, together with its adapter position;
     * onActivityResult reads both.
     */
    private var imageItem: PersonalizationItem? = null
    private var imagePosition = 0
    /**
     * Holds the running image uploads so onDestroy can dispose them.
     */
    private val uploads = CompositeDisposable()

    /**
     * Each getter looks the view up again inside the included price bar on every access.
     */
    private val priceSell: TextView get() = binding.priceBar.root.findViewById(R.id.price_sell)
    private val priceNotDiscounted: TextView get() = binding.priceBar.root.findViewById(R.id.price_not_discounted)
    private val addToCartButton: Button get() = binding.priceBar.root.findViewById(R.id.add_to_cart_material_button)
    private val notifyMeButton: Button get() = binding.priceBar.root.findViewById(R.id.notify_me_button)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail)
        productId = intent.getStringExtra("product_id") ?: ""
        previousPage = intent.getStringExtra("previous_page") ?: PreviousPage.inApp
        // Present only when opened from the cart; -1 otherwise.
        cartIndex = intent.getIntExtra("cart_index", -1)
        count = intent.getDoubleExtra("count", 0.0)
        binding.priceBarWithCount.root.visibility = View.GONE

        binding.backButton.setOnClickListener { onBackPressed() }
        binding.shareButtonOnToolbar.setOnClickListener { share() }
        binding.favoriteButtonOnToolbar.setOnClickListener { favoriteClicked() }
        addToCartButton.setOnClickListener { addToCart() }
        notifyMeButton.setOnClickListener { addStockAlarm() }
        binding.richBar.root.findViewById<View>(R.id.price_alarm_button).setOnClickListener { openPriceAlarm() }
        binding.minusButtonDetailTwo.setOnClickListener { changeCount(-1) }
        binding.plusButtonDetailTwo.setOnClickListener { changeCount(1) }
        binding.makeFirstComment.setOnClickListener { openComments() }
        binding.commentsLinearLayout.root.setOnClickListener { openComments() }
        // Does nothing until the product and its filter list are loaded.
        binding.buttonOpenFilter.setOnClickListener {
            filterList?.let { supportFragmentManager.addFragment(ProductAllFeaturesFragment.newInstance(it), "ProductAllFeaturesFragment") }
        }
        // Reuses the features button's handler.
        binding.viewMore.setOnClickListener { binding.buttonOpenFilter.performClick() }
        binding.buttonOpenDescription.setOnClickListener {
            // Opens the description fragment with the product detail and true; the document button
            // below opens the same fragment with document_info and false.
            supportFragmentManager.addFragment(ProductDescriptionFragment.newInstance(product?.detail ?: "", true), "ProductDescriptionFragment")
        }
        binding.buttonOpenDocument.setOnClickListener {
            supportFragmentManager.addFragment(ProductDescriptionFragment.newInstance(product?.document_info ?: "", false), "ProductDescriptionFragment")
        }
        binding.buttonOpenPaymentMethods.setOnClickListener {
            product?.let { supportFragmentManager.addFragment(ProductInstallmentListFragment.newInstance(it), "ProductInstallmentListFragment") }
        }
        binding.tryInYourRoom.setOnClickListener {
            // The container holding this button is shown only for ids listed in
            // AugmentedReality.productIds.
            startActivity(Intent(this, ProductObjeActivity::class.java).putExtra("product_id", productId))
        }

        // The activity is the presenter's callback; loadProduct answers through
        // loadProductSuccess, loadProductNullData, loadProductFailed or loadProductError.
        presenter = ProductDetailPresenter(this)
        presenter.loadProduct(productId)
    }

    override fun loadProductSuccess(product: ProductItem, productDetailFilterList: List<ProductDetailFilterItem>?) {
        this.product = product
        filterList = productDetailFilterList
        binding.emptyLayout.visibility = View.GONE
        binding.allScreen.visibility = View.VISIBLE

        // These flags are set on the product before it is bound, so the layout can read them.
        product.featuresContainerActive = !productDetailFilterList.isNullOrEmpty()
        product.openProductDescriptionButtonActive = !product.detail.isNullOrBlank()
        product.openProductDocumentButtonActive = !product.document_info.isNullOrBlank()
        product.openCommentsButtonActive = true
        // The payment methods button turns on when there are card installments or either
        // alternative price is above zero.
        product.openPaymentMethodsButtonActive = !product.credit_card_installments.isNullOrEmpty() ||
                product.price_money_order > 0.0 || product.price_credit_cart > 0.0
        binding.data = product
        // Applies the binding now rather than on the next frame.
        binding.executePendingBindings()

        setTitleBar(product)
        // Uses image_list when it has items, else the single image, else an empty list. With no
        // images at all, the pager and indicator get zero pages.
        val images = product.image_list?.takeIf { it.isNotEmpty() } ?: listOfNotNull(product.image)
        binding.viewPager.adapter = ImagePagerAdapter(images, ImagePagerAdapter.ImageTypeByPlace.Detail, {}, {})
        binding.pagerIndicator.count = images.size
        binding.recyclerViewProductFilter.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewProductFilter.adapter = ProductDetailFilterAdapter(productDetailFilterList ?: ArrayList())
        setFavoriteIcon(product.favoriteActive)
        // With comments the button shows their score and count instead of asking for the first.
        if ((product.comment_count.toIntOrNull() ?: 0) > 0) {
            binding.makeFirstComment.text = "${getString(R.string.comment_score)}: ${product.comment_rank} (${product.comment_count})"
        }
        // Ids are compared as strings because the AR list holds non-string ids.
        binding.tryInRoomContainer.visibility =
            if (AugmentedReality.productIds.any { it.id?.toString() == product.id }) View.VISIBLE else View.GONE

        // Example: with no count extra and min_order_count 2.5, count becomes 2.5; with
        // min_order_count 0 it becomes 1.0. A positive count from the cart is kept.
        if (count <= 0.0) count = if (product.min_order_count > 0.0) product.min_order_count else 1.0
        binding.selectProductQuantityCustomizationContainerTwo.visibility = View.VISIBLE
        binding.productQuantityTextViewDetail.text = count.productDecimalFormat()

        // Variants and personalization must be set up before showPriceAndStock, which reads the
        // chosen variant and personalizationPrice.
        setVariants(product)
        setPersonalization(product)
        showPriceAndStock()
        // Reads priceSell after showPriceAndStock has filled it, so analytics gets the formatted
        // displayed price.
        AnalyticsFunctions.productDetail(AnalyticsFunctions.ProductDetailAnalyticData(product.title, product.id,
            priceSell.text.toString(), product.has_variant ?: "0", product.is_discount_active ?: "0", previousPage,
            product.brand, product.price_sell.addVat(product.vat)))

        // The row that the profile's and the basket's last-viewed lists read.
        val database = AppDataBase.getInstance(applicationContext)
        // Runs the database write off the main thread.
        doAsync { database.lastViewedProductsDaoAccess().insertOrUpdate(product.toLastViewedProductsModel()) }
    }

    override fun loadProductNullData() {
        showEmpty(getString(R.string.product_not_found_may_be_deleted))
    }

    override fun loadProductFailed(message: String) {
        // A blank server message falls back to the not-found text.
        showEmpty(message.ifBlank { getString(R.string.product_not_found_may_be_deleted) })
    }

    override fun loadProductError(message: String) {
        showEmpty(getString(R.string.check_connection_try_again))
        // The user sees a generic connection message; the real error is only logged.
        Logger.c(TAG, "ürün yüklenemedi : $message")
    }

    /**
     * hideProgress checks emptyLayout, so the content stays hidden after this runs.
     */
    private fun showEmpty(message: String) {
        binding.allScreen.visibility = View.GONE
        binding.priceBarContainer.visibility = View.GONE
        binding.emptyLayout.visibility = View.VISIBLE
        binding.emptyLayout.findViewById<TextView>(R.id.empty_text).text = message
    }

    /** One row per title bar setting: its html with $key as the product's value of displayKey. */
    private fun setTitleBar(product: ProductItem) {
        // Clears earlier rows so a second call does not duplicate them.
        binding.productTitleBar.removeAllViews()
        com.velvania.shopper.InitConstants.productDetailTitleBarDataList.forEach { bar ->
            val html = bar.body?.getLocaleValueWithDefault() ?: return@forEach
            // Without a displayKey the product title is used. Example: a body of "<b>$key</b>"
            // shows the title in bold.
            val value = product.getValueByKey(bar.displayKey ?: "title")
            val row = LayoutInflater.from(this).inflate(R.layout.item_product_detail_title_bar, binding.productTitleBar, false)
            // The \$ escape makes Kotlin keep the literal text $key to replace. trim drops leading
            // and trailing whitespace left by the html conversion.
            row.findViewById<TextView>(R.id.title).text = html.replace("\$key", value).toHtmlSpanned().trim()
            binding.productTitleBar.addView(row)
        }
    }

    private fun setVariants(product: ProductItem) {
        val variants = product.variants
        // has_variant must be exactly "1" and the list non-empty, otherwise both variant rows are
        // hidden and chosenVariant stays null.
        if (product.has_variant != "1" || variants.isNullOrEmpty()) {
            binding.feature1Container.visibility = View.GONE
            binding.feature2Container.visibility = View.GONE
            return
        }
        binding.feature1Container.visibility = View.VISIBLE
        binding.feature1Title.text = product.variant_feature1_title ?: ""
        binding.feature1Recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // The first-level list starts with the product's preselected label; a tap goes to
        // firstVariantSelected.
        binding.feature1Recyclerview.adapter = SelectVariantAdapter(product.variant_feature1_selected ?: "", variants) {
            firstVariantSelected(it)
        }
    }

    /**
     * A new first choice drops any second choice and rebuilds the second list from the new
     * variant's children.
     */
    private fun firstVariantSelected(variant: VariantItem) {
        firstVariant = variant
        secondVariant = null
        binding.selectSize.text = variant.type ?: ""
        val children = variant.secondLevel
        if (children.isNullOrEmpty()) {
            binding.feature2Container.visibility = View.GONE
        } else {
            binding.feature2Container.visibility = View.VISIBLE
            binding.feature2Title.text = product?.variant_feature2_title ?: ""
            // The second label goes back to the select prompt until a child is tapped.
            binding.selectSize2.text = getString(R.string.select)
            binding.feature2Recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.feature2Recyclerview.adapter = FeatureSecondListAdapter(product?.variant_feature2_selected ?: "", children) {
                secondVariantSelected(it)
            }
        }
        showPriceAndStock()
    }

    /**
     * Only reachable from the second-level adapter, so firstVariant is already set.
     */
    private fun secondVariantSelected(variant: VariantItem) {
        secondVariant = variant
        binding.selectSize2.text = variant.type ?: ""
        showPriceAndStock()
    }

    /** The variant the cart gets: the second level when the first has one, else the first. */
    private fun chosenVariant(): VariantItem? =
        if (firstVariant?.secondLevel.isNullOrEmpty()) firstVariant else secondVariant

    /** The children of a real second level; a child without a type only carries its parent's stock. */
    private val VariantItem.secondLevel
        get() = children?.takeUnless { it.firstOrNull()?.type.isNullOrEmpty() || it.first().type_id == "0" }

    private fun setPersonalization(product: ProductItem) {
        val items = product.personalization
        // Hidden when personalization is off or the product has no options; personalizationAdapter
        // then stays null and addToCart sends no personalization.
        if (!product.is_personalization_active || items.isNullOrEmpty()) {
            binding.personalizationLayout.visibility = View.GONE
            return
        }
        // Editing a cart line starts from the values it was added with.
        val saved = IntentHelper.getObjectForKey("personalization_data") as? List<*>
        // The saved values are applied only when coming from the cart. An option matches on both
        // index and name, and a saved value with no match is dropped.
        if (previousPage == PreviousPage.cart && saved != null) {
            saved.filterIsInstance<PersonalizationItem>().forEach { old ->
                items.firstOrNull { it.index == old.index && it.name == old.name }?.value = old.value
            }
        }
        binding.personalizationLayout.visibility = View.VISIBLE
        binding.personalizationRecyclerview.layoutManager = LinearLayoutManager(this)
        // The ArrayList copies the list but keeps the same item objects, so values restored above
        // and set after upload are the ones the adapter shows. An image option records its item
        // and position, then opens the system picker for images.
        personalizationAdapter = PersonalizationAdapter(ArrayList(items)) { item, position ->
            imageItem = item
            imagePosition = position
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE)
        }.also { adapter ->
            adapter.priceChangeListener = object : priceChangeListener {
                // Each change redraws the price with the new personalization total.
                override fun onPriceChanged(price: Double) {
                    personalizationPrice = price
                    showPriceAndStock()
                }
            }
        }
        binding.personalizationRecyclerview.adapter = personalizationAdapter
    }

    /** The picked image goes to the shop; its address becomes the option's value. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        val item = imageItem
        // Ignores other request codes, a cancelled pick, a missing uri or no pending option.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || uri == null || item == null) return
        // Takes the text after the last slash of the uri's last segment and uses it only if it has
        // a dot. Example: "primary:Pictures/cat.jpg" gives "cat.jpg", and a segment without a dot
        // gives "personalization.png".
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.contains('.') } ?: "personalization.png"
        // A file with the same name in the cache is overwritten.
        val file = java.io.File(cacheDir, name)
        // If the stream cannot be opened, nothing is uploaded.
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
        // Captured now, because another pick could change imagePosition before the upload ends.
        val position = imagePosition
        // Uploads on the io scheduler and handles the result on the main thread.
        uploads.add(PersonalizationRepository().uploadImage(productId, "", file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.status == 1) {
                    // Status 1 counts as success; the first returned image becomes the option's
                    // value, or null if none came back.
                    item.value = response.images.firstOrNull()
                    personalizationAdapter?.notifyItemChanged(position)
                } else {
                    Toast.makeText(this, response.statusText ?: getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(this, getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show()
            }))
    }

    override fun onDestroy() {
        // Disposes pending uploads so their callbacks do not touch a destroyed activity.
        uploads.clear()
        super.onDestroy()
    }

    private fun showPriceAndStock() {
        val product = product ?: return
        // When the first variant has a second level but no child is picked yet, the first
        // variant's price and stock are used.
        val variant = chosenVariant() ?: firstVariant
        val withVat = product.display_vat == "1"
        // A variant price counts only when above zero. Example: variant price 0, price_sell 100
        // and personalization 15 give 115.
        val price = (variant?.price?.takeIf { it > 0.0 } ?: product.price_sell) + personalizationPrice
        val oldPrice = variant?.price_not_discounted?.takeIf { it > 0.0 } ?: product.price_not_discounted
        priceSell.text = preparePriceText(if (withVat) price.addVat(product.vat) else price, product.target_currency, !withVat, this)
        // Both values are compared before VAT, and price includes personalization. Example: old
        // 120 against 115 shows the struck price, but with personalization 25 (price 125) it is
        // hidden.
        if (oldPrice > price) {
            priceNotDiscounted.visibility = View.VISIBLE
            priceNotDiscounted.text = preparePriceText(if (withVat) oldPrice.addVat(product.vat) else oldPrice,
                product.target_currency, !withVat, this)
            priceNotDiscounted.paintFlags = priceNotDiscounted.paintFlags or android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            priceNotDiscounted.visibility = View.GONE
        }

        // Depends only on configuration, but is set again on every call.
        binding.richBar.root.findViewById<View>(R.id.price_alarm_button).visibility =
            if (Config.priceAlarmTagDetailPosition() != TagPosition.hide) View.VISIBLE else View.GONE

        // Before a variant is chosen the product's own stock counts.
        val inStock = variant?.in_stock ?: product.in_stock
        // Variant stock is converted to Double to match the product's stock.
        val stock = variant?.stock?.toDouble() ?: product.stock
        if (inStock) {
            binding.stock.visibility = View.GONE
            binding.stockCount.visibility = View.VISIBLE
            binding.stockCount.text = getString(R.string.physical_stock, stock.productDecimalFormat())
            addToCartButton.visibility = View.VISIBLE
            notifyMeButton.visibility = View.GONE
        } else {
            binding.stock.visibility = View.VISIBLE
            // A configured out-of-stock label takes priority over the app's string.
            binding.stock.text = Config.stockOutTagTranslation().ifEmpty { getString(R.string.out_stock) }
            binding.stockCount.visibility = View.GONE
            addToCartButton.visibility = View.GONE
            // The alarm is offered where the settings place a stock alarm on the detail.
            if (Config.stockAlarmTagDetailPosition() != TagPosition.hide) {
                // Shown instead of add to cart only when the settings place a stock alarm on the
                // detail.
                notifyMeButton.visibility = View.VISIBLE
                notifyMeButton.text = getString(R.string.notify_me_when_in_stock)
            } else {
                notifyMeButton.visibility = View.GONE
            }
        }
    }

    /**
     * The step is stock_increment (or 1), clamped to the minimum order and, when max_order_count
     * is above zero, to the maximum. Example: increment 0.5, min 1, max 3: minus from 1 stays at
     * 1, and plus from 3 stays at 3.
     */
    private fun changeCount(step: Int) {
        val product = product ?: return
        val increment = if (product.stock_increment > 0.0) product.stock_increment else 1.0
        val min = if (product.min_order_count > 0.0) product.min_order_count else 1.0
        var next = count + step * increment
        if (next < min) next = min
        if (product.max_order_count > 0.0 && next > product.max_order_count) next = product.max_order_count
        count = next
        binding.productQuantityTextViewDetail.text = count.productDecimalFormat()
    }

    private fun addToCart() {
        val product = product ?: return
        // goLoginActivity is called with true before any cart request.
        if (!CustomerValues.isLogin) {
            goLoginActivity(true)
            return
        }
        val variant = chosenVariant()
        // A product with variants needs a full choice. The toast names the first feature title
        // when nothing is picked, otherwise the second.
        if (product.has_variant == "1" && !product.variants.isNullOrEmpty() && variant == null) {
            Toast.makeText(this, getString(R.string.select) + " " +
                    ((if (firstVariant == null) product.variant_feature1_title else product.variant_feature2_title) ?: ""),
                Toast.LENGTH_SHORT).show()
            return
        }
        val personalization = personalizationAdapter
        // Stops without a message here when the adapter's options check fails.
        if (personalization != null && !PersonalizationAdapter.isAllOptionsOk()) return
        // Without personalization the type is empty and an empty JSONObject is sent.
        presenter.addToCart(
            AddCartData(
                product.id,
                variant?.variant_id ?: "",
                count,
                cartIndex,
                "urun_detay",
                product,
                if (personalization != null) "personalization" else "",
                personalization?.personalizationJSONArray ?: org.json.JSONObject()
            )
        )
    }

    /**
     * The sub-product is the chosen variant, else the first variant, else empty. CurrentPrice is
     * price_sell without VAT, unlike the price alarm.
     */
    private fun addStockAlarm() {
        val product = product ?: return
        if (!CustomerValues.isLogin) {
            goLoginActivity(true)
            return
        }
        AddStockAlarmRepository(this).addStockAlarm(AddAlarmData().also {
            it.ProductId = product.id
            it.SubProductId = chosenVariant()?.variant_id ?: firstVariant?.variant_id ?: ""
            it.CurrentPrice = product.price_sell
            it.Currency = product.target_currency
        })
    }

    /** The price alarm form: the price to wait for (below the current one) and for how many days. */
    private fun openPriceAlarm() {
        val product = product ?: return
        if (!CustomerValues.isLogin) {
            goLoginActivity(true)
            return
        }
        val dialog = BottomSheetDialog(this)
        val form = FragmentAddPriceAlarmBinding.inflate(layoutInflater)
        val withVat = product.display_vat == "1"
        // When display_vat is "1" the current price includes VAT, and VatIncluded below reports
        // that.
        val current = if (withVat) product.price_sell.addVat(product.vat) else product.price_sell
        form.currentPriceEdit.text = preparePriceText(current, product.target_currency, !withVat, this)
        form.alarmPriceEditClear.setOnClickListener { form.alarmPriceEdit.setText("") }
        form.alarmDayEditClear.setOnClickListener { form.alarmDayEdit.setText("") }
        form.buttonCancelAlarm.setOnClickListener { dialog.dismiss() }
        form.buttonSaveAlarm.setOnClickListener {
            // A blank field becomes 0.0.
            val price = form.alarmPriceEdit.text?.toString()?.takeIf { it.isNotBlank() }?.let { getDoubleFromString(it) } ?: 0.0
            val days = form.alarmDayEdit.text?.toString()?.toIntOrNull() ?: 0
            // A price or day count that is zero, negative or unparseable shows the fill-all-fields
            // toast and leaves the sheet open.
            if (price <= 0.0 || days <= 0) {
                Toast.makeText(this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            InsiderAnalyticFunctions.priceAlertButtonClick(product.id, days.toDouble(), price, true)
            // The result is reported through the AddStockAlarmCallback methods of this activity.
            AddStockAlarmRepository(this).addStockAlarm(AddAlarmData().also {
                it.ProductId = product.id
                it.SubProductId = chosenVariant()?.variant_id ?: ""
                it.CurrentPrice = current
                it.Currency = product.target_currency
                it.VatIncluded = if (withVat) "1" else "0"
                it.AlarmPrice = price
                it.AlarmDay = days
            })
            // Closed right after the request starts, before its result is known.
            dialog.dismiss()
        }
        dialog.setContentView(form.root)
        dialog.show()
    }

    /**
     * Adds or removes depending on favoriteActive, which only the success callbacks change.
     */
    private fun favoriteClicked() {
        val product = product ?: return
        if (!CustomerValues.isLogin) {
            goLoginActivity(true)
            return
        }
        val data = FavoriteData(product.id, chosenVariant()?.variant_id ?: "", product.title)
        if (product.favoriteActive) presenter.removeFavorite(data) else presenter.addFavorite(data)
    }

    private fun setFavoriteIcon(favorite: Boolean) {
        binding.richBar.setFavorite(favorite)
        binding.favoriteButtonOnToolbar.setImageResource(if (favorite) R.drawable.ic_heart_24 else R.drawable.ic_heart_outline_24)
    }

    private fun openComments() {
        product?.let { supportFragmentManager.addFragment(CommentListFragment.newInstance(it), "CommentListFragment") }
    }

    /**
     * With a blank url the shared text is just the title.
     */
    private fun share() {
        val product = product ?: return
        val url = product.url ?: ""
        AnalyticsFunctions.shareProduct(AnalyticsFunctions.ShareProductAnalyticData(product.id, product.title, url))
        startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, product.title)
            putExtra(Intent.EXTRA_TEXT, if (url.isBlank()) product.title else "${product.title}\n$url")
        }, product.title))
    }

    /**
     * Publishes the new cart count on RxBus so other screens can update. Analytics gets the price
     * with VAT and the sent count.
     */
    override fun addToCartSuccess(data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean) {
        Toast.makeText(this, message.ifBlank { getString(R.string.successful) }, Toast.LENGTH_SHORT).show()
        RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, willShowGoCartDialog)))
        data.product?.let {
            InsiderAnalyticFunctions.itemAddedToCart(InsiderAnalyticFunctions.InsiderProductAnalyticData(it.id, it.title,
                it.category_name ?: "", it.image?.small ?: "", it.price_sell.addVat(it.vat), it.currency ?: "", data.count))
        }
        // A cart line opened for editing is done once it is saved.
        if (cartIndex != -1) finish()
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {
        Toast.makeText(this, message.ifBlank { getString(R.string.check_connection_try_again) }, Toast.LENGTH_SHORT).show()
    }

    /**
     * The FavoriteState event lets other lists update this product's heart.
     */
    override fun addFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
        product?.favoriteActive = true
        setFavoriteIcon(true)
        RxBus.publish(Events.FavoriteState(data.ProductId, true))
    }

    override fun addFavoriteFailed(data: FavoriteData, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun removeFavoriteSuccess(data: FavoriteData, message: String, item: ProductItem) {
        product?.favoriteActive = false
        setFavoriteIcon(false)
        RxBus.publish(Events.FavoriteState(data.ProductId, false))
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun stockAlarmCreatedSuccess(message: String) {
        Toast.makeText(this, message.ifBlank { getString(R.string.success_message_add_stock_alarm) }, Toast.LENGTH_SHORT).show()
    }

    override fun stockAlarmCreatedFailed(message: String) {
        Toast.makeText(this, message.ifBlank { getString(R.string.check_connection_try_again) }, Toast.LENGTH_SHORT).show()
    }

    /**
     * INVISIBLE keeps the layout's space while loading.
     */
    override fun showProgress() {
        binding.allScreen.visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        // Keeps the content hidden if showEmpty ran, and re-enables the cart button that
        // showProgressWithContent disabled.
        binding.allScreen.visibility = if (binding.emptyLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        addToCartButton.isEnabled = true
    }

    override fun showProgressWithContent() {
        addToCartButton.isEnabled = false
    }
}
