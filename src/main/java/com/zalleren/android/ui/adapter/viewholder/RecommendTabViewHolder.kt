/*
 * Binds a list item that shows a tab row above a ViewPager2 of RecommendTabFragment pages: one
 * page per notification tab, or a single default page when the tab list is empty. onBind clears
 * old tabs, builds the fragments in tab order, and installs a fragment adapter when the context is
 * a FragmentActivity. TabLayoutMediator then links tabs to pages and sets their titles.
 * isFirstShow lives on the holder across binds, so only the very first automatic selection of tab
 * 0 goes unreported.
 */
package com.zalleren.android.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.model.Message.NotificationTab
import com.zalleren.android.ui.adapter.ViewPager2FragmentAdapter
import com.zalleren.android.ui.fragment.RecommendTabFragment
import com.zalleren.android.ui.fragment.TabParams

class RecommendTabViewHolder(val view: View) : BaseViewHolder(view) {

    /**
     * Cleared on the first onTabSelected call and never set back, so later selections of tab 0 are
     * reported, even after a rebind.
     */
    var isFirstShow = true

    /**
     * Set these before onBind: each fragment gets the lambda held at bind time, so a later
     * reassignment doesn't reach fragments already built.
     */
    var onAddSuccess: ((Int) -> Unit)? = null
    var onShowTopButton: ((Boolean) -> Unit)? = null

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(
            R.layout.item_notification_tab,
            viewGroup,
            false
        )
    )

    fun onBind(tabInfo: NotificationTab) {
        val tabLayout = itemView.findViewById<TabLayout>(R.id.recommendInsideTabLayout)
        tabLayout.removeAllTabs()

        val fragmentList = ArrayList<Fragment>()
        // With no tabs, one "common" page sits at position 0 and gets neither callback; the
        // mediator titles it with the Recommended string.
        if (tabInfo.tabList.size == 0) {
            tabLayout.addTab(tabLayout.newTab())
            val recommendTabFragment =
                RecommendTabFragment.newInstance(TabParams("common", 0))
            fragmentList.add(recommendTabFragment)
        } else {
            if (tabInfo.tabList.size == 1) {
                tabLayout.setSelectedTabIndicator(null)
            }
            // Fragments are added in the same order as tabList, so a pager position equals its
            // tabList index, which the mediator relies on.
            tabInfo.tabList.forEachIndexed { index, tab ->
                val newTab = tabLayout.newTab()
                newTab.text = tab.name
                newTab.id = index
                tabLayout.addTab(newTab)
                val recommendTabFragment = RecommendTabFragment.newInstance(
                    TabParams(
                        tab.key,
                        index
                    )
                )
                recommendTabFragment.onAddSuccess = onAddSuccess
                recommendTabFragment.onShowTopButton = onShowTopButton
                fragmentList.add(recommendTabFragment)
            }
        }

        val viewPager = itemView.findViewById<ViewPager2>(R.id.viewPager2)
        viewPager.run {
            if (context is FragmentActivity) {
                val fragmentAdapter =
                    ViewPager2FragmentAdapter(context as FragmentActivity, fragmentList, arrayListOf())
                adapter = fragmentAdapter
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The initial automatic selection of the first tab is not reported
                if (tab?.position != 0 || !isFirstShow) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createNotificationWidget(
                            "clicktab",
                            "tab${tab?.position}"
                        ),
                        ECtrLogAction.CLICK
                    )
                }
                isFirstShow = false
            }
        })

        // On attach the mediator rebuilds the tabs from the adapter's item count, so the titles
        // come from this lambda.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            if (tabInfo.tabList.size == 0) {
                tab.text = tabLayout.context.getString(R.string.Recommended)
            } else {
                tab.text = tabInfo.tabList[position].name
            }
        }.attach()
    }
}
