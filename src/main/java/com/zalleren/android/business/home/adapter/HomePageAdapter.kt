/*
 * Supplies a ViewPager with one HomeTabFragmentV2 per HomeTabEntity and titles each page with the
 * entity's tabName. Fragments are built up front in init and rebuilt in setFragments. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged makes the pager drop and re-request
 * every page.
 */
package com.zalleren.android.business.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.PagerAdapter
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.home.HomeTabFragmentV2
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.ui.adapter.FragmentPagerAdapter

class HomePageAdapter(
    val fm: FragmentManager,
    var list: List<HomeTabEntity> = arrayListOf()
) : FragmentPagerAdapter(fm) {
    private var mFragmentList: MutableList<Fragment>

    init {
        mFragmentList = ArrayList(list.size)
        list.forEach {
            // Tabs are numbered from 1 by indexOf, so equal entities both get the first one's
            // number.
            mFragmentList.add(HomeTabFragmentV2.newInstance(it, list.indexOf(it) + 1))
        }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list[position].tabName ?: ""
    }

    fun setFragments(datas: List<HomeTabEntity>) {
        // Old fragments are removed only when some exist and the manager is alive.
        // executePendingTransactions applies the removal at once, before the new fragments are
        // created.
        if (mFragmentList.isNotEmpty() && !fm.isDestroyed) {
            val ft = fm.beginTransaction()
            for (f in mFragmentList) {
                ft?.remove(f)
            }
            ft?.commitAllowingStateLoss()
            fm.executePendingTransactions()
        }
        // The property is replaced first so that this.list.indexOf numbers the new tabs. The local
        // list below only shadows the property.
        list = datas
        val list: MutableList<Fragment> = ArrayList(datas.size)
        datas.forEach {
            LogUtils.d("test_home_fragment", "${this.list.indexOf(it) + 1},${it.tabName}")
            list.add(HomeTabFragmentV2.newInstance(it, this.list.indexOf(it) + 1))
        }
        mFragmentList = list
        notifyDataSetChanged()
    }

    override fun getItemPosition(any: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
