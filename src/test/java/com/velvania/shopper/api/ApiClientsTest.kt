/*
 * Robolectric tests of the app's HTTP clients against the server run by the ShopBackend rule. One
 * covers the old service (showcase and geo-IP lookup) and one the shared client through
 * GetSiteSettingByKeyRepository. A third shows how an error answer is turned into Result.Error.
 * The expected values are the backend's own data.
 */
package com.velvania.shopper.api

import com.velvania.backend.ShopBackend
import com.velvania.shopper.Config
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.common.GetSiteSettingByKeyRepository
import com.velvania.shopper.model.ErrorCode
import com.velvania.shopper.model.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class ApiClientsTest {

    /**
     * The backend rule wraps each test, so every test starts against its server.
     */
    @get:Rule
    val backend = ShopBackend.Rule()

    @Test
    fun showcaseAndGeoLookupThroughTheOldService() {
        // the params ShowcaseFragment.loadData sends, as a guest
        val params: HashMap<String, Any> = Config.getDefaultParams()
        params["fetch_product_detail"] = true
        params["new"] = true
        // execute() runs the call on the test thread and blocks until the answer is in.
        val showcase = VelvaniaService.on().NewShowCase(params).execute().body()!!

        assertTrue(showcase.success)
        assertEquals(0, showcase.data?.cart_total_count)
        assertEquals(false, showcase.data?.app_license)
        val rows = showcase.data!!.list!!
        // The row types in the order the backend sends them; a type may appear more than once.
        assertEquals(listOf("horizontal", "catalog_balloons", "catalog_balloons", "catalog", "catalog_list", "vertical", "catalog",
            "list", "last_viewed_products", "socialmedia"), rows.map { it.type })
        val banner = rows[0].options!![0]
        assertEquals("category", banner.type_arr!![0].type)
        assertEquals("1", banner.type_arr!![0].type_id)
        val newArrivals = rows[3]
        // Header visibility and is_new_product are read through functions, not fields;
        // is_new_product gives the string "1", not a Boolean.
        assertTrue(newArrivals.is_header_visible())
        assertEquals(listOf("104", "101", "106"), newArrivals.options!!.map { it.id })
        val trousers = newArrivals.options!![0]
        assertEquals("product", trousers.type)
        assertEquals(649.0, trousers.price_sell, 0.0)
        assertEquals("1", trousers.is_new_product())
        assertTrue(trousers.in_stock)

        // the geo-IP address InitPresenter names is answered by the shop host setting
        assertEquals("TR", VelvaniaService.on().getGeoCountryCode("https://ipinfo.io/json").execute().body()?.country)
    }

    @Test
    fun contentThroughTheSharedClient() {
        // blockingGet waits on the test thread for the single answer.
        val content = GetSiteSettingByKeyRepository().getContentById("1").blockingGet()

        assertEquals(true, content.success)
        assertEquals("Hakkımızda", content.data?.title)
        assertTrue(content.data?.content!!.startsWith("<p>"))
    }

    @Test
    fun anErrorAnswerBecomesAnErrorResult() {
        val repository = GetSiteSettingByKeyRepository()

        // blockingFirst takes only the first Result the stream emits.
        val found = repository.getSettingByKey("uyelik_sozlesmesi").blockingFirst()
        assertTrue(found is Result.Success && found.data?.data?.value!!.contains("Üyelik"))

        // An unknown key comes back as Result.Error with REQUEST_ERROR, the backend's message as
        // sent, and the field it names in messageItem.
        val missing = repository.getSettingByKey("yok").blockingFirst()
        assertTrue(missing is Result.Error)
        missing as Result.Error
        assertEquals(ErrorCode.REQUEST_ERROR, missing.errorCode)
        assertEquals("Ayar bulunamadı: yok", missing.message)
        assertEquals(listOf("key"), missing.messageItem?.firstOrNull()?.errorField)
    }
}
