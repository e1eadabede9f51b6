/*
 * Exercises the Room tables for notifications, last-viewed products and favourites through their
 * DAOs. Queries run on a new single-thread executor through io. LiveData results are read with
 * awaitValue, which idles the main looper until an observer sees a value. emptyTables clears every
 * table before each test, so each test starts from empty tables.
 */
package com.velvania.shopper.db

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.db.favorite.FavoriteModel
import com.velvania.shopper.db.last_viewed_products.LastViewedProductsModel
import com.velvania.shopper.db.notification.NotificationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class AppDataBaseTest {

    /**
     * This is a getter, so each use asks getInstance for the database of the current application
     * context.
     */
    private val db get() = AppDataBase.getInstance(VelvaniaApplication.getContext())

    // Room refuses queries on the main thread, as the app's callers run them in the background
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable { block() }).get()

    /**
     * The emitted flag, not value, marks a delivery, because a query for a single row can emit
     * null. It waits at most 5 s, idling the main looper so posted results reach the observer, and
     * it removes the observer before asserting.
     */
    private fun <T> LiveData<T>.awaitValue(): T {
        var value: T? = null
        var emitted = false
        val observer = Observer<T> { value = it; emitted = true }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (!emitted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        removeObserver(observer)
        assertTrue("no value from $this", emitted)
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    @Before
    fun emptyTables() {
        io { db.clearAllTables() }
    }

    @Test
    fun notificationsAreStoredCountedReadAndDeleted() {
        val dao = db.notificationDaoAccess()
        io {
            dao.insertNotification(NotificationModel(null, 1000L, "Kargo", "Siparişiniz yolda", "app://order/7", null, null, false))
            dao.insertNotification(NotificationModel(null, 2000L, "İndirim", "Sepette %20", "app://campaign/3", "http://127.0.0.1/i.png", null, false))
        }
        // Both rows were inserted with opened set to false, so both count as unread.
        assertEquals(2, io { dao.getUnreadNotificationsData()?.size })

        val listed = dao.getAllNotifications()!!.awaitValue()
        // The expected order puts İndirim, inserted second, before Kargo.
        assertEquals(listOf("İndirim", "Kargo"), listed.map { it.title })

        // as the notification centre marks a row read
        val read = listed[1]
        read.opened = true
        io { dao.update(read) }
        // After Kargo is marked opened, only İndirim's row is left in the unread query.
        assertEquals(listOf("app://campaign/3"), io { dao.unreadNotificationsData }!!.map { it.url })

        io { dao.delete(listed[0]) }
        // Once İndirim is deleted, the only row left equals the updated Kargo object, which shows
        // that update stored its opened flag.
        assertEquals(listOf(read), dao.getAllNotifications()!!.awaitValue())
        assertEquals(0, io { dao.getUnreadNotificationsData()?.size })
    }

    @Test
    fun lastViewedProductsAreListedNewestFirstAndAViewedAgainOneMovesUp() {
        val dao = db.lastViewedProductsDaoAccess()
        io {
            dao.insertOrUpdate(LastViewedProductsModel(productId = "11", title = "Gömlek", createdAt = Date(1000)))
            dao.insertOrUpdate(LastViewedProductsModel(productId = "12", title = "Şapka", createdAt = Date(2000)))
        }
        // The list is ordered by createdAt descending, so 2000 comes before 1000.
        assertEquals(listOf("12", "11"), dao.getAllLastViewedProductsDesc().awaitValue().map { it.productId })

        // Inserting product 11 again with a later date updates its row rather than adding one, and
        // this moves it to the front.
        io { dao.insertOrUpdate(LastViewedProductsModel(productId = "11", title = "Gömlek", createdAt = Date(3000))) }
        val listed = dao.getAllLastViewedProductsDesc().awaitValue()
        assertEquals(listOf("11", "12"), listed.map { it.productId })
        assertEquals(Date(3000), listed[0].createdAt)
    }

    @Test
    fun theLastViewedListKeepsFifteenAndDropsTheOldest() {
        val dao = db.lastViewedProductsDaoAccess()
        io {
            (1..16).forEach {
                // This inserts 16 products dated 1000 to 16000. The table keeps 15, so product 1,
                // with the oldest date, is the one dropped.
                dao.insertOrUpdate(LastViewedProductsModel(productId = "$it", createdAt = Date(it * 1000L)))
            }
        }
        val ids = io { dao.getAllLastViewedProducts() }.map { it.productId }
        assertEquals(15, ids.size)
        assertEquals((2..16).map { "$it" }.toSet(), ids.toSet())
    }

    @Test
    fun favouritesAreAddedRemovedAndReplacedByTheServerList() {
        val dao = db.favoriteDaoAccess()
        io { dao.insertFavorite(FavoriteModel(productId = "11", variant_id = "3", favorite_time = Date(1000))) }
        assertEquals("3", dao.getFavoriteById("11")!!.awaitValue().variant_id)

        io { dao.deleteFavoriteById("11") }
        assertNull(dao.getFavoriteById("11")!!.awaitValue())

        io {
            dao.insertFavorite(FavoriteModel(productId = "5"))
            // deleteAndInsert replaces the whole table, so the earlier product 5 is gone. The two
            // new rows then list with the later favorite_time first.
            dao.deleteAndInsert(arrayListOf(FavoriteModel(productId = "20", favorite_time = Date(1000)),
                FavoriteModel(productId = "21", favorite_time = Date(2000))))
        }
        assertEquals(listOf("21", "20"), dao.getAllFavorites()!!.awaitValue().map { it.productId })
    }
}
