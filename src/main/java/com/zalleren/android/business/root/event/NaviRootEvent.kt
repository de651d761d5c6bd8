/*
 * Asks the root screen to switch tab; a subIndex of -1 means none.
 */
package com.zalleren.android.business.root.event

import com.zalleren.android.business.root.ERootMenuTab

data class NaviRootEvent(
    val tab: ERootMenuTab
) {
    var subIndex: Int = -1
    var subTab: String = ""
}
