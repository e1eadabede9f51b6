/*
 * Logs one custom Firebase event for a filter choice, carrying the filter id, its type, and a
 * combined string of both.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsFilter(private val data: AnalyticsFunctions.FilterAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("filtre_id", data.id)
        bundle.putString("filtre_tipi", data.type)
        // The combined value puts type and id in parentheses; for example, type "color" and id
        // "12" give "(color:12)".
        bundle.putString("filtre", "(" + data.type + ":" + data.id + ")")
        VelvaniaApplication.firebaseAnalytics.logEvent("kategori_filtreleme", bundle)
    }
}
