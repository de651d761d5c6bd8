/*
 * Resolves currency display strings from stored preferences and the config maps held by
 * AppConfigUtil. Each getter reads the preference again on every access, looks the code up in
 * currencyMap, and returns an empty string when any step finds nothing. currencyWithSymbol instead
 * starts from the stored country and maps its two-letter ISO code to a currency code first.
 */
package com.zalleren.android.util

import com.zalleren.android.model.Country
import com.zalleren.android.model.Currency
import java.util.HashMap

class CurrencyUtil {
    companion object {
        val currency: String
            get() {
                // The stored currency code is the key into currencyMap. The result is the left
                // symbol, not currency_symbol as in symbol.
                val currencyClause = FileUtil.loadString("pref_currency")
                var currencyStr = ""
                val currency: Currency? =
                    AppConfigUtil.getInstance().currencyMap[currencyClause]
                if (currency != null) {
                    currencyStr = currency.symbol_left
                }
                return currencyStr
            }

        val currencyCode: String
            get() {
                return FileUtil.loadString("pref_currency")
            }

        val currencyWithSymbol: String
            get() {
                // Chain: the stored country code gives a Country, and its country_iso_code_2 gives
                // a currency code via countryCurrencyMap. That code then gives a Currency and its
                // symbol_left.
                val countryCode = FileUtil.loadString("pref_country")
                var currencyStr = ""
                val country: Country? =
                    AppConfigUtil.getInstance().countryMap[countryCode]
                if (country != null) {
                    val countryIsoCode = country.country_iso_code_2
                    var countryCurrencyMap: HashMap<String, String>? =
                        AppConfigUtil.getInstance().countryCurrencyMap
                    // When the config map is null or empty, a map is built by CountryCurrencyUtil
                    // and used for this call only.
                    if (countryCurrencyMap.isNullOrEmpty()) {
                        //如果获取不到 则自己生成一份出来
                        countryCurrencyMap = CountryCurrencyUtil().generateCountryCurrencyInfo()
                    }
                    if (countryCurrencyMap != null) {
                        val curUiCode = countryCurrencyMap.get(countryIsoCode)
                        val currency: Currency? =
                            AppConfigUtil.getInstance().currencyMap[curUiCode]
                        if (null != currency) {
                            currencyStr = currency.symbol_left
                        }
                    }
                }
                return currencyStr
            }

        val symbol: String
            get() {
                val currencyClause = FileUtil.loadString("pref_currency")
                var symbolStr = ""
                val currency: Currency? =
                    AppConfigUtil.getInstance().currencyMap[currencyClause]
                if (currency != null) {
                    symbolStr = currency.currency_symbol
                }
                return symbolStr
            }

        /**
         * A code that is null or absent from currencyMap gives an empty string.
         */
        fun getCurrency(code: String?): String {
            var currency = ""
            val currencyMap: HashMap<String, Currency> =
                AppConfigUtil.getInstance().currencyMap
            if (currencyMap.containsKey(code)) {
                val currency1: Currency? = currencyMap[code]
                if (currency1 != null) {
                    currency = currency1.symbol_left
                }
            }
            return currency
        }

        /**
         * Same lookup as getCurrency, but it returns currency_symbol instead of symbol_left.
         */
        fun getSymbol(code: String?): String {
            var symbol = ""
            val currencyMap: HashMap<String, Currency> =
                AppConfigUtil.getInstance().currencyMap
            if (currencyMap.containsKey(code)) {
                val currency1: Currency? = currencyMap[code]
                if (currency1 != null) {
                    symbol = currency1.currency_symbol
                }
            }
            return symbol
        }
    }
}
