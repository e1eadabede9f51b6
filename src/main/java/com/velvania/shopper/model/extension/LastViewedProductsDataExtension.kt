/*
 * Maps a ProductItem into a new LastViewedProductsModel record by copying its display, pricing,
 * stock and favorite fields one by one.
 */
package com.velvania.shopper.model.extension

import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.TimestampConverter
import java.util.Calendar

fun ProductItem.toLastViewedProductsModel(): LastViewedProductsModel {
    val model = LastViewedProductsModel()

    model.productId = id
    model.title = title
    model.currency = currency
    model.target_currency = target_currency
    // Only the small image is stored, and it stays null when the product has no image.
    model.pImage = image?.small
    model.discount_percent = discount_percent
    model.is_discount_active = is_discount_active
    model.is_display_discounted_active = is_display_discounted_active

    model.price_not_discounted = price_not_discounted
    model.price_sell = price_sell
    model.display_vat = display_vat
    model.favoriteExtraAreaShow = favoriteExtraAreaShow
    model.price_buy = price_buy
    model.vat = vat
    model.In_stock = in_stock

    model.is_display_product = is_display_product
    model.can_add_cart_in_list = can_add_cart_in_list
    model.variant_id = variant_id
    model.min_order_count = min_order_count
    model.category_name = category_name
    model.brand = brand
    model.favoriteActive = favoriteActive
    model.has_variant = has_variant
    model.stock = stock
    model.stock_unit_id = stock_unit_id
    model.stock_increment = stock_increment

    // The favorite time is passed through a new TimestampConverter, so the model gets the
    // converted form instead of the raw product value.
    model.favorite_time = TimestampConverter().fromTimestamp(favorite_time)
    // createdAt does not come from the product: each call stamps the time at which the mapping
    // runs.
    model.createdAt = Calendar.getInstance().time

    return model
}
