package com.garvatro.android_sdk

import com.garvatro.android_sdk.Utils.CardUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

/**
 * The card checks the card form (CkoIframeDialogActivity) relies on before it asks for a token.
 */
class CardUtilsTest {

    @Test
    fun numberNeedsKnownBrandLengthAndLuhn() {
        assertTrue(CardUtils.isValidCard("4242 4242 4242 4242"))
        assertFalse(CardUtils.isValidCard("4242424242424241"))
        assertFalse(CardUtils.isValidCard("424242424242"))
        assertTrue(CardUtils.isValidCard("378282246310005"))
        assertFalse(CardUtils.isValidCard("9999999999999995"))
    }

    @Test
    fun brandComesFromThePrefix() {
        assertEquals(CardUtils.Cards.VISA, CardUtils.getType("4111"))
        assertEquals(CardUtils.Cards.MASTERCARD, CardUtils.getType("2221000000000009"))
        assertEquals(CardUtils.Cards.MASTERCARD, CardUtils.getType("5500000000000004"))
        assertEquals(CardUtils.Cards.AMEX, CardUtils.getType("371449635398431"))
        assertEquals(CardUtils.Cards.DEFAULT, CardUtils.getType("9999"))
    }

    @Test
    fun expiryIsThisMonthOrLater() {
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        val month = now.get(Calendar.MONTH) + 1
        assertTrue(CardUtils.isValidDate(month.toString(), (year % 100).toString()))
        assertFalse(CardUtils.isValidDate("13", (year + 1).toString()))
        assertFalse(CardUtils.isValidDate("12", (year - 1).toString()))
    }

    @Test
    fun cvcLengthDependsOnTheBrand() {
        assertTrue(CardUtils.isValidCvv("1234", CardUtils.Cards.AMEX))
        assertFalse(CardUtils.isValidCvv("123", CardUtils.Cards.AMEX))
        assertTrue(CardUtils.isValidCvv("123", CardUtils.Cards.VISA))
        assertFalse(CardUtils.isValidCvv("12a", CardUtils.Cards.VISA))
    }
}
