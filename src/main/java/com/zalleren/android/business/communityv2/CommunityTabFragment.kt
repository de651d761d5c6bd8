/*
 * Hosts the community tabs as a ViewPager with a title indicator on top. onFirstViewCreated finds
 * the pager, builds one child fragment per tab in tabList order, installs the pager adapter and
 * only then calls initMagicIndicator, whose adapter and binding read fragments and viewPager2. The
 * fragment stays registered on EventBus from onCreate to onDestroy, and a refresh event reloads
 * every child. switchCurrentItem and setExploreItemSelect let callers jump to a tab, and the
 * latter can also hand an order to the explore tab.
 */
package com.zalleren.android.business.communityv2

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.base.BaseLazyFragment
import com.zalleren.android.business.communityv2.common.ECommunityTab
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.view.magicindicator.ColorFlipPagerTitleView
import com.zalleren.android.ui.view.magicindicator.CommonNavigator
import com.zalleren.android.ui.view.magicindicator.LinePagerIndicator
import com.zalleren.android.ui.view.magicindicator.MagicIndicator
import com.zalleren.android.ui.view.magicindicator.ViewPagerHelper2
import com.zalleren.android.ui.view.magicindicator.abs.CommonNavigatorAdapter
import com.zalleren.android.ui.view.magicindicator.abs.IPagerIndicator
import com.zalleren.android.ui.view.magicindicator.abs.IPagerTitleView
import com.zalleren.android.util.FileUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

internal class CommunityTabFragment : BaseFragmentV2() {
    override fun getLayoutId(): Int
        = R.layout.fragment_community_tab

    /**
     * Null until onFirstViewCreated, so title clicks and tab switches before then do nothing.
     */
    private var viewPager2: ViewPager? = null
    /**
     * Kept in the same order as tabList, so index i in both lists is the same tab, and both
     * adapters take their counts from this list.
     */
    private val fragments = mutableListOf<Fragment>()
    /**
     * Computed once, on first access.
     */
    private val tabList: List<ECommunityTab> by lazy {
        ECommunityTab.getCommunityTabs()
    }

    private fun initMagicIndicator() {
        context?.let { ctx ->
            val magicIndicator = contentView?.findViewById<MagicIndicator>(R.id.magic_indicator) as MagicIndicator
            val commonNavigator = CommonNavigator(ctx)
            commonNavigator.scrollPivotX = 0.65f
            commonNavigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // Same count as the pager adapter, so titles and pages stay one-to-one.
                    return fragments.size
                }

                override fun getTitleView(context: Context?, index: Int):
                        IPagerTitleView {
                    val colorFlipPagerTitleView = object : ColorFlipPagerTitleView(context) {
                        // The selected title is 18 and bold, and deselected titles go back to 16
                        // and regular, so the active tab stands out.
                        override fun onSelected(index: Int, totalCount: Int) {
                            super.onSelected(index, totalCount)
                            textSize = 18.0f
                            typeface = Typeface.DEFAULT_BOLD
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            super.onDeselected(index, totalCount)
                            textSize = 16.0f
                            typeface = Typeface.DEFAULT
                        }
                    }
                    colorFlipPagerTitleView.text =
                            ECommunityTab.getTabName(ctx, tabList.getOrNull(index))
                    colorFlipPagerTitleView.normalColor = ContextCompat.getColor(ctx,
                                                                                 R.color.color_666666)
                    colorFlipPagerTitleView.selectedColor = ContextCompat.getColor(ctx,
                                                                                   R.color.color_333333)
                    colorFlipPagerTitleView.setOnClickListener {
                        // A title click only moves the pager. The indicator follows through the
                        // binding set up below.
                        viewPager2?.currentItem = index
                    }
                    return colorFlipPagerTitleView
                }

                override fun getIndicator(context: Context?): IPagerIndicator {
                    val indicator = LinePagerIndicator(ctx)
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = 2.dp
                    indicator.lineWidth = 30.dp
                    indicator.roundRadius = 2.dp
                    indicator.startInterpolator = AccelerateInterpolator(1.0f)
                    indicator.endInterpolator = DecelerateInterpolator(2.0f)
                    indicator.setColors(resources.getColor(R.color.colorPrimary))
                    return indicator
                }
            }

            magicIndicator.navigator = commonNavigator
            // Ties indicator scrolling and selection to the pager's page changes. This is why
            // viewPager2 must be assigned before this method runs.
            ViewPagerHelper2.bind(magicIndicator, viewPager2)
        }
    }

    override fun onFirstViewCreated() {
        viewPager2 = contentView?.findViewById(R.id.communityViewPager2)
        // Clicking shows the dialog only if the loaded text is non-empty. Otherwise the click does
        // nothing.
        contentView?.findViewById<LinearLayout>(R.id.llQuestion)?.setOnClickListener {
            // Shows the community description dialog when a text is available
            FileUtil.loadString("LITB.LANG.APPcommunity.description")
                .takeIf { it.isNotEmpty() }
                ?.let { str ->
                    context?.let { context ->
                        EzDialog(context).also { dialog ->
                            dialog.message(text = str)
                            dialog.positiveButton()
                            dialog.show()
                        }
                    }
                }
        }
        // FragmentPagerAdapter tags each page "android:switcher:<pagerId>:<position>". After
        // recreation, the restored child is reused. A fresh instance would be ignored by the
        // adapter, which calls getItem only when no fragment with that tag exists.
        for ((i, element) in tabList.withIndex()) {
            fragments.add(childFragmentManager.findFragmentByTag("android:switcher:${R.id.communityViewPager2}:$i")
                ?: ECommunityTab.newInstance(element))
        }
        viewPager2?.apply {
            adapter = object : FragmentPagerAdapter(childFragmentManager,
                                                    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
        }
        initMagicIndicator()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime, not just the view, and is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragmentData(event: BusEvent) {
        // Only this exact event string triggers a refresh. Every other BusEvent is ignored.
        if (event.getEventContent() == "bus_refresh_community") {
            for (element in fragments) {
                (element as BaseLazyFragment).initData()
            }
        }
    }

    fun switchCurrentItem(tab: ECommunityTab) {
        // indexOf gives -1 for a tab not in tabList, and ViewPager clamps that to the first page.
        val index = tabList.indexOf(tab)
        viewPager2?.currentItem = index
    }

    fun setExploreItemSelect(item: CommunityExploreData.OrderProductDto?) {
        // If CUSTOMERS_PICKS is absent, the index is -1, getOrNull returns null and nothing
        // happens.
        val index = tabList.indexOf(ECommunityTab.CUSTOMERS_PICKS)
        fragments.getOrNull(index)?.let {
            if (it is CommunityExploreFragment) {
                // Item may be null and is passed on unchanged.
                it.setFirstItemData(item)
            }
            // The pager switches to the tab even when its fragment is not a
            // CommunityExploreFragment.
            viewPager2?.currentItem = index
        }
    }
}
