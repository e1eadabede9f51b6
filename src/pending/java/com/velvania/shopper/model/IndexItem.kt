package com.velvania.shopper.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.velvania.shopper.model.data.Data
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * One row of the home showcase (mobile/index): its type ("horizontal", "catalog", "list",
 * "catalog_balloons", "story", ...), title, column count, height ratio and items (options).
 * name2, productList and selectionTitleList are filled on the phone for the rows it adds itself.
 */
class IndexItem {
    var type: String? = null
    var name: String? = null
    var name2: String? = null
    var column: Int = 0
    var ratio: Double = 0.0
    var options: ArrayList<OptionsBean>? = null

    @SerializedName("is_header_visible")
    var _header_visible: Boolean = false

    fun is_header_visible(): Boolean = _header_visible

    /** The product lists of a row with selectable titles, one list per title. */
    var productList: List<List<OptionsBean>>? = null
    var selectionTitleList: ArrayList<SelectionTitleModel>? = null

    class SelectionTitleModel(
        val title: String,
        var isSelected: Boolean = false,
        var isViewed: Boolean = false
    )

    /**
     * One item of a row: a banner, category, story or product. type and type_id say what a tap
     * opens; the price and flag fields are those of a product. type_arr, when given, is the list
     * of type/type_id pairs a tap filters by.
     */
    @Parcelize
    class OptionsBean(
        var type: String = "",
        var id: String = "",
        var type_id: String = "",
        var name: String = "",
        var image: String = "",
        var image_ratio: Float? = null,
        var url: String? = null,
        var link: String? = null,
        var catalog_options: ArrayList<OptionsBean> = arrayListOf(),
        var story_items: ArrayList<StoryItem> = arrayListOf(),
        var price_sell: Double = 0.0,
        var price_not_discounted: Double = 0.0,
        var discount_percent: Int = 0,
        var display_vat: String? = null,
        var vat: Int = 0,
        var in_stock: Boolean = false,
        var brand: String = "",
        var target_currency: String? = null,
        var currency: String? = null,
        var category_name: String? = null,
        @get:JvmName("getIs_display_product")
        var is_display_product: String? = null,
        @get:JvmName("getIs_new_product")
        var is_new_product: String? = null,
        @get:JvmName("getIs_discount_active")
        var is_discount_active: String? = null,
        @get:JvmName("getIs_display_discounted_active")
        var is_display_discounted_active: String? = null,
        var variant_id: String? = null,
        var deal: Int = 0,
        var deal_end_date: String? = null,
        var numeric1: String = "",
        var s1: String? = null,
        var s2: String? = null,
        var s3: String? = null,
        var s4: String? = null,
        var s5: String? = null,
        var s6: String? = null,
        var s7: String? = null,
        var s8: String? = null,
        var s9: String? = null,
        var s10: String? = null
    ) : Parcelable {

        @IgnoredOnParcel
        var type_arr: ArrayList<TypeItem>? = null

        fun is_display_product(): String? = is_display_product
        fun is_new_product(): String? = is_new_product
        fun is_discount_active(): String? = is_discount_active
        fun is_display_discounted_active(): String? = is_display_discounted_active
    }

    companion object {

        /**
         * A product of a smart recommendation as a list product. Its prices come in TRY, which
         * the shop writes TL; the discount is the share the price lies under the original price.
         */
        fun toInsiderWidget(data: Data): ProductItem {
            val item = ProductItem()
            item.id = data.item_id ?: ""
            item.title = data.name ?: ""
            item.brand = data.brand ?: ""
            item.url = data.url
            item.image = ProductImageItem().apply {
                small = data.image_url
                setMedium(data.image_url ?: "")
                setBig(data.image_url ?: "")
            }
            item.price_sell = data.price?.TRY ?: 0.0
            item.price_not_discounted = data.original_price?.TRY ?: item.price_sell
            if (item.price_not_discounted > item.price_sell) {
                item.discount_percent = ((item.price_not_discounted - item.price_sell) * 100 / item.price_not_discounted).toInt()
            }
            item.is_discount_active = if (item.discount_percent > 0) "1" else "0"
            item.in_stock = (data.in_stock ?: 0) > 0
            item.currency = "TL"
            item.target_currency = "TL"
            return item
        }

        fun toIndexItemBean(product: ProductItem): OptionsBean = OptionsBean(
            type = "product",
            id = product.id,
            type_id = product.id,
            name = product.title,
            image = product.image?.getDefaultImageSizeList() ?: "",
            url = product.url,
            price_sell = product.price_sell,
            price_not_discounted = product.price_not_discounted,
            discount_percent = product.discount_percent,
            display_vat = product.display_vat,
            vat = product.vat,
            in_stock = product.in_stock,
            brand = product.brand,
            target_currency = product.target_currency,
            currency = product.currency,
            category_name = product.category_name,
            is_display_product = product.is_display_product,
            is_new_product = product.is_new_product,
            is_discount_active = product.is_discount_active,
            is_display_discounted_active = product.is_display_discounted_active,
            variant_id = product.variant_id,
            deal = product.deal,
            deal_end_date = product.deal_end_date,
            numeric1 = product.numeric1,
            s1 = product.s1, s2 = product.s2, s3 = product.s3, s4 = product.s4, s5 = product.s5,
            s6 = product.s6, s7 = product.s7, s8 = product.s8, s9 = product.s9, s10 = product.s10
        )

        @JvmName("productToIndexItemBean")
        fun ProductItem.toIndexItemBean(): OptionsBean = toIndexItemBean(this)

        fun Data.toIndexItemBeanInsiderWidget(): OptionsBean = toIndexItemBean(toInsiderWidget(this))
    }
}
