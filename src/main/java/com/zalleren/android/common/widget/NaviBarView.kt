/*
 * Navigation bar view that builds one tab per ERootMenuTab, selects the one at
 * CustomTabManager.selectedTabIndex, and on any tap stores the position and starts RootActivity
 * with that index. When its context is a LifecycleOwner, it registers with EventBus on create,
 * refreshes the cart badge on resume and unregisters on destroy. The badge count always comes from
 * CustomTabManager.cartCount, never from the event payload.
 */
package com.zalleren.android.common.widget

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.business.root.CustomTabManager
import com.zalleren.android.business.root.ERootMenuTab
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.RootActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NaviBarView : FrameLayout {

    /**
     * Used for startActivity and for the lifecycle cast; bus registration happens only when this
     * context is a LifecycleOwner.
     */
    val ctx: Context

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        this.ctx = context

        LayoutInflater.from(context).inflate(R.layout.view_navi_bar_layout, this)

        initView()
    }

    private fun doTabClickAction() {
        // Sends the index that updateTabSelected has already stored, so that call must run first.
        ctx.startActivity(Intent(context, RootActivity::class.java).apply {
            putExtra("index", CustomTabManager.selectedTabIndex)
        })
    }

    private fun initView() {
        // A layout without tab_layout skips tab setup but still wires the lifecycle observer.
        val tabLayout: TabLayout? = findViewById(R.id.tab_layout)
        tabLayout?.let { tabLy ->
            ERootMenuTab.values().forEach { tab ->
                tabLy.newTab().setCustomView(R.layout.item_navi_tab_layout).apply {
                    customView?.run {
                        findViewById<ImageView>(R.id.iv_icon)?.let {
                            it.setImageResource(tab.iconResId)
                        }
                        findViewById<TextView>(R.id.tv_menu)?.let {
                            it.text = tabLy.context.getString(tab.tabText)
                        }
                    }
                }.also {
                    // Tabs are added in enum order, so each tab's position equals its ordinal;
                    // updateCartCount relies on this to find the CART tab.
                    tabLy.addTab(it, tab.ordinal == CustomTabManager.selectedTabIndex)
                }
            }
            // The listener is added after the tabs, so the initial selection in addTab does not
            // trigger navigation.
            tabLy.addOnTabSelectedListener(object : DefaultOnTabSelectListener() {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The index is stored before navigating because doTabClickAction reads it
                    // back.
                    CustomTabManager.updateTabSelected(tab.position)
                    doTabClickAction()
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                    // Tapping the current tab again also relaunches RootActivity.
                    onTabSelected(tab)
                }
            })
        }
        (ctx as? LifecycleOwner)?.run {
            // Lifecycle replays earlier events to a new observer, so onCreate still runs when the
            // view is built after the owner's ON_CREATE.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onCreate(owner: LifecycleOwner) {
                    super.onCreate(owner)
                    EventBus.getDefault().register(this@NaviBarView)
                }

                override fun onResume(owner: LifecycleOwner) {
                    super.onResume(owner)
                    // Builds a refresh event so the badge is redrawn on each resume; its data is
                    // not read by updateCartCount.
                    updateCartCount(BusEvent("BUS_CART_COUNT_REFRESH").apply {
                        data = CustomTabManager.cartCount
                    })
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    // Unregisters from the bus and detaches this observer so neither keeps a
                    // reference to the view.
                    EventBus.getDefault().unregister(this@NaviBarView)
                    (ctx as LifecycleOwner).lifecycle.removeObserver(this)
                }
            })
        }
    }


    @Subscribe
    public fun updateCartCount(event: BusEvent) {
        val eventName = event.eventContent

        // Other events delivered on the bus are ignored.
        if (eventName == "BUS_CART_COUNT_REFRESH") {
            // A non-numeric stored count leaves the badge as it was.
            CustomTabManager.cartCount.toIntOrNull()?.let { count ->
                val tabLayout: TabLayout? = findViewById(R.id.tab_layout)
                tabLayout?.run {
                    getTabAt(ERootMenuTab.CART.ordinal)?.run {
                        customView?.run {
                            findViewById<TextView?>(R.id.tv_count)
                        }?.apply {
                            // For example, 0 hides the badge, 5 shows "5" and 150 shows "99+".
                            visibility = if (count > 0) View.VISIBLE else View.GONE
                            text = when {
                                count > 99 -> "99+"
                                else -> count.toString()
                            }
                        }
                    }
                }
            }
        }

    }
}
