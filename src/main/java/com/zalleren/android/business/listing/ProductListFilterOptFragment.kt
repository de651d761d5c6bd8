/*
 * Builds a product list's filter bar, in which a Sort tab and a Filter tab are spaced from
 * measurements taken on throwaway tab views. onViewCreated binds the containers and calls
 * initData. initData first stores the completion callback and then calls initTab. initTab inflates
 * Sort, Category, an optional third tab and Filter into the measuring layout, then posts
 * calculateTabCount. Once laid out, the leftover width decides the Filter margin, and the callback
 * adds the real tabs, wires clicks and notifies the host through the public lambdas. Tab data
 * comes from the activity-scoped ProductListViewModel's filterSourceDataList.
 */
package com.zalleren.android.business.listing

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.extensions.statusBarHeight
import com.zalleren.android.ui.fragment.BaseFragment
import kotlin.jvm.internal.Ref

/**
 * Arguments are read lazily from the bundle, so instances should come from newInstance.
 */
class ProductListFilterOptFragment : BaseFragment() {

    /**
     * Only the value "search" changes behaviour: it picks the default Category label in initTab.
     */
    private val fromType : String by lazy {
        arguments?.getString("fromType") ?: ""
    }

    private val query : String by lazy {
        arguments?.getString("query") ?: ""
    }
    /**
     * Receives bottomLine's window y minus the status bar height; the Sort tab passes index 0 and
     * the name "Sort".
     */
    var onTabClick: ((
        location: Int,
        attrIndex: Int,
        attrName: String
    ) -> Unit)? = null

    var onInitBottomLineLocation: ((
        bottomLocation: Int
    ) -> Unit)? = null

    /**
     * Defaults to a no-op, so the Filter tab's click listener can always invoke it.
     */
    var onFilterClick: () -> Unit = {}
    private val viewModel by activityViewModels<ProductListViewModel>()
    var onTabAddComplete: ((Int, Sequence<View>) -> Unit)? = null
    private lateinit var llAttrContainer: LinearLayout
    private lateinit var llCalculate: LinearLayout
    private lateinit var bottomLine: View
    /**
     * Assigned in initData and invoked by calculateTabCount with the clamped spacing and the
     * attribute count.
     */
    private var onTabCountCalculateComplete: ((
        calculateCount: Int,
        attrCount: Int
    ) -> Unit)? = null

    companion object {

        fun newInstance(
            fromType: String?,
            query: String?
        ): ProductListFilterOptFragment {
            // Null arguments are stored as given; the lazy getters turn them into "".
            val fragment = ProductListFilterOptFragment()
            val bundle = Bundle().also {
                it.putString("fromType",fromType)
                it.putString("query",query)
            }
            fragment.arguments = bundle
            return fragment
        }

        /** The tab measuring, run from DispatchRunnable's posted task. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun calculateTabCount(fragment: ProductListFilterOptFragment, filter: View, sort: View, category: View, thirdId: Ref.ObjectRef<*>) =
            fragment.calculateTabCount(filter, sort, category, thirdId as Ref.ObjectRef<View>)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_filter, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        llAttrContainer = view.findViewById(R.id.filterAttrTabContainer)
        llCalculate = view.findViewById(R.id.calculateLayout)
        bottomLine = view.findViewById(com.ador.android.R.id.bottomLine)
        // Runs after the views are bound, because the posted measuring and the callback both use
        // llCalculate, llAttrContainer and bottomLine.
        initData()
    }

    /**
     * Created on first use, which happens only inside the callback after its context check.
     */
    private val sortTab by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.item_filter_tab,
            null,
            false
        ).apply {
            findViewById<TextView>(R.id.tvAttrName).text = getString(R.string.Sort)
            findViewById<TextView>(R.id.tvAttrName).contentDescription=resources.getString(R.string.Sort)
        }

    }

    private val filterTab by lazy {
        LayoutInflater.from(context).inflate(
            R.layout.item_filter_tab_filter,
            null,
            false
        ).apply {
            findViewById<TextView>(R.id.tvAttrName).apply {
                text = getString(R.string.Filter)
                typeface = Typeface.DEFAULT
                contentDescription=text
            }
        } as LinearLayout
    }

    private fun initData() {
        context ?: return
        // Must be set before initTab runs, because initTab posts the measurement that invokes this
        // callback.
        onTabCountCalculateComplete = calculateComplete@{ minRemain, size ->
            context?:return@calculateComplete
            viewModel.filterSourceDataList.filter { it.second.any { item -> !item.isSearchFilter } }.let {
                // The indexOfChild checks keep repeated measurements from adding the same tab
                // twice.
                if (llAttrContainer.indexOfChild(sortTab) == -1) {
                    llAttrContainer.addView(sortTab)
                }

                if (llAttrContainer.indexOfChild(filterTab) == -1) {
                    llAttrContainer.addView(filterTab)
                }
                if (fromType == "search" && "".isNotEmpty()) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createSearchAttributesEvent(
                            "ns_outside",
                            "",
                            null,
                            query = query
                        ), ECtrLogAction.SHOW
                    )
                }

                // The cast relies on addView having given the tab LinearLayout.LayoutParams, since
                // it was inflated with no parent.
                sortTab.apply {
                    (layoutParams as LinearLayout.LayoutParams).weight = 1f
                    // Reassigning the params applies the new weight, which was mutated in place.
                    layoutParams = layoutParams as LinearLayout.LayoutParams
                }

                filterTab.apply {
                    val lp = (layoutParams as LinearLayout.LayoutParams).apply {
                        // minRemain here is the clamped value, so the left margin never exceeds
                        // 12.getDp().
                        setMargins(minRemain, 0, 0, 0)
                        gravity = Gravity.END
                    }
                    layoutParams = lp
                }

                sortTab.setOnClickListener {
                    val location = IntArray(2)
                    bottomLine.getLocationInWindow(location)
                    onTabClick?.invoke(location[1] - statusBarHeight(), 0, "Sort")
                }
                filterTab.setOnClickListener { this.onFilterClick() }

                // Posted so the position is read after the container has laid out the newly added
                // tabs.
                llAttrContainer.post {
                    val location = IntArray(2)
                    bottomLine.getLocationInWindow(location)
                    onInitBottomLineLocation?.invoke(location[1] - statusBarHeight())
                }

                // children is a live sequence over the container, so it reflects the tabs at the
                // time it is iterated.
                onTabAddComplete?.invoke(llAttrContainer.childCount, llAttrContainer.children)
            }

        }

        initTab()
    }

    fun initTab() {
        context?:return
        // Keeps only groups with at least one non-search item; an empty group fails this test, so
        // each kept group has a first element.
        viewModel.filterSourceDataList.filter { !it.second.all { item -> item.isSearchFilter } }.let { subList ->
            val tabFilter = LayoutInflater.from(context).inflate(
                R.layout.item_filter_tab_filter,
                null,
                false
            ).apply {
                findViewById<TextView>(R.id.tvAttrName).text = getString(R.string.Filter)
            }

            val tabSort = LayoutInflater.from(context).inflate(
                R.layout.item_filter_tab,
                null,
                false
            ).apply {
                findViewById<TextView>(R.id.tvAttrName).text = getString(R.string.Sort)
            }
            val tabCategory = LayoutInflater.from(context).inflate(
                R.layout.item_filter_tab,
                null,
                false
            ).apply {
                // Outside search, the label is the first item name of the second kept group, or ""
                // when fewer than two groups exist.
                findViewById<TextView>(R.id.tvAttrName).text = if (fromType == "search") {
                    //defaultName
                    getString(R.string.Category)
                } else {
                    //attrName
                    subList.getOrNull(1)?.second?.first()?.name ?: ""
                }
            }

            // A ref is used so that calculateTabCount can take a third view that may be absent.
            val thridView = Ref.ObjectRef<View>()
            // A third tab is measured only when more than two groups remain, and it is labelled
            // from the third group.
            if (subList.size > 2) {
                thridView.element = LayoutInflater.from(context).inflate(
                    R.layout.item_filter_tab,
                    null,
                    false
                ).apply {
                    findViewById<TextView>(R.id.tvAttrName).text = subList.getOrNull(2)?.second?.first()?.name
                        ?: ""
                }
            }

            // Clearing first means each initTab call measures only the current set of tabs.
            llCalculate.removeAllViews()
            llCalculate.addView(tabSort)
            llCalculate.addView(tabCategory)
            thridView.element?.apply { llCalculate.addView(this) }
            llCalculate.addView(tabFilter)

            // Posted so that the widths are read after the measuring layout has been laid out.
            llCalculate.post {
                calculateTabCount(tabFilter, tabSort, tabCategory, thridView)
            }
        }

    }

    private fun calculateTabCount(
        filter: View,
        sort: View,
        category: View,
        thirdId: Ref.ObjectRef<View>
    ) {
        val screenWidth = getScreenWidth() ?: 0
        val totalWidth = screenWidth - filter.width - 24.getDp() - sort.width - category.width
        // Leftover width is split three ways with integer division; for example, with width 1080,
        // Filter 200, 24.getDp() at 72, Sort 150, Category 200 and third 170, the result is (458 -
        // 170) / 3 = 96.
        val minRemain = (totalWidth - (thirdId.element?.width ?: 0)) / 3
        val attrCount =
            if ((Math.abs(minRemain) < 12.getDp())) {
                1
            } else {
                2
            }
        // The magnitude is clamped to 12.getDp(), so 96 becomes 36 and -20 becomes 20.
        onTabCountCalculateComplete?.invoke(Math.min(kotlin.math.abs(minRemain), 12.getDp()), attrCount)
    }
}
