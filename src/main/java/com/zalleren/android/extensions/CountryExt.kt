/*
 * Formats prices as display text and tests countries against fixed id lists. Each price helper
 * resolves a currency code, taking its argument or else the code saved under pref_currency. It
 * then looks up a symbol in AppConfigUtil and passes both to Double.textSinPrice, which takes the
 * decimal places from CountryInfoHelper and formats with a locale. The String, Int and TextView
 * variants convert or assign before reaching the Double helpers. Results depend on the saved
 * currency and on Constants.CURRENT_LOCAL, so a change to either alters every later call.
 */
package com.zalleren.android.extensions

import android.text.TextUtils
import android.widget.TextView

import com.telnedor.litbcore.utils.toSafeDouble
import com.zalleren.android.manager.CountryInfoHelper
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.common.Country

import java.util.Locale

import kotlin.math.abs

// 价格计算相关
fun String.textSymbolPrice(currency: String? = ""): String {
    // An empty currency falls back to the saved currency for both the symbol and the decimal
    // places.
    val currencyCode = if (currency.isNullOrEmpty()) FileUtil.loadString("pref_currency") else currency
    // Only the getSymbold symbol is used here, with no fallback to the left symbol.
    val symbol = AppConfigUtil.getInstance().getSymbold(currencyCode)
    return this.toSafeDouble().textSinPrice(currencySymbol = symbol, currencyCode = currencyCode)
}

/**
 * Each TextView overload sets the same text that the matching Double or String extension returns.
 */
fun TextView.textSymbolPrice(currency: String? = "", price: Double) {
    this.text = price.textSymbolPrice(currency)
}

fun TextView.textSymbolPrice(currency: String? = "", price: String) {
    this.text = price.textSymbolPrice(currency)
}

@JvmOverloads
fun String.textSymbolLeftPrice(currency: String? = "", locale: Locale = Constants.CURRENT_LOCAL): String {
    var currencyCode = currency
    if (TextUtils.isEmpty(currencyCode)) {
        currencyCode = FileUtil.loadString("pref_currency")
    }
    var symbol = AppConfigUtil.getInstance().getSymbolLeft(currencyCode)
    if (TextUtils.isEmpty(symbol)) {
        symbol = AppConfigUtil.getInstance().getSymbold(currencyCode)
    }
    // Unlike String.textSymbolPrice, this passes the caller's locale through, so the caller
    // controls the decimal separator.
    return this.toSafeDouble().textSinPrice(currencySymbol = symbol, currencyCode = currencyCode, locale = locale)
}

/**
 * 优先使用 symbold 符号，为空时使用 symbolLeft。
 */
@JvmOverloads
fun String.textSimpleSymbolPrice(currency: String? = "", locale: Locale = Constants.CURRENT_LOCAL): String {
    var currencyCode = currency
    if (TextUtils.isEmpty(currencyCode)) {
        currencyCode = FileUtil.loadString("pref_currency")
    }
    var symbol = AppConfigUtil.getInstance().getSymbold(currencyCode)
    if (TextUtils.isEmpty(symbol)) {
        symbol = AppConfigUtil.getInstance().getSymbolLeft(currencyCode)
    }
    return this.toSafeDouble().textSinPrice(currencySymbol = symbol, currencyCode = currencyCode, locale = locale)
}

fun TextView.textSymbolLeftPrice(currency: String? = "", price: Double) {
    this.text = price.textSymbolLeftPrice(currency)
}

fun TextView.textSymbolLeftPrice(currency: String? = "", price: String) {
    this.text = price.textSymbolLeftPrice(currency)
}

/**
 * 返回 格式如 US$ 23.00 的货币字符串。
 */
fun Double.textSymbolLeftPrice(currency: String? = ""): String {
    // Same symbol rule as the String version, but the locale is always the default
    // Constants.CURRENT_LOCAL.
    val currencyCode = if (currency.isNullOrEmpty()) FileUtil.loadString("pref_currency") else currency
    var symbol = AppConfigUtil.getInstance().getSymbolLeft(currencyCode)
    if (TextUtils.isEmpty(symbol)) {
        symbol = AppConfigUtil.getInstance().getSymbold(currencyCode)
    }
    val textSinPrice = this.textSinPrice(currencySymbol = symbol, currencyCode = currencyCode)
    return textSinPrice
}

/**
 * 组成金额文案，如 $ 1.02
 * @param currencySymbol 货币符号
 */
fun Double.textSinPrice(currencySymbol: String? = "", currencyCode: String? = "",
                        locale: Locale = Constants.CURRENT_LOCAL): String {
    // A null code is looked up as an empty string. The count becomes the format precision, so 2
    // places turn 1.5 into $1.50, with no space after the symbol.
    val decimalPlaces = CountryInfoHelper.decimalPlaces(currencyCode?: "")
    return when {
        // Negative values format their absolute value after a leading minus, so -3.5 becomes
        // -$3.50 rather than $-3.50; the locale sets the separator, giving 1,50 under
        // Locale.FRENCH.
        this < 0 -> String.format(locale, "-${currencySymbol}%.${decimalPlaces}f", abs(this))
        else -> String.format(locale, "${currencySymbol}%.${decimalPlaces}f", this)
    }
}

fun TextView.textSinPrice(currency: String? = "", price: Double) {
    // The argument is used as the symbol, not as a code, so decimal places are looked up for an
    // empty code.
    this.text = price.textSinPrice(currencySymbol = currency)
}

/**
 * 将2.0转成USD格式（如 ￥14.00），通过获取缓存中的Currency显示
 */
fun Double.toSymbolLeftPrice(): String {
    // Always uses the saved currency, giving the same text as Double.textSymbolLeftPrice with no
    // argument.
    val currencyCode = FileUtil.loadString("pref_currency")
    var symbolLeft = AppConfigUtil.getInstance().getSymbolLeft(currencyCode)
    if (TextUtils.isEmpty(symbolLeft)) {
        symbolLeft = AppConfigUtil.getInstance().getSymbold(currencyCode)
    }
    return textSinPrice(currencySymbol = symbolLeft, currencyCode = currencyCode)
}

/**
 * 返回格式如 $ 23.00 的货币字符串。
 */
fun Int.textSymbolLeftPrice(currency: String? = ""): String {
    // The number is first turned into text with the saved currency's decimal places, then parsed
    // back and formatted with the given currency's symbol and places.
    return this.toDouble().toLocalPrice().textSymbolLeftPrice(currency)
}

/**
 * 返回格式如 1.56 的数字字符串(会根据货币转化)。
 */
fun Double.toLocalPrice(currencyCode: String? = ""): String {
    val country = FileUtil.loadString("pref_currency")
    // A non-empty currencyCode wins over the saved one.
    val countryCode: String = if (currencyCode.isNullOrEmpty()) country else currencyCode
    val decimalPlaces = CountryInfoHelper.decimalPlaces(countryCode?: "")
    return when {
        this < 0 -> String.format(Constants.CURRENT_LOCAL, "-%.${decimalPlaces}f", abs(this))
        else -> String.format(Constants.CURRENT_LOCAL, "%.${decimalPlaces}f", this)
    }
}

/**
 * 将2.0转成USD格式（如 USD 14.00），通过获取缓存中的Currency显示
 */
fun Double.textSymbolPrice(currency: String? = ""): String {
    val currencyCode = if (currency.isNullOrEmpty()) FileUtil.loadString("pref_currency") else currency
    val symbol = AppConfigUtil.getInstance().getSymbold(currencyCode)
    // Decimal places come from the resolved code, so an empty argument uses the saved currency.
    val textSinPrice = this.textSinPrice(currencySymbol = symbol, currencyCode = currencyCode)
    return textSinPrice
}

fun Country.useGoogleMapApi(): Boolean {
    val list: MutableList<Int> = mutableListOf()
    list.add(223)
    list.add(81)
    list.add(203)
    // True only when this country's id is one of these three fixed ids; the list is rebuilt on
    // every call.
    return list.contains(this.id)
}

fun Country.needsMiddleNameCountry(): Boolean {
    // Same membership check as above, against eight fixed ids.
    val list: MutableList<Int> = mutableListOf()
    list.add(184)
    list.add(114)
    list.add(173)
    list.add(221)
    list.add(17)
    list.add(161)
    list.add(108)
    list.add(118)
    return list.contains(this.id)
}

fun Country.eastMiddleCountriesWithArea(): Boolean {
    // Matches a single fixed id.
    val list: MutableList<Int> = mutableListOf()
    list.add(184)
    return list.contains(this.id)
}

/**
 * concatenate currency symbol before price numbers, like $ 2.14, ￡ 9.48
 */
fun String.textConcatSymbolLeftPrice(currencySymbol: String): String {
    // Adds one space between the symbol and the text and does no rounding or parsing, unlike
    // textSinPrice.
    return "$currencySymbol $this"
}

/**
 * Called as plain functions with the price first (textSymbolPrice(price, currency)); same text as
 * the Double extensions, whose JVM names they would clash with.
 */
@JvmName("textSymbolPriceOf")
fun textSymbolPrice(price: Double, currency: String? = ""): String = price.textSymbolPrice(currency)

@JvmName("textSymbolLeftPriceOf")
fun textSymbolLeftPrice(price: Double, currency: String? = ""): String = price.textSymbolLeftPrice(currency)

@JvmName("textSymbolLeftPriceOfInt")
fun textSymbolLeftPrice(price: Int, currency: String? = ""): String = price.textSymbolLeftPrice(currency)
