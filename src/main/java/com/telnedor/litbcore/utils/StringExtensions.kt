/*
 * Helpers for copying styled text to the clipboard, turning HTML into spans, and converting
 * strings that may be null or malformed into numbers. Every numeric converter returns zero on
 * failure instead of throwing, and the BigDecimal converters return that zero at the requested
 * scale.
 */
package com.telnedor.litbcore.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import java.math.BigDecimal
import java.util.Locale

fun Spanned.copy(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    val clip = ClipData.newPlainText("text", this)
    clipboard?.setPrimaryClip(clip)
}

fun String.formatAsHtml(
    imageGetter: Html.ImageGetter? = null,
    tagHandler: Html.TagHandler? = null
): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler)

fun String.formatAsHtml(): Spanned =
    HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * 格式化字符串，固定使用英文 Locale
 */
fun String?.formatEnglish(): String {
    return if (this == null || this.isEmpty()) {
        ""
    } else {
        // The text is the argument, not the format, so a '%' in it is kept as written.
        String.format(Locale.ENGLISH, "%s", this)
    }
}

/**
 * 判断字符串是否为空 Boolean
 * */
fun String?.isEmptyString(): Boolean {
    // The literal text "null" in any letter case, such as "NULL", also counts as empty, but a
    // blank string like " " does not.
    return when {
        this == null -> true
        this == "" || this.equals("null", ignoreCase = true) -> true
        else -> false
    }
}


/**
 * 安全类型转换Long
 */
fun String?.toSafeCharLong(): Long {
    // Non-alphanumeric characters are dropped, then each remaining one is read as a base-36 digit
    // and its decimal value is appended as text: "a-1" becomes "a1", then "10" + "1" = "101",
    // which gives 101.
    val newStrIds = (this ?: "0").replace(Regex("[^a-zA-Z0-9]"), "")
    var result = ""
    for (char in newStrIds) {
        val number = char.toString().toLong(36)
        result += number
    }
    // Only the first 18 digits are kept, so the number always fits in a Long; an empty result, as
    // from "--", parses to 0.
    return if (result.length > 18) {
        val newResult = result.substring(0, 18)
        newResult.toSafeLong()
    } else {
        val newResult = result.substring(0, result.length)
        newResult.toSafeLong()
    }
}

/**
 * 字符串转换成Double，转换失败返回0
 */
fun String?.toSafeDouble(): Double {
    return this?.toDoubleOrNull() ?: 0.0
}

/**
 * 字符串转换成Float，转换失败返回0
 */
fun String?.toSafeFloat(): Float {
    return this?.toFloatOrNull() ?: 0f
}

/**
 * 字符串转换成Integer，转换失败返回0
 */
fun String?.toSafeInt(): Int {
    return this?.toIntOrNull() ?: 0
}

/**
 * 字符串转换成Long，转换失败返回0
 */
fun String?.toSafeLong(): Long {
    return this?.toLongOrNull() ?: 0L
}

/**
 *字符串转换BigDecimal
 *
 *@param scale 精度
 *@param roundingMode 舍入方式
 */
fun String?.toScaleBigDecimal(scale: Int, roundingMode : Int ): BigDecimal {
    return if (this == null || this.isEmpty()) {
        BigDecimal(0).setScale(scale,roundingMode)
    } else {
        try {
            // Unparsable text such as "abc" makes the constructor throw, and the result falls back
            // to zero; at scale 2 half-up "1.005" gives 1.01, and at scale 0 round-up "-1.2" gives
            // -2.
            BigDecimal(this).setScale(scale,roundingMode)
        } catch (e : Exception) {
            BigDecimal(0).setScale(scale,roundingMode)
        }
    }
}

/**
 * String 转 BigDecimal, 保留两位小数 ，四舍五入
 */
fun String?.toTwoBigDecimal(): BigDecimal = toScaleBigDecimal(2, BigDecimal.ROUND_HALF_UP)


/**
 * String 转 BigDecimal, 保留0位小数 ，远离0取整
 */
fun String?.toZeroBigDecimal(): BigDecimal = toScaleBigDecimal(0, BigDecimal.ROUND_UP)
