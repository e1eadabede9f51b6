/*
 * Binds each product to a gallery card with a swipeable image pager, title, rating, tags, prices
 * and add-to-cart controls. convert reads the row's images from pList at productList's index, then
 * applies tags and prices in a fixed order in which later steps can hide what earlier ones showed.
 * Tag visibility and placement come from Config positions, InitConstants settings and product
 * flags, and setPositionOfTag rewrites the card's constraints to place each tag. Text sizes and
 * the image ratio live in one shared size object that setColumn refills. The companion's
 * onFavoriteClick handles a favourite tap, using per-bind flag refs to block repeat taps while a
 * request runs.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.content.res.ColorStateList
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.rd.PageIndicatorView
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.AddFavoriteRepository
import com.velvania.shopper.app_modules.favorite.RemoveFavoriteCallback
import com.velvania.shopper.app_modules.favorite.RemoveFavoriteRepository
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.model.extension.toFavoriteModel
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.util.*
import com.velvania.shopper.util.extensions.*

import es.dmoral.toasty.Toasty

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Rows are bound from productList, while pList holds each product's images at the same index, so
 * the two lists must stay aligned. showRelatedProducts receives a product's related ids and count
 * when its related-products tag is tapped.
 */
class ProductGalleryAdapter(private val productList: ArrayList<ProductItem>,
                            private val pList: ArrayList<List<ProductImageItem>>,
                            private val showRelatedProducts: (relatedProductsIds: String, relatedProductsCount: String) -> Unit)

    : BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_product_gallery_vertical, productList) {

    private val TAG = ProductGalleryAdapter::class.java.simpleName

    /**
     * Shared by every row: setColumn refills the column-dependent text sizes, and convert
     * overwrites ratio on each bind, so a change here affects every row bound afterwards.
     */
    private var size: ProductListViewSizes
    /**
     * viewPager, pagerAdapter and dotIndicator point at the views of the row bound most recently,
     * because convert reassigns them before setupViewPager uses them.
     */
    private var viewPager: ViewPager2? = null
    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Both prices are recomputed in every convert call before the credit card and free-shipping
     * steps read priceSellD, so no value from an earlier row is used.
     */
    private var priceSellD = 0.0 //fiyat + kdv
    private var priceNotDiscountedD = 0.0 //indirimsiz fiyat + kdv
    private var dotIndicator: PageIndicatorView? = null
    private var indicatorPiece = 3
    /**
     * Set on each bind. It is true when the product's display_vat is "1" or when the running app
     * is the one checked in convert. It decides whether the sale price is VAT-added and whether
     * preparePriceText is told to leave VAT out.
     */
    private var displayVat = false

    init {
        size = ProductListViewSizes()
    }

    /**
     * Steps the quantity stored on the product itself, so the chosen amount survives rebinding of
     * the same item. The first call seeds it with min_order_count. Plus adds stock_increment while
     * the count is below the smaller of max_order_count and stock. Minus subtracts it while the
     * count is above the minimum from getMinOrderCountWithSettings. Example: min 1.0, increment
     * 0.5, max 10, stock 4: plus gives 1.5, minus then gives 1.0, and a further minus leaves 1.0.
     * The count is formatted by productDecimalFormat, or is empty when null.
     */
    private fun countCalculate(isPlus: Boolean, item: ProductItem): String {
        if (item.productCount == null) {
            item.productCount = item.min_order_count //ilk giriste min order count
        }

        val currentProductCount = item.productCount
        val minOrderCount = getMinOrderCountWithSettings(item)
        val stockIncrement = item.stock_increment

        Logger.d(TAG, "currentProductCount : $currentProductCount " + ", minOrderCount : $minOrderCount " + ", stockIncrement : $stockIncrement")

        if (isPlus) {
            val maxOrderCount = if (item.max_order_count < item.stock) item.max_order_count else item.stock
            if ((item.productCount ?: 0.0) < maxOrderCount) {
                item.productCount = ((item.productCount ?: 0.0) + item.stock_increment).toFixed(2)
            }
        } else {
            if ((item.productCount ?: 0.0) > 0 && (item.productCount ?: 0.0) > getMinOrderCountWithSettings(item)) {
                item.productCount = ((item.productCount ?: 0.0) - item.stock_increment).toFixed(2)
            }
        }

        return item.productCount?.let { productDecimalFormat(it) } ?: ""
    }

    /**
     * Maps a relation tag from "s1" to "s10" to the product field of the same name and reports
     * whether that field equals "1". Any other tag, an empty one included, yields false, which
     * hides the tag.
     */
    private fun mobileSTagVisibility(product: ProductItem, relationTag: String): Boolean {
        return when (relationTag) {
            "s1" -> product.s1 == "1"
            "s2" -> product.s2 == "1"
            "s3" -> product.s3 == "1"
            "s4" -> product.s4 == "1"
            "s5" -> product.s5 == "1"
            "s6" -> product.s6 == "1"
            "s7" -> product.s7 == "1"
            "s8" -> product.s8 == "1"
            "s9" -> product.s9 == "1"
            "s10" -> product.s10 == "1"
            else -> false
        }
    }

    /**
     * Anchors a tag view in four steps: it copies the container's current constraints, connects
     * the view to a corner of the image pager or centres it in a tag container, applies the set
     * back, and makes the view visible first. Any position not listed, TagPosition.hide included,
     * turns the view GONE instead.
     */
    private fun setPositionOfTag(position: TagPosition, childView: View, constraintLayout: ConstraintLayout) {
        childView.visibility = View.VISIBLE;
        val set = ConstraintSet()
        set.clone(constraintLayout)
        when (position) {
            TagPosition.right_top -> {
                set.connect(childView.id, ConstraintSet.RIGHT, R.id.view_pager, ConstraintSet.RIGHT)
                set.connect(childView.id, ConstraintSet.TOP, R.id.view_pager, ConstraintSet.TOP)
            }
            TagPosition.left_top -> {
                set.connect(childView.id, ConstraintSet.TOP, R.id.view_pager, ConstraintSet.TOP)
                set.connect(childView.id, ConstraintSet.LEFT, R.id.view_pager, ConstraintSet.LEFT)
            }
            TagPosition.left_bottom -> {
                set.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                set.connect(childView.id, ConstraintSet.LEFT, R.id.view_pager, ConstraintSet.LEFT)
            }
            TagPosition.right_bottom -> {
                set.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                set.connect(childView.id, ConstraintSet.RIGHT, R.id.view_pager, ConstraintSet.RIGHT)
            }
            // The two bottom positions set only start and end, which centres the tag horizontally
            // in its tag container. The layout's own constraints decide the vertical placement.
            TagPosition.bottom_top -> {
                set.connect(childView.id, ConstraintSet.START, R.id.first_tag_container, ConstraintSet.START)
                set.connect(childView.id, ConstraintSet.END, R.id.first_tag_container, ConstraintSet.END)
            }
            TagPosition.bottom_bottom -> {
                set.connect(childView.id, ConstraintSet.START, R.id.second_tag_container, ConstraintSet.START)
                set.connect(childView.id, ConstraintSet.END, R.id.second_tag_container, ConstraintSet.END)
            }
            // The _up variants connect the same edges as their plain counterparts, so they land in
            // the same corner.
            TagPosition.right_bottom_up -> {
                set.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                set.connect(childView.id, ConstraintSet.RIGHT, R.id.view_pager, ConstraintSet.RIGHT)
            }
            TagPosition.left_bottom_up -> {
                set.connect(childView.id, ConstraintSet.BOTTOM, R.id.view_pager, ConstraintSet.BOTTOM)
                set.connect(childView.id, ConstraintSet.LEFT, R.id.view_pager, ConstraintSet.LEFT)
            }
            else -> {
                childView.visibility = View.GONE;
            }
        }

        // Without applyTo the new connections would stay in the copied set, and the layout would
        // not change.
        set.applyTo(constraintLayout)

    }

    /**
     * Gives this row's images to a new pager adapter and sizes the dot indicator. Three or more
     * images show 3 dots, two show 2 and one shows 1. An index outside pList or an empty
     * productList returns early, before any adapter is created.
     */
    private fun setupViewPager(itemPosition: Int) {
        if (itemPosition < 0 || itemPosition >= pList.size) return
        if (productList.isEmpty()) return

        pagerAdapter = ImagePagerAdapter(pList[itemPosition])
        viewPager?.adapter = pagerAdapter

        if (pList[itemPosition].size >= 3) {
            indicatorPiece = 3
            dotIndicator?.count = 3
        } else if (pList[itemPosition].size == 2) {
            indicatorPiece = 2
            dotIndicator?.count = 2
        } else if (pList[itemPosition].size == 1) {
            dotIndicator?.count = pList[itemPosition].size
        }
    }

    /**
     * Fills the text sizes for 1, 2 or 3 columns. Any other column count leaves the sizes as they
     * were. A credit card discount above zero draws the price on two lines in convert, so the
     * price sizes for 2 and 3 columns shrink further, for example from 13 to 11 with two columns.
     */
    private fun sizeSettings() {

        when (size.column) {
            1 -> {
                size.tag_text_size = 14f
                size.price_text_size = 14f
                size.price_not_discounted_text_size = 12f

                size.add_cart_text_size = 14f
                size.title_text_size = 14f
            }
            2 -> {
                size.tag_text_size = 12f
                size.price_text_size = 13f
                size.price_not_discounted_text_size = 10f

                size.add_cart_text_size = 12f
                size.title_text_size = 13f
            }
            3 -> {
                size.tag_text_size = 10f
                size.price_text_size = 10f
                size.price_not_discounted_text_size = 8f

                size.add_cart_text_size = 10f
                size.title_text_size = 12f
            }
        }
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
            when (size.column) {
                2 -> {
                    size.price_text_size = 11f
                    size.price_not_discounted_text_size = 9f
                }
                3 -> {
                    size.price_text_size = 9f
                    size.price_not_discounted_text_size = 7f
                }
            }
        }
    }

    /**
     * Sets the column count and recomputes the sizes. Only rows bound afterwards pick them up,
     * because convert applies the sizes when it binds a row.
     */
    fun setColumn(column: Int) {
        size.column = column
        sizeSettings()
    }

    /**
     * Binds one row, and the order of steps matters. setPositionOfTag makes each tag visible, and
     * later checks, such as the new-product flag, may hide it again. priceSellD must be set before
     * the credit card and free-shipping steps read it. isProductSingle must be set before
     * numeric1ActiveStrikethrough runs.
     */
    override fun convert(helper: BaseViewHolder?, product: ProductItem?) {
        viewPager = helper?.getView(R.id.view_pager)
        dotIndicator = helper?.getView(R.id.pagerIndicatorGallery)
        dotIndicator?.setSelectedColor(ColorsAndBackgrounds.getImageIndicatorColor())
        helper?.let {
            // adapterPosition counts header views, so headerLayoutCount is subtracted to get the
            // pList index. For example, one header and adapterPosition 3 read pList[2].
            setupViewPager(if (headerLayoutCount > 0) it.adapterPosition - headerLayoutCount else it.adapterPosition)
        }
        // A tap on a photo is passed on as a tap on the whole row, so the row's click handling
        // also covers its images.
        pagerAdapter?.setOnPhotoClick { helper?.itemView?.performClick() }

        // The indicator is copied to a local so the callback keeps this row's indicator after the
        // dotIndicator field moves on to the next bound row.
        val pageIndicator = dotIndicator
        val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (pageIndicator != null && pageIndicator.count > 0) {
                    // Pager positions run far beyond the image count, so each page is folded onto
                    // the dots. With 3 dots, page 7 selects dot 1.
                    pageIndicator.selection = position % pageIndicator.count
                }
            }
        }
        viewPager?.registerOnPageChangeCallback(pageChangeCallback)
        // Both refs are new on each bind. favoriteClickable blocks repeated favourite taps until
        // the server answers, and favoriteLoginMessageDisplayed limits the login toast to one per
        // bind.
        val favoriteClickable = Ref.BooleanRef().apply { element = true }
        val favoriteLoginMessageDisplayed = Ref.BooleanRef()
        // The ratio comes from the first product in the list, not from the bound one, so every row
        // gets the same image shape. It is raised to minImageRatio when it falls below it: 0.5
        // with a minimum of 0.75 becomes 0.75.
        val firstImageRatio = productList.firstOrNull()?.image_ratio ?: 1.0f
        val ratio =
                if (firstImageRatio < (InitConstants.minImageRatio ?: 0f)) {
                    InitConstants.minImageRatio
                } else {
                    firstImageRatio
                }

        Logger.d(TAG, "firstImageRatio: $firstImageRatio,ratio: $ratio ")
        // For the app checked here, size.ratio is not overwritten and keeps whatever value it
        // already had.
        if (!ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.EAlkan)) {
            size.ratio = ratio ?: 0f
        }

        displayVat = product?.display_vat == "1" || ApplicationsManager.appConfig().appName == ApplicationsManager.AppName.VipBrands

        val productContainer = helper?.getView<View>(R.id.product_container) as ConstraintLayout
        val quantityCustomizationLinearLayout = helper.getView<View>(R.id.quantity_customization_linear_layout) as LinearLayout
        val priceContainerLinearLayout = helper.getView<View>(R.id.price_container) as LinearLayout
        val firstTagContainer = helper.getView<View>(R.id.first_tag_container) as ConstraintLayout
        val secondTagContainer = helper.getView<View>(R.id.second_tag_container) as ConstraintLayout
        // title
        val brandSpannable: CharSequence? = if (InitConstants.showBrandInProductList == true && product != null) {
            product.brand?.uppercase(Locale.ROOT)?.spannableCustomization(Typeface.BOLD, secondText = product.title)
        } else null
        val titleTv = helper.getView<TextView>(R.id.title)
        titleTv?.text = brandSpannable ?: product?.title ?: ""
        titleTv?.textSize = size.title_text_size
        titleTv?.setTypeface(TypeFace.getMedium())

        val commentRatingBar = helper.getView<RatingBar>(R.id.comments_rating_bar)
        // A rank of "0" hides the stars. Any other rank is divided by 20, so "80" shows 4 stars
        // and a missing rank shows 0.
        if (product?.comment_rank == "0") {
            commentRatingBar.visibility = View.GONE
        } else {
            val commentRankInt = product?.comment_rank?.toFloat()
            commentRatingBar.rating = commentRankInt?.div(20f) ?: 0f
            commentRatingBar.visibility = View.VISIBLE
            commentRatingBar.progressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.getCommentStarColor())
            commentRatingBar.secondaryProgressTintList = ColorStateList.valueOf(ColorsAndBackgrounds.getCommentStarColor())
        }
        val commentsTitle = helper.getView<TextView>(R.id.comments_title)
        // A count of "0" hides the label, and any other count is shown in brackets, such as
        // "(12)". A null count leaves the label as the recycled view had it.
        if (product != null) {
            val commentCount = product.comment_count
            if (commentCount != null) {
                if (commentCount == "0") {
                    commentsTitle.visibility = View.GONE
                } else {
                    commentsTitle.text = "(${product.comment_count})"
                }
            }
        }

        // "H," makes the height follow the width, and the number is width over height, here
        // 1/ratio. A ratio of 1.5 therefore makes the pager 1.5 times as tall as it is wide.
        val layoutParams = viewPager?.layoutParams as ConstraintLayout.LayoutParams
        Logger.d(TAG, "H," + (1f / size.ratio.toFloat()))
        layoutParams.dimensionRatio = "H," + (1f / size.ratio.toFloat())
        //yeni urun isareti
        val newProduct = helper.getView<View>(R.id.new_product) as TextView
        // Each tag is first styled for the column count by DataBindingAdatpers and then given the
        // shared tag text size and a bold face. Its visibility and placement are decided further
        // down.
        DataBindingAdatpers.setNewTag(newProduct, size.column)
        newProduct.textSize = size.tag_text_size
        newProduct.setTypeface(TypeFace.getBold())
        //s1 tag
        val s1Tag = helper.getView<View>(R.id.s1) as TextView
        DataBindingAdatpers.setS1Tag(s1Tag, size.column)
        s1Tag.textSize = (size.tag_text_size)
        s1Tag.setTypeface(TypeFace.getBold())
        //s2 tag
        val s2Tag = helper.getView<TextView>(R.id.s2)
        DataBindingAdatpers.setS2Tag(s2Tag!!, size.column)
        s2Tag.textSize = size.tag_text_size
        s2Tag.setTypeface(TypeFace.getBold())

        //s3 tag
        val s3Tag = helper.getView<TextView>(R.id.s3)
        DataBindingAdatpers.setS3Tag(s3Tag!!, size.column)
        s3Tag.textSize = size.tag_text_size
        s3Tag.setTypeface(TypeFace.getBold())

        //s4 tag
        val s4Tag = helper.getView<TextView>(R.id.s4)
        DataBindingAdatpers.setS4Tag(s4Tag!!, size.column)
        s4Tag.textSize = size.tag_text_size
        s4Tag.setTypeface(TypeFace.getBold())

        //tek ürün indirimi
        val opportunityTextView = helper.getView<TextView>(R.id.first_tag_text_view)
        val opportunityImageView = helper.getView<ImageView>(R.id.first_tag_image_view)
        DataBindingAdatpers.setOpportunityTag(opportunityTextView!!, opportunityImageView!!, size.column)
        opportunityTextView.textSize = size.tag_text_size
        opportunityTextView.setTypeface(TypeFace.getBold())

        // Ücretsiz kargo bonusu
        val freeShippingTextView = helper.getView<TextView>(R.id.second_tag_text_view)
        val freeShippingImageView = helper.getView<ImageView>(R.id.second_tag_image_view)
        DataBindingAdatpers.setFreeShippingTag(freeShippingTextView!!, freeShippingImageView!!, size.column)
        freeShippingTextView.textSize = size.tag_text_size
        freeShippingTextView.setTypeface(TypeFace.getBold())

        // stock
        val stockInfo = helper.getView<TextView>(R.id.stock)
        stockInfo.textSize = size.tag_text_size
        stockInfo.setTypeface(TypeFace.getBold())

        // Related products tag
        val relatedProductsFrameLayout = helper.getView<FrameLayout>(R.id.frm_related_products)
        // The tag shows only when the product has a non-null related count other than "0" and the
        // configured position is not hide. A tap passes the ids and the count to
        // showRelatedProducts, with empty strings in place of nulls.
        if (product?.related_products_ids1_count != null && product.related_products_ids1_count != "0" && Config.relatedProductsTagListPosition() != TagPosition.hide) {
            helper.getView<TextView>(R.id.tv_related_products).apply {
                textSize = size.tag_text_size
                setTypeface(TypeFace.getSemiBold())
                text = product.related_products_ids1_count
            }
            relatedProductsFrameLayout.apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_related_products)
                setOnClickListener {
                    showRelatedProducts(product.related_products_ids1 ?: "", product.related_products_ids1_count ?: "")
                }
            }

            setPositionOfTag(Config.relatedProductsTagListPosition(), relatedProductsFrameLayout!!, productContainer)
        } else {
            relatedProductsFrameLayout!!.gone()
            Logger.d(TAG, "Related Products Tag will not be shown.")
        }

        // favorite
        val favoriteButton = helper.getView<View>(R.id.favorite) as ImageView
        DataBindingAdatpers.setFavoriteTag(favoriteButton, size.column, product?.favoriteActive ?: false)
        // The listener receives this bind's flag refs and button, so favourite tap state belongs
        // to the current bind and not to adapter fields.
        favoriteButton.setOnClickListener(ProductGalleryClickListener(this, favoriteClickable, product, favoriteButton, favoriteLoginMessageDisplayed))

        //indirim yüzdesi
        val discountPercent = helper.getView<TextView>(R.id.discount_percent)
        discountPercent.background = ColorsAndBackgrounds.commonDiscountBackground
        discountPercent.textSize = (size.price_text_size)
        discountPercent.setTypeface(TypeFace.getBold())
        //indirimsiz fiyat
        val priceNotDiscounted = helper.getView<TextView>(R.id.price_not_discounted)
        priceNotDiscounted.textSize = (size.price_not_discounted_text_size)
        priceNotDiscounted.setTypeface(TypeFace.getMedium())
        //indirimli fiyat

        val priceSell = helper.getView<TextView>(R.id.price_sell)

        priceSell.setTextColor(ColorsAndBackgrounds.getAppMainColor())

        priceSell.textSize = (size.price_text_size)
        priceSell.setTypeface(TypeFace.getBold())
        //RTL yazilar icin fiyat gozuksun
        priceSell.setTextDirection(View.TEXT_DIRECTION_LTR)

        val specialDiscountInTheCartWebView = helper.getView<WebView>(R.id.special_discount_in_the_cart)
        val specialDiscountInTheCartContainer = helper.getView<LinearLayout>(R.id.special_discount_in_the_cart_container)
        specialDiscountInTheCartWebView.setInitialScale(180)

        val productQuantity = helper.getView<TextView>(R.id.product_quantity_text_view)

        val addToCart = helper.getView<TextView>(R.id.add_to_cart_text_view)
        val addCartContainer = helper.getView<CardView>(R.id.add_to_cart_container)
        addToCart.textSize = (size.add_cart_text_size)
        addToCart.setTypeface(TypeFace.getBold())

        // The favourite and new tags are placed here for every product. The new tag is hidden
        // again further down when the product is not new.
        if (Config.favoriteTagListPosition() != TagPosition.hide) {
            setPositionOfTag(Config.favoriteTagListPosition(), favoriteButton, productContainer)
        } else {
            favoriteButton.visibility = View.GONE
        }

        if (Config.newTagListPosition() != TagPosition.hide) {
            setPositionOfTag(Config.newTagListPosition(), newProduct, productContainer)
        } else {
            newProduct.visibility = View.GONE
        }

        // Only the sale price depends on displayVat. The old price always goes through
        // Tool.addVat.
        priceSellD = if (displayVat)
            Tool.addVat(product?.price_sell ?: 0.0, product?.vat ?: 0)
        else product?.price_sell ?: 0.0

        priceNotDiscountedD = Tool.addVat(product?.price_not_discounted ?: 0.0, product?.vat
                ?: 0)

        //Stok Tag
        if (product != null && product.in_stock) {
            //ürünün stoğu varsa çalışacak yapı

            if (Config.stockTagListPosition() != TagPosition.hide) {
                setPositionOfTag(Config.stockTagListPosition(), stockInfo!!, productContainer)
            } else {
                stockInfo.visibility = View.GONE
            }
            stockInfo.background = ColorsAndBackgrounds.commonInStockBackground
            stockInfo.text = mContext.getString(R.string.in_stock)
        } else {
            //ürünün stoğu yoksa çalışacak yapı

            if (Config.stockOutTagListPosition() != TagPosition.hide) {
                setPositionOfTag(Config.stockOutTagListPosition(), stockInfo!!, productContainer)
            } else {
                stockInfo.visibility = View.GONE
            }
            stockInfo.background = ColorsAndBackgrounds.commonStockOutBackground
            if (Config.stockOutTagTranslation().isNullOrEmpty()) {
                stockInfo.text = mContext.getString(R.string.out_stock)
            } else {
                stockInfo.text = Config.stockOutTagTranslation()
            }
        }

        //Mobil S Tag
        if (Config.s1TagListPosition() != TagPosition.hide) {
            // Tags s1 to s4 show only when their position is not hide and the product field named
            // by the tag's relation tag is "1". A null product is checked as an empty ProductItem.
            if (mobileSTagVisibility(product ?: ProductItem(), InitConstants.s1TagData?.relationTag
                            ?: "")) {
                setPositionOfTag(Config.s1TagListPosition(), s1Tag, productContainer)
            } else s1Tag.visibility = View.GONE
        } else s1Tag.visibility = View.GONE

        if (Config.s2TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(product ?: ProductItem(), InitConstants.s2TagData?.relationTag
                            ?: "")) {
                setPositionOfTag(Config.s2TagListPosition(), s2Tag, productContainer)
            } else s2Tag.visibility = View.GONE
        } else s2Tag.visibility = View.GONE

        if (Config.s3TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(product ?: ProductItem(), InitConstants.s3TagData?.relationTag
                            ?: "")) {
                setPositionOfTag(Config.s3TagListPosition(), s3Tag, productContainer)
            } else s3Tag.visibility = View.GONE
        } else s3Tag.visibility = View.GONE

        if (Config.s4TagListPosition() != TagPosition.hide) {
            if (mobileSTagVisibility(product ?: ProductItem(), InitConstants.s4TagData?.relationTag
                            ?: "")) {
                setPositionOfTag(Config.s4TagListPosition(), s4Tag, productContainer)
            } else s4Tag.visibility = View.GONE
        } else s4Tag.visibility = View.GONE


        //Tek Ürün İndirimi
        val productEndDate = product?.deal_end_date
        if (productEndDate != null) {
            val sdf = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
            // The date must match "dd.MM.yyyy HH:mm:ss"; a malformed value hides the deal tag.
            // The deal tag shows only while the current time is before
            // the end date.
            val endDate: Date? = try { sdf.parse(productEndDate) } catch (e: ParseException) { null }
            // The deal tag's text and image get the same position inside firstTagContainer, so
            // they stay together.
            if (Config.opportunityTagListPosition() != TagPosition.hide && product?.deal == 1 && endDate != null && (Date().before(endDate))) {
                setPositionOfTag(Config.opportunityTagListPosition(), opportunityTextView, firstTagContainer)
                setPositionOfTag(Config.opportunityTagListPosition(), opportunityImageView, firstTagContainer)
            } else {
                opportunityTextView.visibility = View.GONE
                opportunityImageView.visibility = View.GONE
            }
        } else {
            opportunityTextView.visibility = View.GONE
            opportunityImageView.visibility = View.GONE
        }

        //Yeni Ürün
        if (product?.is_new_product == "1") {
            // This step is needed because setPositionOfTag above made the new tag visible for
            // every product; here only products flagged "1" keep it.
            newProduct.visibility = if (Config.newTagListPosition() != TagPosition.hide) View.VISIBLE else View.GONE
        } else {
            newProduct.visibility = View.GONE
        }

        // preparePriceText is told to leave VAT out when displayVat is false. The text direction
        // is forced LTR so the amount and the currency keep their order in right-to-left layouts.
        val priceText = preparePriceText(priceSellD, product?.target_currency ?: "", !displayVat, priceSell.context)
        priceSell.setTextDirection(View.TEXT_DIRECTION_LTR)
        // With a credit card discount, the old price is hidden and the sale price shows two lines:
        // the cash price and the card price. The card price is priceSellD less the discount
        // percent, formatted with Turkish grouping and virguleChar decimals. For example, 1234.5
        // with 10% off and 2 decimals gives "1.111,05" followed by the currency.
        if ((InitConstants.creditCardSpecialDiscount ?: 0.0) > 0.0) {
            priceSell.maxLines = 2
            priceSell.typeface = Typeface.DEFAULT
            priceNotDiscounted.visibility = View.GONE
            val creditCardPrice = String.format(Locale("tr", "TR"), "%,.${CustomerValues.virguleChar}f",
                    priceSellD - (InitConstants.creditCardSpecialDiscount ?: 0.0) * priceSellD / 100) + " " + product?.target_currency
            // The Html.fromHtml form that takes a mode exists only from API 24, so older devices
            // use the single-argument form.
            priceSell.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml("<p>COD: $priceText<br><font color='#e56b4e'><b>CC\u00a0\u00a0 : $creditCardPrice<b></font></p>", Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml("<p>COD: $priceText<br><font color='#e56b4e'><b>CC\u00a0\u00a0 : $creditCardPrice<b></font></p>")
            }
        } else {
            priceSell.text = priceText
        }

        //Ucretsiz kargo bonusu
        if (!InitConstants.freeShippingLimit.isNullOrEmpty()) {
            val numeric1Price = product?.getValueByKey("\$numeric1Price\$") ?: ""
            var realPrice: Double = 0.0
            if (numeric1Price.contains("\$Hata\$").not()) {
                try {
                    realPrice = getDoubleFromString(numeric1Price)
                } catch (e: ParseException) {
                    Logger.e(TAG, "ParseException: $e")
                }
            } else {
                realPrice = priceSellD
            }
            if (Config.freeShippingTagListPosition() != TagPosition.hide && (InitConstants.freeShippingLimit!!.toDouble() <= realPrice)) {
                setPositionOfTag(Config.freeShippingTagListPosition(), freeShippingTextView, secondTagContainer)
                setPositionOfTag(Config.freeShippingTagListPosition(), freeShippingImageView, secondTagContainer)
            } else {
                freeShippingTextView.visibility = View.GONE
                freeShippingImageView.visibility = View.GONE
            }
        } else {
            freeShippingTextView.visibility = View.GONE
            freeShippingImageView.visibility = View.GONE
        }

        // Set only in the visible-price branch, from showNumeric1Price, and it stays false when
        // prices are hidden. The local function below reads the variable at call time, so it sees
        // the value assigned later.
        var isProductSingle = false

        // Strikes through the sale price when a numeric1 price is shown, otherwise clears its paint flags
        fun numeric1ActiveStrikethrough(priceSell: TextView) {
            if (isProductSingle) {
                priceSell.paintFlags = priceSell.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                priceSell.paintFlags = 0
            }
        }

        // Prices and cart controls are hidden for display-only products, for users who are not
        // logged in when dealer mode or price hiding without login is on, and for out-of-stock
        // products when price hiding without stock is on.
        if (product?.is_display_product == "1"
                || ((InitConstants.forceDealer == true || InitConstants.hidePricesIfNoLogin == true) && !CustomerValues.isLogin)
                || (InitConstants.hidePricesIfNoStock == true && product != null && !product.in_stock)
                ) {

            addCartContainer!!.gone()
            priceContainerLinearLayout.gone()
            addToCart!!.gone()
            quantityCustomizationLinearLayout.gone()
            specialDiscountInTheCartContainer!!.gone()

        } else {
            priceContainerLinearLayout.visibility = View.VISIBLE

            // When the product's can_add_cart_in_list is true, the button shows with optional
            // quantity controls. Otherwise the global showAddCartInList setting still shows a
            // plain button without quantity controls.
            if (InitConstants.showAddCartInList == true && product != null && product.can_add_cart_in_list) {
                addToCart.visibility = View.VISIBLE
                addToCart.setBackgroundColor(ColorsAndBackgrounds.getListAddToCartColor())
                addToCart.setTextColor(ColorsAndBackgrounds.getListAddToCartTextColor())
                addToCart.text = mContext.getString(R.string.add_to_cart)

                // Shows the quantity kept on the product from earlier taps, or min_order_count
                // when none has been chosen yet.
                val productQuantityText = if (product.productCount != null) {
                    product.productCount?.let { productDecimalFormat(it) }.toString()
                } else {
                    productDecimalFormat(product.min_order_count).toString()
                }
                productQuantity.text = productQuantityText

                if (InitConstants.showQuantityCustomizationInProductList == true) {
                    //miktar ekleme
                    helper.getView<MaterialButton>(R.id.plus_button).iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.getListAddToCartTextColor())

                    helper.getView<MaterialButton>(R.id.minus_button).iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.getListAddToCartTextColor())

                    quantityCustomizationLinearLayout.visibility = View.VISIBLE
                    // The background drawable is tinted with the app's main colour. SRC_ATOP keeps
                    // the drawable's shape and replaces its colour.
                    val wrappedDrawable = quantityCustomizationLinearLayout.background
                    wrappedDrawable.setColorFilter(ColorsAndBackgrounds.getAppMainColor(), PorterDuff.Mode.SRC_ATOP)

                    helper.getView<MaterialButton>(R.id.plus_button).setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())
                    helper.getView<MaterialButton>(R.id.minus_button).setBackgroundColor(ColorsAndBackgrounds.getAppMainColor())

                    if (product.productCount?.let { productDecimalFormat(it) } == null) {
                        productQuantity.text = "${productDecimalFormat(product.min_order_count)} ${product.stock_unit}"
                    } else {
                        productQuantity.text = "${product.productCount?.let { productDecimalFormat(it) }} ${product.stock_unit}"
                    }

                    // Each tap changes product.productCount through countCalculate and shows the
                    // result followed by stock_unit. For example, one plus from 1.0 with an
                    // increment of 0.5 shows 1.5.
                    helper.getView<MaterialButton>(R.id.plus_button).setOnClickListener {
                        productQuantity.text = "${countCalculate(true, product)} ${product.stock_unit}"
                    }

                    helper.getView<MaterialButton>(R.id.minus_button).setOnClickListener {
                        productQuantity.text = "${countCalculate(false, product)} ${product.stock_unit}"
                    }

                    quantityCustomizationLinearLayout.visibility = View.VISIBLE
                } else {
                    quantityCustomizationLinearLayout.visibility = View.GONE
                }

                addCartContainer!!.show()
            } else if (InitConstants.showAddCartInList == true) {
                if (InitConstants.hidePricesIfNoStock == true && product != null && !product.in_stock) {
                    addCartContainer!!.gone()
                    addToCart.visibility = View.GONE
                    quantityCustomizationLinearLayout.visibility = View.GONE
                } else {
                    if (InitConstants.showAddCartInList == true || product?.has_variant == "1" || (product != null && product.is_personalization_active)) {
                        addToCart.setBackgroundColor(ColorsAndBackgrounds.getListAddToCartColor())
                        addToCart.setTextColor(ColorsAndBackgrounds.getListAddToCartTextColor())
                        addToCart.text = mContext.getString(R.string.add_to_cart)
                        addToCart.visibility = View.VISIBLE
                        quantityCustomizationLinearLayout.visibility = View.GONE
                        addCartContainer!!.show()
                    } else {
                        addCartContainer!!.gone()
                        addToCart.visibility = View.GONE
                        quantityCustomizationLinearLayout.visibility = View.GONE
                    }
                }
            } else {
                addCartContainer!!.gone()
                addToCart.visibility = View.GONE
                quantityCustomizationLinearLayout.visibility = View.GONE
            }

            // showNumeric1Price receives the special-discount web view and its container. Its
            // Boolean result, false for a null product, becomes isProductSingle.
            isProductSingle = product?.let { showNumeric1Price(product = it, mContext, specialDiscountInTheCartWebView, specialDiscountInTheCartContainer) } ?: false


            // A special-discount text lets the configured hideDiscountPercentView decide only when
            // it is non-empty and has no "$Hata$" marker. In every other case true is passed as
            // the last argument.
            val specialDiscountInTheCart = product?.specialDiscountInTheCart()
            if (specialDiscountInTheCart?.contains("\$Hata\$") == false && !specialDiscountInTheCart.isNullOrEmpty()) {
                changeProductPriceTextSize(size, discountPercent!!, priceNotDiscounted!!, priceSell!!, InitConstants.hideDiscountPercentView)
            } else {
                changeProductPriceTextSize(size, discountPercent!!, priceNotDiscounted!!, priceSell!!, true)
            }
        }

        // For the app checked here, the sale price is struck through when isProductSingle is true,
        // and its paint flags are cleared otherwise.
        if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Zulays)) {
            numeric1ActiveStrikethrough(priceSell)
        }

        // A discount counts as active when is_discount_active is neither blank nor "0" and
        // is_display_discounted_active is not "0". A null product fails the blank check and takes
        // the else branch.
        if (product?.is_discount_active != "0" && !product?.is_discount_active.isNullOrBlank() &&
                (product?.is_display_discounted_active != "0")) {
            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ModaSelvim))
                priceSell.paintFlags = 0

            // When shown, the percent gets a leading sign, so a discount_percent of 25 reads
            // "%25".
            if (InitConstants.hideDiscountPercentView == true) {
                discountPercent.visibility = View.GONE
            } else {
                discountPercent.visibility = View.VISIBLE
                discountPercent.text = "%${product?.discount_percent}"
            }

            priceNotDiscounted.visibility = View.VISIBLE

            // For the app checked here, the old price shows only when it is higher than the sale
            // price, and it is formatted from the raw price_not_discounted without the VAT step.
            // Other apps show the VAT-added priceNotDiscountedD.
            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Pelagos)) {
                if ((product?.price_not_discounted ?: 0.0) > (product?.price_sell ?: 0.0)) {
                    val exchangeRate1Price = product?.let { preparePriceText(it.price_not_discounted, it.target_currency, !displayVat, mContext) }
                    priceNotDiscounted.text = exchangeRate1Price
                } else priceNotDiscounted.visibility = View.GONE
            } else {
                priceNotDiscounted!!.setPriceText(priceNotDiscountedD, product?.target_currency
                        ?: "", false)
            }
            priceNotDiscounted.paintFlags = priceNotDiscounted.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ModaSelvim) ||
                    ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.EyeConnection)) {
                priceSell.paintFlags = priceSell.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                if (isProductSingle) {
                    priceSell.paintFlags = priceSell.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    priceSell.paintFlags = 0
                }
            }

            // These ids register child clicks with BaseQuickAdapter, so taps on the button, the
            // card and the pager reach the adapter's item-child click listener. Both branches
            // register the same three ids.
            helper.addOnClickListener(R.id.add_to_cart_text_view)
            helper.addOnClickListener(R.id.product_container)
            helper.addOnClickListener(R.id.view_pager)

        } else {
            discountPercent.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the space the old price takes up in the price row.
            priceNotDiscounted.visibility = View.INVISIBLE

            if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ModaSelvim)) {
                numeric1ActiveStrikethrough(priceSell)
            }

            helper.addOnClickListener(R.id.add_to_cart_text_view)
            helper.addOnClickListener(R.id.product_container)
            helper.addOnClickListener(R.id.view_pager)
        }
    }

    companion object {
        /** The favourite button's tap, as ProductGalleryClickListener hands it over. */
        fun onFavoriteClick(adapter: ProductGalleryAdapter, favoriteClickable: Ref.BooleanRef, product: ProductItem?, favoriteButton: ImageView, favoriteLoginMessageDisplayed: Ref.BooleanRef, view: View) {
            Logger.d(adapter.TAG, "Favorite Button clicked.")
            val isLogin = CustomerValues.isLogin
            if (isLogin) {
                // The first tap closes the gate, and only the onSuccess overrides below open it
                // again. Taps made while the request runs are logged and ignored.
                if (favoriteClickable.element) {
                    favoriteClickable.element = false
                    if (product != null && product.favoriteActive) {
                        val removeFavoriteCallback = object : RemoveFavoriteCallback {
                            override fun onSuccess(result: String) {
                                super.onSuccess(result)
                                favoriteClickable.element = true
                            }
                        }
                        val removeFavoriteRepository = RemoveFavoriteRepository(removeFavoriteCallback)
                        removeFavoriteRepository.removeFavoriteService(FavoriteData(product.id, "", product.title))
                        // The server request, the local database change and the icon update all
                        // start at once, without waiting for the server. The database delete runs
                        // in a GlobalScope coroutine, which is off the main thread.
                        GlobalScope.launch { adapter.updateFavoriteDb(product, false) }
                        product.favoriteActive = false
                        DataBindingAdatpers.setFavoriteTag(favoriteButton, adapter.size.column, product.favoriteActive)
                    } else {
                        val addFavoriteCallback = object : AddFavoriteCallback {
                            override fun onSuccess(result: String) {
                                super.onSuccess(result)
                                favoriteClickable.element = true
                            }
                        }
                        val addFavoriteRepository = AddFavoriteRepository(addFavoriteCallback)
                        addFavoriteRepository.addFavoriteService(FavoriteData(product?.id ?: "", "", product?.title ?: ""))
                        if (product != null) {
                            // The add path saves the product locally through Helper and sets
                            // favoriteActive to true before the server answers.
                            Helper.saveFavoriteToLocalDb(product)
                        }
                        product?.favoriteActive = true
                        DataBindingAdatpers.setFavoriteTag(favoriteButton, adapter.size.column, product?.favoriteActive ?: true)
                    }
                } else {
                    Logger.d(adapter.TAG, "favorite button clickable : ${favoriteClickable.element}")
                }
            } else {
                // When the user is not logged in, the toast shows on the first tap only, because
                // nothing resets this flag during the bind.
                if (!favoriteLoginMessageDisplayed.element) {
                    favoriteLoginMessageDisplayed.element = true
                    Toasty.info(adapter.mContext, adapter.mContext.getString(R.string.must_login_to_this_feature)).show()
                }
            }
        }
    }

    /**
     * The count settings of the init for the product's stock unit replace its own minimum; when
     * several match, the last one wins.
     */
    private fun getMinOrderCountWithSettings(item: ProductItem): Double {
        var minOrderCount = item.min_order_count
        InitConstants.productMinOrderCountSettings?.forEach {
            // A matching setting whose min_order_count is null keeps the value found so far.
            if (it.stock_unit_id == item.stock_unit_id) minOrderCount = it.min_order_count ?: minOrderCount
        }
        return minOrderCount
    }

    /** Keeps the local favourites in step with a tap whose server call has just been sent. */
    private fun updateFavoriteDb(product: ProductItem, isFavorite: Boolean) {
        val dao = AppDataBase.getInstance(mContext).favoriteDaoAccess()
        // true replaces the stored row with the product's favourite model. false deletes the row
        // by id, which is how the favourite removal path calls it.
        if (isFavorite) dao.deleteAndInsertSingleObject(product.toFavoriteModel()) else dao.deleteFavoriteById(product.id)
    }

    /** This text in the given style, followed by secondText in the plain one. */
    private fun String.spannableCustomization(style: Int, secondText: String?): CharSequence =
        SpannableStringBuilder(this).apply {
            // The style span is set before the append and is exclusive at both ends, so only the
            // brand text is bold and the appended title stays plain.
            setSpan(StyleSpan(style), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!secondText.isNullOrEmpty()) append(" ").append(secondText)
        }

    /**
     * Pages through one row's images. As an inner class it reads the outer adapter's size.ratio,
     * so its images match the row's pager shape.
     */
    inner class ImagePagerAdapter(val imageList: List<ProductImageItem>) : RecyclerView.Adapter<ImagePagerAdapter.ViewPagerViewHolder>() {
        private var onPhotoClick: () -> Unit = {}

        inner class ViewPagerViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val imageView: ImageView = itemView.findViewById<View?>(R.id.photo) as ImageView
        }

        override fun getItemCount(): Int {
            // endless paging when there is more than one image
            return if (imageList.size > 1) {
                Int.MAX_VALUE
            } else {
                imageList.size
            }
        }

        override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
            if (imageList.isNotEmpty()) {
                // Positions are folded onto the list, so 3 images at position 7 show image 1.
                val itemIndex = position % imageList.size
                with(holder) {
                    with(imageList[itemIndex]) {
                        // A null default image URL loads an empty string. Each page gets the same
                        // height-from-width ratio as the row's pager.
                        imageView.loadUrl(this.getDefaultImageSizeList() ?: "")
                        (imageView.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio = "H," + (1 / this@ProductGalleryAdapter.size.ratio.toFloat())
                    }
                    // The lambda reads onPhotoClick on each tap, so a listener set after binding,
                    // as convert does, still takes effect.
                    imageView.setOnClickListener { onPhotoClick() }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_view_pager_gallery_photo_item, parent, false)
            return ViewPagerViewHolder(view)
        }

        /**
         * Replaces the action run on a photo tap. By default a tap does nothing.
         */
        fun setOnPhotoClick(listener: () -> Unit) {
            onPhotoClick = listener
        }
    }

}
