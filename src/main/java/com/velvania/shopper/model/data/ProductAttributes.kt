package com.velvania.shopper.model.data

/**
 * Urun ozellikleri
 */
data class ProductAttributes(
    val xml_color: String?,
    val xml_condition: String?,
    val xml_brand: String?,
    val xml_size: String?,
    val xml_gender: String?,
    val xml_age_group: String?
)
