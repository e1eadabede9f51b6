package com.velvania.shopper.util

import android.content.Context
import android.widget.TextView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.product_gallery.ProductListViewSizes
import com.velvania.shopper.util.extensions.gone
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

/* Prices are written the Turkish way, as elsewhere in the app: 1.234,50 */
private val priceLocale = Locale("tr", "TR")

/**
 * 100.0.addVat(18) gives 118.0.
 */
fun Double.addVat(vat: Int): Double = Tool.addVat(this, vat)

/**
 * BigDecimal.valueOf goes through the double's shortest text, so 2.675 rounds to 2.68, not by its
 * binary value.
 */
fun Double.toFixed(digits: Int): Double = BigDecimal.valueOf(this).setScale(digits, RoundingMode.HALF_UP).toDouble()

fun Double.toFixedWithFormat(digits: Int = 2): Double = String.format(Locale.ROOT, "%.${digits}f", this).toDouble()

/**
 * A quantity or amount without needless decimals: 2 -> "2", 2.5 -> "2,5".
 */
fun Double.productDecimalFormat(): String =
    DecimalFormat("#,##0.##", DecimalFormatSymbols(priceLocale)).format(this)

/**
 * Both functions compile to the same static method, so one needs its own JVM name.
 */
@JvmName("productDecimalFormatOf")
fun productDecimalFormat(value: Double): String = value.productDecimalFormat()

/**
 * Money with two decimals always: 12 -> "12,00".
 */
fun Double.decimalFormatWithZero(): String =
    DecimalFormat("#,##0.00", DecimalFormatSymbols(priceLocale)).format(this)

/**
 * The price with CustomerValues.virguleChar decimals (two when fixPrecision is false), grouped
 * unless useDecimalFormat is false, then the currency; a price without VAT (isVatHide) gets the
 * "+KDV" word.
 */
private fun priceText(
    price: Double,
    currency: String,
    isVatHide: Boolean,
    context: Context,
    useDecimalFormat: Boolean = true,
    fixPrecision: Boolean = true
): String {
    // With 2 decimals, 1234.5 becomes "1.234,50"; without grouping "1234,50".
    val decimals = if (fixPrecision) CustomerValues.virguleChar else 2
    val number = String.format(priceLocale, if (useDecimalFormat) "%,.${decimals}f" else "%.${decimals}f", price)
    // The if is the right operand of +, so without isVatHide nothing is added after the currency.
    return "$number $currency" + if (isVatHide) " " + context.getString(R.string.vat) else ""
}

fun preparePriceText(price: Double, targetCurrency: String, isVatHide: Boolean, context: Context): String =
    priceText(price, targetCurrency, isVatHide, context)

/**
 * Same JVM name clash as the top-level preparePriceText, hence its own name.
 */
@JvmName("preparePriceTextOf")
fun Double.preparePriceText(targetCurrency: String, isVatHide: Boolean, context: Context): String =
    priceText(this, targetCurrency, isVatHide, context)

fun TextView.setPriceText(
    price: Double,
    currency: String,
    isVatHide: Boolean = false,
    useDecimalFormat: Boolean = true,
    fixPrecision: Boolean = true
) {
    text = priceText(price, currency, isVatHide, context, useDecimalFormat, fixPrecision)
}

/**
 * Reads a price written the Turkish way ("1.234,50") back; text that is no number throws
 * ParseException.
 */
fun getDoubleFromString(text: String): Double = NumberFormat.getInstance(priceLocale).parse(text)!!.toDouble()

/**
 * Sizes the three price views of a product cell; hideDiscountPercent hides the discount rate.
 */
fun changeProductPriceTextSize(
    sizes: ProductListViewSizes,
    discountPercent: TextView,
    priceNotDiscounted: TextView,
    priceSell: TextView,
    hideDiscountPercent: Boolean?
) {
    priceSell.textSize = sizes.price_text_size
    priceNotDiscounted.textSize = sizes.price_not_discounted_text_size
    // The discount rate takes the size of the crossed-out price.
    discountPercent.textSize = sizes.price_not_discounted_text_size
    // False or null leaves the view's visibility as it was; nothing here shows it again.
    if (hideDiscountPercent == true) discountPercent.gone()
}

/* Currencies */

/**
 * The app's "TL" as the ISO code "TRY" for analytics; any other code stays as it is.
 */
fun currencyFixTL(currency: String?): String = if (currency.equals("TL", ignoreCase = true)) "TRY" else currency ?: ""

/**
 * The ISO "TRY" (any case) as the "TL" the screens show.
 */
fun String.currencyTRYtoTL(): String = if (equals("TRY", ignoreCase = true)) "TL" else this

/**
 * The currency for APIs that take a java.util.Currency; an unknown code counts as TRY.
 */
fun currencyUniversal(currency: String?): Currency = try {
    // "tl" and "usd" are upper-cased first; a null or empty code throws below and falls back to
    // TRY.
    Currency.getInstance(currencyFixTL(currency).uppercase(Locale.ROOT))
} catch (e: IllegalArgumentException) {
    Currency.getInstance("TRY")
}
