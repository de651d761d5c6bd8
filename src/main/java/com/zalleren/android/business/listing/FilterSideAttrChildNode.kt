/*
 * Leaf side-filter node: its null children mean it never expands. It carries per-filter selection
 * state, a selected category id, a default-expand flag, and min and max price as strings.
 */
package com.zalleren.android.business.listing

import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter

/**
 * 筛选 侧边二级attr Node数据
 */
class FilterSideAttrChildNode(
        val filterName: String,
        val listFilter: List<ListFilter>
) : BaseNode() {

    var selectAttrValue: List<FilterValue> = arrayListOf()
    var selectedCategoryId: String? = null

    var isDefaultExpand = false

    // price filter.
    var minPrice = ""

    var maxPrice = ""

    override val childNode: MutableList<BaseNode>?
        get() = null
}
