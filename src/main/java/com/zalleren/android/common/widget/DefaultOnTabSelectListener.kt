/*
 * No-op TabLayout listener, so subclasses such as the one in NaviBarView override only the
 * callbacks they need.
 */
package com.zalleren.android.common.widget

import com.google.android.material.tabs.TabLayout

open class DefaultOnTabSelectListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

}
