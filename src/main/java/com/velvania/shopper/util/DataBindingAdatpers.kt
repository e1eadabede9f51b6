/*
 * Supplies the data-binding adapters that layouts reach through custom and android: attributes.
 * They format numbers, dates and prices, apply themed colours, backgrounds and typefaces, and size
 * and fill product tags. Each adapter is a @JvmStatic function on this object, so generated
 * binding classes call it directly, and the two @InverseBindingAdapter functions read EditText
 * text back as Int or Double for two-way binding. Tag adapters read server-driven settings from
 * InitConstants, take a locale value with a default-translation fallback, and either load an icon
 * through Glide or show styled text. setS1Tag and setS2Tag store the icon size they apply in
 * s1IconHeight and s2IconHeight, which setS3Tag and setS4Tag later read for their bottom margin,
 * so each pair must be bound in that order to see current values.
 */
package com.velvania.shopper.util

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.util.ColorsAndBackgrounds.getAppMainColor
import org.jetbrains.anko.dip
import java.util.Calendar
import java.util.Locale

object DataBindingAdatpers {

    /**
     * S1 tag class update iconHeight parameter
     */
    private var s1IconHeight = 0

    /**
     * S2 tag class update iconHeight parameter
     */
    private var s2IconHeight = 0

    /**
     * Log tag for the Logger.d calls below, taken from the object's simple class name.
     */
    private val TAG = DataBindingAdatpers::class.java.simpleName

    @BindingAdapter("android:loadImage")
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String) {
        // The loading itself happens in the loadUrl extension on ImageView; this adapter only
        // exposes it as a layout attribute.
        imageView.loadUrl(url)
    }

    @BindingAdapter("android:loadCircleImage")
    @JvmStatic
    fun loadCircleImage(imageView: ImageView, url: String) {
        // Same as loadImage but delegates to loadCircleUrl, which takes the view as its first
        // argument.
        loadCircleUrl(imageView, url)
    }

    @BindingAdapter("android:relativeTime")
    @JvmStatic
    fun relativeTime(view: TextView, longDate: Long) {
        // longDate is in epoch seconds, so it is scaled by 1000 before DateUtils compares it with
        // the current time; the 60000 ms minimum resolution reports differences in whole minutes
        // or larger units, e.g. a value 150 seconds in the past reads as 2 minutes ago.
        view.text = DateUtils.getRelativeTimeSpanString(longDate * 1000L, Calendar.getInstance().timeInMillis, 60000L)
    }

    @BindingAdapter("android:animation")
    @JvmStatic
    fun setAnimation(view: ImageView, type: String) {
        // The comparison ignores case, so "Loading" also takes the fitCenter branch; every other
        // value plays the same GIF without an explicit scale transform.
        if (type.lowercase(Locale.ROOT) == "loading") {
            Glide.with(view.context).asGif().fitCenter().load(R.drawable.loading_progress).into(view)
        } else {
            Glide.with(view.context).asGif().load(R.drawable.loading_progress).into(view)
        }
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(view: TextView, value: Int) {
        // Converting to a string first stops TextView from treating the Int as a string resource
        // id.
        view.text = value.toString()
    }

    @BindingAdapter("android:textSizeDip")
    @JvmStatic
    fun setTextSizeDip(textView: TextView, size: Float) {
        // The textSize setter takes its float in scaled pixels, so a bound 14 gives 14sp.
        textView.textSize = size
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setText(view: EditText, value: Int) {
        // Zero maps to an empty field and any other value to its decimal digits, e.g. 5 shows "5"
        // and 0 shows an empty box.
        if (value != 0) view.setText(value.toString())
        else view.setText("")
    }

    @BindingAdapter("android:text")
    @JvmStatic
    fun setDouble(view: EditText, value: Double) {
        // An empty field always needs writing; otherwise the current text, with commas read as
        // decimal points, is compared with value, e.g. "12,5" matches 12.5 and the text is left
        // alone, so the typed characters and cursor stay put.
        var shouldFormat = view.text.isEmpty()
        if (!shouldFormat) {
            try {
                shouldFormat = view.text.toString().replace(",", ".").toDouble() != value
            } catch (e: NumberFormatException) {
                Logger.d(TAG, e.message)
            }
        }

        if (shouldFormat) {
            // A zero value clears the field, so it shows empty instead of a formatted zero.
            if (value != 0.0) {
                // Toolkt.decimalFormat decides the digits and separators of the written text.
                view.setText(Toolkt.decimalFormat.format(value))
            } else if (view.text.isNotEmpty()) {
                view.setText("")
            }
        }
    }

    @InverseBindingAdapter(attribute = "android:text")
    @JvmStatic
    fun getTextAsDouble(view: EditText): Double {
        // Every character that is not an ASCII digit is removed and the rest is read as a count of
        // hundredths, so "12,50" and "12.50" both give 12.5, while "12" gives 0.12.
        return try {
            val string = view.text.toString()
            val parsed = string.replace(Regex("[^0123456789]"), "").toDouble()
            parsed / 100
        } catch (e: NumberFormatException) {
            // Reached when no digits remain, since parsing an empty string throws; the bound
            // property then receives 0.0.
            0.toDouble()
        }
    }

    @InverseBindingAdapter(attribute = "android:text")
    @JvmStatic
    fun getTextAsInt(view: EditText): Int {
        return try {
            // Any failure, including the empty text the Int EditText adapter writes for zero,
            // reads back as 0, so the pair round-trips consistently.
            view.text.toString().toInt()
        } catch (e: Exception) {
            Logger.d(TAG, "edittext alanı int cast edilemedi.")
            0
        }
    }

    @BindingAdapter(value = ["orderPrice", "orderCurrency"], requireAll = false)
    @JvmStatic
    fun setBinaryPrice(view: TextView, price: Double = 0.0, currency: String = "") {
        // Decimal places come from CustomerValues.virguleCharOrder at call time and grouping
        // follows the default locale; e.g. with 2 in an English locale, 1234.5 and "USD" give
        // "1,234.50 USD".
        val customPrice = String.format(
            Locale.getDefault(),
            "%,." + CustomerValues.virguleCharOrder + "f",
            price
        )
        // The currency is appended after a single space, whatever the locale.
        view.text = "$customPrice $currency"
    }

    @BindingAdapter("android:hopiPrice")
    @JvmStatic
    fun setBinaryPriceWithZero(view: TextView, price: Double) {
        // Digit formatting is delegated to the decimalFormatWithZero extension on Double; a fixed
        // currency suffix follows after a space.
        view.text = price.decimalFormatWithZero() + " TL"
    }

    @BindingAdapter(value = ["address"], requireAll = false)
    @JvmStatic
    fun setAddress(view: TextView, address: String = "") {
        view.text = address
    }

    @BindingAdapter(value = ["town", "city"], requireAll = false)
    @JvmStatic
    fun setCityAndTown(view: TextView, town: String = "", city: String = "") {
        // Produces "town / city"; an empty town gives " / city".
        view.text = "$town / $city"
    }

    /**
     * favoriteSize : Detay, büyük, orta, küçük görünüm için belirleyen parametre.
     */
    @BindingAdapter(value = ["favoriteSize", "favoriteState"], requireAll = false)
    @JvmStatic
    fun setFavoriteTag(view: ImageView, column: Int, favorite: Boolean) {
        // Records whether a built-in star was used, because only that case receives padding in the
        // size step below.
        var customFavoriteIcon = false

        // A blank active or passive URL switches to the built-in star pair tinted with the app
        // main colour; isBlank() == true is false when favoriteTagData or the icon is null, so
        // missing configuration falls through to the Glide branch.
        if (InitConstants.favoriteTagData?.iconActive?.isBlank() == true) {
            customFavoriteIcon = true
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context, if (favorite) R.drawable.ic_star_36
                    else R.drawable.ic_star_outline_36
                )
            )
            view.setColorFilter(getAppMainColor())
        } else if (InitConstants.favoriteTagData?.iconPassive?.isBlank() == true) {
            customFavoriteIcon = true
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context, if (favorite) R.drawable.ic_star_36
                    else R.drawable.ic_star_outline_36
                )
            )
            view.setColorFilter(getAppMainColor())
        } else {
            // favorite picks iconActive, otherwise iconPassive.
            Glide.with(view.context).load(if (favorite) InitConstants.favoriteTagData?.iconActive else InitConstants.favoriteTagData?.iconPassive).into(view)
        }

        // column picks the configured dp size, turned into pixels by dip: 0 detail, 1 single, 2
        // binary, 3 triple, any other value the triple size; a missing size becomes 0 px. For
        // example sizeBinaryDisplay 24 at density 2.0 gives a 48 px square.
        when (column) {
            0 -> {
                view.layoutParams.height = view.context.dip(InitConstants.favoriteTagData?.sizeDetailDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.favoriteTagData?.sizeDetailDisplay ?: 0)
                if (customFavoriteIcon) {
                    // setPadding takes raw pixels, so the built-in star gets 8 px here and smaller
                    // insets in the denser grids.
                    view.setPadding(8, 8, 8, 8)
                }
            }
            1 -> {
                view.layoutParams.height = view.context.dip(InitConstants.favoriteTagData?.sizeSingleDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.favoriteTagData?.sizeSingleDisplay ?: 0)
                if (customFavoriteIcon) {
                    view.setPadding(8, 8, 8, 8)
                }
            }
            2 -> {
                view.layoutParams.height = view.context.dip(InitConstants.favoriteTagData?.sizeBinaryDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.favoriteTagData?.sizeBinaryDisplay ?: 0)
                if (customFavoriteIcon) {
                    view.setPadding(4, 4, 4, 4)
                }
            }
            3 -> {
                view.layoutParams.height = view.context.dip(InitConstants.favoriteTagData?.sizeTripleDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.favoriteTagData?.sizeTripleDisplay ?: 0)
                if (customFavoriteIcon) {
                    view.setPadding(3, 3, 3, 3)
                }
            }
            else -> {
                // Unknown columns get the triple size but no padding, even for the built-in star.
                view.layoutParams.height = view.context.dip(InitConstants.favoriteTagData?.sizeTripleDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.favoriteTagData?.sizeTripleDisplay ?: 0)
            }
        }

    }

    /**
     * column : Detay, büyük, orta, küçük görünüm için belirleyen parametre.
     */
    @BindingAdapter("newTagColumn")
    @JvmStatic
    fun setNewTag(view: TextView, column: Int) {
        val imageUrl: String? = null
        // Resolves the icon URL: the locale value when not blank, otherwise, through the
        // reassignment below, the default translation's icon, which may itself be null or blank.
        var url = if (InitConstants.newTagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.newTagData?.translation?.getLocaleValueWithDefault()?.icon

        if (InitConstants.newTagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank())
            url = InitConstants.newTagData?.translation?.default?.icon

        // A usable URL turns the tag into an icon-sized square; otherwise it becomes a styled text
        // badge.
        if (!url.isNullOrBlank()) {
            // Same column mapping as the favourite tag: 0 detail, 1 single, 2 binary, anything
            // else triple, each dp value converted to px.
            val dimension = if (column == 0) view.context.dip(InitConstants.newTagData?.sizeDetailDisplay ?: 0) else
                if (column == 1) view.context.dip(InitConstants.newTagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) view.context.dip(InitConstants.newTagData?.sizeBinaryDisplay ?: 0) else
                        view.context.dip(InitConstants.newTagData?.sizeTripleDisplay ?: 0)

            // The cast requires the tag's parent to be a ConstraintLayout; any other parent makes
            // it throw ClassCastException.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                // Only the detail view (column 0) pushes the tag down by getDimension(40f); list
                // columns keep a zero top margin.
                if (column == 0) topMargin = view.context.getDimension(40f)
                bottomMargin = 0
                width = dimension
                height = dimension
            }
            view.layoutParams = params

            // The drawable goes into the background because the target is a TextView; it is set
            // only when onResourceReady runs.
            Glide.with(view.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }
            })
        } else {
            // Text fallback order: locale text, then default text, then the bundled new_upparcase
            // string.
            val text = if (InitConstants.newTagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                if (InitConstants.newTagData?.translation?.default?.text.isNullOrBlank()) view.context.getString(R.string.new_upparcase)
                else InitConstants.newTagData?.translation?.default?.text
            } else InitConstants.newTagData?.translation?.getLocaleValueWithDefault()?.text

            view.text = text

            view.setTextColor(ColorsAndBackgrounds.getCommonNewTagAndBackgroundColor())
            view.setBackground(ColorsAndBackgrounds.commonNewTagBackground)
            view.setPadding(8, 8, 8, 8)
        }
    }

    /**
     * column : Detay, büyük, orta, küçük görünüm için belirleyen parametre.
     */
    @BindingAdapter("s1TagColumn")
    @JvmStatic
    fun setS1Tag(view: TextView, column: Int) {
        val imageUrl: String? = null
        // Icon lookup prefers the locale value and falls back to the default translation's icon,
        // with blank treated like null.
        val label = if (InitConstants.s1TagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.s1TagData?.translation?.getLocaleValueWithDefault()?.icon

        var url = if (label.isNullOrBlank()) {
            InitConstants.s1TagData?.translation?.default?.icon
        } else label

        if (!url.isNullOrBlank()) {
            // column picks sizeDetailDisplay for 0, sizeSingleDisplay for 1, sizeBinaryDisplay for
            // 2 and sizeTripleDisplay otherwise, each converted from dp to pixels.
            val dimension = if (column == 0) view.context.dip(InitConstants.s1TagData?.sizeDetailDisplay ?: 0) else
                if (column == 1) view.context.dip(InitConstants.s1TagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) view.context.dip(InitConstants.s1TagData?.sizeBinaryDisplay ?: 0) else
                        view.context.dip(InitConstants.s1TagData?.sizeTripleDisplay ?: 0)

            // Needs a ConstraintLayout parent; the cast throws otherwise.
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
                width = dimension
                height = dimension
            }
            if (InitConstants.s1TagData?.positionDetail == "hide") {
                if (InitConstants.s1TagData?.positionDetail != "hide")
                    s1IconHeight = dimension
            } else s1IconHeight = dimension

            // Overrides the zero set above, so every icon-form S1 tag ends with a
            // getDimension(50f) top margin whatever the column.
            params.topMargin = view.context.getDimension(50f)
            view.layoutParams = params

            // As in setNewTag, the loaded drawable becomes the TextView background once
            // onResourceReady runs.
            Glide.with(view.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }
            })
        } else {
            // Text fallback is locale text, then default text, then an empty string; text badges
            // use white text on the configured S1 background.
            view.text = if (InitConstants.s1TagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                InitConstants.s1TagData?.translation?.default?.text ?: ""
            } else InitConstants.s1TagData?.translation?.getLocaleValueWithDefault()?.text
            view.setTextColor(Color.WHITE)
            view.setBackground(ColorsAndBackgrounds.commonS1TagBackground)
            view.setPadding(8, 8, 8, 8)
        }
    }

    /**
     * column : Detay, büyük, orta, küçük görünüm için belirleyen parametre.
     */
    @BindingAdapter("s2TagColumn")
    @JvmStatic
    fun setS2Tag(view: TextView, column: Int) {
        val imageUrl: String? = null
        val label = if (InitConstants.s2TagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.s2TagData?.translation?.getLocaleValueWithDefault()?.icon

        var url = if (label.isNullOrBlank()) {
            InitConstants.s2TagData?.translation?.default?.icon
        } else label

        if (!url.isNullOrBlank()) {
            val dimension = if (column == 0) view.context.dip(InitConstants.s2TagData?.sizeDetailDisplay ?: 0) else
                if (column == 1) view.context.dip(InitConstants.s2TagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) view.context.dip(InitConstants.s2TagData?.sizeBinaryDisplay ?: 0) else
                        view.context.dip(InitConstants.s2TagData?.sizeTripleDisplay ?: 0)

            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 0
                width = dimension
                height = dimension
            }
            // s2IconHeight is updated unless both positionDetail and positionList are "hide";
            // setS4Tag reads it as the space to leave below S2.
            if (InitConstants.s2TagData?.positionDetail == "hide") {
                if (InitConstants.s2TagData?.positionList != "hide")
                    s2IconHeight = dimension
            } else s2IconHeight = dimension

            // Replaces the zero top margin for every column, as in setS1Tag.
            params.topMargin = view.context.getDimension(50f)
            view.layoutParams = params

            Glide.with(view.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }
            })
        } else {
            // Text fallback is locale text, then default text, then an empty string.
            view.text = if (InitConstants.s2TagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                InitConstants.s2TagData?.translation?.default?.text ?: ""
            } else InitConstants.s2TagData?.translation?.getLocaleValueWithDefault()?.text

            view.setTextColor(Color.WHITE)
            view.setBackground(ColorsAndBackgrounds.commonS2TagBackground)
            view.setPadding(8, 8, 8, 8)
        }
    }

    /**
     * column : Detay, büyük, orta, küçük görünüm için belirleyen parametre.
     */
    @BindingAdapter("s3TagColumn")
    @JvmStatic
    fun setS3Tag(view: TextView, column: Int) {
        val imageUrl: String? = null
        val label = if (InitConstants.s3TagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.s3TagData?.translation?.getLocaleValueWithDefault()?.icon

        var url = if (label.isNullOrBlank()) {
            InitConstants.s3TagData?.translation?.default?.icon
        } else label

        // The cast on the next line is a statement: it throws ClassCastException for a parent that
        // is not a ConstraintLayout and otherwise smart-casts mParams so the margin fields below
        // are reachable.
        val mParams = view.layoutParams
        mParams as ConstraintLayout.LayoutParams

        // Space left below the S1 tag: its icon height, or a fixed value for a text tag
        val paddingBottom =
            if (!InitConstants.s1TagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank())
                // s1IconHeight is shared by all views and holds the size from the latest setS1Tag
                // call that stored one, or 0 before any did.
                s1IconHeight
            else {
                // Only the locale-resolved S1 icon and text are checked here, not the
                // default-translation fallbacks that setS1Tag also accepts.
                if (!InitConstants.s1TagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank())
                    100
                else 8
            }

        if (!url.isNullOrBlank()) {
            val dimension = if (column == 0) view.context.dip(InitConstants.s3TagData?.sizeDetailDisplay ?: 0) else
                if (column == 1) view.context.dip(InitConstants.s3TagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) view.context.dip(InitConstants.s3TagData?.sizeBinaryDisplay ?: 0) else
                        view.context.dip(InitConstants.s3TagData?.sizeTripleDisplay ?: 0)

            mParams.leftMargin = 0
            mParams.topMargin = 0
            mParams.rightMargin = 0
            // Adds 8 px to the S1 allowance: an S1 icon of 72 px gives 80, an S1 text tag 108, and
            // no S1 content 16.
            mParams.bottomMargin = paddingBottom + 8
            mParams.width = dimension
            mParams.height = dimension

            // As with the other tags, the icon form always ends with a getDimension(50f) top
            // margin.
            mParams.topMargin = view.context.getDimension(50f)

            view.layoutParams = mParams

            Glide.with(view.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }
            })
        } else {
            val text = if (InitConstants.s3TagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                InitConstants.s3TagData?.translation?.default?.text ?: ""
            } else InitConstants.s3TagData?.translation?.getLocaleValueWithDefault()?.text

            // The text form gets the same bottom margin as the icon form but keeps the width,
            // height and top margin from the layout.
            mParams.bottomMargin = paddingBottom + 8
            view.layoutParams = mParams
            view.text = text
            view.setTextColor(Color.WHITE)
            view.setBackground(ColorsAndBackgrounds.commonS3TagBackground)
            view.setPadding(8, 8, 8, 8)
        }
    }

    /**
     * column : Detay, büyük, orta, küçük görünüm için belirleyen parametre.
     */
    @BindingAdapter("s4TagColumn")
    @JvmStatic
    fun setS4Tag(view: TextView, column: Int) {
        val imageUrl: String? = null
        val label = if (InitConstants.s4TagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.s4TagData?.translation?.getLocaleValueWithDefault()?.icon

        var url = if (label.isNullOrBlank()) {
            InitConstants.s4TagData?.translation?.default?.icon
        } else label

        val mParams = view.layoutParams
        mParams as ConstraintLayout.LayoutParams

        // Space left below the S2 tag: its icon height, or a fixed value for a text tag
        val paddingBottom =
            if (!InitConstants.s2TagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank())
                // s2IconHeight carries over from the latest setS2Tag call on any view that stored
                // it, or 0 before the first one.
                s2IconHeight
            else {
                // Only the locale-resolved S2 text is checked; a text S2 tag reserves a fixed 100
                // px.
                if (!InitConstants.s2TagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank())
                    100
                else 8
            }

        if (!url.isNullOrBlank()) {
            val dimension = if (column == 0) view.context.dip(InitConstants.s4TagData?.sizeDetailDisplay ?: 0) else
                if (column == 1) view.context.dip(InitConstants.s4TagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) view.context.dip(InitConstants.s4TagData?.sizeBinaryDisplay ?: 0) else
                        view.context.dip(InitConstants.s4TagData?.sizeTripleDisplay ?: 0)

            mParams.leftMargin = 0
            mParams.topMargin = 0
            mParams.rightMargin = 0
            // Example: an S2 icon of 60 px gives a bottom margin of 68, an S2 text tag 108, no S2
            // content 16.
            mParams.bottomMargin = paddingBottom + 8
            mParams.width = dimension
            mParams.height = dimension

            mParams.topMargin = view.context.getDimension(50f)

            view.layoutParams = mParams

            Glide.with(view.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }
            })
        } else {
            val text = if (InitConstants.s4TagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                InitConstants.s4TagData?.translation?.default?.text ?: ""
            } else InitConstants.s4TagData?.translation?.getLocaleValueWithDefault()?.text

            // As in setS3Tag, the text form changes only the bottom margin of the layout params.
            mParams.bottomMargin = paddingBottom + 8
            view.layoutParams = mParams
            view.text = text
            view.setTextColor(Color.WHITE)
            view.setBackground(ColorsAndBackgrounds.commonS4TagBackground)
            view.setPadding(8, 8, 8, 8)
        }
    }

    @BindingAdapter("android:textViewDrawableColor")
    @JvmStatic
    fun setDynamicTextDrawableColor(view: TextView, type: String) {
        // Only visible views are tinted; a view made visible later keeps its untinted drawables
        // until this adapter runs again.
        if (view.visibility == View.VISIBLE) {
            // Any type other than "main" leaves the drawables unchanged.
            when (type) {
                "main" -> {
                    // compoundDrawables has four slots, any of which may be null, hence ?.; SRC_IN
                    // takes the colour from the filter and the shape from each drawable's alpha.
                    view.compoundDrawables.forEach {
                        it?.colorFilter = PorterDuffColorFilter(getAppMainColor(), PorterDuff.Mode.SRC_IN)
                    }
                }
            }
        }
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setDynamicTextColor(view: TextView, type: String) {
        // Hidden views are skipped and unknown type strings change nothing; data binding routes
        // here only when the bound android:textColor value is a String.
        if (view.visibility == View.VISIBLE) {
            when (type) {
                "main" -> {
                    view.setTextColor(getAppMainColor())
                }
                "cart_use_coupon" -> {
                    view.setTextColor(ColorsAndBackgrounds.getCartUseCouponColor())
                }
                "left_menu_accardion" -> {
                    view.setTextColor(ColorsAndBackgrounds.getLeftMenuAccardionTextColor())
                }
            }
        }
    }

    @BindingAdapter("android:backgroundColor")
    @JvmStatic
    fun setDynamicBackgroundColor(view: View, type: String) {
        // Unrecognised keys leave the current background colour in place.
        when (type) {
            "tag_new" -> {
                view.setBackgroundColor(ColorsAndBackgrounds.getCommonNewTagAndBackgroundColor())
            }
            "social_media" -> {
                view.setBackgroundColor(ColorsAndBackgrounds.getSocialMediaBackgroundColor())
            }
            "left_menu_accardion" -> {
                view.setBackgroundColor(ColorsAndBackgrounds.getLeftMenuAccordionBackgroundColor())
            }
        }
    }

    @BindingAdapter("android:background")
    @JvmStatic
    fun setDynamicBackground(view: View, type: String) {
        // Maps a key string to a background prepared by ColorsAndBackgrounds; an unknown key
        // leaves the existing background.
        when (type) {
            "cart_buy_button" -> {
                view.background = ColorsAndBackgrounds.cartBuyButtonBackground
            }
            "cart_campaign_button" -> {
                view.background = ColorsAndBackgrounds.cartCampaignButtonBackground
            }
            "change_display" -> {
                view.background = ColorsAndBackgrounds.changeDisplayBackground
            }
            "main_button" -> {
                view.background = ColorsAndBackgrounds.mainColorButtonBackground
            }
            "main_outline" -> {
                view.background = ColorsAndBackgrounds.mainColorOutlineBackground
            }
            "detail_discount_active" -> {
                view.background = ColorsAndBackgrounds.detailDiscountActiveBackground
            }
            "detail_discount_passive" -> {
                view.background = ColorsAndBackgrounds.detailDiscountPassiveBackground
            }
            "detail_add_cart" -> {
                view.background = ColorsAndBackgrounds.detailAddToCartBackground
            }
            "detail_feature_arrow" -> {
                view.background = ColorsAndBackgrounds.detailFeatureArrowBackground
            }
            "detail_variant_selected" -> {
                view.background = ColorsAndBackgrounds.detailVariantSelectedBackground
            }
            "filter" -> {
                view.background = ColorsAndBackgrounds.filterBackground
            }
            "filter_outline" -> {
                view.background = ColorsAndBackgrounds.filterOutlineBackground
            }
            "discount" -> {
                view.background = ColorsAndBackgrounds.commonDiscountBackground
            }
            "tag_new" -> {
                view.background = ColorsAndBackgrounds.commonNewTagBackground
            }
            "tag_stock_out" -> {
                view.background = ColorsAndBackgrounds.commonStockOutBackground
            }
            "tag_stock" -> {
                view.background = ColorsAndBackgrounds.commonInStockBackground
            }
        }
    }

    @BindingAdapter("android:typeFace")
    @JvmStatic
    fun setTypeFace(view: TextView, type: String) {
        // Unknown or misspelled names fall back to the medium typeface, the same result as
        // "medium".
        when (type) {
            "medium" -> {
                view.typeface = TypeFace.getMedium()
            }
            "semi_bold" -> {
                view.typeface = TypeFace.getSemiBold()
            }
            "bold" -> {
                view.typeface = TypeFace.getBold()
            }
            "regular" -> {
                view.typeface = TypeFace.getRegular()
            }
            else -> {
                view.typeface = TypeFace.getMedium()
            }
        }
    }

    @BindingAdapter("android:drawableEnd")
    @JvmStatic
    fun setTextViewEndDrawable(view: TextView, drawableId: Int) {
        // VectorDrawableCompat.create returns null when the resource cannot be inflated, which
        // empties that slot.
        val drawable = VectorDrawableCompat.create(view.resources, drawableId, view.context.theme)
        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the right-hand
        // drawable.
        val list = view.compoundDrawables
        // Keeps the existing start, top and bottom drawables and replaces only the end slot.
        view.setCompoundDrawablesWithIntrinsicBounds(list[0], list[1], drawable, list[3])
    }

    @BindingAdapter("android:drawableStart")
    @JvmStatic
    fun setTextViewStartDrawable(view: TextView, drawableId: Int) {
        val drawable = VectorDrawableCompat.create(view.resources, drawableId, view.context.theme)
        val list = view.compoundDrawables
        // The new drawable fills index 0, the left slot; the other three keep what the view
        // already had.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, list[1], list[2], list[3])
    }

    @BindingAdapter("android:drawableStart")
    @JvmStatic
    fun setEditTextStartDrawable(view: EditText, drawableId: Int) {
        val drawable = VectorDrawableCompat.create(view.resources, drawableId, view.context.theme)
        val list = view.compoundDrawables
        // EditText overload of the same logic, picked by data binding when the view is an
        // EditText.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, list[1], list[2], list[3])
    }

    @BindingAdapter("android:colorImage")
    @JvmStatic
    fun setIconTintColor(icon: ImageView, color: Int) {
        // setColorFilter with a plain int uses SRC_ATOP, so color must be a resolved ARGB value,
        // not a colour resource id.
        icon.setColorFilter(color)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageResource(view: ImageView, resource: Int) {
        // resource is a drawable resource id, not a colour or URL.
        view.setImageResource(resource)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageUri(view: ImageView, imageUri: Uri) {
        view.setImageURI(imageUri)
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageUri(view: ImageView, imageUri: String?) {
        // A null string clears the image instead of being parsed.
        if (imageUri == null) {
            view.setImageURI(null)
        } else {
            view.setImageURI(Uri.parse(imageUri))
        }
    }

    @BindingAdapter("android:width_height")
    @JvmStatic
    fun setWidthHeight(view: View, width_height: Float) {
        // Applies one dp size to both sides, e.g. 24 becomes 48 px at density 2.0; the view must
        // already have layout params.
        view.layoutParams.height = view.context.dip(width_height)
        view.layoutParams.width = view.context.dip(width_height)
    }

    @BindingAdapter("android:stateVisibility")
    @JvmStatic
    fun setInitVisibility(view: View, visibility: Int) {
        // visibility should be View.VISIBLE, INVISIBLE or GONE.
        view.visibility = visibility
    }

    @BindingAdapter("android:dateTimeStamp")
    @JvmStatic
    fun setTimeStamp(view: TextView, value: Long) {
        // Right-to-left languages use Toolkt.sdfTR, all others Toolkt.sdf.
        val sdf = if (CustomerValues.isCurrentLanguageRTL) Toolkt.sdfTR else Toolkt.sdf
        try {
            // value is in epoch seconds, so it is scaled to milliseconds for the formatter, e.g. 1
            // becomes 1000; any formatting exception blanks the text.
            val mls = value.times(1000)
            view.text = sdf.format(mls)
        } catch (e: Exception) {
            Logger.d(TAG, "timeStamp çevrilemedi -> ${e.message}")
            view.text = ""
        }
    }

    @BindingAdapter("android:dateTimeStampForOrder")
    @JvmStatic
    fun setTimeStampForOrder(view: TextView, value: Long) {
        try {
            val mls = value.times(1000)
            // Same seconds-to-milliseconds scaling with the order-specific pattern; failures leave
            // empty text.
            view.text = Toolkt.sdfForOrder.format(mls)
        } catch (e: Exception) {
            Logger.d(TAG, "timeStamp çevrilemedi -> ${e.message}")
            view.text = ""
        }
    }


    @BindingAdapter("android:dateTimeStampWithSecond")
    @JvmStatic
    fun setTimeStampWithSecond(view: TextView, value: Long) {
        try {
            val mls = value.times(1000)
            // Same scaling with the pattern that includes seconds; failures leave empty text.
            view.text = Toolkt.sdfWithSecond.format(mls)
        } catch (e: Exception) {
            Logger.d(TAG, "timeStamp çevrilemedi -> ${e.message}")
            view.text = ""
        }
    }

    @BindingAdapter(value = ["android:cancelableOrCanBeReturnOrder", "android:orderTimestamp", "android:returnStatus"], requireAll = false)
    @JvmStatic
    fun setOrderCancelableButton(view: Button, orderStatusId: String, orderTimeStamp: Long?, returnStatus: String?) {
        // Built-in status ids that allow cancelling and returning; orderStatusId is matched as an
        // exact string, so "02" would not match "2".
        val cancelOrderStatusId =
            arrayListOf("2", "3", "4", "7", "12", "13")
        val returnOrderStatusId =
            arrayListOf("8", "11", "601")

        // A non-empty list in the first cancelReturn entry replaces the built-in one: clearing
        // before adding means the defaults survive only when the configured list is null or empty.
        InitConstants.cancelReturn.firstOrNull()?.cancelList?.let { if (!it.isNullOrEmpty()) cancelOrderStatusId.clear() }
        InitConstants.cancelReturn.firstOrNull()?.returnList?.let { if (!it.isNullOrEmpty()) returnOrderStatusId.clear() }

        InitConstants.cancelReturn.firstOrNull()?.cancelList?.let { if (!it.isNullOrEmpty()) cancelOrderStatusId.addAll(it) }
        InitConstants.cancelReturn.firstOrNull()?.returnList?.let { if (!it.isNullOrEmpty()) returnOrderStatusId.addAll(it) }

        // For the app matched here, one extra cancel status and one extra return status are
        // appended after the configured lists, so they apply even when the lists were replaced.
        if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Haibrag)) {
            cancelOrderStatusId.add("1206")

            returnOrderStatusId.add("5")
        }

        view.setTextColor(getAppMainColor())

        // With neither permission the button is hidden and its tag left unchanged.
        if (CustomerValues.isOrderCancelable || CustomerValues.isOrderCanReturn) {
            // Cancel is tested first, so a status in both lists shows the cancel action when
            // cancelling is allowed; the tag is "1" for cancel, "2" for return and "0" when
            // hidden.
            if (cancelOrderStatusId.contains(orderStatusId) && CustomerValues.isOrderCancelable) {
                view.setBackgroundResource(0)
                view.visibility = View.VISIBLE
                view.tag = "1"
                view.text = view.context.getString(R.string.cancel_order)
            } else if (returnOrderStatusId.contains(orderStatusId) && CustomerValues.isOrderCanReturn) {
                view.setBackgroundResource(0)

                // Deadline in epoch seconds is the order time plus the return window, with a null
                // order time read as 0. Example: ordered at 1000 with a window of 86400 gives
                // 87400, so at now = 90000 the button is hidden; a window of 0 disables this
                // check.
                val deadLine = CustomerValues.orderReturnDeadlineSecond.plus(orderTimeStamp ?: 0L)
                val now = System.currentTimeMillis() / 1000
                if (now > deadLine && CustomerValues.orderReturnDeadlineSecond != 0L) {
                    Logger.d(TAG, "Sipariş geçerli değil. now: $now, deadLine: $deadLine, orderTime: $orderTimeStamp")
                    view.visibility = View.GONE

                    view.tag = "0"
                } else if (returnStatus == "completed") {
                    Logger.d(TAG, "Sipariş süresi geçerli.İade işlemi tamamlanmış. returnStatus: $returnStatus")
                    view.visibility = View.GONE

                    view.tag = "0"
                } else {
                    Logger.d(TAG, "Sipariş süresi geçerli. now: $now, deadLine: $deadLine returnStatus: $returnStatus")
                    view.tag = "2"

                    // Only "create" and "edit" set text and show the button; any other status
                    // keeps tag "2" but leaves text and visibility as they were.
                    val newText = when (returnStatus) {
                        "create" -> R.string.create_return_request
                        "edit" -> R.string.check_return_status
                        else -> null
                    }

                    newText?.let {
                        view.setText(it)
                        view.visibility = View.VISIBLE
                    }
                }
            } else view.visibility = View.GONE.also { view.tag = "0" }
        } else view.visibility = View.GONE
    }

    @BindingAdapter("productColumnSize")
    @JvmStatic
    fun setProductWidth(view: RecyclerView, column: Int) {
        // Each item gets an equal share of the screen width, e.g. 1080 px over 2 columns gives 540
        // px; column 0 throws ArithmeticException. The new params replace the old ones entirely,
        // margins included.
        val screenWidth = Toolkt.getScreenWidth()
        val params = RecyclerView.LayoutParams(screenWidth / column, RecyclerView.LayoutParams.WRAP_CONTENT)
        view.layoutParams = params
    }

    @BindingAdapter("shareTagColumn")
    @JvmStatic
    fun setShareTag(view: ImageView, column: Int) {
        // A blank URL uses the built-in share drawable tinted with the main colour; a null
        // shareTagData or icon makes isBlank() == true false and goes to Glide.
        if (InitConstants.shareTagData?.icon?.isBlank() == true) {
            view.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_share))
            view.setColorFilter(getAppMainColor())
        } else
            Glide.with(view.context).load(InitConstants.shareTagData?.icon).into(view)
        // Same column-to-size mapping as setFavoriteTag, with unknown columns taking the triple
        // size; no padding is applied.
        when (column) {
            0 -> {
                view.layoutParams.height = view.context.dip(InitConstants.shareTagData?.sizeDetailDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.shareTagData?.sizeDetailDisplay ?: 0)
            }
            1 -> {
                view.layoutParams.height = view.context.dip(InitConstants.shareTagData?.sizeSingleDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.shareTagData?.sizeSingleDisplay ?: 0)
            }
            2 -> {
                view.layoutParams.height = view.context.dip(InitConstants.shareTagData?.sizeBinaryDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.shareTagData?.sizeBinaryDisplay ?: 0)
            }
            3 -> {
                view.layoutParams.height = view.context.dip(InitConstants.shareTagData?.sizeTripleDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.shareTagData?.sizeTripleDisplay ?: 0)
            }
            else -> {
                view.layoutParams.height = view.context.dip(InitConstants.shareTagData?.sizeTripleDisplay ?: 0)
                view.layoutParams.width = view.context.dip(InitConstants.shareTagData?.sizeTripleDisplay ?: 0)
            }
        }
    }

    @BindingAdapter("android:toolbarFavorite")
    @JvmStatic
    fun setToolbarFavoriteIcon(view: ImageView, favorite: Boolean) {
        // Any myAccountHeartType other than "heart", including null, picks the star icons.
        val icon = when (InitConstants.myAccountHeartType) {
            "heart" -> if (favorite) R.drawable.ic_heart_24 else R.drawable.ic_heart_outline_24
            else -> if (favorite) R.drawable.ic_star_24 else R.drawable.ic_star_outline_24
        }
        view.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
    }

    @BindingAdapter("tagCustomFavoriteIcon")
    @JvmStatic
    fun setTagCustomFavoriteIcon(view: ImageView, favorite: Boolean) {
        // Either blank URL switches both states to the built-in stars; unlike setFavoriteTag, no
        // tint is applied.
        if (InitConstants.favoriteTagData?.iconActive?.isBlank() == true ||
            InitConstants.favoriteTagData?.iconPassive?.isBlank() == true
        ) {
            view.setImageDrawable(
                ContextCompat.getDrawable(
                    view.context, if (favorite) R.drawable.ic_star_36
                    else R.drawable.ic_star_outline_36
                )
            )
        } else {
            Glide.with(view.context).load(if (favorite) InitConstants.favoriteTagData?.iconActive else InitConstants.favoriteTagData?.iconPassive).into(view)
        }
    }

    @BindingAdapter("tagCustomIcon")
    @JvmStatic
    fun setTagCustomIcon(view: ImageView, type: String) {
        // Unknown types do nothing.
        when (type) {
            "price_alarm" -> {
                // Loads only for a non-empty URL; otherwise the image set by the layout stays.
                if (InitConstants.priceAlarmData?.icon != null && InitConstants.priceAlarmData?.icon?.length!! > 0)
                    Glide.with(view.context).load(InitConstants.priceAlarmData?.icon).into(view)
            }
            "stock_alarm" -> {
                if (InitConstants.stockAlarmData?.icon != null && InitConstants.stockAlarmData?.icon?.length!! > 0)
                    Glide.with(view.context).load(InitConstants.stockAlarmData?.icon).into(view)
            }
            "share" -> {
                if (InitConstants.shareTagData?.icon != null && InitConstants.shareTagData?.icon?.length!! > 0)
                    // Only the share icon falls back to ic_share when the Glide load fails.
                    Glide.with(view.context).load(InitConstants.shareTagData?.icon).error(R.drawable.ic_share).into(view)
            }
            else -> {

            }
        }
    }

    /**
     * Called from code rather than a layout attribute; it switches between the image view for an
     * icon and the text view for a text badge.
     */
    @JvmStatic
    fun setOpportunityTag(textView: TextView, imageView: ImageView, column: Int) {
        val imageUrl: String? = null
        val label = if (InitConstants.opportunityTagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.opportunityTagData?.translation?.getLocaleValueWithDefault()?.icon

        // When the locale icon is missing, the text view is shown and the image hidden before the
        // default icon is tried, so the text branch below always starts with the text view
        // visible.
        var url = if (label.isNullOrBlank()) {
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            InitConstants.opportunityTagData?.translation?.default?.icon
        } else label

        if (!url.isNullOrBlank()) {
            // Columns 0 and 1 both use sizeSingleDisplay; 2 uses sizeBinaryDisplay and any other
            // value sizeTripleDisplay.
            val dimension = if (column == 0) imageView.context.dip(InitConstants.opportunityTagData?.sizeSingleDisplay ?: 0) else
                if (column == 1) imageView.context.dip(InitConstants.opportunityTagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) imageView.context.dip(InitConstants.opportunityTagData?.sizeBinaryDisplay ?: 0) else
                        imageView.context.dip(InitConstants.opportunityTagData?.sizeTripleDisplay ?: 0)

            // Only the height is set, so the image keeps its width from the layout; bottomMargin
            // 20 is in raw pixels.
            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 20
                height = dimension
            }
            imageView.layoutParams = params
            // URLs ending in .gif are decoded as animated GIFs into an ImageViewTarget; the check
            // is case-sensitive, so ".GIF" takes the static path.
            if (url.endsWith(".gif")) {
                Glide.with(imageView.context).asGif().load(url)
                    .fitCenter()
                    .into(object : ImageViewTarget<GifDrawable>(imageView) {
                        override fun setResource(resource: GifDrawable?) {
                            imageView.setImageDrawable(resource)
                        }
                    })
            } else {
                // Other images are set as the image drawable once onResourceReady runs.
                Glide.with(imageView.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                    }
                })
            }
            // Visibility switches to the image right away, before the load completes.
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
        } else {
            // Text fallback: locale text, then default text, then an empty string.
            val text = if (InitConstants.opportunityTagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                InitConstants.opportunityTagData?.translation?.default?.text ?: ""
            } else InitConstants.opportunityTagData?.translation?.getLocaleValueWithDefault()?.text

            textView.text = text

            textView.setTextColor(ColorsAndBackgrounds.opportunityTagTextColor)
            textView.setBackground(ColorsAndBackgrounds.commonOpportunityTagBackground)
            textView.setPadding(8, 8, 8, 8)
        }
    }

    /**
     * Same flow as setOpportunityTag with the free-shipping settings and colours; the text badge
     * gets 16 px padding instead of 8.
     */
    @JvmStatic
    fun setFreeShippingTag(textView: TextView, imageView: ImageView, column: Int) {
        val imageUrl: String? = null
        val label = if (InitConstants.freeShippingTagData?.translation?.getLocaleValueWithDefault()?.icon.isNullOrBlank()) imageUrl
        else InitConstants.freeShippingTagData?.translation?.getLocaleValueWithDefault()?.icon

        var url = if (label.isNullOrBlank()) {
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            InitConstants.freeShippingTagData?.translation?.default?.icon
        } else label

        if (!url.isNullOrBlank()) {
            val dimension = if (column == 0) imageView.context.dip(InitConstants.freeShippingTagData?.sizeSingleDisplay ?: 0) else
                if (column == 1) imageView.context.dip(InitConstants.freeShippingTagData?.sizeSingleDisplay ?: 0) else
                    if (column == 2) imageView.context.dip(InitConstants.freeShippingTagData?.sizeBinaryDisplay ?: 0) else
                        imageView.context.dip(InitConstants.freeShippingTagData?.sizeTripleDisplay ?: 0)

            val params = imageView.layoutParams as ConstraintLayout.LayoutParams
            params.apply {
                leftMargin = 0
                topMargin = 0
                rightMargin = 0
                bottomMargin = 20
                height = dimension
            }
            imageView.layoutParams = params
            if (url.endsWith(".gif")) {
                Glide.with(imageView.context).asGif().load(url)
                    .fitCenter()
                    .into(object : ImageViewTarget<GifDrawable>(imageView) {
                        override fun setResource(resource: GifDrawable?) {
                            imageView.setImageDrawable(resource)
                        }
                    })
            } else {
                Glide.with(imageView.context).load(url).apply(RequestOptions().fitCenter()).into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        imageView.setImageDrawable(resource)
                    }
                })
            }
            textView.visibility = View.GONE
            imageView.visibility = View.VISIBLE
        } else {
            val text = if (InitConstants.freeShippingTagData?.translation?.getLocaleValueWithDefault()?.text.isNullOrBlank()) {
                InitConstants.freeShippingTagData?.translation?.default?.text ?: ""
            } else InitConstants.freeShippingTagData?.translation?.getLocaleValueWithDefault()?.text

            textView.text = text
            textView.setTextColor(ColorsAndBackgrounds.freeShippingTagTextColor)
            textView.setBackground(ColorsAndBackgrounds.commonFreeShippingTagBackground)
            textView.setPadding(16, 16, 16, 16)
        }
    }

    @BindingAdapter("android:trackButtonByTrackCode")
    @JvmStatic
    fun setTrackOrderButton(view: Button, orderCode: String) {
        // A blank tracking code disables the button with a grey background; any non-blank code
        // enables it with the bordered background.
        if (orderCode.isNotBlank()) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.price_alarm_border)
            view.isEnabled = true
        } else {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.grey400_background_padding_radius)
            view.isEnabled = false
        }
    }
}
