/*
 * Exercises the sort strip, the narrow-search expandable filter list and the vertical category
 * tabs, then a full ProductListActivity to see how an attribute in its intent marks filter values
 * selected. The view tests wire views by hand and record listener calls in lists, so both the
 * calls and their order are checked. The last test feeds the activity's onSuccess a hand-built
 * result instead of a network reply.
 */
package com.zalleren.android.ui.widget

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import com.zalleren.android.R
import com.zalleren.android.business.search.ProductListActivity
import com.zalleren.android.model.NarrowCategory
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.model.ProductListData
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.adapter.NarrowSearchExpandStickyLvAdapter
import com.zalleren.android.ui.widget.slideExpandablelistview.NarrowSearchStickyExpandListView
import com.zalleren.android.ui.widget.verticletablayout.TabView
import com.zalleren.android.ui.widget.verticletablayout.VerticalTabLayout
import com.zalleren.android.ui.widget.verticletablayout.LitbTabView
import com.zalleren.android.ui.widget.verticletablayout.TabAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The product lists' sort tabs, the narrow-search filter sections and the vertical category tabs. */
@RunWith(RobolectricTestRunner::class)
class ListSortAndFilterTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun tappingTheSelectedSortTabTurnsThePriceDirection() {
        val strip = ProductNavigationScrollView(context)
        val tapped = mutableListOf<Any?>()
        // Records each tap's tag with the strip's price direction as it stands when the listener
        // runs.
        strip.setOnItemClickListener { _: HorizontalScrollView, v: View -> tapped += v.tag to strip.isPriceUp }
        val tabs = listOf("1", "4").mapIndexed { i, code ->
            (LayoutInflater.from(context).inflate(R.layout.sort_h_item, null) as ViewGroup).apply { id = i; tag = code }
        }
        tabs.forEach { strip.addItemView(it) }
        strip.init()
        tabs[1].performClick() // price, first tap: selected, still ascending
        tabs[1].performClick() // price again: descending
        tabs[0].performClick()
        // The first price tap reports ascending and the second descending. Switching to tab "1"
        // still shows false, so picking another tab does not reset the direction.
        assertEquals(listOf("4" to true, "4" to false, "1" to false), tapped)
        // selectedItemId follows the id of the last tapped tab, 0.
        assertEquals(0, strip.selectedItemId)
    }

    @Test
    fun oneFilterSectionIsOpenAtATime() {
        val sections = arrayListOf(NarrowCategory(), NarrowCategory(), NarrowCategory())
        val adapter = NarrowSearchExpandStickyLvAdapter(context, sections)
        val list = NarrowSearchStickyExpandListView(context)
        list.setAdapter(adapter)
        // The toggle returns true when the click opens a section.
        assertTrue(list.performExpandToggleViewClick(list, null, 0))
        // Opening section 2 while 0 is open moves the single open index to 2.
        assertTrue(list.performExpandToggleViewClick(list, null, 2))
        assertEquals(2, adapter.expandSectionIndex)
        assertFalse(list.performExpandToggleViewClick(list, null, 2)) // the open one closes
        // -1 means no section is open.
        assertEquals(-1, adapter.expandSectionIndex)
    }

    @Test
    fun verticalTabsSelectOneAndTellReselection() {
        val layout = VerticalTabLayout(context)
        layout.setTabAdapter(object : TabAdapter {
            override fun getCount() = 2
            override fun getTitle(position: Int) = LitbTabView.TabTitle.Builder(context).setContent("c$position").build()
            override fun getIcon(position: Int): LitbTabView.TabIcon? = null
            override fun getData(position: Int): Any = position
            override fun getBackground(position: Int) = 0
            override fun getBadge(position: Int) = 0
        })
        val events = mutableListOf<String>()
        layout.addOnTabSelectedListener(object : VerticalTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabView, position: Int) { events += "selected $position" }
            override fun onTabReselected(tab: TabView, position: Int) { events += "reselected $position" }
        })
        // Selecting by position fires onTabSelected, just as a click does.
        layout.setTabSelected(0)
        layout.getTabAt(1)!!.performClick()
        // Clicking the tab already selected reports a reselection, not a second selection.
        layout.getTabAt(1)!!.performClick()
        layout.setTabSelected(5) // no such tab: ignored
        assertEquals(listOf("selected 0", "selected 1", "reselected 1"), events)
        assertTrue(layout.getTabAt(1)!!.isChecked)
        assertFalse(layout.getTabAt(0)!!.isChecked)
        // A position past the adapter's count gives null rather than throwing.
        assertNull(layout.getTabAt(2))
    }

    @Test
    fun aLinkedAttributeSelectsOnlyTheValueWhoseKeyAndGroupItNames() {
        // mCId "5" with TYPE_CATEGORY opens the activity as a category list.
        val data = ProductListData().apply { mCId = "5"; mFromType = ProductListActivity.TYPE_CATEGORY }
        val intent = Intent(context, ProductListActivity::class.java)
            .putExtra(ProductListActivity.TYPE_DATA, data).putExtra(ProductListActivity.ATTRIBUTES, "a=12_3")
        val list = Robolectric.buildActivity(ProductListActivity::class.java, intent).setup().get()
        val values = listOf("12", "2").map { NarrowCategory().apply { key = it } }
        val size = NarrowCategory().apply { group = "3"; subItemList.addAll(values) }
        // The response goes straight into onSuccess, which marks the hand-built section in place,
        // so values and size can be checked afterwards.
        list.onSuccess(RequestType.TYPE_NS_DETAIL_GET, NarrowSearchResult().apply { resultList.add(size) })
        // Of the two value keys, only "12" matches the attribute's value and "3" the section's
        // group, so only the first is selected.
        assertEquals(listOf(true, false), values.map { it.is_selected })
        // The section's count reads "1" after the single match.
        assertEquals("1", size.count)
    }
}
