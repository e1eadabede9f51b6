/*
 * Holds one coupon record as read from JSON by Gson. Each property is bound to a capitalized JSON
 * key through @SerializedName. Every property is nullable and defaults to null, so absent keys
 * leave null.
 */
package com.velvania.shopper.model.data

import com.google.gson.annotations.SerializedName

/**
 * Counts, dates and area are kept as String and the two flags as Int, so callers parse or compare
 * them themselves; only the percent and minimum-price values arrive as Double.
 */
data class CouponModel (
    @SerializedName("Code")
    val code: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("CategoryId")
    val categoryId: String? = null,
    @SerializedName("BrandId")
    val brandId: String? = null,
    @SerializedName("ProductId")
    val productId: String? = null,
    @SerializedName("PercentType")
    val percentType: String? = null,
    @SerializedName("PercentValue")
    val percentValue: Double? = null,
    @SerializedName("PriceMinLimit")
    val priceMinLimit: Double? = null,
    @SerializedName("UsageCount")
    val usageCount: String? = null,
    @SerializedName("MaxUsageCount")
    val maxUsageCount: String? = null,
    @SerializedName("LastUsageDate")
    val lastUsageDate: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("FinishDate")
    val finishDate: String? = null,
    @SerializedName("IsTimeOver")
    val isTimeOver: Int? = null,
    @SerializedName("ApplicationArea")
    val applicationArea: String? = null,
    @SerializedName("IsUsed")
    val isUsed: Int? = null
) {
}
