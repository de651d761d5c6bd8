/*
 * Builds the drop-down filter panels of a listing screen: slot 0 is a sort list, slot 1 is a
 * category drill-down when its filter is named "Category" and an attribute grid otherwise, and
 * slot 2 is an attribute grid. Item clicks update each panel's reset button on the spot and pass
 * the new selection to the callback properties. The host later pushes fresh data back through
 * updateData, which redraws the category breadcrumb, refreshes the adapters and restores attribute
 * selections through notifyDefaultSelect. Adapters and tab views made while binding are kept in
 * fields, so getItemView must run before updateData can reach them.
 */
package com.zalleren.android.business.listing

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexboxLayoutManager
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList

/**
 * filterData fixes which panel each slot shows; getItemView reads index 0 with first(), so the
 * list must not be empty when slot 0 is requested.
 */
class CategoryMenuAdapter(private val filterData: List<ListFilter>) : BaseMenuAdapter() {

    /**
     * Handed to each adapter when it is created and sent with the search-attributes report, so it
     * must be set before the panels are bound to reach the adapters.
     */
    var query: String? = null

    /**
     * The chosen category path from top level down; its last entry is the active category.
     * updateData assigns the caller's list object here, so later edits made in this class change
     * the caller's list too.
     */
    private var currentSelectCategories: LinkedList<FilterValue?> = LinkedList()
    /**
     * Created once by bindCategorySearchView and reused on every later bind and by updateData.
     */
    private var categoryMenuAttrAdapter: CategoryMenuAttrAdapter? = null//分类
    private var categoryResetBtn: TextView? = null
    /**
     * Recorded when the category panel is bound; updateData redraws the breadcrumb only when this
     * is set.
     */
    private var horizonScrollView: HorizontalScrollView? = null

    /**
     * Receives the slot or item position, the group's full current selection and the group's
     * filter key.
     */
    var onFilterMenuItemClick: ((Int, List<FilterValue>, String) -> Unit)? = null
    var onDoneBtnClick: () -> Unit = {}
    var onCategoryItemClick: ((String?, LinkedList<FilterValue?>) -> Unit)? = null
    var onSortItemClick: ((FilterValue) -> Unit)? = null

    /**
     * Only sent with the done-button report events.
     */
    var cid: String = ""
    var sortType: String = ""
    /**
     * Position of the last clicked item in any panel, or -1 after a reset; updateData sends its
     * search report only when this is not -1, counting from 1.
     */
    var clickPosition: Int = -1

    /**
     * Every attribute adapter in bind order; notifyDefaultSelect pairs entry i with cacheTabViews
     * entry i to find its reset button.
     */
    private val cacheAdapter: MutableList<FilterMenuAttrAdapter> = mutableListOf()
    private val cacheTabViews = mutableListOf<View>()

    override fun getItemCount(): Int = filterData.size

    /**
     * Inflates a fresh view for slots 0 to 2 and returns null for any other position.
     */
    override fun getItemView(position: Int, parent: ViewGroup): View? {
        when (position) {
            0 -> {
                return LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category_sort_menu, null, false).also {
                        // first() throws when filterData is empty.
                        bindSortMenuView(it, filterData.first())
                    }
            }

            1 -> {
                // With fewer than two filters this is null: the attribute layout is inflated and
                // bindAttrGroupView returns early, leaving it empty.
                val data = filterData.getOrNull(position)
                val layoutId =
                    if (data?.name == "Category") R.layout.item_category_search_tab_menu else R.layout.item_category_attr_tab_menu
                return LayoutInflater.from(parent.context).inflate(layoutId, null, false).also {
                    if (data?.name == "Category") {
                        bindCategorySearchView(it, data)
                    } else {
                        bindAttrGroupView(position, it, data)
                        // Slot 1 only holds an attribute view when it is not "Category". In that
                        // case this view is entry 0 of cacheTabViews and the slot 2 view is
                        // entry 1.
                        cacheTabViews.add(it)
                    }
                }
            }

            2 -> {
                return LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category_attr_tab_menu, null, false).also { view ->
                        val data = filterData.getOrNull(position)
                        bindAttrGroupView(position, view, data)
                        // Cached only when slot 2 has data, so with no slot 2 filter cacheTabViews
                        // holds just the slot 1 view, if any.
                        data?.also { cacheTabViews.add(view) }
                    }
            }

            else -> return null
        }
    }

    private fun bindSortMenuView(sortMenuView: View?, data: ListFilter) {
        sortMenuView ?: return
        val rvSort = sortMenuView.findViewById<RecyclerView>(R.id.rvSort) ?: return

        val adapter = FilterSortAdapter()
        // Defaults the highlighted label to the first option.
        adapter.currentSortAttrName = data.values?.firstOrNull()?.label ?: ""
        // When a sort type is set, the label of the option whose value equals it wins; if none
        // matches the label becomes empty rather than keeping the default.
        if(sortType.isNotEmpty()){
            adapter.currentSortAttrName = data.values?.firstOrNull {
                it.value == sortType
            }?.label?:""
        }
        // A null values list passes null through the cast.
        adapter.setNewInstance(data.values as MutableList<Any>?)
        adapter.onSortItemClick = {
            onSortItemClick?.invoke(it)
        }
        rvSort.adapter = adapter
    }

    /**
     * Binds the category drill-down panel; the scroll view is recorded before the null check, so
     * it is kept even when the list view is missing.
     */
    private fun bindCategorySearchView(tabAttrView: View?, data: ListFilter) {
        val rvAttr: RecyclerView? = tabAttrView?.findViewById(R.id.rvAttrMenu)
        horizonScrollView = tabAttrView?.findViewById(R.id.horizontalScrollView)
        if (tabAttrView == null || rvAttr == null) return
        rvAttr.layoutManager = FlexboxLayoutManager(rvAttr.context)
        val resetBtn = tabAttrView.findViewById<TextView>(R.id.btnReset)
        val llReset = tabAttrView.findViewById<LinearLayout>(R.id.llReset)
        categoryResetBtn = resetBtn
        // Only the first bind creates and attaches the adapter; later binds keep it, and its click
        // handler keeps using the reset button and list view it captured then.
        if (categoryMenuAttrAdapter == null) {
            val adapter = CategoryMenuAttrAdapter()
            adapter.query = query
            adapter.setNewInstance(data.values as MutableList<Any>?)
            // isCheck true means the item is already in the path and is removed; otherwise it is
            // appended. Path [A,B]: clicking C gives [A,B,C] with C active, clicking a checked B
            // gives [A] with A active.
            adapter.onItemClick = { isCheck, item, pos ->
                clickPosition = pos
                if (isCheck) {
                    currentSelectCategories.remove(item)
                } else {
                    currentSelectCategories.add(item)
                }
                // The reset state is read from the updated path, the same value that becomes
                // currentSelectCategory below.
                val curCategoryValue = currentSelectCategories.lastOrNull()?.valueId
                resetBtn.isEnabled = curCategoryValue != null
                if (resetBtn.isEnabled) {
                    resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_333333))
                } else {
                    resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_CCCCCC))
                }
                val selectCategoryId = currentSelectCategories.lastOrNull()?.valueId
                adapter.currentSelectCategory = selectCategoryId
                onCategoryItemClick?.invoke(selectCategoryId, currentSelectCategories)
            }
            categoryMenuAttrAdapter = adapter
            rvAttr.adapter = categoryMenuAttrAdapter
        }
        // Initial reset state follows the adapter's current category, which updateData may already
        // have set.
        val curCategoryValue = categoryMenuAttrAdapter?.currentSelectCategory
        resetBtn.isEnabled = curCategoryValue != null
        if (resetBtn.isEnabled) {
            resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_333333))
        } else {
            resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_CCCCCC))
        }
        // A disabled button ignores taps, so reset can fire only while something is selected.
        resetBtn.setOnClickListener {
            if (!it.isEnabled) {
                return@setOnClickListener
            }
            clickPosition = -1
            (rvAttr.adapter as? CategoryMenuAttrAdapter)?.apply {
                currentSelectCategory = null
                // This clears this class's path list, not a field of the adapter.
                currentSelectCategories.clear()
                notifyDataSetChanged()
            }
            resetBtn.isEnabled = false
            resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_CCCCCC))
            // A new empty list is reported instead of the cleared path object.
            onCategoryItemClick?.invoke(null, LinkedList())
        }
        val llDone = tabAttrView.findViewById<TextView>(R.id.btnDone)
        llDone.setOnClickListener {
            // Reports the filter's name with cid before telling the host to close.
            ReportUtils.sendReportEvent(ReportUtils.createPropertyFilterEvent(data.name, cid), ECtrLogAction.CLICK)
            onDoneBtnClick.invoke()
        }
    }

    /**
     * Draws the breadcrumb row: an empty path shows a single grey "Category" label; otherwise an
     * "All" node comes first, then one node per path entry.
     */
    private fun generateTitleLinkNode(context: Context, horizonScrollView: HorizontalScrollView?) {
        val scrollRoot = horizonScrollView?.findViewById<LinearLayout>(R.id.llScrollRoot)
        val nodeViews = mutableListOf<View>()
        if(currentSelectCategories.isEmpty()){
            val textView = TextView(context)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textView.layoutParams = lp
            textView.text = context.getString(R.string.Category)
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_999999))
            textView.textSize = 14f
            textView.setPadding(0, getDp(13), 0, getDp(5))
            nodeViews.add(textView)

            // This empty-path branch fills the row and schedules the scroll here, and the shared
            // code after the if-else does both again.
            scrollRoot?.removeAllViews()
            for (node in nodeViews) {
                scrollRoot?.addView(node)
            }

            horizonScrollView?.let { scrollView ->
                scrollView.post { scrollView.fullScroll(View.FOCUS_RIGHT) }
            }
        }else{
            // Nodes take three styles: the last entry with no subcategories is plain bold text;
            // the last entry with subcategories gets an outline, regular weight and a close icon;
            // earlier entries are bold text followed by an arrow.
            currentSelectCategories.forEachIndexed { pos, item ->
                val itemView =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_category_title_link, null, false)
                val tvArrow = itemView.findViewById<TextView>(R.id.tvArrow)
                val layoutLink = itemView.findViewById<FrameLayout>(R.id.itemView)
                val tvLink = layoutLink.findViewById<TextView>(R.id.tvAttrText)
                tvLink.text = item?.label
                tvLink.textSize = 14f
                tvLink.typeface = Typeface.DEFAULT_BOLD
                tvLink.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
                if (pos == currentSelectCategories.size - 1 && item?.subCategories.isNullOrEmpty()) {
                    tvLink.setPadding(0, getDp(6), 0, getDp(6))
                    layoutLink.background = null
                    itemView.findViewById<View>(com.ador.android.R.id.ivClose).visibility = View.GONE
                    tvArrow.visibility = View.GONE
                } else if (pos == currentSelectCategories.size - 1) {
                    layoutLink.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.stroke_color_primary_1dp
                    )
                    tvLink.typeface = Typeface.DEFAULT
                    itemView.findViewById<View>(com.ador.android.R.id.ivClose).visibility = View.VISIBLE
                    tvArrow.visibility = View.GONE
                    tvLink.setPadding(getDp(9), getDp(6), getDp(9), getDp(6))
                } else {
                    tvLink.setPadding(0, getDp(6), 0, getDp(6))
                    layoutLink.background = null
                    itemView.findViewById<View>(com.ador.android.R.id.ivClose).visibility = View.GONE
                    tvArrow.visibility = View.VISIBLE
                }
                // The row is not redrawn here; it is rebuilt when the host answers the callback by
                // calling updateData.
                layoutLink.setOnClickListener { v ->
                    //移除链路，刷新数据
                    if(pos == currentSelectCategories.size -1){
                        currentSelectCategories.removeLastOrNull()
                        val curCategory = currentSelectCategories.lastOrNull()
                        categoryMenuAttrAdapter?.currentSelectCategory = curCategory?.valueId
                        onCategoryItemClick?.invoke(curCategory?.valueId, currentSelectCategories)
                    }else{
                        // take copies the prefix first, because clearing the list would otherwise
                        // empty its own source.
                        val newList = currentSelectCategories.take(pos + 1)
                        currentSelectCategories.clear()
                        currentSelectCategories.addAll(newList)
                        categoryMenuAttrAdapter?.currentSelectCategory = item?.valueId
                        onCategoryItemClick?.invoke(item?.valueId, currentSelectCategories)
                    }
                }
                nodeViews.add(itemView)
            }
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_category_title_link, null, false)

            val tvArrow = itemView.findViewById<TextView>(R.id.tvArrow)
            val layoutLink = itemView.findViewById<FrameLayout>(R.id.itemView)
            val tvLink = layoutLink.findViewById<TextView>(R.id.tvAttrText)
            tvLink.text = context.getString(R.string.All)
            tvLink.textSize = 14f
            tvLink.typeface = Typeface.DEFAULT_BOLD
            tvLink.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
            tvLink.background = null
            tvArrow.visibility = View.VISIBLE
            tvLink.setPadding(0, getDp(6), 0, getDp(6))
            // "All" drops the whole path and reports no category.
            layoutLink.setOnClickListener {
                categoryMenuAttrAdapter?.currentSelectCategory = null
                currentSelectCategories.clear()
                onCategoryItemClick?.invoke(null, LinkedList())
            }
            // Inserted at index 0 so "All" sits leftmost, before the path nodes.
            nodeViews.add(0, itemView)
        }

        // All children are replaced on each call so old nodes never pile up.
        scrollRoot?.removeAllViews()
        for (node in nodeViews) {
            scrollRoot?.addView(node)
        }

        // post waits until the new nodes are laid out, so the scroll can reach the rightmost,
        // deepest node.
        horizonScrollView?.let { scrollView ->
            scrollView.post { scrollView.fullScroll(View.FOCUS_RIGHT) }
        }
    }

    /**
     * Binds one attribute group and appends its adapter to cacheAdapter. Layouts by showAttrType:
     * 3 is a six-column grid of image covers, 1 a two-column text grid, 2 flowing small images,
     * anything else flowing text.
     */
    private fun bindAttrGroupView(position: Int, tabAttrView: View?, data: ListFilter?) {
        tabAttrView ?: return
        val rvAttr: RecyclerView = tabAttrView.findViewById(R.id.rvAttrMenu) ?: return
        data ?: return

        val layoutId: Int
        when (data.showAttrType) {
            3 -> {
                layoutId = R.layout.item_filter_menu_image_cover
                rvAttr.layoutManager = GridLayoutManager(rvAttr.context, 6)
            }

            1 -> {
                layoutId = R.layout.item_filter_menu_text
                rvAttr.layoutManager = GridLayoutManager(rvAttr.context, 2)
            }

            2 -> {
                layoutId = R.layout.item_filter_menu_small_image
                rvAttr.layoutManager = FlexboxLayoutManager(rvAttr.context)
            }

            else -> {
                layoutId = R.layout.item_filter_menu_text
                rvAttr.layoutManager = FlexboxLayoutManager(rvAttr.context)
            }
        }
        val resetBtn = tabAttrView.findViewById<TextView>(R.id.btnReset)
        val adapter = FilterMenuAttrAdapter(layoutId, data.showAttrType)
        adapter.query = query
        adapter.filterMenuKey = data.filterId
        adapter.setNewInstance(data.values as MutableList<Any>?)
        // values is the group's whole current selection, so reset stays enabled while anything
        // remains selected.
        adapter.onItemClick = { values: List<FilterValue>, pos: Int ->
            clickPosition = pos
            resetBtn.isEnabled = values.isNotEmpty()
            if (resetBtn.isEnabled) {
                resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_333333))
            } else {
                resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_CCCCCC))
            }
            onFilterMenuItemClick?.invoke(pos, values, adapter.filterMenuKey)
        }
        // This adds without removing. Callers rebinding a view must remove its old adapter from
        // cacheAdapter first, as updateData does.
        cacheAdapter.add(adapter)

        rvAttr.adapter = adapter
        //重置按钮控制狀態
        resetBtn.isEnabled = adapter.selectAttrValue.isNotEmpty()
        if (resetBtn.isEnabled) {
            resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_333333))
        } else {
            resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_CCCCCC))
        }
        resetBtn.setOnClickListener {
            //重置按钮控制恢复默认狀態
            if(!it.isEnabled){
                return@setOnClickListener
            }
            // With clickPosition at -1 the next updateData sends no search report.
            clickPosition = -1
            (rvAttr.adapter as? FilterMenuAttrAdapter)?.apply {
                selectAttrValue.clear()
                notifyDataSetChanged()
            }
            resetBtn.isEnabled = false
            resetBtn.setTextColor(rvAttr.resources.getColor(R.color.color_CCCCCC))
            // Unlike item clicks, a reset reports the slot position together with an empty
            // selection.
            onFilterMenuItemClick?.invoke(position, ArrayList(), adapter.filterMenuKey)
        }
        val llDone = tabAttrView.findViewById<LinearLayout>(R.id.llDone)
        llDone.setOnClickListener {
            ReportUtils.sendReportEvent(ReportUtils.createPropertyFilterEvent(data.name, cid), ECtrLogAction.CLICK)
            onDoneBtnClick.invoke()
        }
    }

    /*
       1、更新屬性標籤
       2、更新分類數據
       3、更新屬性數據
        */
    fun updateData(
        currentTabPosition: Int,
        filterData: List<ListFilter>,
        currentSelectedCategoryId: String?,
        currentSelectedCategories: LinkedList<FilterValue?>,
        selectAttrMap:HashMap<String, HashSet<FilterValue>>?
    ) {
        // A null category id becomes "" so the checks below need no null handling.
        val categoryId = currentSelectedCategoryId?:""
        this.currentSelectCategories = currentSelectedCategories
        horizonScrollView?.let {
            generateTitleLinkNode(it.context, it)
        }

        categoryResetBtn?.apply {
            // The category reset is enabled by a non-empty path, not by the adapter's current
            // category.
            isEnabled = currentSelectedCategories.isNotEmpty()
            if (isEnabled) {
                setTextColor(resources.getColor(R.color.color_333333))
            } else {
                setTextColor(resources.getColor(R.color.color_CCCCCC))
            }
        }

        // Slot 1 of the new data is treated as the category tree only when named "Category";
        // otherwise nothing here refreshes it.
        val categoryAttr = filterData.getOrNull(1)?.takeIf { it.name == "Category" }
        if (categoryAttr != null) {
            categoryMenuAttrAdapter?.currentSelectCategory = currentSelectedCategoryId
            categoryMenuAttrAdapter?.setList(categoryAttr.values)
            if (currentTabPosition == 1) {
                // Exposure is reported only for the tab that is open.
                categoryMenuAttrAdapter?.recyclerView?.visibleReport()
            }
        }

        val attrs = filterData.getOrNull(2)
        attrs?.also { dataList ->
            val slot2Index = if (this.filterData.getOrNull(1)?.name == "Category") 0 else 1
            // The slot 2 view is rebound with new data; its old adapter is removed first and the
            // new one is appended at the end, which is why lastOrNull is read for the report.
            cacheTabViews.getOrNull(slot2Index)?.let {
                if (slot2Index < cacheAdapter.size) cacheAdapter.removeAt(slot2Index)
                bindAttrGroupView(2, it, dataList)
                if (currentTabPosition == 2) {
                    cacheAdapter.lastOrNull()?.recyclerView?.visibleReport()
                }
            }
        }
        //返回默认选中
        if (selectAttrMap != null) {
            notifyDefaultSelect(selectAttrMap)
        }

        // Comma-joined ids of the checked slot 2 values, with null ids joined as empty strings.
        var restAttrIds: String = ""
        attrs?.values?.let { values ->
            restAttrIds = values.filter { it.checked == true }.joinToString(separator = ",") { it.valueId?:"" }
        }
        // Nothing to report when neither a category nor a checked attribute exists.
        if (categoryId.isEmpty() && restAttrIds.isEmpty()) {
            return
        }
        // The category id goes first: category "12" with checked ids 5 and 7 gives "12,5,7".
        if (categoryId.isNotEmpty()) {
            if (restAttrIds.isNotEmpty()) {
                restAttrIds = "$categoryId,$restAttrIds"
            } else {
                restAttrIds = categoryId
            }
        }
        // Sent only for a real item click while a tab is open.
        if (currentTabPosition != -1 && clickPosition != -1) {
            if(restAttrIds.isNotEmpty()){
                ReportUtils.sendReportEvent(
                    ReportUtils.createSearchAttributesValueEvent(
                        "ns_outside",
                        (clickPosition+1).toString(),
                        cids = restAttrIds,
                        query = query
                    ), ECtrLogAction.CLICK
                )
            }
        }
    }

    //返回默认选中
    fun notifyDefaultSelect(selectAttrMap:HashMap<String, HashSet<FilterValue>>){
        // With no non-empty set, as with an empty map, every adapter is cleared and every reset
        // button disabled.
        val nonEmptyValueCount = selectAttrMap.values.count { it.isNotEmpty() }
        if(nonEmptyValueCount == 0){
            cacheAdapter.forEachIndexed { index, adapter ->
                val resetBtn = cacheTabViews.getOrNull(index)?.findViewById<TextView>(R.id.btnReset)
                resetBtn?.apply {
                    isEnabled = false
                    setTextColor(resources.getColor(R.color.color_CCCCCC))
                }
                adapter.selectAttrValue = ArrayList()
                adapter.notifyDataSetChanged()
            }
            return
        }
        // Otherwise each adapter is matched to the map entry whose key equals its filter key;
        // unmatched adapters are cleared and matched ones get a list copy of the set, with reset
        // enabled when it is non-empty.
        cacheAdapter.forEachIndexed { index, adapter ->
            val matchSelectValue = selectAttrMap.entries.firstOrNull { it.key == adapter.filterMenuKey }
            if (matchSelectValue == null) {
                val resetBtn = cacheTabViews.getOrNull(index)?.findViewById<TextView>(R.id.btnReset)
                resetBtn?.apply {
                    isEnabled = false
                    setTextColor(resources.getColor(R.color.color_CCCCCC))
                }
                adapter.selectAttrValue = ArrayList()
            } else {
                val resetBtn = cacheTabViews.getOrNull(index)?.findViewById<TextView>(R.id.btnReset)
                resetBtn?.apply {
                    isEnabled = matchSelectValue.value.isNotEmpty()
                    if (isEnabled) {
                        setTextColor(resources.getColor(R.color.color_333333))
                    } else {
                        setTextColor(resources.getColor(R.color.color_CCCCCC))
                    }
                }
                adapter.selectAttrValue = matchSelectValue.value.toMutableList()
            }
            adapter.notifyDataSetChanged()
        }
    }

}
