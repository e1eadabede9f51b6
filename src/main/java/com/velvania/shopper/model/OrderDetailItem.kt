/*
 * Holds one line of an order as nullable values that all default to null, plus per-item selection
 * and return state that lives only in memory and is left out of Java serialization.
 */
package com.velvania.shopper.model

import java.io.Serializable

/**
 * Equality, hashCode and copy use every constructor parameter, the transient ones included, so two
 * items with the same product data but different checked or returnOrderCount values are unequal.
 * Java serialization skips the transient fields and does not run this constructor, so after
 * deserializing they hold JVM defaults, for example returnOrderCount 0 rather than 1.
 */
data class OrderDetailItem (
        val ProductId: String? = null,
        val OrderProductId: String? = null,
        val ProductCode: String? = null,
        val ProductName: String? = null,
        var Quantity: String? = null,
        val StockUnit: String? = null,
        val BuyingPrice: String? = null,
        val Vat: String? = null,
        val SellingCurrency: String? = null,
        val SellingCurrencyExchangeRate: Double?= null,
        val SellingPrice: Double?= null,
        val SellingPriceWithoutVat: Double?= null,
        val Barcode: String? = null,
        val Brand: String? = null,
        val SubProductId: String? = null,
        val SubProductCode: String? = null,
        val Property1: String? = null,
        val Property2: String? = null,
        val Personalization: String? = null,
        val OrderNote: String? = null,
        val ImageUrl: String? = null,
        val GiftPackage: String? = null,
        val GiftNote: String? = null,
        val PostStatus: String? = null,
        val PostNote: String? = null,
        val OwnerId: String? = null,
        val IsPackage: String? = null,
        val Category: String? = null,

        @Transient var checked: Boolean = false,
        @Transient var returnOrderNote: String = "",
        @Transient var returnOrderCount: Int = 1,
        @Transient var reasonId: String? = null,
        @Transient var isReturnable: Boolean? = null,
        @Transient var returnedProductCount: Int? = null,
        @Transient var returnStatusMessage: String? = null

) : Serializable
