/*
 * Expandable first-level node holding the category ListFilter and the categories already picked.
 * Its children are the nodes list passed in, returned as is, so editing that list changes what
 * expanding shows.
 */
package com.zalleren.android.business.listing

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import java.util.LinkedList

/**
 * 筛选 一级Node category数据
 */
class FilterSideAttrCategoryRootNode(
    private var nodes: MutableList<BaseNode> = ArrayList(),
    var filter : ListFilter,
    var selectedCategories: LinkedList<FilterValue>
) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>
        get() = nodes

}
