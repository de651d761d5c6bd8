/*
 * Builds a filter panel with one FilterItemLayout row per ListFilter, opens a detail fragment in a
 * side drawer when a row is tapped, and reports choices back through callbacks. Drawer selections
 * collect in selectFilterValue, keyed by filterId. Values read from the rows on confirm go into
 * realFilterData. Each time createFilterList rebuilds the rows, filterRestar first applies both
 * stores back onto the filter list. A caller can set selectAttribute before initData, or call
 * changeFilter, to push preselected values in before the rows are built.
 */
package com.zalleren.android.business.listing.filter

import android.os.Bundle
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.base.BaseLazyFragment
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import kotlinx.android.synthetic.main.fragment_product_filter.*

class FilterFragment : BaseLazyFragment() {
    // Receives both selection stores on confirm, cancel, drawer done or reset for non-Category
    // filters, and from changeFilter.
    private var onFilterChangerListener: OnFilterChangerListener? = null
    var filterItemCheckedChangeListener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener? = null
    // Receives filterCount(), the number of filter ids held in the two stores, not the number of
    // selected values.
    private var onFilterCountListener: ((count: Int) -> Unit)? = null
    // Category changes go here instead of onFilterChangerListener: null after a reset, or the
    // first selected value after done.
    private var onCategoryListener: ((value: FilterValue?) -> Unit)? = null
    private var onResetListener: (() -> Unit)? = null
    private var onCloseListener: (() -> Unit)? = null

    fun setOnFilterChangerListener(onFilterChangerListener: OnFilterChangerListener) {
        this.onFilterChangerListener = onFilterChangerListener
    }

    fun setOnFilterCountListener(onFilterCountListener: (count: Int) -> Unit) {
        this.onFilterCountListener = onFilterCountListener
    }

    fun setCategoryListener(onCategoryListener: ((value: FilterValue?) -> Unit)?) {
        this.onCategoryListener = onCategoryListener
    }

    fun setResetListener(onResetListener: (() -> Unit)?) {
        this.onResetListener = onResetListener
    }

    fun setCloseListener(onCloseListener: () -> Unit) {
        this.onCloseListener = onCloseListener
    }

    // valueViews holds every row added to lin_filter_root, the view-more row included. cacheViews
    // holds only the rows folded away after the third non-search filter, so those rows are in both
    // lists. Both are cleared on every rebuild.
    var valueViews = ArrayList<FilterItemLayout>()
    var cacheViews = ArrayList<FilterItemLayout>()

    /**
     * 记录筛选的条件
     * 每一个type对应的条件不会重复
     */
    private val selectFilterValue = HashMap<String, HashSet<FilterValue>>()
    // Filled on confirm from getValueAndApply; on rebuild each entry's values replace those of the
    // filter with the same filterId.
    private var realFilterData = ArrayList<ListFilter>()

    companion object {
        // The list is stored under "filters", which both initData and initView read back.
        fun getInstance(filters: ArrayList<ListFilter>): FilterFragment {
            return FilterFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("filters", filters)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_filter
    }

    override fun initData() {

        // With preselected attributes, changeFilter checks them in the list and then rebuilds;
        // otherwise the list is built as is.
        mListFilter = arguments?.getSerializable("filters") as ArrayList<ListFilter>
        if (selectAttribute.size > 0) {
            changeFilter(selectAttribute)
        } else {
            createFilterList(mListFilter)
        }

    }

    override fun initView(view: View) {

        // Confirm collects a ListFilter from each row that returns one. The change listener fires
        // only if something was preselected or a row gave a value, but the count and close
        // callbacks always fire.
        text_confirm.setOnClickListener {
            realFilterData.clear()
            valueViews.forEach { v ->
                val listFilter = v.getValueAndApply()
                if (listFilter != null) {
                    realFilterData.add(listFilter)
                }
            }
            if (selectAttribute.size > 0 || realFilterData.isNotEmpty()) {
                onFilterChangerListener?.onFilterChangerListener(selectFilterValue, realFilterData)
            }
            onFilterCountListener?.invoke(filterCount())
            onCloseListener?.invoke()
        }
        // Cancel empties both stores and resets every row, including folded ones. It then notifies
        // listeners with the empty maps, so callers see the cleared state.
        text_cancel.setOnClickListener {
            realFilterData.clear()
            selectFilterValue.clear()
            valueViews.forEach { v -> v.reset() }
            cacheViews.forEach { v -> v.reset() }
            text_cancel.isEnabled = false
            onResetListener?.invoke()
            onFilterCountListener?.invoke(filterCount())
            onFilterChangerListener?.onFilterChangerListener(selectFilterValue, realFilterData)

        }
        ivBack.setOnClickListener {
            onCloseListener?.invoke()
        }
        createFilterList(arguments?.getSerializable("filters") as ArrayList<ListFilter>)
    }

    // Keeps the first Category value list seen, so later rebuilds show the same Category options
    // even if a new list carries different ones.
    private var categoryCacheFilters = ArrayList<FilterValue>()

    var mListFilter = ArrayList<ListFilter>()

    // Mutates and returns the given list. The count is reported before anything is restored. The
    // steps run in order: swap in the cached Category values, re-check values from
    // selectFilterValue by valueId, then replace values from realFilterData. The last step wins
    // for any filterId present in both stores.
    private fun filterRestar(filterDatas: ArrayList<ListFilter>): ArrayList<ListFilter> {

        onFilterCountListener?.invoke(filterCount())

        val categoryFilter = filterDatas.firstOrNull { it.filterId == "Category" }
        categoryFilter?.let {

            if (categoryCacheFilters.isNotEmpty()) {
                // All cached values are unchecked, so only the selectFilterValue step below can
                // check them again.
                categoryCacheFilters.forEach { value -> value.checked = false }
                LogUtils.i("LITB_FILTER_COTEGORY", "使用缓存的Category筛选：" + categoryCacheFilters.size + " " + categoryCacheFilters)
                categoryFilter.values = categoryCacheFilters
            } else {
                categoryCacheFilters = categoryFilter.values ?: ArrayList()
                LogUtils.i("LITB_FILTER_COTEGORY", "缓存Category筛选：" + categoryCacheFilters.size + " " + categoryCacheFilters)
            }
        }

        if (selectFilterValue.isNotEmpty()) {
            selectFilterValue.forEach { entry ->
                val listFilter = filterDatas.firstOrNull { entry.key == it.filterId }
                // Entries whose filterId is not in this list stay in selectFilterValue and still
                // count in filterCount.
                if (listFilter != null && entry.value.isNotEmpty()) {

                    entry.value.forEach { value ->
                        LogUtils.i("LITB_FILTER_COTEGORY", "属性筛选" + listFilter.filterId + " 恢复")
                        listFilter.values?.firstOrNull { value.valueId == it.valueId }?.checked = true
                    }

                }
            }
        }

        if (realFilterData.isNotEmpty()) {
            realFilterData.forEach { realData ->
                val firstOrNull = filterDatas.firstOrNull { realData.filterId == it.filterId }
                if (firstOrNull != null) {
                    LogUtils.i("LITB_FILTER_COTEGORY", "条件筛选" + firstOrNull.filterId + " 恢复")
                    firstOrNull.values = realData.values
                }
            }
        }
        return filterDatas

    }

    // The string is only logged. The result counts keys, so two colours chosen under one filter
    // plus one confirmed price filter give 1 + 1 = 2.
    private fun filterCount(): Int = "realFilterData:${realFilterData.size} selectFilterValue:${selectFilterValue.size}".apply { LogUtils.d("LITB_FILTERCOUNT", this) }
            .run {
                realFilterData.size + selectFilterValue.size
            }

    // Rows are removed and both view lists cleared before rebuilding, so repeated calls do not
    // stack rows or stale references.
    fun createFilterList(filterDatas: ArrayList<ListFilter>) {

        val filterList = filterRestar(filterDatas)

        lin_filter_root?.removeAllViews()
        valueViews.clear()
        cacheViews.clear()
        context?.let {
            var index = -1
            var normalCount = 0
            // Trace with six non-search filters: normalCount passes 3 at i = 3, so rows 3 to 5 go
            // to cacheViews. index becomes 4, then 5, and at i = 5 noSearchIndex 6 is clamped to
            // size - 1 = 5. With three or fewer non-search filters, index stays -1 and no
            // view-more row is added.
            filterList.forEachIndexed { i, filter ->
                val noSearchIndex = i + 1
                val itemLayout = createFilterView(filter)
                // 第3个之后的非search筛选项收起，放入View more
                if (!filter.isSearchFilter) {
                    if (++normalCount > 3) {
                        cacheViews.add(itemLayout)
                        index = if (noSearchIndex >= filterList.size) filterList.size - 1 else noSearchIndex
                    }
                }
                if (i == filterList.size - 1) {
                    itemLayout.hideDivideLine(true)
                }
                addToFilterView(itemLayout)
            }
            // The range includes childCount because addView accepts that index for appending.
            if (index in 0..lin_filter_root.childCount) {
                addToFilterView(createViewMoreView(), index)
                cacheViews.forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    // Binds a placeholder ListFilter of the view-more type. Its callback shows or hides every row
    // in cacheViews according to isRemoveView.
    private fun createViewMoreView(): FilterItemLayout {
        return FilterItemLayout(requireContext()).apply {
            bindView(ListFilter().apply { this.filterType = FilterType.XFilterViewMoreType })
            setOnViewMoreClickListener(object : FilterItemLayout.OnViewMoreClickListener {
                override fun onViewMoreClick(view: FilterItemLayout, isRemoveView: Boolean) {
                    if (isRemoveView) {
                        cacheViews.forEach { item ->
                            item.visibility = View.GONE
                        }
                    } else {
                        cacheViews.forEach { item ->
                            item.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    // Tapping the row opens the detail drawer for this filter. View-type rows write the picked
    // view back into filter.value. Price and switch rows re-check the cancel button when their
    // state changes. An existing selection is shown as the row's description.
    private fun createFilterView(filter: ListFilter): FilterItemLayout {

        return FilterItemLayout(requireContext()).apply {
            bindView(filter)
            setOnClickListener {
                toFilterDetailFragment(filter, this@apply)
            }

            when (filter.filterType) {

                FilterType.XFilterTypeViewType -> {
                    setOnViewTypeClickListener { view, _ ->
                        filter.value = view
                    }
                }

                FilterType.XFilterTypePrice, FilterType.XFilterTypeSwitch -> {
                    checkRestBtnState = {
                        checkInitialState()
                    }
                }

                else -> {

                }
            }

            selectFilterValue[filter.filterId]?.let {
                if (it.isNotEmpty()) {
                    showFilterDes(this@apply, it)
                }

            }
        }
    }

    // -1 appends the row; any other index inserts it there. Either way the row joins valueViews.
    private fun addToFilterView(filterView: FilterItemLayout, index: Int = -1) {
        when (index) {
            -1 -> {
                lin_filter_root.addView(filterView)
            }

            else -> {
                lin_filter_root.addView(filterView, index)
            }
        }
        valueViews.add(filterView)
    }

    private fun toFilterDetailFragment(filter: ListFilter, layout: FilterItemLayout) {
        activity?.let {
            LogUtils.d("toFilterDetailFragment $filter")
            openDrawer(it.supportFragmentManager, filter, layout)
        }
    }

    // The detail fragment is added into rel_drawer before the drawer opens, so it shows this
    // filter's values.
    private fun openDrawer(fragmentManager: FragmentManager, listFilter: ListFilter, layout: FilterItemLayout) {
        addToView(fragmentManager, listFilter, layout)
        drawer_layout.openDrawer(rel_drawer)
    }
    internal fun closeDrawer() {
        drawer_layout.closeDrawer(rel_drawer)
    }

    // Joins labels with commas and drops the trailing comma, so Red and Blue give "Red,Blue" in
    // the set's iteration order. A null or empty set gives "Any".
    private fun showFilterDes(item: FilterItemLayout, values: HashSet<FilterValue>?) {
        var valueDes = values?.let {
            var des = ""
            it.forEach { value ->
                des += "${value.label},"
            }
            des
        }

        if (valueDes.isNullOrBlank()) {
            valueDes = "Any"
        } else {
            if (valueDes.endsWith(","))
                valueDes = valueDes?.dropLast(1)
        }
        LogUtils.d("LITB_LISTING：  setOnSelectChangeListener： $valueDes")

        item.setValuesDesc(valueDes!!)
    }

    // A new detail fragment is created on every open. On reset, "Any" is shown only if a selection
    // was actually removed. On done for Category, an "Any" value with a blank id counts as no
    // selection and is dropped, but it is still passed to onCategoryListener. If Category has no
    // selection, no callback fires. The count is reported after either path.
    private fun addToView(fragmentManager: FragmentManager, listFilter: ListFilter, layout: FilterItemLayout) {
        FilterItemDetailFragment.getInstance(listFilter).apply {
            setOnCloseListener {
                closeDrawer()
            }
            setOnDoneAndResetListener { filterId, isReset ->
                if (isReset) {
                    if (selectFilterValue.remove(filterId) != null) {
                        showFilterDes(layout, null)
                    }

                    if (filterId == "Category") {
                        onCategoryListener?.invoke(null)
                    } else {
                        onFilterChangerListener?.onFilterChangerListener(selectFilterValue, realFilterData)
                    }


                } else {
                    if (filterId == "Category") {
                        selectFilterValue[filterId]?.firstOrNull()?.let { value ->
                            if (value.label == "Any" && value.valueId.isBlank()) {
                                selectFilterValue.remove(filterId)
                            }

                            onCategoryListener?.invoke(value)
                        }
                    } else {
                        onFilterChangerListener?.onFilterChangerListener(selectFilterValue, realFilterData)
                    }


                }
                onFilterCountListener?.invoke(filterCount())
            }
            setOnSelectChangeListener(object : FilterItemDetailLayout.OnFilterItemCheckedChangeListener {
                override fun onCheckedChanged(view: View, checked: Boolean, filterValue: FilterValue) {

                    // A single-select value replaces the whole set, and unchecking matches by
                    // valueId. An empty set removes the key, so the filter no longer counts and
                    // its row shows "Any".
                    val items = selectFilterValue[listFilter.filterId] ?: HashSet()

                    if (checked) {
                        if (!filterValue.isMultiSelect) {
                            items.clear()
                        }
                        items.add(filterValue)
                    } else {
                        items.firstOrNull { v -> v.valueId == filterValue.valueId }?.let {
                            items.remove(it)
                        }
                    }

                    if (items.size == 0) {
                        selectFilterValue.remove(listFilter.filterId)
                    } else {
                        selectFilterValue[listFilter.filterId] = items
                    }

                    showFilterDes(layout, items)
                    checkInitialState()
                }
            })
        }.also {
            // Mounts the detail fragment into the rel_drawer container through the fragment
            // manager.
            it.addToView(fragmentManager, com.ador.android.R.id.rel_drawer)
        }

    }

    // Replaces the container's content with this fragment, tagged with the detail fragment's class
    // name. commitAllowingStateLoss lets the commit run even after the state has been saved.
    fun replaceToView(fragmentManager: FragmentManager, @IdRes containerViewId: Int) {
        fragmentManager
                .beginTransaction()
                .replace(containerViewId, this, FilterItemDetailFragment::class.java.name)
                .commitAllowingStateLoss()
    }

    // The return leaves the whole method at the first row not in its initial state, so cancel is
    // disabled only when every row is in its initial state.
    fun checkInitialState() {
        valueViews.forEach {
            if (!it.isInitialState()) {
                text_cancel.isEnabled = true
                LogUtils.i("LITB_CHECKINITIAL", "enable true")
                return
            }

        }
        LogUtils.i("LITB_CHECKINITIAL", "enable false")
        text_cancel.isEnabled = false
    }

    // Read in initData to pick the startup path, and in confirm to decide whether the change
    // listener fires.
    var selectAttribute = HashMap<String, HashSet<FilterValue>>()

    // Each incoming key is copied into selectFilterValue. The matching values in mListFilter are
    // checked and collected by valueId, so realSelect holds the list's own instances. For example,
    // {"Color": [id "red"]} becomes the list's checked "red" value. Keys with no match are dropped
    // when selectFilterValue is replaced by realSelect. Listeners are then notified and the rows
    // rebuilt.
    fun changeFilter(selectAttribute: HashMap<String, HashSet<FilterValue>>) {
        // 这里不能直接赋值：必须先通过selectFilterValue更新Mode数据，然后再覆盖selectFilterValue

        val realSelect = HashMap<String, HashSet<FilterValue>>() // 存储变更后选中的数据


        for (item in selectAttribute) {
            selectFilterValue.put(item.key, item.value)
            for (listFilter in mListFilter) {
                if (listFilter.filterId == item.key) {
                    val realValues = HashSet<FilterValue>()
                    listFilter.values?.forEach {
                        selectFilterValue[item.key]?.forEach { value ->
                            if (value.valueId == it.valueId) {
                                it.checked = true
                                realValues.add(it)
                            }
                        }
                    }
                    if (realValues.size > 0) {
                        realSelect[item.key] = realValues
                    }
                }
            }
        }

        this.selectFilterValue.clear()
        this.selectFilterValue.putAll(realSelect)
        this.onFilterChangerListener?.onFilterChangerListener(this.selectFilterValue, realFilterData)
        createFilterList(mListFilter)
    }


    // Only the two-argument overload is called in this fragment.
    interface OnFilterChangerListener {
        fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>)
        fun onFilterChangerListener(selectAttribute: HashMap<String, HashSet<FilterValue>>, filters: ArrayList<ListFilter>)
    }

}
