/*
 * Maps each supported PayPal currency code to its number of fraction digits, which is 2 for most
 * entries.
 */
package com.zalleren.android.business.pay.engine.currency

enum class PaypalCurrencyEnum(val currency: String, val decimalPlace:Int) {
    AUD("AUD",2),
    BRL("BRL",2),
    CAD("CAD",2),
    CNY("CNY",2),
    CZK("CZK",2),
    DKK("DKK",2),
    EUR("EUR",2),
    HKD("HKD",2),
    /**
     * HUF, JPY and TWD are the only entries here with 0 fraction digits.
     */
    HUF("HUF",0),
    INR("INR",2),
    ILS("ILS",2),
    JPY("JPY",0),
    MYR("MYR",2),
    MXN("MXN",2),
    TWD("TWD",0),
    NZD("NZD",2),
    NOK("NOK",2),
    PHP("PHP",2),
    PLN("PLN",2),
    GBP("GBP",2),
    RUB("RUB",2),
    SGD("SGD",2),
    SEK("SEK",2),
    CHF("CHF",2),
    THB("THB",2),
    USD("USD",2)
}
