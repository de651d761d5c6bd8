/*
 * Checks credit card fields. regexCVN and regexCardName return true in first when they find an
 * error, regexCURP returns true for valid input, and regexCredit returns true only when every card
 * field passes. isValidCC is a separate digit checksum.
 */
package com.zalleren.android.business.pay.config

import android.content.Context
import android.text.TextUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.R
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.zalleren.android.config.LitbCardBrand
import com.velsatia.protoapi.common.PayNameEnum
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

object PayCreditRegex {
    private val pattern = Pattern.compile("^[\\u4E00-\\u9FA5A-Za-z0-9\\s]*$")
    /**
     * Any of / : * ? < > | . anywhere rejects a holder name.
     */
    private val patternName = Pattern.compile("[/:*?<>|.]+")
    private val patternNumber = Pattern.compile("^[0-9]+$")


    /**
     * From the right, even positions add the digit as it is, and odd positions add the doubled
     * digit with its digits summed (7 becomes 14, then 5). Example: 18 gives 8 + 2 = 10, which is
     * valid. A space or any other non-digit fails, and an empty string fails on sum != 0.
     */
    fun isValidCC(num: String): Boolean {
        val tables = arrayOf(intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), intArrayOf(0, 2, 4, 6, 8, 1, 3, 5, 7, 9))
        var sum = 0
        var parity = 0
        var index = num.length - 1
        while (index >= 0) {
            val c = num[index] - '0'
            if (c < 0 || c > 9) {
                return false
            }
            sum += tables[parity and 1][c]
            index--
            parity++
        }
        return sum != 0 && sum % 10 == 0
    }

    /**
     * 10-18位
     */
    fun regexCURP(
        context: Context,
        method: PayNameEnum?,
        text: String
    ): Pair<Boolean, String> {
        // Every other method, null included, passes at once.
        if (method != PayNameEnum.OXXO && method != PayNameEnum.MEXICO_INSTALLMENTS) {
            return Pair(true, "")
        }
        val resources = context.resources
        val result = true
        val message: String
        var pair = Pair(result, "")
        when (method) {
            PayNameEnum.MEXICO_INSTALLMENTS, PayNameEnum.OXXO -> {
                message = resources.getString(R.string.please_enter_the_curp_code)
                if (text.length < 10 || text.length > 18) {
                    val outText = resources.getString(R.string.please_enter_characters)
                    pair = Pair(false, outText.format("10-18"))
                }
            }
            else -> {
                message = ""
            }
        }

        // Empty text also fails the length test above, but returns the prompt to enter the code
        // instead.
        if (TextUtils.isEmpty(text)) {
            return Pair(false, message)
        }

        if (!pair.first) {
            return Pair(false, pair.second)
        }
        return Pair(true, "")
    }

    fun regexCVN(
        context: Context,
        cardNum: String,
        cvn: String,
        code: String?
    ): Pair<Boolean, String> {
        val resources = context.resources
        // Here true means failure.
        if (TextUtils.isEmpty(cvn)) return Pair(true, resources.getString(R.string.Pleaseinputyoursecuritycode))
        if (TextUtils.isEmpty(cardNum)) return Pair(true, resources.getString(R.string.please_enter_digits).format("3"))
        val cardBrand: LitbCardBrand
        // A given code takes precedence over detecting the brand from the number.
        if (TextUtils.isEmpty(code)) {
            cardBrand = LitbCardBrand.fromCardNumber(cardNum)
        } else {
            cardBrand = LitbCardBrand.fromCode(code)
        }
        if (!cardBrand.isValidCvc(cvn)) return Pair(true, resources.getString(R.string.please_enter_digits).format(cardBrand.maxCvcLength.toString()))
        return Pair(false, "")
    }

    /**
     * The checks run in this order: empty, all digits, forbidden characters.
     */
    fun regexCardName(context: Context, name: String): Pair<Boolean, String> {
        val resources = context.resources
        if (TextUtils.isEmpty(name)) return Pair(true, resources.getString(R.string.please_enter_the_card_holders_name))
        if (patternNumber.matcher(name).matches()) return Pair(true, resources.getString(R.string.card_holders_name_cant_be_numeric))
        if (patternName.matcher(name).find()) return Pair(true, resources.getString(R.string.card_holders_name_cant_contain_any_of_))
        return Pair(false, "")
    }

    fun regexCredit(
        context: Context,
        info: PayResultInfo,
        code: String?
    ): Boolean {
        val cardNum = info.cardNo.replace(" ", "")
        val cvn = info.securityCode.toSafeInt()
        var allRight = true
        // A missing field, or a security code whose toSafeInt value is zero or below, returns
        // false at once.
        allRight = if (TextUtils.isEmpty(cardNum) || TextUtils.isEmpty(info.expiredDate) ||
            TextUtils.isEmpty(if (cvn <= 0) "" else cvn.toString()) || TextUtils.isEmpty(info.name)
        ) false else true
        if (!allRight) {
            return false
        }
        // From here a failure only clears allRight, so the later checks still run.
        if (cardNum.length < 10) allRight = false
        val validDates = LitbCardBrand.getValidDateFields(info.expiredDate)
        val month = validDates?.first ?: 0
        val year = validDates?.second ?: 0
        val currentYear = (SimpleDateFormat("yyyy").format(Date())).toSafeInt()
        // The month must be positive, but only the year is compared with the current date.
        if (validDates == null || month <= 0 || currentYear > year) allRight = false
        // The code is checked as entered, so leading zeros such as in 012 are kept.
        val cvnCheck = regexCVN(context, cardNum, info.securityCode, code)
        // regexCVN and regexCardName report errors as true, so both results are inverted.
        if (cvnCheck.first) allRight = false

        val nameCheck = regexCardName(context, info.name)
        return if (nameCheck.first) false else allRight
    }
}
