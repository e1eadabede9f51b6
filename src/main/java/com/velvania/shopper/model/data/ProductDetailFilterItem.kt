package com.velvania.shopper.model.data

/**
 * Urun detay ekranindaki filtrelere ait id ve degerler
 */
data class ProductDetailFilterItem(
    val id: String,
    val name: String
)
