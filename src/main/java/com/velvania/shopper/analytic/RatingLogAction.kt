/*
 * Records a product rating twice: once as a Firebase urun_degerlendirme event with the score,
 * product details and name visibility, and once as Facebook's rated event, whose value is the
 * score.
 */
package com.velvania.shopper.analytic

import android.os.Bundle
import com.facebook.appevents.AppEventsConstants
import com.velvania.shopper.VelvaniaApplication
import org.jetbrains.anko.AnkoAsyncContext

internal class RatingLogAction(private val data: AnalyticsFunctions.RatingAnalyticData) :
  ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

  override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {

    val bundle = Bundle()
    bundle.putInt("puan", data.rate)
    bundle.putString("urun_id", data.id)
    bundle.putString("urun_adi", data.name)
    bundle.putString("kategori", data.category)
    // The name-visibility flag becomes the text Gorunsun when true and Gizlensin when false, and
    // the same mapping is repeated for Facebook below.
    bundle.putString("ad_gorunsun_durumu", if (data.nameShow) "Gorunsun" else "Gizlensin")

    VelvaniaApplication.getFirebaseAnalytics().logEvent("urun_degerlendirme", bundle)


    val facebookBundle = Bundle()
    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, data.category)
    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, data.id)
    // The maximum rating is fixed at 5, so a rate of 4 reads as 4 out of 5.
    facebookBundle.putInt(AppEventsConstants.EVENT_PARAM_MAX_RATING_VALUE, 5)
    facebookBundle.putString(AppEventsConstants.EVENT_PARAM_CONTENT, data.name)
    facebookBundle.putString("ad_gorunsun_durumu", (if (data.nameShow) "Gorunsun" else "Gizlensin"))

    AnalyticsFunctions.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_RATED, data.rate.toDouble(), facebookBundle)
  }
}
