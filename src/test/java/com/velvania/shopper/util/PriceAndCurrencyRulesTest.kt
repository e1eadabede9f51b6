/*
 * Plain JUnit checks, with no Android runtime, of the price helpers, the mapping between currency
 * codes and the identity-number check. Doubles are compared with a delta where the result is
 * computed, and with 0.0 where rounding must land exactly.
 */
package com.velvania.shopper.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.ParseException

/** The rules that need no Android: VAT, rounding, currency codes, the T.C. number. */
class PriceAndCurrencyRulesTest {

    @Test
    fun vatIsAddedByItsRateAndQuantitiesAreRounded() {
        assertEquals(118.0, 100.0.addVat(18), 1e-9)
        assertEquals(Tool.addVat(59.9, 8), 59.9.addVat(8), 0.0)
        // Adding 8 to 59.9 gives 64.692, and the extension and Tool.addVat must agree exactly.
        assertEquals(64.692, Tool.addVat(59.9, 8), 1e-9)
        assertEquals(59.9, 59.9.addVat(0), 0.0)
        // the cart steps a fractional stock without drift: 0.1 + 0.2 is 0.3
        assertEquals(0.3, (0.1 + 0.2).toFixed(2), 0.0)
        // Rounding 2.345 to two places must give 2.35.
        assertEquals(2.35, 2.345.toFixed(2), 0.0)
        assertEquals(64.69, 64.692.toFixedWithFormat(), 0.0)
    }

    @Test
    fun currencyCodesMapBetweenTheScreensAndAnalytics() {
        assertEquals("TRY", currencyFixTL("TL"))
        assertEquals("TRY", currencyFixTL("tl"))
        assertEquals("USD", currencyFixTL("USD"))
        assertEquals("", currencyFixTL(null))
        assertEquals("TL", "try".currencyTRYtoTL())
        assertEquals("EUR", "EUR".currencyTRYtoTL())
        assertEquals("TRY", currencyUniversal("TL").currencyCode)
        assertEquals("EUR", currencyUniversal("eur").currencyCode)
        // A name that matches no currency falls back to TRY.
        assertEquals("TRY", currencyUniversal("no such money").currencyCode)
        // A dot groups thousands and a comma separates decimals, so "1.234,50" reads as 1234.5.
        assertEquals(1234.5, getDoubleFromString("1.234,50"), 0.0)
        try {
            // Text with no number must throw ParseException. Reaching the next line fails the
            // test.
            getDoubleFromString("\$Hata\$")
            throw AssertionError("no number")
        } catch (expected: ParseException) {
        }
    }

    @Test
    fun turkishIdentityNumbersNeedBothCheckDigits() {
        assertTrue("10000000146".isValidTcNo())
        // 7 * 1 - 36 is negative: the check digit is taken mod 10 upwards
        assertTrue("19090909018".isValidTcNo())
        // Changing either the last digit or the tenth digit breaks a check. A leading zero, only
        // ten digits, or a letter are each refused.
        assertFalse("10000000147".isValidTcNo())
        assertFalse("10000000156".isValidTcNo())
        assertFalse("01000000146".isValidTcNo())
        assertFalse("1000000014".isValidTcNo())
        assertFalse("1000000014a".isValidTcNo())
    }
}
