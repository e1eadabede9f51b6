/*
 * Room entity for one row of the last_viewed_products table, holding a copy of a product's price,
 * discount, stock, favorite and category fields. Room stores the Date fields only through a
 * registered type converter.
 */
package com.velvania.shopper.db.last_viewed_products

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "last_viewed_products")
data class LastViewedProductsModel(
    @PrimaryKey(autoGenerate = true)
    var pId:Int? = null,
    var productId:String = "",
    var title: String = "",
    var currency: String?= null,
    var target_currency:String = "",
    var pImage:String? = null,
    var discount_percent: Int = 0,
    var is_discount_active: String? = null,
    var is_display_discounted_active: String? = null,
    var price_not_discounted:Double = 0.0,
    var price_sell:Double = 0.0,
    var display_vat: String?= null,
    var favoriteExtraAreaShow:Boolean = false,
    var price_buy:Double = 0.0,
    var vat:Int = 0,
    var In_stock:Boolean = false,
    var is_display_product:String?=null,
    var can_add_cart_in_list:Boolean = false,
    var variant_id:String?=null,
    var min_order_count:Double = 0.0,
    var category_name:String?=null,
    var brand:String = "",
    var favoriteActive:Boolean = false,
    var has_variant: String? = null,
    var stock:Double = 0.0,
    var stock_unit_id:String = "",
    var stock_increment:Double = 0.0,
    var favorite_time: Date? = null,
    var createdAt: Date? = null
)
