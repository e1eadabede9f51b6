package com.velvania.shopper.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.MetricAffectingSpan
import android.util.TypedValue
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.AnimRes
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bumptech.glide.Glide
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.model.LanguageItem
import com.velvania.shopper.model.Translation
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

private const val TAG = "Extension"

/* Colours */

/**
 * Colour settings arrive as bare hex ("ff0000"); Color.parseColor needs the "#". Blank stays blank.
 */
fun String.addSharp(): String = if (isBlank() || startsWith("#")) this else "#$this"

/**
 * parseColor throws IllegalArgumentException for an unknown name or malformed hex, and that is the
 * only failure caught. Pass bare hex through addSharp first.
 */
fun isColor(color: String): Boolean = try {
    Color.parseColor(color)
    true
} catch (e: IllegalArgumentException) {
    false
}

/* Text */

/**
 * The server's flags: "1" is true, anything else (null included) false.
 */
fun String?.toBooleanVelvaNia(): Boolean = this == "1"

@JvmName("toBooleanVelvaNiaOf")
fun toBooleanVelvaNia(value: String?): Boolean = value.toBooleanVelvaNia()

/**
 * Splits on single spaces only, so double spaces stay and give empty words. Uses the device
 * locale, so under Turkish "istanbul" becomes "İstanbul".
 */
fun String.capitalizeWords(): String =
    split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.getDefault()) } }

fun String.notContains(other: String): Boolean = !contains(other)

fun trCharacterToEn(text: String): String {
    val tr = "çğıİöşüÇĞÖŞÜ"
    val en = "cgiIosuCGOSU"
    return text.map { c -> tr.indexOf(c).let { if (it < 0) c else en[it] } }.joinToString("")
}

/**
 * On Huawei devices without Google services the country field is named "country / region".
 */
fun String.updateString(): String? {
    val context = VelvaniaApplication.getContext()
    // Replaces every occurrence of the country label, matched in the app's current language.
    return if (Tool.isHMS(context)) replace(context.getString(R.string.country), context.getString(R.string.country_or_region))
    else this
}

fun String.toHtmlSpanned(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * The typeface is also set in updateMeasureState, so layout measures with this font and does not
 * only draw with it.
 */
private class TypefaceSpanCompat(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}

fun String.withTypeFace(typeface: Typeface): SpannableStringBuilder =
    SpannableStringBuilder(this).apply {
        setSpan(TypefaceSpanCompat(typeface), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

@JvmName("withTypeFaceOf")
fun withTypeFace(text: String, typeface: Typeface): SpannableStringBuilder = text.withTypeFace(typeface)

/**
 * T.C. Kimlik No: 11 digits, the first not 0; the 10th digit is (7 * odd-place sum - even-place
 * sum) mod 10 over the first nine, the 11th the sum of the first ten mod 10.
 */
fun String.isValidTcNo(): Boolean {
    // The length and digit checks come first, so the d[...] indexing below always has 11 digits.
    if (length != 11 || !all { it.isDigit() } || this[0] == '0') return false
    val d = map { it - '0' }
    val odd = d[0] + d[2] + d[4] + d[6] + d[8]
    val even = d[1] + d[3] + d[5] + d[7]
    // Kotlin's % can be negative, so + 10 and % 10 again keep the check digit in 0..9. With odd 1
    // and even 20: (7 - 20) % 10 = -3, then (-3 + 10) % 10 = 7.
    return ((odd * 7 - even) % 10 + 10) % 10 == d[9] && d.take(10).sum() % 10 == d[10]
}

/**
 * Dates come as "31.12.2024 23:59:59" in the device's time zone; an unreadable date is not in the
 * future.
 */
fun isFutureDate(date: String?): Boolean = try {
    // A null date is parsed as "", which throws and gives false. The parser is lenient, so
    // "32.12.2024 00:00:00" reads as 1 January of the next year.
    SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault()).parse(date ?: "")?.after(Date()) == true
} catch (e: Exception) {
    false
}

/**
 * Drops emoji (surrogate pairs and other symbols) from what is typed or pasted.
 */
fun setEmojiDisableFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
    val kept = StringBuilder()
    for (i in start until end) {
        // Each UTF-16 char is checked alone. Both halves of an emoji pair are SURROGATE, so both
        // are dropped; single-char symbols such as ☺ are OTHER_SYMBOL.
        val type = Character.getType(source[i])
        if (type != Character.SURROGATE.toInt() && type != Character.OTHER_SYMBOL.toInt()) kept.append(source[i])
    }
    // Returning null keeps the input as typed; returning kept replaces the inserted range with the
    // filtered text.
    if (kept.length == end - start) null else kept
}

fun EditText.customAfterTextChanged(afterTextChanged: (Editable?) -> Unit) {
    // Only afterTextChanged is forwarded. The watcher is never removed, so each call adds one more
    // watcher.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            afterTextChanged(s)
        }
    })
}

fun Context.copyToClipboard(text: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is plain text, with the copy_item string as its label.
    clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_item), text))
}

/**
 * Pads to at least two digits: 5 gives "05", 123 stays "123". Locale.ROOT keeps the digits ASCII.
 */
fun Long.toZeroFix(): String = String.format(Locale.ROOT, "%02d", this)

/* Urls */

fun String.isPdf(): Boolean = substringBefore('#').substringBefore('?').endsWith(".pdf", ignoreCase = true)

/** True when the link's host is the shop's host (app_host, without "www.") or one of its subdomains. */
fun Context.isShopHost(url: String): Boolean {
    // Uri.parse finds no host in a bare "shop.com", so the string itself is used then.
    val shopHost = getString(R.string.app_host).let { Uri.parse(it).host ?: it }.replace("www.", "").lowercase()
    val host = Uri.parse(url).host?.lowercase() ?: return false
    // The leading dot means "myshop.com" does not match "shop.com", while "m.shop.com" does.
    return host == shopHost || host.endsWith(".$shopHost")
}

/**
 * Ends the url with the separator the next parameter needs: "?" when it has no query yet, "&"
 * otherwise.
 */
fun String.urlParameterHelper(): String = when {
    // "a.com/p" becomes "a.com/p?", "a.com/p?x=1" becomes "a.com/p?x=1&", and "a.com/p?" stays as
    // it is.
    !contains("?") -> "$this?"
    endsWith("?") || endsWith("&") -> this
    else -> "$this&"
}

/**
 * A logged-in customer's token goes with a site url, so the web page opens already logged in;
 * for a guest the url stays as it is.
 */
fun String.urlWithUserLoginSafety(): String =
    if (CustomerValues.isLogin && CustomerValues.mobileToken.isNotEmpty()) {
        // Uri.encode escapes the token, so an & or = in it cannot split the query.
        urlParameterHelper() + "token=" + Uri.encode(CustomerValues.mobileToken)
    } else this

/**
 * Leaves the app for an outside browser.
 */
fun String.intentBrowser(context: Context?) {
    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/* Translations */

/**
 * The value for the app's language, null when the language has none.
 */
fun <T> Translation<T>.getLocaleValue(): T? = when (CustomerValues.appLanguage.lowercase(Locale.ROOT)) {
    "tr" -> tr
    "en" -> en
    "az" -> az
    "ar" -> ar
    "ru" -> ru
    "de" -> de
    "ka" -> ka
    "fr" -> fr
    "ku" -> ku
    "uz" -> uz
    "mn" -> mn
    else -> null
}

/**
 * The value for the app's language, or default when that one is missing or blank.
 */
fun <T> Translation<T>.getLocaleValueWithDefault(): T {
    val value = getLocaleValue()
    // Only String values are checked for blank; other types fall back to default only when null.
    return if (value == null || (value is String && value.isBlank())) default else value
}

/**
 * The language under its own name ("tr" -> "Türkçe"), not the server's translation of it.
 */
fun LanguageItem.toUnlocalized(): LanguageItem {
    // For "tr" the display name is "türkçe", capitalised with the Turkish locale. An unknown code
    // gives back the code itself.
    val locale = Locale(id)
    return copy(name = locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) })
}

/* Images and sizes */

/**
 * A null or empty url leaves the view as it is.
 */
fun ImageView.loadUrl(image: String?) {
    // A recycled view keeps whatever image it showed before.
    if (image.isNullOrEmpty()) return
    Glide.with(context).load(image).into(this)
}

fun loadCircleUrl(imageView: ImageView, url: String?) {
    if (url.isNullOrEmpty()) return
    // circleCrop cuts the loaded bitmap itself to a circle.
    Glide.with(imageView.context).load(url).circleCrop().into(imageView)
}

/**
 * The flag of a country code ("TR"), from the flags the country code picker library ships; an
 * unknown code clears the image.
 */
fun downloadImage(imageView: ImageView, countryCode: String?) {
    val country = countryCode?.let {
        // Looked up by name code in the library's English master list; flagID is a drawable
        // bundled with that library.
        CCPCountry.getCountryForNameCodeFromLibraryMasterList(imageView.context, CountryCodePicker.Language.ENGLISH, it)
    }
    if (country != null) imageView.setImageResource(country.flagID) else imageView.setImageDrawable(null)
}

fun ImageView.countryCode(code: String?) = downloadImage(this, code)

fun getDp(dp: Int): Int = Tool.dp2px(VelvaniaApplication.getContext().resources, dp)

/**
 * toInt() truncates: 1.5 dp at density 2.625 is 3.9375, which becomes 3 px.
 */
fun Context.getDimension(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()

/**
 * The page-up button shows once the list is scrolled further than one screen.
 */
fun shouldPageUpShow(offset: Int): Boolean =
    offset > VelvaniaApplication.getContext().resources.displayMetrics.heightPixels

/* Collections */

fun <T> List<T>.toArrayList(): ArrayList<T> = ArrayList(this)

/**
 * A full copy through Java serialization, so edits leave the original alone; null when the
 * object is not Serializable.
 */
@Suppress("UNCHECKED_CAST")
fun <T> T.deepCopy(): T? = try {
    // Every object reachable from this one must be Serializable as well, or writeObject throws and
    // the result is null. Transient fields come back at their defaults.
    val bytes = ByteArrayOutputStream()
    ObjectOutputStream(bytes).use { it.writeObject(this) }
    // readObject builds a new object graph, so the copy shares no objects with the original.
    ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).use { it.readObject() as T }
} catch (e: Exception) {
    Logger.c(TAG, "deepCopy: ${e.message}")
    null
}

/* Fragments */

/**
 * Adds the fragment over the current screen, into the activity's overlay container, on the back
 * stack under its tag, so the back button closes it and findFragmentByTag finds it. The exit
 * animation runs when it is popped.
 */
fun FragmentManager.addFragment(
    fragment: Fragment,
    tag: String,
    @AnimRes animationEnterId: Int = 0,
    @AnimRes animationExitId: Int = 0
) {
    // commit() throws IllegalStateException after onSaveInstanceState. addFragmentStateLoss is for
    // that case, and the add may be lost on restore.
    addTransaction(fragment, tag, animationEnterId, animationExitId).commit()
}

fun FragmentManager.addFragmentStateLoss(fragment: Fragment, tag: String) {
    addTransaction(fragment, tag, 0, 0).commitAllowingStateLoss()
}

/**
 * The arguments are enter, exit, popEnter, popExit, and 0 means none. add keeps the screen
 * underneath, so it gets no animation.
 */
private fun FragmentManager.addTransaction(fragment: Fragment, tag: String, enter: Int, exit: Int): FragmentTransaction =
    beginTransaction()
        .setCustomAnimations(enter, 0, 0, exit)
        .add(R.id.fragment, fragment, tag)
        .addToBackStack(tag)

/**
 * A fragment added by addFragment leaves with its back stack entry, so back presses stay in step.
 */
fun FragmentManager.removeFragment(fragment: Fragment) {
    // The match is by tag because addToBackStack used the tag as the entry name.
    // POP_BACK_STACK_INCLUSIVE pops that entry and every entry above it.
    val onBackStack = (0 until backStackEntryCount).any { getBackStackEntryAt(it).name == fragment.tag }
    // A fragment not on the back stack is removed directly. This commit also throws once state is
    // saved.
    if (onBackStack) popBackStack(fragment.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    else beginTransaction().remove(fragment).commit()
}
