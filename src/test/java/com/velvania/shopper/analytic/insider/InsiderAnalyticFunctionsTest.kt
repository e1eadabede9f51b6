/*
 * Checks that InsiderAnalyticFunctions.itemPurchased passes its arguments to the registered
 * Delegate unchanged, and on a thread other than the caller's. The delegate is a shared static
 * field, so the @After reset keeps one test's delegate out of other tests.
 */
package com.velvania.shopper.analytic.insider

import com.velvania.shopper.model.data.Data
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The flavour Application (TommyLifeApplication) is the delegate in the app; it waits in
 * src/pending until the start-up activities exist, so a recording delegate stands in its place.
 */
class InsiderAnalyticFunctionsTest {

    @After
    fun noDelegate() {
        InsiderAnalyticFunctions.delegate = null
    }

    @Test
    fun aPurchaseReachesTheDelegateOffTheCallingThread() {
        // A blocking queue lets the test thread wait for a call made on another thread. poll gives
        // null after 5 seconds, and the !! then fails the test.
        val received = LinkedBlockingQueue<List<Any>>()
        InsiderAnalyticFunctions.delegate = object : InsiderAnalyticFunctions.Delegate {
            override fun getSmartRecommendation(recommendationId: Int, locale: String, currency: String, completion: (List<Data>) -> Unit) {}

            override fun itemPurchased(saleId: String, data: InsiderAnalyticFunctions.InsiderProductAnalyticData, paymentType: String) {
                received.add(listOf(saleId, data, paymentType, Thread.currentThread()))
            }
        }
        val product = InsiderAnalyticFunctions.InsiderProductAnalyticData("11", "Gömlek", "Giyim", "http://127.0.0.1/11.png", 149.99, "TL", 2.0)

        InsiderAnalyticFunctions.itemPurchased("S-1001", product, "kredi_karti")

        val call = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals(listOf("S-1001", product, "kredi_karti"), call.take(3))
        // The delegate recorded its own thread as the fourth item, and it must differ from the
        // test thread.
        assertNotSame(Thread.currentThread(), call[3])
    }
}
