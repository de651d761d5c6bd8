/*
 * Turns listing filter data into ordered key-to-filters pairs. map() fills a LinkedHashMap, so
 * entries keep insertion order: sort first, then category (only for search with categories), then
 * attribute groups, then the remaining search filters. The price search filter may be paired into
 * an attribute group's entry, and it is then not emitted on its own.
 */
package com.zalleren.android.entity.listing

import com.zalleren.android.R
import com.zalleren.android.application.BoxApplication
import java.io.Serializable

/**
 * 筛选参数。map() 会把排序、分类、属性组和搜索筛选条目整理成按 key 分组的列表。
 */
data class ProductListFilterEntity(
    val fromType: String,
    val categoryInfoList: List<CategoryInfo>? = null,
    var sortByRefList: List<FilterValue> = ArrayList(),
    var relatedCategoriesDetail: RelatedCategoriesDetail? = null,
    var attributeGroupDtoMap: HashMap<String, AttributeGroup>? = HashMap(),
    var searchFilterRefList: List<ListFilter> = ArrayList()
) : Serializable {
    
    fun map(): List<Pair<String, List<ListFilter>>> {
        val map=LinkedHashMap<String,MutableList<ListFilter>>()
        val sortFilter=ListFilter().apply {
            name=BoxApplication.getInstance().getString(R.string.Sort)
            filterId="sort"
            filterType=FilterType.XFilterTypeInvalid
            // Sets the shared sort values to single-select before copying them into the sort
            // filter.
            sortByRefList.forEach {
                it.isMultiSelect=false;
            }
            values?.addAll(sortByRefList)
        }
        map["sort"]= mutableListOf(sortFilter)
        if(fromType=="search" && !categoryInfoList.isNullOrEmpty()){
            val listFilter= ListFilter().apply {
                name="Category"
                filterId="Category"
                filterType=FilterType.XFilterTypeSelect
                // Each category becomes a single-select value whose valueId and attributesValuesId
                // are both its categoryId.
                values=categoryInfoList?.map {
                    FilterValue().also { value->
                        value.label=it.name
                        value.valueId=it.categoryId
                        value.attributesValuesId=it.categoryId
                        value.isMultiSelect=false
                        value.subCategories=it.subCategoryList
                    }
                }?.toMutableList() as? ArrayList<FilterValue>
            }
            map["Category"]=mutableListOf(listFilter)
        }
        var priceListFilter:ListFilter?=null
        // Picks the first search filter whose selectType equals the price type's ordinal, or null
        // if none matches.
        searchFilterRefList.find { it.selectType==FilterType.XFilterTypePrice.ordinal }.let {
            priceListFilter=it
        }
        attributeGroupDtoMap?.forEach { (key, value) ->
            if (value.getShowAttrType() == 1) {
                // Show type 1 puts the price filter before the group's own filter. With several
                // such groups, the same price object goes into each entry.
                map[key]= mutableListOf<ListFilter>().also {
                    if (priceListFilter != null) {
                        priceListFilter?.isSearchFilter = true
                        it.add(priceListFilter!!)
                    }
                    it.add(value.toListFilter())
                }
            } else {
                map[key] = mutableListOf(value.toListFilter())
            }
        }

        // A list longer than one exists only if the price filter was paired, so it is left out of
        // the search filters and not emitted again on its own.
        val hasDoubleData=map.values.firstOrNull { it.size>1 }
        //已拿到双条目id.遍历时跳过原列表中的价格条目
        var searchFilters=searchFilterRefList
        if(hasDoubleData!=null){
            searchFilters=priceListFilter?.let { searchFilterRefList - it } ?: searchFilterRefList
        }
        //倒序遍历，逐个标记为搜索筛选条目并放入map
        for (i in searchFilters.reversed()) {
            i.isSearchFilter=true
            map[i.filterId]= mutableListOf(i)
        }
        return map.toList()
    }
}
