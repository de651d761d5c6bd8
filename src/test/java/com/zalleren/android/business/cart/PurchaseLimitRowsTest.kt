package com.zalleren.android.business.cart

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.zalleren.android.R
import com.zalleren.android.business.cart.vm.CartLimitItemModel
import com.zalleren.android.business.cart.vm.CartLimitTitleModel
import com.zalleren.android.business.cart.vm.LimitItemType
import com.zalleren.android.model.CartEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Rows of the purchase limit sheet: an invalid item can't be picked whatever its checked state, a
 * valid item over its limit shows the item's own error message, and the group title turns to
 * the error title while the group is over its limit.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseLimitRowsTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun item(key: String, checked: Boolean, error: String = "") = CartEntity.CartItem().apply {
        cartItemKey = key
        itemName = key
        itemQty = 3
        qtyOrderMax = 2
        this.checked = checked
        qtyErrorMessage = error
    }

    private fun bind(adapter: PurchaseLimitAdapter, position: Int): View {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun limitsShowOnTheRows() {
        val adapter = PurchaseLimitAdapter()
        adapter.data.add(CartLimitTitleModel(LimitItemType.OverSkuLimit, "Too many", "Within limit", false, 1))
        adapter.data.add(CartLimitItemModel(item("over", true, "Max 2 per order"), LimitItemType.OverSkuLimit, 1, false))
        adapter.data.add(CartLimitItemModel(item("gone", true), LimitItemType.Invalid, 2, false))

        assertEquals("Too many", bind(adapter, 0).findViewById<TextView>(R.id.tvLimitTitle).text.toString())

        val over = bind(adapter, 1)
        assertEquals(View.VISIBLE, over.findViewById<View>(R.id.tvErrorTips).visibility)
        assertEquals("Max 2 per order", over.findViewById<TextView>(R.id.tvErrorTips).text.toString())
        assertTrue(over.findViewById<AppCompatCheckBox>(R.id.cbSelect).isChecked)

        val gone = bind(adapter, 2)
        val cb = gone.findViewById<AppCompatCheckBox>(R.id.cbSelect)
        assertFalse(cb.isEnabled)
        assertFalse(cb.isChecked)
        assertEquals(View.GONE, gone.findViewById<View>(R.id.tvErrorTips).visibility)

        // The title reads the normal text once the group is back within its limit.
        (adapter.data[0] as CartLimitTitleModel).isEnable = true
        assertEquals("Within limit", bind(adapter, 0).findViewById<TextView>(R.id.tvLimitTitle).text.toString())
    }
}
