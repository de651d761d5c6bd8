/*
 * Checks the card form's validation in PayCreditRegex with fixed inputs and a Robolectric context
 * for the message strings. regexCredit is tested on a whole card entry, isValidCC on the number
 * alone, regexCardName on the holder's name and regexCURP per payment method. The two
 * pair-returning checks use their flag in opposite ways. In regexCardName, true means an error,
 * and the message says what is wrong. In regexCURP, true means the code passes, and false comes
 * with the message to show.
 */
package com.zalleren.android.business.pay.config

import com.zalleren.android.R
import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.velsatia.protoapi.common.PayNameEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PayCreditRegexTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * This keeps only the last two digits of next year, as the MM/YY field holds them. A valid
     * expiry built from it stays in the future however the clock moves.
     */
    private val nextYear = (Calendar.getInstance().get(Calendar.YEAR) + 1) % 100

    @Test
    fun creditCardFormPassesWithAValidCardAndFailsWithAWrongSecurityCode() {
        // The number keeps the spaces the form types into it.
        val info = PayResultInfo(cardNo = "4111 1111 1111 1111", expiredDate = "12/$nextYear", securityCode = "123", name = "Ann Lee")
        assertTrue(PayCreditRegex.regexCredit(context, info, null))
        // The same entry fails when only the security code changes to two digits.
        assertFalse(PayCreditRegex.regexCredit(context, info.copy(securityCode = "12"), null))
        // An expiry year of 10 is in the past, so it fails.
        assertFalse(PayCreditRegex.regexCredit(context, info.copy(expiredDate = "12/10"), null))
    }

    @Test
    fun aSecurityCodeStartingWithZeroPasses() {
        // "012" has three characters, although as a number it reads as 12. The check has to count
        // the leading zero.
        val info = PayResultInfo(cardNo = "4111 1111 1111 1111", expiredDate = "12/$nextYear", securityCode = "012", name = "Ann Lee")
        assertTrue(PayCreditRegex.regexCredit(context, info, null))
    }

    @Test
    fun cardNumberFollowsTheLuhnRule() {
        assertTrue(PayCreditRegex.isValidCC("4111111111111111"))
        // Changing only the last digit breaks the Luhn checksum.
        assertFalse(PayCreditRegex.isValidCC("4111111111111112"))
        // This fails even though its digit sum is zero, so the check covers more than the
        // checksum.
        assertFalse(PayCreditRegex.isValidCC("0000"))
        // A number with a hyphen fails.
        assertFalse(PayCreditRegex.isValidCC("4111-1111"))
    }

    @Test
    fun cardHolderNameErrorsNameTheFault() {
        // An empty name gives the error flag with the please-enter message.
        assertEquals(Pair(true, context.getString(R.string.please_enter_the_card_holders_name)), PayCreditRegex.regexCardName(context, ""))
        assertEquals(Pair(true, context.getString(R.string.card_holders_name_cant_be_numeric)), PayCreditRegex.regexCardName(context, "12345"))
        // A name with a dot is flagged as well.
        assertTrue(PayCreditRegex.regexCardName(context, "A.B").first)
        assertEquals(Pair(false, ""), PayCreditRegex.regexCardName(context, "Ann Lee"))
    }

    @Test
    fun curpIsCheckedOnlyForOxxoAndMexicanInstallments() {
        // For cash on delivery, the CURP is not checked, so even an empty one passes.
        assertEquals(Pair(true, ""), PayCreditRegex.regexCURP(context, PayNameEnum.COD, ""))
        assertEquals(Pair(false, context.getString(R.string.please_enter_the_curp_code)), PayCreditRegex.regexCURP(context, PayNameEnum.OXXO, ""))
        // A three-letter code fails, while the ten-character one below passes.
        assertFalse(PayCreditRegex.regexCURP(context, PayNameEnum.OXXO, "ABC").first)
        assertEquals(Pair(true, ""), PayCreditRegex.regexCURP(context, PayNameEnum.OXXO, "ABCD123456"))
    }
}
