/*
 * Checks under Robolectric that a purchase reported through InsiderAnalyticFunctions reaches
 * Insider's recorded purchases and user attributes, waiting on the main looper for it to arrive.
 */
package com.velvania.tommylife

import android.os.Looper
import com.useinsider.insider.Insider
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig

/** Waits with TommyLifeApplication, which needs MainActivity. */
@RunWith(RobolectricTestRunner::class)
class TommyLifeInsiderTest {

    /**
     * Polls for up to ten seconds, running queued main-looper tasks between 20 ms sleeps; the
     * final assertion fails the test if the condition never held.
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
    @RobolectricConfig(application = TommyLifeApplication::class)
    fun anInsiderPurchaseReachesInsiderThroughTheFlavourApplication() {
        InsiderAnalyticFunctions.itemPurchased("S-1001",
            InsiderAnalyticFunctions.InsiderProductAnalyticData("11", "Gömlek", "Giyim", "http://127.0.0.1/11.png", 149.99, "TL", 2.0),
            "kredi_karti")

        awaitUntil { Insider.Instance.purchases.isNotEmpty() }
        // single() also fails when the purchase was recorded more than once.
        val purchase = Insider.Instance.purchases.single()
        assertEquals("S-1001", purchase.saleId)
        // Expects the given "TL" to arrive as "TRY", the 2.0 quantity as 2 and the 149.99 price as
        // 149.
        assertEquals("TRY", purchase.product.currency)
        assertEquals(2, purchase.product.attributes["quantity"])
        assertEquals(149, Insider.Instance.currentUser.customAttributes["last_purchased_amount"])
        assertEquals("kredi_karti", Insider.Instance.currentUser.customAttributes["payment_type"])
    }
}
