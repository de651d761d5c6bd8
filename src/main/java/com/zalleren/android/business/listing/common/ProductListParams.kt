/*
 * Serializable holder of a product list query: keywords or category id, filter selections, page
 * type and sort.
 */
package com.zalleren.android.business.listing.common

import com.zalleren.android.entity.listing.FilterValue
import java.io.Serializable
import java.util.HashMap
import java.util.HashSet

class ProductListParams : Serializable {
    var keywords: String? = ""
    var cid: String? = ""
    var fromType: String? = "search"
    var attributes: String? = ""
    var attr: HashMap<String, HashSet<FilterValue>>?= HashMap()
    var topPIds: String? = ""
    var taskId: Int? = null
    var pageType: EProductListType = EProductListType.SEARCH
    var sortType: String = "6d"
    var isScoreRange: Boolean = false

    /**
     * Leaves out attr, pageType, sortType and isScoreRange, and labels fromType as mFromType.
     */
    override fun toString(): String {
        return "ProductListParams(keywords=$keywords, cid=$cid, mFromType=$fromType, attributes=$attributes, topPIds=$topPIds, taskId=$taskId)"
    }
}
