package com.velvania.shopper.model.response

import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.model.ProductItem

/**
 * Cart response built on BaseResponse; all cart content sits in data, which stays null until it is
 * assigned.
 */
class GetCartResponseItem : BaseResponse(){

    var data : DataBean? = null

    /**
     * Cart-level payload: totals, feature flags, delivery options, product lines and campaigns.
     * Nearly every field is nullable with a null default, so a value that is never set reads as
     * null rather than a fallback.
     */
    class DataBean {

        /**
         * Immutable holder whose fields are all nullable; it is only reachable through
         * CartHopiModel.customer.
         */
        data class HopiCustomer(
            val signedIn: Int?,
            val coinAmount: Double?,
            val coinBenefitTotal: Double?,
            val campaignCode: String?,
            val campaignName: String?,
            val campaignCargoFree: Boolean?
        )

        data class CartHopiModel(
                val status: Int?,
                val customer: HopiCustomer?,
        )

        var customer_id: String? = null
        /**
         * Unlike its neighbours, this defaults to 0 instead of null, so an unset value reads as 0.
         */
        var campaign_product_id: Int? = 0
        var price_cart: Double? = null
        var price_campaign: Double? = null
        var price_coupon: Double? = null
        var price_cargo: Double? = null
        var target_currency: String? = null
        var favor_coupon: String? = null
        var min_order_price: Double? = null
        var is_campaign_active: Boolean? = null
        var is_discount_coupon_active: Boolean? = null
        var is_favor_coupon_active: Boolean? = null
        var is_cargo_free: Boolean? = null
        var display_cargo: Boolean? = null
        var is_member_logged_in: Boolean? = null
        var error: String? = null
        var cart_message: String? = null
        var cart_total_count: Double? = null
        var price_general: Double? = null
        var customer_code: String? = null
        var is_gift_note_active: Boolean? = null
        var is_order_note_active: Boolean? = null
        var is_buy_button_active: Boolean? = null
        var display_confirmation_box: Boolean? = null
        var is_confirmation_box_active: Boolean? = null
        var cargo_payment_type: Int? = null
        var confirmation_text: String? = null
        var is_delivery_date_active: Boolean? = null
        var delivery_date: String? = null
        var delivery_date_text: String? = null
        var is_delivery_hour_active: Boolean? = null
        var delivery_hour: String? = null
        var delivery_hour_text: String? = null
        var price_personalization: Double? = null
        var price_gift_package: Double? = null
        var gift_package_cost: String? = null
        /**
         * Line items of the cart; each can be turned into a ProductItem with toProductItem.
         */
        var products: List<ProductsBean>? = null

        var hopi: CartHopiModel? = null

        var campaign_list: List<CampaignListBean>? = null
        /**
         * One cart line, carrying its prices, quantity rules, stock, notes and personalization.
         */
        class ProductsBean {

            var id: String? = null
            var title: String? = null
            var variant_name: String? = null
            var price_sell: Double? = null
            var price_total: Double? = null
            var price_not_discounted: Double? = null
            var image: ImageBean? = null
            var variant_id: Int? = null
            var vat: Int? = null
            var display_vat: String? = null
            var personalization_id: String? = null
            var min_order_count: Double? = null
            var stock_increment: Double? = null
            var cart_index: Int? = null
            var target_currency: String? = null
            /**
             * Declared as val with an empty default, so Kotlin code cannot reassign stock_unit or
             * stock_unit_id.
             */
            val stock_unit: String = ""
            val stock_unit_id: String = ""
            /**
             * Non-null quantity that starts at 1.0 when not set.
             */
            var count: Double = 1.0
            var personalization: MutableList<PersonalizationItem>? = null
            /**
             * The getter turns a stored null into "", so order_notes and gift_notes never read as
             * null even though their type allows it.
             */
            var order_notes: String? = ""
                get() = field ?: ""
            var gift_notes: String? = ""
                get() = field ?: ""

            /**
             * Builds a minimal ProductItem from this line. id and title fall back to "", while
             * category_name and url are always "".
             */
            fun toProductItem(): ProductItem {
                val productItem = ProductItem()

                productItem.id = this.id ?: ""
                productItem.category_name = ""
                // The line's price_total, not price_sell, becomes the item's price_sell; a null
                // price_total gives 0.0.
                productItem.price_sell = (this.price_total ?: 0.0)
                productItem.title = title ?: ""
                // Only the small image is copied; if image is null, small ends up null.
                productItem.image = ProductImageItem().apply {
                    this.small = this@ProductsBean.image?.small
                }

                productItem.url = ""

                return productItem
            }

            // Stock is capped at 5000 when read.
            var stock: Double = 1.0
                get() {
                    // Reading 7200.0 stores and returns 5000.0, so the field stays capped after
                    // the first read. Values of 5000 or less, including negatives, pass through
                    // unchanged.
                    if (field > 5000) {
                        field = 5000.0
                    }
                    return field
                }


            var campaign_percent: Int? = null
            var discount_percent: Int? = null
            /**
             * Typed as String, unlike the Boolean flags around it.
             */
            var is_display_discounted_active: String? = null
            var is_gift_package_active: Boolean? = null

            var campaign_name: String? = null

            /**
             * Image of a line; toProductItem reads only small from it.
             */
            class ImageBean {

                var id: String? = null
                var big: String? = null
                var small: String? = null
                var medium: String? = null
                var title: String? = null
                var variant_type_id: String? = null
            }
        }

        /**
         * One campaign entry; selected is nullable, so a campaign with no value reads as null
         * rather than false.
         */
        class CampaignListBean {
            var group: String? = null
            var title: String? = null
            var description: String? = null
            var id: String? = null
            var selected: Boolean? = null
        }
    }
}
