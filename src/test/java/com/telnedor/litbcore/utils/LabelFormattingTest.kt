/*
 * Checks StringUtil's label, date, number and capitalisation helpers, and a PathStringHelpers
 * builder, as plain JVM tests without the Robolectric runner.
 */
package com.telnedor.litbcore.utils

import android.util.LayoutDirection
import app.text.PathStringHelpers
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

/** The label and price text the screens build: marks follow the layout direction, dates and percents parse. */
class LabelFormattingTest {

    @Test
    fun markGoesBeforeTheValueInRightToLeftLayouts() {
        assertEquals("Size:", StringUtil.addForString(LayoutDirection.LTR, "Size", ":"))
        assertEquals(":Size", StringUtil.addForString(LayoutDirection.RTL, "Size", ":"))
    }

    @Test
    fun cardExpiryIsMonthSlashYear() {
        // Only month and two-digit year show in the result. Day 1 and the current time of day do
        // not affect "03/27".
        val march2027 = Calendar.getInstance().apply { set(2027, Calendar.MARCH, 1) }.time
        assertEquals("03/27", StringUtil.getFormattedDate(march2027))
    }

    @Test
    fun discountTextIsBuiltAndReadBack() {
        val label = PathStringHelpers.newBuilderFromParts("Save ", 15, "%").toString()
        assertEquals("Save 15%", label)
        // removePrefix leaves "15%", and strConvertToFloat reads it as 15 despite the percent
        // sign.
        assertEquals(15f, StringUtil.strConvertToFloat(label.removePrefix("Save ")), 0f)
    }

    @Test
    fun namesAreCapitalisedWordByWord() {
        // Each word gets an upper-case first letter and lower-case rest ("RED" becomes "Red"), and
        // the double space is kept as it is.
        assertEquals("Red  Maxi Dress", StringUtil.getCapitalizedString("RED  maxi dress"))
    }

    @Test
    fun aDiscountLabelWithAPercentSignFormatsAsItReads() {
        assertEquals("20% off", "20% off".formatEnglish())
    }
}
