package com.velvania.shopper.util

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import java.util.Locale

/** Marks a template value the product does not have. */
private const val ERROR_MARK = "\$Hata\$"

/**
 * Matches a whole key with its dollar signs, such as "$numeric1Price$"; only letters, digits and
 * underscores.
 */
private val templateKey = Regex("\\$[A-Za-z0-9_]+\\$")

/**
 * The list-size image of the product (small, medium or big by InitConstants.imageSizeList).
 */
fun getCatalogImageUrl(product: ProductItem?): String? = product?.image?.getDefaultImageSizeList()

/**
 * The value of a template key such as "$numeric1Price$" for this product: the product field of
 * that name; a name ending in "Price" that is no field reads the field before it as a price,
 * written like the other prices. "$Hata$" when the product has no such value.
 */
fun ProductItem.getValueByKey(key: String): String {
    // trim removes every leading and trailing dollar, so "$x$" and "x" name the same field.
    val name = key.trim('$')
    // Fields appear under their Gson names, and Gson leaves null fields out, so a null field
    // counts as missing.
    val fields = Gson().toJsonTree(this).asJsonObject
    // A real field ending in "Price" is read as it is; only a missing one falls back to the field
    // without the suffix.
    val isPrice = !fields.has(name) && name.endsWith("Price")
    val value = fields.get(if (isPrice) name.removeSuffix("Price") else name)
        ?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
    // Missing, blank or non-primitive values (objects, arrays) all give the error mark.
    if (value.isBlank()) return ERROR_MARK
    if (!isPrice) return value
    // Zero, negative and non-numeric prices count as missing too.
    val price = value.toDoubleOrNull()?.takeIf { it > 0.0 } ?: return ERROR_MARK
    // With 2 decimals, 1234.5 gives "1.234,50".
    return String.format(Locale("tr", "TR"), "%,.${CustomerValues.virguleChar}f", price)
}

/**
 * Drops the alpha byte: 0xFF336699 gives "#336699".
 */
private fun Int.toCssColor(): String = String.format("#%06X", 0xFFFFFF and this)

/**
 * The "special price in the cart" bar of the product list (init's specialPriceBar for the
 * customer's group, or the one for every group) as html: each $key$ of the text is the product's
 * value, styled by that key's display entry. Null without a bar; it holds "$Hata$" when the
 * product lacks a value the text asks for.
 */
fun ProductItem.specialDiscountInTheCart(): String? {
    val bars = InitConstants.productListSpecialDiscountInTheCart?.specialPriceBar ?: return null
    // The bar for the customer's group wins; one without a group id is the fallback for everyone.
    val bar = bars.firstOrNull { it.groupId == CustomerValues.customerGroupId }
        ?: bars.firstOrNull { it.groupId.isNullOrEmpty() } ?: return null
    // No body gives null; a blank body gives "", which showNumeric1Price treats like no bar.
    val body = bar.body?.getLocaleValueWithDefault() ?: return null
    if (body.isBlank()) return ""
    // Each key becomes its value; a key without a display entry goes in unstyled.
    val text = templateKey.replace(body) { match ->
        val value = getValueByKey(match.value)
        // A display key may be written with or without its dollar signs.
        val display = bar.display?.firstOrNull { it.key == match.value || it.key == match.value.trim('$') }
            ?: return@replace value
        // Blank style entries are left out; a bare number as font size gets px, so "14" becomes
        // "14px".
        val style = listOfNotNull(
            display.color?.takeIf { it.isNotBlank() }?.let { "color:${it.addSharp()}" },
            display.fontWeight?.takeIf { it.isNotBlank() }?.let { "font-weight:$it" },
            display.fontSize?.takeIf { it.isNotBlank() }?.let { "font-size:${if (it.all(Char::isDigit)) "${it}px" else it}" }
        ).joinToString(";")
        "<span style=\"$style\">$value</span>"
    }
    // Black when the bar sets no text colour.
    val textColor = bar.textColor?.takeIf { it.isNotBlank() }?.addSharp() ?: "#000000"
    // Background and border colours come from ColorsAndBackgrounds, not from the bar settings.
    return "<div style=\"color:$textColor;background-color:${ColorsAndBackgrounds.getSpecialDiscountInTheCartBackgroundColor().toCssColor()};" +
            "border:1px solid ${ColorsAndBackgrounds.getSpecialDiscountInTheCartBorderColor().toCssColor()};border-radius:4px;padding:4px\">$text</div>"
}

/**
 * Shows the product's special cart price bar in the web view, or hides its container when the
 * product has none (or lacks a value for it). True when the bar is shown.
 */
fun showNumeric1Price(product: ProductItem, context: Context, webView: WebView?, webViewContainer: View?): Boolean {
    val html = product.specialDiscountInTheCart()
    // One missing template value hides the whole bar rather than showing the mark.
    if (html.isNullOrEmpty() || html.contains(ERROR_MARK)) {
        webViewContainer?.gone()
        return false
    }
    // Transparent, so the container shows around the bar.
    webView?.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    // The header and footer wrap the bar into a full page.
    webView?.loadDataWithBaseURL(null, Config.headerData + html + Config.footerData, "text/html", "UTF-8", null)
    webViewContainer?.show()
    return true
}

/**
 * What the cart total still lacks for free shipping (InitConstants.freeShippingLimit), written
 * like a price; 0 once the limit is reached.
 */
fun Double.freeShipping(): String {
    // A missing or non-numeric limit counts as 0, so nothing is lacking; limit 150 with total
    // 120.5 gives "29,50".
    val limit = InitConstants.freeShippingLimit.toDoubleOrNull() ?: 0.0
    return String.format(Locale("tr", "TR"), "%,.${CustomerValues.virguleChar}f", (limit - this).coerceAtLeast(0.0))
}

/**
 * The products in the order of the ids; products that are not listed come last.
 */
fun List<ProductItem>.sortByIds(ids: List<String>): List<ProductItem> =
    sortedBy { product -> ids.indexOf(product.id).let { if (it < 0) Int.MAX_VALUE else it } }
