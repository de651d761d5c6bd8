/*
 * Checks address and contact input for payment, and returns a Pair of a pass flag and a localized
 * message taken from the Context's resources. Most checks first call regexEmpty with the matching
 * AddressEmptyEnum value and return its result unchanged on empty input, then apply length or
 * pattern rules. An empty email falls back to UserInfoManager's user, and an empty country id
 * falls back to AppInfoManager's current country.
 */
package com.zalleren.android.business.pay.config

import android.content.Context
import android.text.TextUtils
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import java.util.regex.Pattern

object PayAddressRegex {

    /**
     * Matches any digit or any listed punctuation, so with find one such character fails a name:
     * Anne-Marie fails on the hyphen, but letters and spaces pass.
     */
    private val specialStr = Pattern.compile("[~`#$%^*()=\\[\\]\\{}\\|‘“;<>\\-'.,/@&!+:0-9]+")
    /**
     * Local part, @, domain, dot, then an ending of 2 to 4 letters; regexEmail also rejects .@ and
     * @. on top of this.
     */
    private val patternEmail = Pattern.compile("^([A-Za-z0-9_\\-\\.\\|])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4})$")
    /**
     * Whole-string ASCII digits; an empty string does not match.
     */
    private val patternNumber = Pattern.compile("^[0-9]+$")
    private val patternDoubleQuote = Pattern.compile("[“”\"]+")
    private val swedenShippingAddressPattern = Pattern.compile("^([0-9]){3}[\\s]([0-9]){2}$")
    val digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ- "
    val phoneNumberDigits = "0123456789+-()"


    /**
     * Nine digits weighted 10 down to 2 give sum, r = 11 - sum % 11, and the tenth digit must be r
     * when r is below 10, else 0. The first ten digits, weighted 11 down to 2, check the eleventh
     * the same way. Example: a sum of 162 gives 162 % 11 = 8, r = 3. Only the first eleven
     * characters are compared.
     */
    private fun validateCPF(cpf: String): Boolean {
        var cpf = cpf
        if (cpf.length < 11) return false
        var eqDigits = true
        var i = 0
        // One repeated character, such as 11111111111, skips the arithmetic and falls through to
        // return false.
        while (i < cpf.length - 1) {
            if (cpf[i] != cpf[i + 1]) {
                eqDigits = false
                break
            }
            i++
        }
        if (!eqDigits) {
            var num: String
            var `val`: String
            var sum: Int
            var weight: Int
            var r: Int
            var digit10: Int
            var digit11: Int

            // A non-digit makes Integer.valueOf throw, and the catch turns that into false.
            try {
                num = cpf.substring(0, 9)
                `val` = cpf.substring(9)
                sum = 0
                weight = 10
                i = 0
                while (i < 9) {
                    sum += Integer.valueOf(num[i].toString()) * weight
                    weight--
                    i++
                }
                r = 11 - sum % 11
                digit10 = if (r < 10) r else '\u0000'.toInt()
                if (Integer.valueOf(digit10.toString()) != Integer.valueOf(`val`[0].toString()))
                    return false

                // Cutting the string to ten characters lets the second pass include the tenth
                // digit.
                cpf = cpf.substring(0, 10)
                sum = 0
                weight = 11
                i = 0
                while (i < 10) {
                    sum += Integer.valueOf(cpf[i].toString()) * weight
                    weight--
                    i++
                }
                r = 11 - sum % 11
                digit11 = if (r < 10) r else '\u0000'.toInt()

                return digit11 == Integer.valueOf(`val`[1].toString())

            } catch (erro: Exception) {
                erro.printStackTrace()
                return false
            }

        }
        return false
    }

    /**
     * A later failing rule overwrites an earlier rule's message: 12 fails both length and
     * all-digits, and reports only the all-digits message.
     */
    fun regexAddressLine1(context: Context, line1: String): Pair<Boolean, String> {
        val resources = context.resources
        val emptyCheck =
            regexEmpty(context, line1, AddressEmptyEnum.SHIPPING_ADDRESS)
        if (!emptyCheck.first) return emptyCheck
        var result = true
        var message = ""
        if (line1.length < 5 || line1.length > 40) {
            message = resources.getString(R.string.please_enter_characters).format("5-40")
            result = false
        }
        if (patternNumber.matcher(line1).matches()) {
            message = resources.getString(R.string.cant_be_all_numbers)
            result = false
        }
        if (patternDoubleQuote.matcher(line1).find()) {
            message = resources.getString(R.string.cant_be_contain)
            result = false
        }
        return Pair(result, message)
    }

    /**
     * cpf_invalid is paired with the validateCPF result whether or not it passes, so only first
     * tells the outcome.
     */
    fun regexCPF(context: Context, cpf: String): Pair<Boolean, String> {
        val resources = context.resources
        if (cpf.length < 11) {
            return Pair(false, resources.getString(R.string.cpf_warning))
        }
        return if (!patternNumber.matcher(cpf).matches()) {
            Pair(false, resources.getString(R.string.cpf_invalid))
        } else {
            Pair(validateCPF(cpf), resources.getString(R.string.cpf_invalid))
        }
    }

    fun regexEmail(context: Context, email: String): Pair<Boolean, String> {
        val resources = context.resources
        var tempText: String = email
        if (TextUtils.isEmpty(email)) {
            tempText = UserInfoManager.getInstance().userInfo?.email ?: ""
        }
        val emptyCheck = regexEmpty(
            context,
            tempText,
            AddressEmptyEnum.E_MAIL_ADDRESS
        )
        if (!emptyCheck.first) return emptyCheck
        return if (patternEmail.matcher(tempText).matches() && !tempText.contains(".@") && !tempText.contains(
                "@."
            )
        ) {
            Pair(true, "")
        } else {
            Pair(false, resources.getString(R.string.please_enter_a_valid_email_address))
        }
    }

    /**
     * TextUtils.isEmpty treats only null or zero-length text as empty, so text of only spaces
     * passes.
     */
    fun regexEmpty(
        context: Context,
        str: String,
        type: AddressEmptyEnum
    ): Pair<Boolean, String> {
        val resources = context.resources
        if (TextUtils.isEmpty(str)) {
            // This when is an expression that covers every enum value, so a new AddressEmptyEnum
            // value needs a branch here before the code compiles.
            val error = when (type) {
                AddressEmptyEnum.FIRST_NAME -> resources.getString(R.string.please_enter_your_fist_name)
                AddressEmptyEnum.LAST_NAME -> resources.getString(R.string.please_enter_your_last_name)
                AddressEmptyEnum.E_MAIL_ADDRESS -> resources.getString(R.string.please_enter_your_email_address)
                AddressEmptyEnum.SHIPPING_ADDRESS -> resources.getString(R.string.please_enter_street)
                AddressEmptyEnum.STATE_COUNTY -> resources.getString(R.string.please_enter_your_statecounty)
                AddressEmptyEnum.CITY -> resources.getString(R.string.please_enter_your_city)
                AddressEmptyEnum.POST_CODE -> resources.getString(R.string.please_enter_your_zippostal_code)
                AddressEmptyEnum.PHONE_NUMBER -> resources.getString(R.string.please_enter_your_phone_number)
            }
            return Pair(false, error)
        }
        return Pair(true, "")
    }

    /**
     * firstName holds the last name when isFirst is false, and isFirst selects both messages.
     */
    fun regexName(
        context: Context,
        isFirst: Boolean,
        firstName: String
    ): Pair<Boolean, String> {
        val emptyCheck =
            if (isFirst) regexEmpty(
                context,
                firstName,
                AddressEmptyEnum.FIRST_NAME
            ) else regexEmpty(context, firstName, AddressEmptyEnum.LAST_NAME)
        if (!emptyCheck.first) return emptyCheck
        val resources = context.resources
        return if (specialStr.matcher(firstName).find()) {
            Pair(
                false,
                if (isFirst) resources.getString(R.string.invalid_first_name_only_letters_can_be_entered) else
                    resources.getString(R.string.invalid_last_name_only_letters_can_be_ent_ered)
            )
        } else {
            Pair(true, "")
        }
    }

    /**
     * After the empty check only the length is tested, 6 to 20 inclusive.
     */
    fun regexPhoneNumber(context: Context, phone: String): Pair<Boolean, String> {
        val resources = context.resources

        val emptyCheck = regexEmpty(context, phone, AddressEmptyEnum.PHONE_NUMBER)
        if (!emptyCheck.first) return emptyCheck

        return if (phone.length < 6 || phone.length > 20) Pair(
            false,
            resources.getString(R.string.please_enter_valid_phone_number)
        ) else Pair(true, "")
    }

    fun regexPostCode(
        context: Context,
        postCode: String,
        cId: String
    ): Pair<Boolean, String> {
        // The parameter is shadowed by a nullable copy so the fallback country id, which may be
        // null, can replace it.
        var cId: String? = cId
        val resources = context.resources
        val outText = resources.getString(R.string.please_enter_characters)


        if (TextUtils.isEmpty(cId)) {
            cId = AppInfoManager.getInstance().currentCountry?.country_id
        }

        val emptyCheck = regexEmpty(context, postCode, AddressEmptyEnum.POST_CODE)
        if (!emptyCheck.first) return emptyCheck
        // allowed post code length depends on the country id
        if (cId.equals("223", ignoreCase = true)) {
            // A 4-character code fails under id 223 or 38, but passes under any other id.
            if (postCode.length < 5 || postCode.length > 10) {
                return Pair(false, outText.format("5-10"))
            } else {
                return Pair(true, "")
            }
        } else if (cId.equals("38", ignoreCase = true)) {
            if (postCode.length < 6 || postCode.length > 9) {
                return Pair(false, outText.format("6-9"))
            } else {
                return Pair(true, "")
            }
        } else {
            // A null id also lands here, because String?.equals returns false for null.
            if (postCode.length < 2 || postCode.length > 10) {
                return Pair(false, outText.format("2-10"))
            } else {
                return Pair(true, "")
            }
        }
    }


}
