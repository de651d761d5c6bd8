/*
 * Shows an expandable side filter list built from the activity-scoped view model's
 * filterSourceDataList and writes each user choice back into that view model. onShouldInit builds
 * the nodes once, and updateAllFilterData rebuilds them later. After a rebuild,
 * notifyPriceAndScoreFilter copies the selected values, the review score switch and the price
 * inputs into the nodes. Adapter callbacks change currentSelectAttrMap, the prices or the switch,
 * then re-emit selectAttrMapEvent and recompute whether Reset is enabled. Analytics events go out
 * through ReportUtils on clicks, after rebuilds, and one second after onDrawerOpened; the
 * isDrawerOpened flag gates the rebuild reports.
 */
package com.zalleren.android.business.listing

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.telnedor.litbcore.utils.hideSoftInput
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.entity.listing.FilterType
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.LinkedList

class ProductListSideFilterFragment : BaseFragmentV2() {

    /**
     * Scoped to the activity, so the selection state lives on after this fragment and is shared
     * with anything else in the activity that uses the same view model.
     */
    val viewModel: ProductListViewModel by activityViewModels()

    private var rvSideFilter: RecyclerView? = null

    private var llReset: LinearLayout? = null
    private var llDone: LinearLayout? = null

    /**
     * -1 means no click to report. Reset sets it back to -1, and updateAllFilterData sends a click
     * event only when it differs from -1, reporting clickPosition + 1.
     */
    var clickPosition: Int = -1

    /**
     * Created lazily because it copies query, which reads the fragment arguments, so the adapter
     * must not be touched before arguments are set.
     */
    private val mAdapter: ProductListSideFilterAdapter by lazy {
        ProductListSideFilterAdapter().apply {
            this.query = this@ProductListSideFilterFragment.query

            // Toggles the expansion of the tapped node. A position outside data, or a node that
            // cannot expand, leaves the list unchanged.
            setOnExpandClick(fun(_: View, position: Int) {
                val node = data.getOrNull(position) as? BaseExpandNode

                node?.let {
                    if (it.isExpanded) {
                        collapse(position, false)
                    } else {
                        expand(position, false)
                    }
                }
            })

            setOnFilterItemClick(fun(_: View, pos: Int, select: FilterValue, filter: ListFilter?) {
                filter?.let {

                    // A value whose filterType is set and differs from its filter's type is
                    // ignored. A value with a null filterType passes through.
                    if (select.filterType != null && select.filterType != it.filterType) return

                    // When the filter has no set yet, a new set is stored in
                    // currentSelectAttrMap before it is edited.
                    val selectSet = viewModel.currentSelectAttrMap[it.filterId] ?: hashSetOf<FilterValue>().also { newSet ->
                        it.filterId?.let { id -> viewModel.currentSelectAttrMap[id] = newSet }
                    }
                    // Records whether the value was already selected before this click;
                    // reportChange receives it at the end.
                    var containsSelect: Boolean
                    selectSet.let { filterValueSet ->
                        containsSelect = filterValueSet.any { filterValue ->
                            filterValue.valueId == select.valueId
                        }

                        // Custom values match by name instead of valueId. If a custom value named
                        // "10-20" is already stored and another custom "10-20" is tapped, every
                        // stored match is removed and containsSelect is forced to false.
                        if (filterValueSet.any { filterValue -> filterValue.isCustom && filterValue.name == select.name } && select.isCustom) {

                            filterValueSet.removeAll(filterValueSet.filter { ssFilterValue -> ssFilterValue.isCustom && ssFilterValue.name == select.name })
                            containsSelect = false

                        } else if (containsSelect) {

                            // Tapping a value that is already selected deselects it, removing
                            // every stored entry with the same valueId.
                            filterValueSet.removeAll(filterValueSet.filter { filterValue -> filterValue.valueId == select.valueId })

                        } else {

                            // For a single-select filter, any value already held is dropped first
                            // and announced through onUnselectClick. For example, with {A} stored,
                            // tapping B leaves {B} and calls onUnselectClick(A).
                            if (it.isSingleSelect && filterValueSet.isNotEmpty()) {
                                val singleSelect = filterValueSet.first()
                                filterValueSet.clear()

                                viewModel.onUnselectClick(singleSelect)
                            }
                            filterValueSet.add(select)
                        }
                    }
                    // Assigns the same map instance again so observers are notified.
                    // setResetEnabled reads this LiveData value, so the assignment has to come
                    // first.
                    viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
                    setResetEnabled()

                    // Reads source entry pos + 1, matching the one-entry offset made by dropping
                    // the first source entry when nodes are built. The report flag is "1" when
                    // that entry's first filterId is a key in currentSelectAttrMap, and empty
                    // otherwise.
                    val selectFilterId = viewModel.filterSourceDataList.getOrNull(pos + 1)?.let { pairData ->
                        val (_, filterList) = pairData.run {
                            first to second
                        }
                        filterList.firstOrNull()?.filterId
                    }.orEmpty()

                    ReportUtils.sendReportEvent(
                        ReportUtils.createSearchAttributesValueEvent("ns_inside", (pos + 1).toString(), if (viewModel.currentSelectAttrMap.containsKey(selectFilterId)) "1" else "", select.valueId.orEmpty(), this@ProductListSideFilterFragment.query),
                        ECtrLogAction.CLICK
                    )

                    viewModel.reportChange(containsSelect, select)
                }
            })

            // Category taps only refresh Reset and report the click; this callback does not change
            // any selection state.
            setOnCategoryItemClick(fun(_: View, pos: Int, select: FilterValue, filter: ListFilter?) {
                filter?.let {
                    setResetEnabled()

                    ReportUtils.sendReportEvent(
                        ReportUtils.createSearchAttributesValueEvent("ns_inside", (pos + 1).toString(), "", select.valueId, this@ProductListSideFilterFragment.query),
                        ECtrLogAction.CLICK
                    )
                }
            })

            // Stores the switch state in the view model so the Reset check and later rebuilds can
            // see it.
            setOnReviewScoreCheckedChange(fun(_: View, _: Int, checked: Boolean, filter: ListFilter?) {
                filter?.let {
                    viewModel.checkReviewScoreFilter = checked
                    setResetEnabled()
                }
            })

            // Prices are kept as raw text, and an empty string counts as "no bound" in
            // setResetEnabled.
            setMinPriceCallback(fun(minPrice: String) {
                viewModel.minPrice = minPrice
                setResetEnabled()
            })

            setMaxPriceCallback(fun(maxPrice: String) {
                viewModel.maxPrice = maxPrice
                setResetEnabled()
            })

            setOnTitleCategoryItemClick(fun(titleFilterValue: TitleFilterValue) {
                viewModel.selectCategoryNodeFilterValue(titleFilterValue)
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_list_side_filter
    }

    var onCloseClick: () -> Unit = {}

    var onReviewScoreCheckedChange: (ListFilter, Boolean) -> Unit = { _, _ -> }

    var onInitDataComplete: () -> Unit = {}

    /**
     * The first defaultExpandCount nodes open by default. A missing argument reads as 0, and 0
     * expands none.
     */
    private val defaultExpandCount by lazy { arguments?.getInt("defaultExpandCount") ?: 0 }

    private val query by lazy {
        arguments?.getString("query").orEmpty()
    }

    private val scoreRangeChecked by lazy {
        arguments?.getBoolean("scoreRangeChecked") ?: false
    }

    companion object {
        /**
         * A null query is stored as-is and read back as an empty string through orEmpty.
         */
        fun newInstance(defaultExpandCount: Int, query: String?, scoreRangeChecked: Boolean = false): ProductListSideFilterFragment {
            return ProductListSideFilterFragment().apply {
                arguments = Bundle().apply {
                    putInt("defaultExpandCount", defaultExpandCount)
                    putString("query", query)
                    putBoolean("scoreRangeChecked", scoreRangeChecked)
                }
            }
        }
    }

    /**
     * Runs the first build. The Reset and Done listeners have to be wired before the adapter list
     * is set.
     */
    override fun onShouldInit() {

        rvSideFilter = findViewById(R.id.rvSideFilter)
        llReset = findViewById(R.id.llReset)
        // Clears every kind of selection: attribute values, review switch, category path and
        // prices. clickPosition goes back to -1 so no stale click is reported, and the cleared map
        // is re-emitted for observers.
        llReset?.setOnClickListener {
            clickPosition = -1
            viewModel.currentSelectAttrMap.clear()
            viewModel.checkReviewScoreFilter = false
            viewModel.currentSelectFilters.clear()
            viewModel.minPrice = ""
            viewModel.maxPrice = ""
            viewModel.inputPriceFilter = null
            viewModel.currentSelectedCategoryInfoLiveData.value = null
            viewModel.selectAttrMapEvent.value = viewModel.currentSelectAttrMap
        }
        llDone = findViewById(R.id.llDone)
        // Hides the keyboard, which may be open for the price inputs, before closing.
        llDone?.setOnClickListener {
            hideSoftInput()
            onCloseClick()
        }

        rvSideFilter?.adapter = mAdapter
        rvSideFilter?.layoutManager = LinearLayoutManager(requireContext())
        findViewById<ImageView>(R.id.ivCloseFilter)?.setOnClickListener {
            onCloseClick()
        }

        // The copy keeps the view model list intact. Because its first entry is dropped, index 0
        // here is source entry 1.
        val attributesList = mutableListOf<BaseNode>()

        // Work on a copy of the source data without its first entry
        ArrayList(viewModel.filterSourceDataList)
            .apply { removeFirstOrNull() }
            .onEachIndexed { index, (categoryId, categoryAttrList) ->

                // Attribute nodes
                val childNode = FilterSideAttrChildNode(categoryId, categoryAttrList).apply {
                    // With defaultExpandCount = 2, the children at index 0 and 1 start expanded
                    // and later ones do not.
                    defaultExpand = defaultExpandCount > 0 && index + 1 <= defaultExpandCount
                }

                val childNodeList = mutableListOf<BaseNode>(childNode)

                // A switch filter shows only its root row, so its child node is removed. A missing
                // filterType compares as 0.
                if ((categoryAttrList.firstOrNull()?.filterType?.type ?: 0) == FilterType.XFilterTypeSwitch.type) {
                    childNodeList.clear()
                }

                // Root nodes
                val categoryAttr = categoryAttrList.run {
                    // The root row uses the second ListFilter when there are two or more,
                    // otherwise the first. An empty list throws here.
                    if (size > 1) get(1)
                    else first()
                }

                // A filter named "Category" gets a category root that carries the current category
                // path (an empty LinkedList when none is chosen). That root is always expanded,
                // and the selected category id goes on its child.
                if (categoryAttr.name == "Category") {

                    var catFilter = LinkedList<FilterValue>()
                    var catFilterCate = viewModel.currentSelectedCategoryInfoLiveData.value

                    if (catFilterCate != null) {
                        catFilter = catFilterCate.second
                    }

                    attributesList += FilterSideAttrCategoryRootNode(childNodeList, categoryAttr, catFilter).apply {
                        isExpanded = true
                        childNode.selectedCategoryId = catFilterCate?.first
                    }
                } else {
                    attributesList += FilterSideAttrRootNode(childNodeList, categoryAttr).apply {
                        /**
                         * Set Switch Button Default value
                         */
                        switchChecked = scoreRangeChecked

                        // A root is open when it falls within defaultExpandCount, or when it is a
                        // "Price" filter with a single ListFilter.
                        isExpanded = (defaultExpandCount > 0 && index + 1 <= defaultExpandCount)
                                || (categoryAttr.name == "Price" && categoryAttrList.size == 1)
                    }
                }
            }

        mAdapter.setList(attributesList)

        onInitDataComplete()
    }

    /**
     * Refreshes Reset first, then pushes the given selection into the nodes.
     */
    fun notifyDefaultSelect(selectAttrMap: HashMap<String, HashSet<FilterValue>>?) {
        setResetEnabled()
        notifyPriceAndScoreFilter(selectAttrMap)
    }

    // Sync the selected values, review score switch and price inputs into the adapter nodes
    private fun notifyPriceAndScoreFilter(selectAttrMap: HashMap<String, HashSet<FilterValue>>?) {
        // True when the map is null or every set in it is empty, because a null result also
        // differs from false. For example, {"color": {}} takes this branch.
        if (selectAttrMap?.values?.none { it.isNotEmpty() } != false) {

            // No attribute value selected
            mAdapter.data.onEachIndexed { index, node ->
                when (node) {

                    // Review score switch of the root
                    is FilterSideAttrRootNode -> {
                        if (node.filter.selectType == FilterType.XFilterTypeSwitch.type) {
                            node.switchChecked = viewModel.checkReviewScoreFilter

                            // A null payload asks for a full rebind of the row.
                            mAdapter.notifyItemChanged(index, null)
                        }
                    }

                    // Clear the selected values and restore the price inputs of the child
                    is FilterSideAttrChildNode -> {
                        // Drops every selected value from the child, since nothing is selected.
                        node.selectAttrValue = arrayListOf()

                        node.listFilter.firstOrNull()
                            ?.let {
                                if ((it.filterType == FilterType.XFilterTypePrice)) {
                                    node.minPrice = viewModel.minPrice
                                    node.maxPrice = viewModel.maxPrice
                                }
                            }
                        mAdapter.notifyItemChanged(index, null)
                    }
                }
            }
        } else {
            // Every map entry scans every node. The root with a matching filterId passes the
            // selection to its child nodes and cancels their default expansion, while every
            // non-root node is rebound on each pass.
            selectAttrMap?.entries?.forEach { (filterId, attrValueSet) ->
                val attrList = attrValueSet.toMutableList()

                mAdapter.data.onEachIndexed { index, node ->

                    when (node) {
                        is FilterSideAttrRootNode -> {

                            // Modify the ReviewScore selection
                            if (node.filter.selectType == FilterType.XFilterTypeSwitch.type) {
                                node.switchChecked = viewModel.checkReviewScoreFilter
                            }

                            if (node.filter.filterId == filterId) {
                                node.childNode
                                    .filterIsInstance<FilterSideAttrChildNode>()
                                    .forEach {
                                        it.selectAttrValue = attrList
                                        it.defaultExpand = false
                                    }

                                mAdapter.notifyItemChanged(index, null)
                            }
                        }

                        // Restore the price inputs of the child
                        else -> {
                            (node as? FilterSideAttrChildNode)?.let { childNode ->
                                childNode.listFilter.firstOrNull()
                                    ?.let {
                                        if ((it.filterType == FilterType.XFilterTypePrice)) {
                                            childNode.minPrice = viewModel.minPrice
                                            childNode.maxPrice = viewModel.maxPrice
                                        }
                                    }
                            }
                            mAdapter.notifyItemChanged(index, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * The node snapshot is taken when the runnable runs, one second later, so it reflects the
     * adapter data at that moment. Two SHOW events are sent: one for the flagged values and one
     * for all expandable nodes.
     */
    fun onDrawerOpened() {
        contentView?.postDelayed(Runnable {
            val listBaseExpandNodeList = mAdapter.data.filterIsInstance<BaseExpandNode>()
            val positionBuilder = StringBuilder()
            val cidBuilder = StringBuilder()
            listBaseExpandNodeList.onEach {
                if (it.isExpanded) {
                    val filterValueList = when (it) {
                        is FilterSideAttrRootNode -> {
                            it.filter.values?.filter { it.isDefaultExpand }?.toMutableList() ?: arrayListOf()
                        }

                        is FilterSideAttrCategoryRootNode -> {
                            it.filter.values?.filter { it.isDefaultExpand }?.toMutableList() ?: arrayListOf()
                        }

                        else -> {
                            arrayListOf()
                        }
                    }
                    // Each expanded node adds one comma-joined group of 1-based positions and
                    // valueIds for its isDefaultExpand values. For expanded nodes with 2 and 1
                    // flagged values, the result is positions "1,2,1" and ids "a,b,c".
                    val cids = filterValueList.joinToString(separator = ",") { it.valueId ?: "" }
                    positionBuilder.append("${(0 until filterValueList.size).joinToString(separator = ",") { "${it + 1}" }},")
                    cidBuilder.append("${cids},")
                }
            }

            // Only the last trailing comma is removed. For expanded nodes with 0 and 2 flagged
            // values, the positions ",1,2," become ",1,2".
            val positionFina = positionBuilder.removeSuffix(",")
            val cidFina = cidBuilder.removeSuffix(",")

            if (positionFina.isNotEmpty() || cidFina.isNotEmpty()) ReportUtils.sendReportEvent(
                ReportUtils.createSearchAttributesValueEvent("ns_inside", positionFina.toString(), cidFina.toString(), null, query),
                ECtrLogAction.SHOW
            )

            // Counts every expandable node, open or closed, using joinToString's default ", "
            // separator. Three nodes give "1, 2, 3", while cids below use "," without a space.
            val pos = listBaseExpandNodeList.indices.joinToString { "${it + 1}" }

            // Roots with values contribute their first non-null valueId. Category roots always
            // contribute the valueId of their last value, or an empty string.
            val cids = listBaseExpandNodeList.filter { (it as? FilterSideAttrRootNode)?.filter?.values?.isNotEmpty() == true || it is FilterSideAttrCategoryRootNode }.joinToString(separator = ",") { node ->
                when (node) {
                    is FilterSideAttrRootNode -> {
                        node.filter.values?.firstOrNull { it.valueId != null }?.valueId ?: ""
                    }

                    is FilterSideAttrCategoryRootNode -> {
                        node.filter.values?.lastOrNull()?.valueId ?: ""
                    }

                    else -> {
                        ""
                    }
                }
            }

            ReportUtils.sendReportEvent(
                ReportUtils.createSearchAttributesEvent("ns_inside", pos, cids.toString(), null, query),
                ECtrLogAction.SHOW
            )
        }, 1000)
    }

    fun setResetEnabled() {
        // Reset is disabled only when all of these hold: no non-empty set in selectAttrMapEvent
        // (or no value at all), the review switch is off, both prices are empty, and there is no
        // category path.
        var isResetEnabled = !(viewModel.selectAttrMapEvent.value
            ?.values?.none { it.isNotEmpty() } != false
                && !viewModel.checkReviewScoreFilter
                && viewModel.maxPrice.isEmpty()
                && viewModel.minPrice.isEmpty()
                && (viewModel.currentSelectedCategoryInfoLiveData.value?.second.isNullOrEmpty()))

        // The label and its container are both toggled so they stay in step.
        llReset?.findViewById<View>(R.id.tvReset)?.isEnabled = isResetEnabled

        llReset?.isEnabled = isResetEnabled
    }

    /**
     * Rebuilds the nodes, unlike onShouldInit, by taking account of current selections. Checked
     * values open their root and suppress default child expansion, and the review switch comes
     * from the view model. Afterwards it syncs the selection into the nodes and may report.
     */
    fun updateAllFilterData() {
        val attributesList = mutableListOf<BaseNode>()

        // Work on a copy of the source data without its first entry
        ArrayList(viewModel.filterSourceDataList).apply { removeFirstOrNull() }.onEachIndexed { index, (categoryId, categoryAttrList) ->

            // Data of secondary attribute
            val childNode = FilterSideAttrChildNode(categoryId, categoryAttrList)

            val categoryAttr = categoryAttrList.run {
                if (size > 1) get(1)
                else first()
            }

            // A root counts as checked when any value of its displayed ListFilter has checked set.
            val isCheckFilterValue = categoryAttr.values?.firstOrNull { it.checked }
            val isChecked = isCheckFilterValue != null
            childNode.defaultExpand = defaultExpandCount > 0 && index + 1 <= defaultExpandCount && !isChecked

            val childNodeList = mutableListOf<BaseNode>(childNode)

            if ((categoryAttrList.firstOrNull()?.filterType?.type ?: 0) == FilterType.XFilterTypeSwitch.type) {
                childNodeList.clear()
            }

            // Category attribute
            if (categoryAttr.name == "Category") {

                var catFilter = LinkedList<FilterValue>()
                var catFilterCate = viewModel.currentSelectedCategoryInfoLiveData.value

                if (catFilterCate != null) {
                    catFilter = catFilterCate.second
                }

                // The category child expands by default only while no category path is chosen.
                attributesList += FilterSideAttrCategoryRootNode(childNodeList, categoryAttr, catFilter).apply {
                    childNode.selectedCategoryId = catFilterCate?.first
                    (catFilterCate?.second.isNullOrEmpty()).let { isEmpty ->
                        childNode.defaultExpand = isEmpty
                    }
                    isExpanded = true
                }
            } else {
                // Other attributes
                attributesList += FilterSideAttrRootNode(childNodeList, categoryAttr).apply {

                    if (filter.selectType == FilterType.XFilterTypeSwitch.type) {
                        switchChecked = viewModel.checkReviewScoreFilter
                    }
                    // Also opens roots that have a checked value, and roots with several
                    // ListFilters when both prices are set.
                    isExpanded = (defaultExpandCount > 0 && index + 1 <= defaultExpandCount)
                            || isChecked
                            || (categoryAttrList.size > 1 && viewModel.minPrice.isNotEmpty() && viewModel.maxPrice.isNotEmpty())
                            || (categoryAttr.name == "Price" && categoryAttrList.size == 1)
                }
            }
        }

        mAdapter.setList(attributesList)

        notifyPriceAndScoreFilter(viewModel.selectAttrMapEvent.value)

        // The id of the deepest chosen category, meaning the last value in the path.
        val categoryCCid = viewModel.currentSelectedCategoryInfoLiveData.value?.second?.lastOrNull()?.valueId.orEmpty()
        // Flattens all selected valueIds. Sets {a}, {} and {b} give "a,,b" because the empty set
        // adds an empty segment.
        val attrCcid = viewModel.selectAttrMapEvent.value
            ?.values
            ?.joinToString(",") { filterValueSet ->
                filterValueSet.joinToString(",") { it.valueId.orEmpty() }
            }.orEmpty()

        if (categoryCCid.isNotEmpty() || attrCcid.isNotEmpty()) {
            // The comma is added only when both parts are present: "c9" and "a,b" give "c9,a,b",
            // while "" and "a,b" give "a,b".
            val ccidFina = "${categoryCCid}${if (categoryCCid.isNotEmpty() && attrCcid.isNotEmpty()) "," else ""}$attrCcid"

            // A click is reported only for a recorded click position while the drawer is open, as
            // clickPosition + 1.
            if (clickPosition != -1 && ccidFina.isNotEmpty() && isDrawerOpened)
                ReportUtils.sendReportEvent(
                    ReportUtils.createSearchAttributesValueEvent("ns_inside", (clickPosition + 1).toString(), null, ccidFina, query),
                    ECtrLogAction.CLICK
                )

            // While the drawer is open, a rebuild that has selections also re-sends the delayed
            // exposure events.
            if (isDrawerOpened)
                onDrawerOpened()
        }
    }

    /**
     * Set only through setDrawerOpened. It gates the reports at the end of updateAllFilterData.
     */
    private var isDrawerOpened: Boolean = false

    fun setDrawerOpened(isDrawerOpened: Boolean) {
        this.isDrawerOpened = isDrawerOpened
    }

    fun isDrawerOpened() = isDrawerOpened
}
