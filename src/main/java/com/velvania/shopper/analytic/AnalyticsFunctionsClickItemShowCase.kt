/*
 * Logs one custom Firebase event per showcase click. It copies the content name, type and id, plus
 * the showcase type, from ClickShowCaseAnalyticData into string params under custom keys, with no
 * Facebook event or delegate call.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsClickItemShowCase(private val data: AnalyticsFunctions.ClickShowCaseAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {

    override fun invoke(ctx: AnkoAsyncContext<AnalyticsFunctions>) {
        val bundle = Bundle()
        bundle.putString("icerik_adi", data.name)
        bundle.putString("icerik_tipi", data.type)
        bundle.putString("icerik_id", data.id)
        bundle.putString("vitrin_tipi", data.showCaseType)
        VelvaniaApplication.firebaseAnalytics.logEvent("anasayfa_tiklamalar", bundle)
    }
}
