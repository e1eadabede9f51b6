/*
 * Hands a received push message to the delegate when one is set; no analytics event is logged
 * here.
 */
package com.velvania.shopper.analytic

import com.google.firebase.messaging.RemoteMessage
import org.jetbrains.anko.AnkoAsyncContext

internal class PushMessageReceivedAction(private val message: RemoteMessage) :
    ((AnkoAsyncContext<AnalyticsFunctions>) -> Unit) {

    override fun invoke(doAsync: AnkoAsyncContext<AnalyticsFunctions>) {
        AnalyticsFunctions.delegate?.onPushMessageReceived(message)
    }
}
