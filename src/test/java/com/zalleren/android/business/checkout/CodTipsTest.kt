package com.zalleren.android.business.checkout

import android.app.Activity
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.business.checkout.layouts.OrderProductItemLayout
import com.zalleren.android.model.CartEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The cash-on-delivery tip of the cart and checkout: each tip type fills its text with the COD
 * name and the amounts the answer gives; an unsupported tip is empty. A product row's warning tips
 * open on the first tap.
 */
@RunWith(RobolectricTestRunner::class)
class CodTipsTest {

    private fun tips(type: Int, support: Boolean = true) = CartEntity.CodTipsRef(
        currencySymbol = "US$", isSupport = support, minAmt = "20.00", needMoreAmt = "4.50", maxAmt = "300.00", tipsType = type
    )

    @Test
    fun tipTextFitsItsType() {
        val cod = "<strong>Cash on delivery</strong>"
        assertEquals("$cod will be available if the product amount is above US$ 20.00. Add US$ 4.50 more to use it.", tips(1).showCodTips())
        assertEquals("$cod is available for this order.", tips(2).showCodTips())
        assertEquals("$cod will be available if the product amount is below US$ 300.00.", tips(3).showCodTips())
        assertEquals("", tips(1, support = false).showCodTips())
    }

    @Test
    fun aRowsWarningTipsOpenOnTheFirstTap() {
        val row = OrderProductItemLayout(Robolectric.buildActivity(Activity::class.java).setup().get())
        row.bindView(OrderProductItemInfo(warnTitle = "Note", expandTips = "Ships from abroad in 10 days", unExpandTips = "More"))
        val warn = row.findViewById<TextView>(R.id.tvWarn)
        warn.performClick()
        assertTrue(warn.text.toString(), warn.text.endsWith("Ships from abroad in 10 days"))
        warn.performClick()
        assertTrue(warn.text.toString(), warn.text.endsWith("More"))
    }
}
