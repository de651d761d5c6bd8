package com.zalleren.android.util

import java.util.Locale

/**
 * A country-to-currency table (ISO 3166 alpha-2 code to ISO 4217 code) made on the device, for
 * when the app config has none.
 */
class CountryCurrencyUtil {

    fun generateCountryCurrencyInfo(): HashMap<String, String> {
        val map = HashMap<String, String>()
        for (locale in Locale.getAvailableLocales()) {
            val country = locale.country
            if (country.length != 2 || map.containsKey(country)) continue
            try {
                java.util.Currency.getInstance(locale)?.let { map[country] = it.currencyCode }
            } catch (e: IllegalArgumentException) {
                // a locale without a currency of its own
            }
        }
        return map
    }
}
