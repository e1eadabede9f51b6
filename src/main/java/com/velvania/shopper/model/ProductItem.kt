/*
 * Holds one product as Gson parses it from JSON, with field names matching the JSON keys except
 * where @SerializedName gives another key. It also acts as a data binding observable: the button
 * and favorite flags notify bound views as soon as they are set, while every other field is read
 * only when a binding is evaluated again. Because it is Serializable, the whole product and its
 * nested beans can go through Java serialization. BaseObservable is not itself Serializable, so
 * its listener registry is not written, and a restored copy starts with no listeners.
 */
package com.velvania.shopper.model

import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ProductItem : BaseObservable(), Serializable {

    /**
     * Null when the JSON has no variants key, so callers must handle null as well as an empty
     * list.
     */
    val variants: List<VariantItem>? = null

    @Transient
    var instanceIdForSegmentify: String? = null

    // notifyPropertyChanged arguments are generated data binding property ids
    @get:Bindable
    var featuresContainerActive = false
        set(speciesActive) {
            // The field is written before notifyPropertyChanged because the binding reads the
            // value back through the getter; with the two lines swapped it would show the old
            // value. The same order holds in every bindable setter below.
            field = speciesActive
            notifyPropertyChanged(15)
        }

    @get:Bindable
    var openProductDescriptionButtonActive = false
        set(extraAreaShow) {
            field = extraAreaShow
            notifyPropertyChanged(23)
        }

    @get:Bindable
    var openProductDocumentButtonActive = false
        set(extraAreaShow) {
            field = extraAreaShow
            notifyPropertyChanged(24)
        }

    @get:Bindable
    var openPaymentMethodsButtonActive = false
        set(extraAreaShow) {
            field = extraAreaShow
            notifyPropertyChanged(22)
        }

    @get:Bindable
    var openCommentsButtonActive = false
        set(extraAreaShow) {
            field = extraAreaShow
            notifyPropertyChanged(21)
        }

    @get:Bindable
    @SerializedName("is_favorite")
    var favoriteActive = false
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var favoriteExtraAreaShow = false
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }

    var currentProductPrice: String? = null

    var favorite_time: Long? = null

    /**
     * Like instanceIdForSegmentify, this is excluded from both Java serialization and Gson, so it
     * is null after a parse or a restore until code sets it.
     */
    @Transient
    var productCount: Double? = null

    /**
     * Gson keeps these initial values when a key is missing from the JSON. For example, a product
     * without a brand key keeps brand as "" and price_sell as 0.0.
     */
    var id: String = ""
    var title: String = ""
    var brand: String = ""
    val brand_id: String = ""
    var category_name: String? = null
    var category_id: String? = null
    var display_vat: String? = null
    var target_currency = ""
    var currency: String? = null
    val currency_id: String? = null
    var image: ProductImageItem? = null
    val image_list: List<ProductImageItem>? = null
    val video_info: VideoInfo? = null
    var price_sell = 0.0
    var price_buy = 0.0
    val price_money_order = 0.0
    val price_credit_cart = 0.0
    var price_not_discounted = 0.0
    val variant_name: String? = null
    var stock = 0.0
    var selectedVariantStock = 0.0
    var stockStatusText: String? = null
    var min_order_count = 0.0
    var max_order_count = 0.0
    var stock_increment = 0.0
    val stock_unit = ""
    var stock_unit_id = ""
    var variant_feature1_title: String? = null
    var variant_feature2_title: String? = null
    var variant_feature1_selected: String? = null
    var variant_feature2_selected: String? = null
    val s1: String? = null
    val s2: String? = null
    val s3: String? = null
    val s4: String? = null
    val s5: String? = null
    val s6: String? = null
    val s7: String? = null
    val s8: String? = null
    val s9: String? = null
    val s10: String? = null
    val symbol_tag1: String? = null
    val symbol_tag2: String? = null
    val symbol_tag3: String? = null
    val symbol_tag4: String? = null
    val symbol_tag5: String? = null
    val symbol_tag6: String? = null
    val symbol_tag7: String? = null
    val symbol_tag8: String? = null
    val symbol_tag9: String? = null
    val symbol_tag10: String? = null
    val symbol_data1: String? = null
    val symbol_data2: String? = null
    val symbol_data3: String? = null
    val symbol_data4: String? = null
    val symbol_data5: String? = null
    val symbol_data6: String? = null
    val symbol_data7: String? = null
    val symbol_data8: String? = null
    val symbol_data9: String? = null
    val symbol_data10: String? = null
    var variant_id: String? = null
    var has_variant: String? = null
    val model: String? = null
    val supplier_product_code: String? = null
    val redirected_product: RedirectedProductBean? = null
    val product_code: String? = null
    val model_id: String? = null
    var delivery_time: String? = null
    val additional_field_1: String? = null
    val additional_field_2: String? = null
    val additional_field_3: String? = null
    val additional_field_4: String? = null
    val additional_field_5: String? = null
    val additional_field_6: String? = null
    val additional_field_7: String? = null
    val additional_field_8: String? = null
    val additional_field_9: String? = null
    val personalization_id: String? = null
    val document_info: String? = null
    var discount_percent_raw: String? = ""
    var deal = 0

    var related_products_ids1: String? = null
    var related_products_ids1_count: String? = null
    var related_products_ids2: String? = null
    var related_products_ids2_count: String? = null
    var related_products_ids3: String? = null
    var related_products_ids3_count: String? = null

    val detail: String? = null
    var comment_rank = "0"
    var comment_count = ""
    var short_description: String? = null
    var is_display_discounted_active: String? = null
    var url: String? = null
    var selectedFirstVariantItem: String? = null
    var selectedSecondVariantItem: String? = null
    val barcode: String? = null
    var payment_options: List<PaymentOptionsBean>? = null
    var credit_card_installments: List<CreditCardInstallmentsBean>? = null
    var numeric1 = ""
    /**
     * Holds a View visibility constant; starting at View.GONE keeps whatever binds to it hidden
     * until code sets View.VISIBLE.
     */
    var secondVariantVisibility = View.GONE
    var in_stock = false
    var discount_percent = 0
    val is_money_order_active = false
    var is_multiple_discount_active = 0
    /**
     * Starts as an empty list, so a product whose JSON lacks this key still gives callers a list
     * to iterate.
     */
    var multiple_discount = ArrayList<MultipleDiscount>()
    var is_discount_active: String? = null
    val store_id: String? = null
    val tags: List<TagsBean>? = null
    val personalization: List<PersonalizationItem>? = null
    var can_add_cart_in_list = false
    val image_ratio = 0f
    val is_active: String? = null
    var is_display_product: String? = null
    val is_new_product: String? = null
    var vat = 0
    var is_personalization_active = false
    var cargo_free: String? = "0"
    val supplier_id: String? = null
    val is_video_active: String? = null
    var deal_start_date: String? = null
    var deal_end_date: String? = null

    /**
     * Gives text such as "product id -> 42  product_name -> Mug", with two spaces before
     * product_name; it includes only id and title.
     */
    override fun toString(): String {
        return "product id -> " + this.id + "  product_name -> " + title
    }

    /**
     * Gson maps the capitalised JSON key Embed onto embed. Each nested bean implements
     * Serializable because Java serialization of a ProductItem also writes every non-null object
     * it references, and a non-serializable one would make it throw NotSerializableException.
     */
    class VideoInfo : Serializable {
        @SerializedName("Embed")
        val embed: String? = null
    }

    class PaymentOptionsBean : Serializable {
        var price = 0.0
        var title = ""
    }

    class MultipleDiscount : Serializable {
        var min = 0
        var max = 0
        /**
         * percent stays the string received from JSON, so callers must parse it before doing
         * arithmetic with min and max.
         */
        var percent = ""
    }

    class RedirectedProductBean : Serializable {
        var product_name: String? = null
        var product_id: String? = null
        var message: String? = null
        var message_title: String? = null
    }

    class CreditCardInstallmentsBean : Serializable {
        var card_name: String? = null
        var image_url: String? = null
        var card_id: String? = null
        var bank_id: String? = null
        var color_code: String? = null
        var color_code_text: String? = null
        var color_code_top: String? = null
        var installments: List<InstallmentsBean>? = null

        class InstallmentsBean : Serializable {
            var id: String? = null
            var pos_id: String? = null
            /**
             * count is the only numeric field here; commission, amount and total are kept as the
             * strings received.
             */
            var count = 0
            var commission: String? = null
            var amount: String? = null
            var total: String? = null
            var extra_count: String? = null
        }
    }

    class TagsBean : Serializable {
        var title: String? = null
        var url: String? = null
    }
}
