package com.zalleren.android.business.root

import com.google.android.material.tabs.TabLayout
import com.zalleren.android.model.BusEvent
import org.greenrobot.eventbus.EventBus

object CustomTabManager {

    private var currSelectedTab = ERootMenuTab.HOME.ordinal

    private var cacheCartCount = "0"

    val cartCount: String
        get() = cacheCartCount

    fun updateCartCount(count: String) {
        // Only numeric strings are cached and broadcast; "12" is accepted, while "" or "9+" leaves
        // the old count unchanged.
        if (count.toIntOrNull() != null) {
            cacheCartCount = count
            EventBus.getDefault().post(BusEvent("BUS_CART_COUNT_REFRESH"))
        }
    }

    val selectedTabIndex: Int
        get() = currSelectedTab

    fun updateTabSelected(index: Int) {
        // Out-of-range indices are ignored, so the stored index always stays within 0 until the
        // tab count.
        if (index >= 0 && index < ERootMenuTab.values().size) {
            currSelectedTab = index
        }
    }

    /**
     * A click on a custom tab (selected, or reselected when isSelect is false). Returns true when
     * the click is handled here, so the root screen does nothing more; the root menu has no
     * custom tab action, so the click is left to updateSelectedIndex.
     */
    fun onCustomTabClick(tab: TabLayout.Tab, isSelect: Boolean): Boolean {
        return false
    }

    /** A custom tab was selected: it becomes the selected tab. */
    fun updateSelectedIndex(index: Int) {
        updateTabSelected(index)
    }
}
