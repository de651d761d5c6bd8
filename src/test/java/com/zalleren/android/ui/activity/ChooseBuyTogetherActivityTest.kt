/*
 * Checks ChooseBuyTogetherActivity. It receives a ProductInfo extra and lists its buy-together
 * items, and each item click toggles that item's tick. Done returns the product with the new ticks
 * as RESULT_OK and finishes the screen. With no product extra, the screen finishes at once.
 */
package com.zalleren.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ListView
import com.zalleren.android.R
import com.zalleren.android.model.ProductBuyTogetherItem
import com.zalleren.android.model.ProductInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Product page, "bought together": the ticked items go back to the page that sums them. */
@RunWith(RobolectricTestRunner::class)
class ChooseBuyTogetherActivityTest {

    /**
     * The two items start with the second ticked and the first not, going by the last constructor
     * argument and the toggled result expected below.
     */
    private fun product() = ProductInfo().apply {
        sale_price = 20.0
        buyTogetherItems = arrayListOf(
            ProductBuyTogetherItem("", 0, false, "11", "Lamp", "", 15.0, 10.0, false),
            ProductBuyTogetherItem("", 0, false, "12", "Shade", "", 8.0, 8.0, true)
        )
    }

    @Test
    fun tickingAnItemAndDoneReturnsTheProductWithTheTicks() {
        val intent = Intent().putExtra("buy_together_main_product", product())
        val controller = Robolectric.buildActivity(ChooseBuyTogetherActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById(R.id.lv_buy_together) as ListView
        // Clicking positions 0 and 1 flips each item, turning false/true into the true/false
        // asserted below.
        list.performItemClick(null, 0, 0)
        list.performItemClick(null, 1, 1)
        activity.findViewById<View>(R.id.tv_buy_together_done).performClick()

        val shadow = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, shadow.resultCode)
        // The product comes back under a different extra key from the one it arrived under, as a
        // Serializable ProductInfo.
        val back = shadow.resultIntent.getSerializableExtra("buy_together_update_product_info") as ProductInfo
        assertEquals(listOf(true, false), back.buyTogetherItems.map { it.isSelected })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutAMainProductTheScreenCloses() {
        // With no buy_together_main_product extra, the activity finishes during setup instead of
        // showing the list.
        val activity = Robolectric.buildActivity(ChooseBuyTogetherActivity::class.java, Intent()).setup().get()
        assertTrue(activity.isFinishing)
    }
}
