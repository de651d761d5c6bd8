/*
 * Gives the number of decimal places for a currency code from the app config, caching the last
 * currency found in the public currency property and falling back to 2.
 */
package com.zalleren.android.manager

import android.text.TextUtils
import com.zalleren.android.model.Currency
import com.zalleren.android.util.AppConfigUtil

object CountryInfoHelper {

    @JvmStatic
    var currency: Currency? = null

    private fun getCurrencyInfo(currencyCode: String): Int {
        val tmpCurrency =
            AppConfigUtil.getInstance().getCurrency(currencyCode)
        return if (tmpCurrency != null) {
            currency = tmpCurrency
            tmpCurrency.decimal_places
        } else {
            2
        }
    }

    /**
     * A cached match returns its decimal_places, or 2 if that is null; any other code triggers a
     * config lookup that replaces the cache only when found, so a miss returns 2 and keeps the old
     * cache.
     */
    fun decimalPlaces(currencyCode: String): Int {

        return currency?.run {
            if (TextUtils.equals(currency?.currency_code, currencyCode)) {
                currency?.decimal_places ?: 2
            } else {
                getCurrencyInfo(currencyCode)
            }
        } ?: getCurrencyInfo(currencyCode)


    }

}
