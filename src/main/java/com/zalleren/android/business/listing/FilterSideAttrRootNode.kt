/*
 * Expandable first-level side-filter node for one ListFilter plus a switch state. Its children are
 * the nodes list passed in, returned as is.
 */
package com.zalleren.android.business.listing

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.zalleren.android.entity.listing.ListFilter

/**
 * 筛选 侧边一级attr Node数据
 */
class FilterSideAttrRootNode(
    private var nodes: MutableList<BaseNode> = ArrayList(),
    var filter : ListFilter,
    var switchChecked : Boolean = false
) : BaseExpandNode() {

    override val childNode: MutableList<BaseNode>
        get() = nodes

}
