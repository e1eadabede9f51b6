/*
 * Reports one search to Firebase, then Facebook app events, then the custom delegate, each fed the
 * same search type and query word. An exception from an SDK call skips every sink after it.
 */
package com.velvania.shopper.analytic

import android.os.Bundle

import com.facebook.appevents.AppEventsConstants
import com.google.firebase.analytics.FirebaseAnalytics
import com.velvania.shopper.VelvaniaApplication

import org.jetbrains.anko.AnkoAsyncContext

internal class AnalyticsFunctionsSearch(private val data: AnalyticsFunctions.SearchAnalyticData) : (AnkoAsyncContext<AnalyticsFunctions>) -> Unit {
    override fun invoke(p1: AnkoAsyncContext<AnalyticsFunctions>) {
        // FIREBASE
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, data.searchType)
        // The query word fills both the content and the search-term parameters.
        bundle.putString(FirebaseAnalytics.Param.CONTENT, data.queryWord)
        bundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, data.queryWord)
        VelvaniaApplication.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.SEARCH, bundle)
        // FACEBOOK
        val params = Bundle()
        params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, data.searchType)
        params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, data.queryWord)
        AnalyticsFunctions.facebookLogger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params)
        // CUSTOM
        AnalyticsFunctions.delegate?.let {
            it.search(data)
        }
    }
}
