/*
 * Converts ProductItem to and from favorite records, and builds ProductItems from cart response
 * products and index options. The favorite mappings carry only the ids and the time. The cart
 * mapping fills every field, using defaults for missing values and fixed flags for the rest.
 */
package com.velvania.shopper.model.extension

import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.ProductImageItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.util.TimestampConverter

fun ProductItem.toFavoriteModel(): FavoriteModel {
    var favoriteModel = FavoriteModel()
    favoriteModel.productId = id
    favoriteModel.variant_id = variant_id
    favoriteModel.favorite_time = TimestampConverter().fromTimestamp(favorite_time)
    return favoriteModel
}

/**
 * Every field other than id and variant keeps ProductItem's defaults, so a round trip through
 * FavoriteModel loses everything else.
 */
fun FavoriteModel.toProductItem(): ProductItem {
    val item = ProductItem()
    item.id = productId
    item.variant_id = variant_id
    return item
}

fun GetCartResponseItem.DataBean.ProductsBean.toProductItemData(): ProductItem {
    var productItem: ProductItem = ProductItem()
    productItem.id = this.id.orEmpty()
    productItem.title = this.title.orEmpty()
    // Both currency fields take target_currency, so the cart product's own currency is not carried
    // over.
    productItem.currency = this.target_currency.orEmpty()
    productItem.target_currency = this.target_currency.orEmpty()

    // A new image object is always created, so image is non-null even when the cart entry has no
    // image; only small may be null.
    productItem.image = ProductImageItem()
    productItem.image?.small = this.image?.small

    productItem.discount_percent = this.discount_percent ?: 0
    // The discount counts as active only above 1 percent: 5 gives "1", while 1 or a missing
    // percent gives "0".
    productItem.is_discount_active = if ((this.discount_percent ?: 0) > 1) "1" else "0"
    productItem.is_display_discounted_active = this.is_display_discounted_active
    productItem.price_not_discounted = this.price_not_discounted ?: 0.0
    productItem.price_sell = this.price_sell ?: 0.0
    productItem.display_vat = this.display_vat
    productItem.favoriteExtraAreaShow = false
    // price_buy is filled from price_sell, not from a separate buy price.
    productItem.price_buy = this.price_sell ?: 0.0
    productItem.vat = this.vat ?: 0
    productItem.in_stock = true

    productItem.is_display_product = "0"
    productItem.can_add_cart_in_list = false
    productItem.variant_id = this.variant_id.toString()
    productItem.min_order_count = this.min_order_count ?: 0.0

    productItem.category_name = ""
    productItem.brand = ""
    productItem.favoriteActive = true
    productItem.has_variant = "0"
    productItem.stock = this.stock
    productItem.stock_unit_id = this.stock_unit_id
    // A missing stock step falls back to 1.0.
    productItem.stock_increment = this.stock_increment ?: 1.0

    return productItem
}

fun IndexItem.OptionsBean.toProductItem(): ProductItem {
    var item = ProductItem()
    item.id = this.id
    item.variant_id = this.variant_id
    item.is_display_product = this.is_display_product
    item.in_stock = this.in_stock
    item.deal = this.deal
    item.deal_end_date = this.deal_end_date
    item.numeric1 = this.numeric1.toString()
    item.price_sell = this.price_sell
    item.vat = this.vat
    item.display_vat = this.display_vat
    // Only a non-null currency overwrites the item's default target_currency.
    target_currency?.let {
        item.target_currency = it
    }
    return item
}
