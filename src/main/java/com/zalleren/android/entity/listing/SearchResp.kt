/*
 * Holds one search listing response: product count, products, sort options, filters, layout types
 * and category data. filterList() builds the final filter list from these fields, appending to
 * filters in a fixed order: attribute groups first, then a Category select filter, then search
 * filter refs, then a View filter. Each call appends without clearing filters first.
 */
package com.zalleren.android.entity.listing

import com.zalleren.android.business.productitem.ProductItemEntity

data class SearchResp(
    //商品总数
    var total: Int = 0,
    //商品列表
    var productDtoList: ArrayList<ProductItemEntity> = ArrayList(),
    //*排序项
    var sortByRefList: ArrayList<FilterValue>? = arrayListOf(),
    //筛选
    var filters: ArrayList<ListFilter> = arrayListOf(),
    var listType: ListType = ListType.ListTypeUnknown,
    var imageType: ImageType = ImageType.ImageTypeUnknown,
    //当前搜索列表的分类名，主要用于商品分类
    var categoryInfoList: ArrayList<CategoryInfo>? = arrayListOf(),
    var relatedCategoriesDetail: RelatedCategoriesDetail? = null,
    var attributeGroupDtoMap: LinkedHashMap<String, AttributeGroup>? = linkedMapOf(),
    var searchFilterRefList: ArrayList<ListFilter>? = arrayListOf(),
    var categoryInfo: CategoryInfo? = null
) {

    /**
     * 合并过滤条件
     */
    fun filterList() {
        // Attribute groups come first, in the LinkedHashMap's insertion order, each turned into a
        // ListFilter by toListFilter().
        attributeGroupDtoMap?.let {
            filters.addAll(it.map { entity -> entity.value.toListFilter() })
        }

        // Added whenever relatedCategoriesDetail is set; if childCategories is null or empty, the
        // filter still goes in, with an empty values list.
        if (relatedCategoriesDetail != null) {
            //添加二级分类筛选
            val categoryFilter = ListFilter()
            categoryFilter.name = "Category"
            categoryFilter.filterId = "Category"
            categoryFilter.filterType = FilterType.XFilterTypeSelect
            categoryFilter.picture = false
            val categoryFilterValues = ArrayList<FilterValue>()
            relatedCategoriesDetail?.childCategories?.forEach { childCategory ->
                val filterValue = FilterValue()
                filterValue.label = childCategory.name
                filterValue.valueId = childCategory.categoryId
                // Both ids take the same categoryId, so a selection can be read from either field.
                filterValue.attributesValuesId = childCategory.categoryId
                filterValue.isMultiSelect = false
                categoryFilterValues.add(filterValue)
            }
            categoryFilter.values = categoryFilterValues
            filters.add(categoryFilter)
        }
        searchFilterRefList?.let {
            // This flags the same objects that addAll then adds to filters, so searchFilterRefList
            // sees the change too.
            it.forEach { entity ->
                entity.isSearchFilter = true
            }
            filters.addAll(it)
        }
        // View
        val viewFilter = ListFilter()
        viewFilter.name = "View"
        viewFilter.filterType = FilterType.XFilterTypeViewType
        viewFilter.isSearchFilter = true
        viewFilter.picture = true
        filters.add(viewFilter)
    }


    /**
     * Prints only three fields; total, products and category data are left out.
     */
    override fun toString(): String {
        return "SearchResp(sortByRefList=$sortByRefList, attributeGroupDtoMap=$attributeGroupDtoMap, searchFilterRefList=$searchFilterRefList)"
    }
}
