/*
 * Robolectric tests of the session state kept in CustomerValues, as the rest of the app reads it.
 * One test has a login feed Config's default request parameters and then has a logout keep some
 * values. Another writes values through one accessor and reads them through the paired one. A
 * third checks that RxBus sends a SelectedVariant event only to listeners of that class.
 * CustomerValues is one object for the whole process, so inside each test the order of the writes
 * decides what the assertions see.
 */
package com.velvania.shopper

import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class CustomerValuesTest {

    @Test
    fun loginSessionFeedsRequestsAndLogoutLeavesAGuest() {
        // isFirstAppStart stays true until a language and a currency are stored; once both are set
        // it reads false.
        assertTrue(CustomerValues.isFirstAppStart)
        CustomerValues.appLanguage = "en"
        CustomerValues.appCurrency = "USD"
        assertFalse(CustomerValues.isFirstAppStart)

        // what the social login check writes
        CustomerValues.customerId = "42"
        CustomerValues.customerEmail = "ada@example.com"
        CustomerValues.token = "customer-token"
        CustomerValues.isLoginGoogle = true
        CustomerValues.customerGroupId = "7"
        assertTrue(CustomerValues.isLogin())

        val params = Config.getDefaultParams()
        assertEquals("customer-token", params["token"])
        assertEquals("en", params["language"])
        assertEquals("USD", params["currency"])
        // getDefaultParams hands the caller a map it can add to: a key put here does not show up
        // in Config.defaultParams, so one request's extra parameters don't reach later requests.
        params["data"] = "only for this request"
        assertFalse(Config.defaultParams.containsKey("data"))

        // the logout as the profile screen does it
        CustomerValues.apply {
            token = "guest-token"
            deliveryAddressId = ""
            clearCustomerInformations()
        }
        // clearCustomerInformations drops the login flags and the email, but keeps the guest token
        // set just before it, the customer group and the app language, so the next request goes
        // out as a guest.
        assertFalse(CustomerValues.isLogin)
        assertFalse(CustomerValues.isLoginGoogle == true)
        assertEquals("", CustomerValues.customerEmail)
        assertEquals("guest-token", Config.getDefaultParams()["token"])
        assertEquals("7", CustomerValues.customerGroupId)
        assertEquals("en", CustomerValues.getAppLanguage())
    }

    @Test
    fun valuesSetUnderOneNameAreReadUnderTheOther() {
        // Each value is written through one accessor (a property or a setter) and read back
        // through the other, which shows that both reach the same stored value.
        CustomerValues.activeLocationBasedShipping = true
        CustomerValues.setNewOrder(true)
        CustomerValues.setSelectedCityCode("34")
        CustomerValues.setSelectedCityName("İstanbul")
        CustomerValues.setDeliveryTimeDesc("Tomorrow 10:00-12:00")
        CustomerValues.deliveryTimeOperationId = 5
        CustomerValues.appLanguage = "ar"
        assertTrue(CustomerValues.isActiveLocationBasedShipping)
        assertTrue(CustomerValues.isNewOrder)
        assertEquals("34", CustomerValues.selectedCityCode)
        assertEquals("Tomorrow 10:00-12:00", CustomerValues.deliveryTimeDesc)
        // The language "ar" set above makes the current language count as right-to-left.
        assertTrue(CustomerValues.isCurrentLanguageRTL())

        // a new area drops the delivery time chosen for the old one, as the showcase does it
        CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
        // Clearing the delivery time keeps the chosen city and resets deliveryTimeOperationId to
        // 0; the wider clear on the next step also empties the city code.
        assertEquals("İstanbul", CustomerValues.selectedCityName)
        assertEquals(0, CustomerValues.deliveryTimeOperationId)
        CustomerValues.clearLocationBasedShippingSelections()
        assertEquals("", CustomerValues.getSelectedCityCode())
    }

    @Test
    fun aVariantPickedWithoutItsSecondLevelReachesOnlyVariantListeners() {
        // test() subscribes TestObservers that record every event; the login listener is there to
        // show that the bus routes by event class.
        val variants = RxBus.listen(Events.SelectedVariant::class.java).test()
        val logins = RxBus.listen(Events.LoginStatusChanged::class.java).test()

        // the favourites list picks the parent variant while the size is still open
        RxBus.publish(Events.SelectedVariant(id = "p1", variant_id = "v1", type = "Red", type_id = "3",
            autoSelectedVariant = true, performShowPrice = false, itemPosition = 2))

        logins.assertNoValues()
        // The constructor's named arguments come back under other names: id as productId,
        // itemPosition as position and type as variantType. With only the first level picked,
        // variant 1 counts as selected and variant 2 does not.
        val event = variants.values().single()
        assertEquals("p1", event.productId)
        assertEquals(2, event.position)
        assertEquals("Red", event.variantType)
        assertTrue(event.isVariant1Selected)
        assertFalse(event.isVariant2Selected)
        // Disposing ends both subscriptions, so they collect no events from later tests.
        variants.dispose()
        logins.dispose()
    }
}
