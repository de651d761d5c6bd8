/*
 * Sends text through CreditCardInputDateFilter as an EditText does. Each insert passes through the
 * field's filters, so the filter sees the text one key at a time. The second test instead starts
 * from text set before the filter was attached.
 */
package com.zalleren.android.business.pay.widget.textfilter

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card form's expiry field: MM/YY is formatted while the user types. */
@RunWith(RobolectricTestRunner::class)
class CreditCardInputDateFilterTest {

    /**
     * Each key is inserted at the end of the text, which mimics typing. The helper answers the
     * field's final text.
     */
    private fun type(vararg keys: String): String {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(CreditCardInputDateFilter())
        keys.forEach { field.text.insert(field.text.length, it) }
        return field.text.toString()
    }

    @Test
    fun expiryIsFormattedWhileTyping() {
        // A lone 5 cannot start a two-digit month, so it is padded with a zero and followed by the
        // slash.
        assertEquals("05/", type("5"))
        assertEquals("12/30", type("1", "2", "3", "0"))
    }

    @Test
    fun slashIsPutBeforeAThirdDigitPastedAfterTwo() {
        val field = EditText(RuntimeEnvironment.getApplication())
        // The filter is not attached yet, so the "12" goes in unfiltered and only the later insert
        // is filtered.
        field.setText("12")
        field.filters = arrayOf(CreditCardInputDateFilter())
        field.text.insert(2, "3")
        assertEquals("12/3", field.text.toString())
    }
}
