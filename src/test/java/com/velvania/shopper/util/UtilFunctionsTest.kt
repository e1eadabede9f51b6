/*
 * Checks the util helpers that need Android, under Robolectric: price text, translations, URLs
 * that carry the login, and the mapping of server replies to Result. CustomerValues is global
 * state, so each test sets the fields it relies on, such as virguleChar, appLanguage, customerId
 * and mobileToken, before calling the helpers.
 */
package com.velvania.shopper.util

import android.widget.TextView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.model.LanguageItem
import com.velvania.shopper.model.MessageItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.response.BaseResponse
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class UtilFunctionsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pricesAreWrittenWithTheSetDecimalsAndTheVatWord() {
        // virguleChar sets the decimal places in prices. With 2, the price is written 1.234,50;
        // with 0, 1234.5 rounds to 1.235.
        CustomerValues.virguleChar = 2
        assertEquals("1.234,50 TL +KDV", preparePriceText(1234.5, "TL", true, context))
        assertEquals("1.234,50 USD", 1234.5.preparePriceText("USD", false, context))

        val view = TextView(context)
        // With useDecimalFormat off, the thousands dot is left out.
        view.setPriceText(1234.5, "TL", useDecimalFormat = false)
        assertEquals("1234,50 TL", view.text.toString())

        CustomerValues.virguleChar = 0
        view.setPriceText(1234.5, "TL", true)
        assertEquals("1.235 TL +KDV", view.text.toString())
        // installments keep their kuruş whatever the list setting
        view.setPriceText(333.333, "TL", fixPrecision = false)
        assertEquals("333,33 TL", view.text.toString())

        // A whole number drops its decimals and 2.5 keeps one place, while decimalFormatWithZero
        // writes 12.0 with two zeros.
        assertEquals("2", productDecimalFormat(2.0))
        assertEquals("2,5", 2.5.productDecimalFormat())
        assertEquals("12,00", 12.0.decimalFormatWithZero())
    }

    @Test
    fun translationsFollowTheAppLanguageAndFallBackToDefault() {
        // English is the second argument and the fallback is the last, as the values checked for
        // en and az show.
        val title = Translation("Sepet", "Cart", "", "", "", "", "", "", "", "", "", "Basket")
        CustomerValues.appLanguage = "en"
        assertEquals("Cart", title.getLocaleValue())
        assertEquals("Cart", title.getLocaleValueWithDefault())
        CustomerValues.appLanguage = "az"
        assertEquals("", title.getLocaleValue())
        // getLocaleValue returns an empty translation as it is, while getLocaleValueWithDefault
        // replaces it with the fallback.
        assertEquals("Basket", title.getLocaleValueWithDefault())
        // a language the translations don't carry
        CustomerValues.appLanguage = "hy"
        assertNull(title.getLocaleValue())
        assertEquals("Basket", title.getLocaleValueWithDefault())

        assertEquals("Türkçe", LanguageItem("tr", "Turkish", true).toUnlocalized().name)
    }

    @Test
    fun siteUrlsCarryTheLoginOnlyForACustomer() {
        CustomerValues.customerId = ""
        CustomerValues.mobileToken = ""
        // With no customer, the URL comes back unchanged.
        assertEquals("http://127.0.0.1/sepet", "http://127.0.0.1/sepet".urlWithUserLoginSafety())

        CustomerValues.customerId = "42"
        CustomerValues.mobileToken = "m t"
        // The token is URL-encoded, so the space becomes %20. It is joined with ? or &, depending
        // on whether the URL already has a query.
        assertEquals("http://127.0.0.1/sepet?token=m%20t", "http://127.0.0.1/sepet".urlWithUserLoginSafety())
        assertEquals("http://127.0.0.1/p?id=5&token=m%20t", "http://127.0.0.1/p?id=5".urlWithUserLoginSafety())
        // the cart page then takes more parameters after the separator
        assertEquals("http://127.0.0.1/p?id=5&token=m%20t&", "http://127.0.0.1/p?id=5".urlWithUserLoginSafety().urlParameterHelper())
    }

    @Test
    fun failedRepliesAndFailedConnectionsComeAsErrors() {
        val refused = BaseResponse().apply {
            message = listOf(MessageItem(1, "CRE007", listOf("Teslimat bölgesi seçin", "Bölge yok"), null))
        }
        // A reply with messages and no success becomes Result.Error. Its texts are joined with a
        // newline, and the code is taken from the message.
        val error = Single.just(refused).fetchServiceWithErrorHandling().blockingFirst() as Result.Error
        assertEquals("Teslimat bölgesi seçin\nBölge yok", error.message)
        assertEquals("CRE007", error.errorCode)

        val ok = BaseResponse().apply { success = true }
        // A successful reply passes through as Result.Success, holding the same object.
        assertEquals(ok, (Single.just(ok).fetchServiceWithErrorHandling().blockingFirst() as Result.Success).data)

        val offline = Single.error<BaseResponse>(IOException("timeout")).fetchServiceWithErrorHandling().blockingFirst()
        // A thrown IOException comes out as an Error carrying the generic network message, rather
        // than as an exception.
        assertEquals(isNetworkOrOtherErrorMessage(), (offline as Result.Error).message)
        assertEquals("", getApiMessage(null))
    }
}
