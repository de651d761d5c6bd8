package com.telnedor.litbcore.manager

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Settings kept through PreferenceProxy (the app hands its context to litbcore at start): a value
 * written under a property's name reads back in a fresh instance.
 */
@RunWith(RobolectricTestRunner::class)
class PreferenceProxyTest {

    class Settings {
        var currency: String by PreferenceProxy("USD")
        var cartCount: Int by PreferenceProxy(0)
    }

    @Test
    fun storedValuesReadBackInAFreshInstance() {
        assertEquals("USD", Settings().currency)
        Settings().apply {
            currency = "EUR"
            cartCount = 3
        }
        val fresh = Settings()
        assertEquals("EUR", fresh.currency)
        assertEquals(3, fresh.cartCount)
    }
}
