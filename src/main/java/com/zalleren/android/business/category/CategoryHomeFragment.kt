/*
 * Shows the category tabs as swipeable pages. After the view is made, the tab strip is bound to
 * the pager and the tab list is requested with a loading dialog up. On an answer, showTabs stores
 * the list in tabs and sets a state pager adapter that reads that field for its count, pages and
 * titles. Each page is a child fragment built from the tab's top categories and name. A failed
 * request hides the dialog and goes to onFailure.
 */
package com.zalleren.android.business.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbService
import com.zalleren.android.entity.category.CategoryHomeEntity
import com.zalleren.android.entity.category.CategoryTab
import com.zalleren.android.ui.fragment.BaseFragment

/**
 * The categories tab of the root screen: one page per category tab, each page the tab's
 * category images (CategoryHomeChildFragment).
 */
class CategoryHomeFragment : BaseFragment() {

    /**
     * Read by the adapter's callbacks each time they run, so it must hold the new list before the
     * adapter is set in showTabs.
     */
    private var tabs: List<CategoryTab> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before any adapter exists; the strip takes its titles once showTabs sets the
        // pager's adapter.
        view.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view.findViewById(R.id.viewPager))
        loadCategoryTabs()
    }

    private fun loadCategoryTabs() {
        showLoadingDialog()
        LitbService.with(this).path(LitbApi.CATEGORY_TABS).get<CategoryHomeEntity>({
            hideLoadingDialog()
            // A null list becomes empty, which gives zero pages and a hidden tab strip.
            showTabs(it.categoryTabs ?: ArrayList())
        }) {
            hideLoadingDialog()
            onFailure(it)
        }
    }

    private fun showTabs(categoryTabs: List<CategoryTab>) {
        tabs = categoryTabs
        // If the answer comes after the view is gone, the list is still stored but no adapter is
        // set.
        val pager = view?.findViewById<ViewPager>(R.id.viewPager) ?: return
        // Only the page on screen is resumed; the others stay in a lower lifecycle state.
        pager.adapter = object : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabs.size

            override fun getItem(position: Int): Fragment =
                CategoryHomeChildFragment.newInstance(tabs[position].topCategories, tabs[position].tabName)

            // A tab with no name gets an empty title.
            override fun getPageTitle(position: Int): CharSequence = tabs[position].tabName ?: ""
        }
        // A single tab needs no tab strip.
        view?.findViewById<TabLayout>(R.id.tabLayout)?.visibility = if (tabs.size > 1) View.VISIBLE else View.GONE
    }
}
