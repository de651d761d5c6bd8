package com.zalleren.android.business.cart

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.cart.widget.CartItemModifyType
import com.zalleren.android.model.CartEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A flash-sale group of the cart (group type 4) as the cart's adapter shows it: the group name with
 * the time left, its rows, a tap on the header checks or unchecks the group, and the cart reloads
 * when the sale ends.
 */
@RunWith(RobolectricTestRunner::class)
class CartFlashGroupTest {

    @Test
    fun flashGroupCountsDownTogglesAndReloadsAtTheEnd() {
        val items = listOf("1001-RED-S", "1001-RED-M").map { key ->
            CartEntity.CartItem().apply { cartItemKey = key; itemTitle = key; itemQty = 1; qtyOrderMax = 5; checked = true }
        }
        val group = CartEntity.CartItemsGroupInfo(groupType = 4, groupTypeName = "Flash Sale", countdownToEnd = 60, cartItems = items)
        val adapter = CartAdapterV2("shoppingcart")
        val selects = mutableListOf<Pair<CartItemModifyType, Boolean>>()
        var reloads = 0
        adapter.selectCallback = { type, select, _, _, _ -> selects.add(type to select) }
        adapter.refreshCallback = { reloads++ }
        adapter.setNewInstance(mutableListOf(CartGroupFlashItemModel(group)))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)

        shadowOf(Looper.getMainLooper()).idle()
        val header = holder.itemView.findViewById<TextView>(com.ador.android.R.id.tvMessage)
        assertTrue(header.text.toString(), header.text.startsWith("Flash Sale 00:00:"))
        assertEquals(2, holder.itemView.findViewById<android.view.ViewGroup>(R.id.llProduct).childCount)

        // All rows checked: the header tap unchecks the group.
        header.performClick()
        assertEquals(listOf(CartItemModifyType.CHECKED to false), selects)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(1, reloads)
    }
}
