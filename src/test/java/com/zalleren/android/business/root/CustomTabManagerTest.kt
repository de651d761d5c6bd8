package com.zalleren.android.business.root

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The root tabs' state: the cart badge keeps only numeric counts, and the selected tab stays one
 * of the root menu's tabs.
 */
@RunWith(RobolectricTestRunner::class)
class CustomTabManagerTest {

    @Test
    fun cartCountKeepsTheLastNumber() {
        CustomTabManager.updateCartCount("12")
        CustomTabManager.updateCartCount("9+")
        CustomTabManager.updateCartCount("")
        assertEquals("12", CustomTabManager.cartCount)
    }

    @Test
    fun selectedTabIgnoresPositionsOutsideTheMenu() {
        CustomTabManager.updateTabSelected(ERootMenuTab.CART.ordinal)
        CustomTabManager.updateTabSelected(ERootMenuTab.values().size)
        CustomTabManager.updateTabSelected(-1)
        assertEquals(ERootMenuTab.CART.ordinal, CustomTabManager.selectedTabIndex)
    }
}
