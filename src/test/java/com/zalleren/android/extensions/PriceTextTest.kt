/*
 * Checks textSymbolPrice formatting. The map filled by CurrencyInitUtil gives USD its "US$" symbol
 * and two decimals, with the minus sign placed before the symbol. A currency put into
 * AppConfigUtil's map with zero decimal places is rounded, so 1234.6 becomes "¥1235". Without a
 * code, the currency saved under "pref_currency" is used for Double and String input alike.
 */
package com.zalleren.android.extensions

import com.zalleren.android.model.Currency
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.CurrencyInitUtil
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PriceTextTest {

    @Test
    fun pricesTakeTheCurrencySymbolAndItsDecimalPlaces() {
        CurrencyInitUtil().setCurrencyMap()
        assertEquals("US$14.00", 14.0.textSymbolPrice("USD"))
        assertEquals("-US$1.50", (-1.5).textSymbolPrice("USD"))

        val yen = Currency()
        yen.currency_code = "JPY"
        yen.currency_symbol = "¥"
        yen.decimal_places = 0
        AppConfigUtil.getInstance().currencyMap["JPY"] = yen
        assertEquals("¥1235", 1234.6.textSymbolPrice("JPY"))
    }

    @Test
    fun aPriceWithNoCurrencyTakesTheSavedCurrencysDecimalPlaces() {
        CurrencyInitUtil().setCurrencyMap()
        val yen = Currency()
        yen.currency_code = "JPY"
        yen.currency_symbol = "¥"
        yen.decimal_places = 0
        AppConfigUtil.getInstance().currencyMap["JPY"] = yen
        // The overloads called without a code read this saved code, so it must be set before they
        // run.
        FileUtil.saveString("pref_currency", "JPY")

        assertEquals("¥1235", 1234.6.textSymbolPrice())
        assertEquals("¥1235", "1234.6".textSymbolPrice())
    }
}
