package com.velvania.shopper.util

/**
 * How each product detail section is shown, from the init settings ("clickable", "hide", ...).
 */
object ProductDetailOptions {

    /**
     * The section names are used as they are spelled here.
     */
    enum class detailOptions { Comment, Description, Installment, Technicial }

    /**
     * A later value for the same section replaces the earlier one.
     */
    private val options = HashMap<detailOptions, String>()

    fun setProductDetailOption(option: detailOptions, value: String) {
        options[option] = value
    }
}
