/*
 * Describes one attribute group of a listing and turns it into a multiselect ListFilter for the
 * filter UI. getShowAttrType picks a display style from attributesType and from whether any value
 * has an image URL. toListFilter copies the group fields, that style and one FilterValue per
 * attribute value into a new ListFilter.
 */
package com.zalleren.android.entity.listing

import java.io.Serializable

data class AttributeGroup (
        val group: String,
        val attributesEnable: Boolean? = null,
        val attributesHideEnable: Boolean? = null,
        val hide: Boolean? = null,
        var attributesTitle: String? ="",
        var attributesType: String = "",
        var picture: Boolean = false,
        val attributesValuesList: ArrayList<AttributeValue> = arrayListOf(),
        val attributesTitleUrl: String? = null
): Serializable {


    companion object {
        const val ATTR_PRICE_TYPE = 1
        const val ATTR_SMALL_IMAGE_TYPE = 2
        const val ATTR_LARGE_IMAGE_TYPE = 3
        const val ATTR_TEXT_TYPE = 4
    }

    /**
     * Price is checked first; otherwise any value with a non-empty imageUrl makes this an image
     * type, and everything else falls back to text. E.g. attributesType "2" with one imaged value
     * gives ATTR_SMALL_IMAGE_TYPE, "3" with the same values gives ATTR_LARGE_IMAGE_TYPE, and "2"
     * with no imaged values gives ATTR_TEXT_TYPE.
     */
    fun getShowAttrType(): Int {
        //price
        if (attributesType == "1") {
            return ATTR_PRICE_TYPE
        }

        //image: any value with an image url
        var hasLargeImage = false
        if (this.attributesValuesList.isNotEmpty()) {
            for (attributesItems in attributesValuesList) {
                if (!attributesItems.imageUrl.isNullOrEmpty()) {
                    hasLargeImage = true
                    break
                }
            }
        }

        if (hasLargeImage) {
            return if (attributesType == "2") ATTR_SMALL_IMAGE_TYPE else ATTR_LARGE_IMAGE_TYPE
        }

        //text
        return ATTR_TEXT_TYPE
    }

    /**
     * Values keep the order of attributesValuesList, and each value's checked state comes from its
     * isSelected flag.
     */
    fun toListFilter() = ListFilter().also { listFilter ->
        listFilter.filterType = FilterType.XFilterTypeMultiselect
        listFilter.picture = picture
        listFilter.name = attributesTitle
        listFilter.filterId = group
        listFilter.values = arrayListOf()
        listFilter.showAttrType = getShowAttrType()
        for (item in attributesValuesList) {
            FilterValue().also { filterValue ->
                filterValue.valueId = item.attributesValuesId.toString()
                filterValue.attributesValuesId = item.attributesValuesId.toString()
                filterValue.attributesId = item.attributesId.toString()
                filterValue.label = item.attributesValuesTitle
                filterValue.imageUrl = item.imageUrl
                filterValue.attributesType = item.attributesType
                filterValue.checked = item.isSelected
                listFilter.values?.add(filterValue)
            }
        }
    }
}
