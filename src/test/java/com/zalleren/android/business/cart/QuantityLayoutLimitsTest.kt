package com.zalleren.android.business.cart

import android.view.View
import com.zalleren.android.R
import com.zalleren.android.business.cart.widget.QuantityLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The quantity stepper of a cart row: minus stops at the minimum and a tap below it asks for the
 * row's removal; plus stops at the maximum (given maxima above 99 are held at 99).
 */
@RunWith(RobolectricTestRunner::class)
class QuantityLayoutLimitsTest {

    @Test
    fun stepperKeepsToTheLimits() {
        val layout = QuantityLayout(RuntimeEnvironment.getApplication())
        val changes = mutableListOf<Pair<Int, Boolean>>()
        layout.addOnQuantityChanged(object : QuantityLayout.OnQuantityChanged {
            override fun onQuantityChangedListener(quantity: Int, delete: Boolean) {
                changes.add(quantity to delete)
            }
        })
        val minus = layout.findViewById<View>(R.id.btnMinus)
        val plus = layout.findViewById<View>(R.id.btnPlus)

        layout.setQuantity(2, 1, 3)
        minus.performClick()
        minus.performClick()
        assertEquals(listOf(1 to false, 1 to true), changes)
        assertEquals(1, layout.getQuantity())

        changes.clear()
        plus.performClick()
        plus.performClick()
        assertEquals(listOf(2 to false, 3 to false), changes)
        assertFalse(plus.isEnabled)

        layout.setQuantity(98, 1, 150)
        plus.performClick()
        plus.performClick()
        assertEquals(99, layout.getQuantity())
    }
}
