/*
 * Keeps the product listing's filter state across configuration changes: price bounds, source
 * filter groups, sort value, selected attribute values keyed by string, clicked filters, chosen
 * category and the review-score flag. init() returns all of it to the starting values.
 */
package com.zalleren.android.business.listing

import androidx.lifecycle.ViewModel
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.viewmodel.SingleLiveEvent
import java.util.LinkedList

class ProductListViewModel : ViewModel() {

    /**
     * 传递最大价格和最低价格
     */
    var minPrice: String = ""

    var maxPrice: String = ""

    /**
     * 初始化 筛选条件中的属性值
     */
    var filterSourceDataList: MutableList<Pair<String, List<ListFilter>>> = mutableListOf()

    /**
     * 当前的排序属性
     */
    var currentSortAttrValue: String = "6d"

    /**
     * 保存过滤器的选中属性值
     */
    var currentSelectAttrMap = hashMapOf<String, HashSet<FilterValue>>()

    /**
     * 保存过滤器的选中属性值
     */
    var selectAttrMapEvent: SingleLiveEvent<HashMap<String, HashSet<FilterValue>>?> = SingleLiveEvent()

    /**
     * 保存被点击的 Filter 参数元素
     */
    var currentSelectFilters = mutableListOf<ListFilter>()

    /**
     * 当前筛选的分类信息
     */
    val currentSelectedCategoryInfoLiveData: SingleLiveEvent<Pair<String, LinkedList<FilterValue>?>> = SingleLiveEvent()

    /**
     * 输入过后的最大最小值的过滤器
     */
    var inputPriceFilter: ListFilter? = null

    /**
     * 是否选择了评分
     */
    var isCheckReviewScoreFilter = false

    fun init() {
        // Empties the map held by the event in place without posting a new value, so observers are
        // not notified of this clear.
        selectAttrMapEvent.value?.clear()
        currentSelectAttrMap.clear()
        currentSelectFilters.clear()
        currentSelectedCategoryInfoLiveData.value = null
        maxPrice = ""
        minPrice = ""
        inputPriceFilter = null
        isCheckReviewScoreFilter = false
        // Uses the same literal as the field initializer, so a reset sort matches a freshly
        // created view model.
        currentSortAttrValue = "6d"
        filterSourceDataList.clear()
    }

}
