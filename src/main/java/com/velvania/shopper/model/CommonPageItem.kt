package com.velvania.shopper.model

/**
 * One section of the basket page (mobile/init basket_page.list): a title (header), its type
 * ("cart_items", "cart_campaigns", "kupon_yagmuru", "segmentify_widget", ...), column count,
 * header flag, height ratio and items (options). The constructor takes the section's names as
 * the page editor writes them (uygulama_basligi = header, element_type = type, sort_order =
 * column, item_visual = is_header_visible, item_order = ratio, values = options).
 */
class CommonPageItem(
    uygulama_basligi: Translation<String>?,
    element_type: String,
    sort_order: Int,
    item_visual: Boolean,
    item_order: Double,
    values: List<Any>?,
    var font_color: Translation<String>?,
    var icon: Translation<String>?
) {
    var header: Translation<String>? = uygulama_basligi
    var type: String = element_type
    var column: Int = sort_order
    var is_header_visible: Boolean = item_visual
    var ratio: Double = item_order
    /**
     * The items are untyped (List<Any>), so each reader has to cast them according to the
     * section's type.
     */
    var options: List<Any>? = values
    // The free-shipping bar texts of the basket page, below and over the free-shipping limit
    // ($limit$ and $target_currency$ are filled in by the basket).
    var belowLimit: Translation<String>? = null
    /**
     * The constructor never sets these two, so they stay null until the basket sets them.
     */
    var overLimit: Translation<String>? = null
}
