package com.zalleren.android.entity.listing

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

/**
 * 搜索请求 request
 */
data class SearchReq(
    var searchType: SearchType = SearchType.KeyWord,// 搜索类型
    var keyword: String = "", // 搜索的关键字
    var categoryId: String = "", // 类目id
    var pageNo: Int = 1, // 页码
    var pageSize: Int = 20, // 页容量 默认传20
    var userStatus: UserStatus? = null, // 用户状态

    var filters: ArrayList<ListFilter> = arrayListOf(), // the filters of the product list
    var selectedAttributes: HashMap<String, HashSet<FilterValue>> = hashMapOf(), // the attribute/filterItem selected by the buyer
    var features: ArrayList<String> = arrayListOf(),

    var sortedBy: String? = "6d", // 列表排序关键字
    var makeGroup: Boolean = false, // 是否需要分组
    var topPid: String = ""

) {
    // makeGroup is left out of the string form
    override fun toString(): String {
        // Hand-written so makeGroup stays out of the string; a new constructor field must be added
        // here by hand or it will be missing from logs.
        return "SearchReq(searchType=$searchType, keyword='$keyword', categoryId='$categoryId', pageNo=$pageNo, pageSize=$pageSize, userStatus=$userStatus, filters=$filters, selectedAttributes=$selectedAttributes, features=$features, sortedBy=$sortedBy, topPid=$topPid)"
    }
}
