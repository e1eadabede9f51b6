package com.velvania.shopper.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.telephony.TelephonyManager
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import com.velvania.shopper.VelvaniaApplication
import org.json.JSONArray
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale

object Tool {

    private const val TAG = "Tool"

    /**
     * vat is a whole percent: 100.0 with 18 gives 118.0.
     */
    fun addVat(price: Double, vat: Int): Double = price + price * vat / 100.0

    /**
     * Width and height in pixels of one of `column` cells side by side across the screen, where
     * ratio is the cell's width / height: [0] width, [1] height.
     */
    fun getWidthHeightWithColumn(ratio: Double, column: Int): IntArray {
        // Integer division drops the rest: 1080 px in 3 columns gives 360; a column count of 0
        // throws.
        val width = VelvaniaApplication.getContext().resources.displayMetrics.widthPixels / column
        // Width 360 with ratio 0.75 gives height 480, truncated toward zero.
        return intArrayOf(width, (width / ratio).toInt())
    }

    fun hideKeyboard(ctx: Context?) {
        // Only an Activity has a window to take the token from; other contexts do nothing.
        val activity = ctx as? Activity ?: return
        // Without a focused view, the decor view's token still lets the keyboard close.
        val token = (activity.currentFocus ?: activity.window.decorView).windowToken
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(token, 0)
    }

    fun showKeyboard(ctx: Context?) {
        val manager = ctx?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        // This toggles: it shows a hidden keyboard but hides one already shown.
        manager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * A Huawei device with Huawei's mobile services and without Google's.
     */
    fun isHMS(ctx: Context?): Boolean {
        val packageManager = ctx?.packageManager ?: return false
        // Both must hold: with Google's services present this is false, even on a Huawei device.
        return isInstalled(packageManager, "com.huawei.hwid") && !isInstalled(packageManager, "com.google.android.gms")
    }

    private fun isInstalled(packageManager: PackageManager, packageName: String): Boolean = try {
        // Only existence matters; a missing package throws and counts as false.
        packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Truncates: 3 dp at density 1.5 gives 4, not 4.5.
     */
    fun dp2px(res: Resources, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), res.displayMetrics).toInt()

    /**
     * Percent-encodes the characters of a url that are not ASCII (ç, ğ, ı, ö, ş, ü, ...) and
     * spaces; everything else stays as it is.
     */
    fun encodeTurkishCharactersInUrl(url: String?): String {
        val encoded = StringBuilder()
        // A null url gives an empty string.
        url.orEmpty().forEach { c ->
            when {
                // A space becomes %20, not the + URLEncoder would write.
                c == ' ' -> encoded.append("%20")
                // Each non-ASCII character is encoded alone as UTF-8: 'ç' gives %C3%A7.
                c.code > 127 -> encoded.append(URLEncoder.encode(c.toString(), "UTF-8"))
                else -> encoded.append(c)
            }
        }
        return encoded.toString()
    }

    fun finishActivity(activity: Activity?) {
        activity?.finish()
    }

    /**
     * Blocking download; call it off the main thread. Null when the image can't be had.
     */
    fun getBitmapFromURL(url: String?): Bitmap? = try {
        // A null or malformed url throws here and, like a non-HTTP url, ends in the catch below
        // with null.
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        // decodeStream returns null for data that is no image.
        connection.inputStream.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        Logger.c(TAG, "getBitmapFromURL: ${e.message}")
        null
    }

    /**
     * The SIM's country ("TR"), "" without a SIM.
     */
    fun getCountryIso(): String {
        val manager = VelvaniaApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // A missing telephony service also gives "".
        return manager?.simCountryIso.orEmpty().uppercase(Locale.ROOT)
    }

    /**
     * A copy of the array without the element at index.
     */
    fun RemoveJSONArray(array: JSONArray, index: Int): JSONArray? {
        // An index out of range copies every element.
        val result = JSONArray()
        for (i in 0 until array.length()) {
            if (i != index) result.put(array.get(i))
        }
        return result
    }
}
