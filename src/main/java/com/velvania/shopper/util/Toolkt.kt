package com.velvania.shopper.util

import android.content.Context
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import es.dmoral.toasty.Toasty
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Every formatter here is built anew on each read, so callers never share one SimpleDateFormat
 * instance.
 */
object Toolkt {

    /* Formats of epoch milliseconds; each read gives a new formatter in the current locale. */
    val sdf: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    /** The same date for right-to-left languages, with Turkish (western) digits. */
    val sdfTR: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yyyy", Locale("tr", "TR"))

    /**
     * Order times to the minute, in the current locale.
     */
    val sdfForOrder: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Times to the second, in the current locale.
     */
    val sdfWithSecond: SimpleDateFormat
        get() = SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())

    /** Amounts, two decimals always: 1.234,50 */
    val decimalFormat: DecimalFormat
        get() = DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale("tr", "TR")))

    /** Stock counts without needless decimals: 3, 2,5 */
    val productCountDecimalFormat: DecimalFormat
        get() = DecimalFormat("#,##0.##", DecimalFormatSymbols(Locale("tr", "TR")))

    /**
     * Without the new JVM name, the property's getter would be getScreenWidth and would clash with
     * the function below.
     */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = VelvaniaApplication.getContext().resources.displayMetrics.widthPixels

    /**
     * Reads the display width in pixels on every call, so it follows rotation and size changes.
     */
    fun getScreenWidth(): Int = screenWidth

    /**
     * A web view shows no pdf, so it opens outside the app.
     */
    fun openPdf(url: String, context: Context) {
        url.intentBrowser(context)
    }

    /**
     * Records the tracking click and puts the tracking code on the clipboard, to be pasted on the
     * cargo company's page.
     */
    fun cargoTrackAction(cargo: String, trackingCode: String, orderStatus: String, deliveryCity: String, invoiceCity: String, context: Context) {
        // The click is recorded before the code is copied, so it is logged even if the copy or
        // toast fails.
        AnalyticsFunctions.cargoTracking(
            AnalyticsFunctions.CargoTrackingAnalyticData(cargo, trackingCode, orderStatus, deliveryCity, invoiceCity)
        )
        context.copyToClipboard(trackingCode)
        // The toast repeats the copied code so the user can check it.
        Toasty.info(context, "${context.getString(R.string.copied)}: $trackingCode").show()
    }
}
