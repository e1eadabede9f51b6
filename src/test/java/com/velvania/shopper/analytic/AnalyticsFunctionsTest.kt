/*
 * Robolectric test that AnalyticsFunctions events reach both the Firebase and the Facebook SDK,
 * watched through each SDK's own hooks. startAnalyticsSdks runs the SDKs' start-up providers by
 * hand. After that, a screen view and an add-to-cart are sent, and the test polls until Firebase's
 * measurement listener and Facebook's debug log have each seen them. startAnalyticsSdks sits
 * public in the companion object, so other tests can call it too.
 */
package com.velvania.shopper.analytic

import android.app.Application
import android.os.Bundle
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsConstants
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.provider.FirebaseInitProvider
import com.velvania.shopper.VelvaniaApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.Collections
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
class AnalyticsFunctionsTest {

    companion object {
        /**
         * What Android does before Application.onCreate and Robolectric does not: the manifest's
         * start-up providers initialise Firebase and the Facebook SDK; install-time permissions.
         */
        fun startAnalyticsSdks() {
            shadowOf(VelvaniaApplication.getContext() as Application)
                .grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE")
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.velvania.shopper.firebaseinitprovider")
            Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.velvania.shopper.FacebookInitProvider")
        }
    }

    /**
     * Polls for up to 10 seconds and idles the main looper between checks, because the SDKs work
     * on other threads and post back to main. The final assertTrue fails the test if done never
     * turned true.
     */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    @RobolectricConfig(application = VelvaniaApplication::class)
    fun screenViewAndAddToCartReachFirebaseAndFacebook() {
        startAnalyticsSdks()
        // the SDKs' own observers: Firebase's event listener, the Facebook SDK's app-event log
        val firebase = Collections.synchronizedMap(mutableMapOf<String, Bundle>())
        AppMeasurementSdk.getInstance(VelvaniaApplication.getContext())
            .registerOnMeasurementEventListener { origin, name, params, _ -> if (origin == "app") firebase[name] = params }
        // Debug mode together with the APP_EVENTS behaviour makes the SDK log each event it
        // creates, and that log is how the test reads them.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)

        AnalyticsFunctions.screen("sepet")
        AnalyticsFunctions.addToCart(AnalyticsFunctions.AddToCartAnalyticData(
            "11", "Gömlek", 120.0, "TL", "Giyim", "Tommy", "sepet", 2.0))

        // Two entries means both the screen event and the add-to-cart have arrived.
        awaitUntil { firebase.size == 2 }
        assertEquals("sepet", firebase["ekranlar"]!!.getString("ekran_adi"))
        val cart = firebase[FirebaseAnalytics.Event.ADD_TO_CART]!!
        assertEquals("11", cart.getString(FirebaseAnalytics.Param.ITEM_ID))
        // A worked case: price 120.0 times quantity 2.0 gives the value 240.0, and the "TL" passed
        // to addToCart is sent as "TRY".
        assertEquals("TRY", cart.getString(FirebaseAnalytics.Param.CURRENCY))
        assertEquals(240.0, cart.getDouble(FirebaseAnalytics.Param.VALUE), 0.0)
        assertEquals("sepet", cart.getString("eklendigi_yer"))

        // Each call re-reads the whole captured log and parses the JSON of every created event, so
        // it also sees events logged after the lambda was made.
        val facebookEvents = {
            ShadowLog.getLogsForTag("FacebookSDK.AppEvents")
                .mapNotNull { Regex("Created app event '(.*)'").find(it.msg)?.groupValues?.get(1) }
                .map { JSONObject(it) }
        }
        awaitUntil { facebookEvents().isNotEmpty() }
        // single() fails if the screen view also produced a Facebook app event; only the
        // add-to-cart may appear.
        val added = facebookEvents().single()
        assertEquals(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, added.getString("_eventName"))
        assertEquals(240.0, added.getDouble("_valueToSum"), 0.0)
        assertEquals("11", added.getString(AppEventsConstants.EVENT_PARAM_CONTENT_ID))
        assertEquals("TRY", added.getString(AppEventsConstants.EVENT_PARAM_CURRENCY))
    }
}
