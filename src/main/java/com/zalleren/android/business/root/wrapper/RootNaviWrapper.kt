/*
 * Applies sticky NaviRootEvent posts from the default EventBus to the RootActivity's tabs. It
 * selects the tab at the event's ordinal and, for HOME with subIndex >= 0, re-posts that index as
 * a BusEvent.
 */
package com.zalleren.android.business.root.wrapper

import com.google.android.material.tabs.TabLayout
import com.zalleren.android.business.root.ERootMenuTab
import com.zalleren.android.business.root.event.NaviRootEvent
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.RootActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RootNaviWrapper(
    val act: RootActivity
) {
    /**
     * Sticky, so an event posted before register() is still delivered once registration happens.
     */
    @Subscribe(sticky = true)
    fun onReceiveEvent(event: NaviRootEvent) {
        val tabLayout = act.tabLayout
        if (tabLayout is TabLayout) {
            tabLayout.getTabAt(event.tab.ordinal)?.select()
            if (event.subIndex >= 0) {
                when (event.tab) {
                    ERootMenuTab.HOME -> {
                        val busEvent = BusEvent("busevent_home_index")
                        busEvent.data = event.subIndex
                        EventBus.getDefault().post(busEvent)
                    }
                    else -> {}
                }
            }
        }
        // Runs even when no TabLayout is found, so each sticky event is consumed only once.
        EventBus.getDefault().removeStickyEvent(event)
    }

    fun register(): RootNaviWrapper {
        EventBus.getDefault().register(this)
        return this
    }

    fun unregister() {
        EventBus.getDefault().unregister(this)
    }
}
