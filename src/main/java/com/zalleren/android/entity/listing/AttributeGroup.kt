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
     * Priority is price, then image, then text; attributesType "1" wins even when values carry
     * image urls.
     */
    fun getShowAttrType(): Int {
        //price
        if (attributesType == "1") {
            return ATTR_PRICE_TYPE
        }

        //image: any value with an image url
        var hasLargeImage = false
        // One value with a non-empty image url is enough to treat the whole group as an image
        // group.
        if (this.attributesValuesList.isNotEmpty()) {
            for (attributesItems in attributesValuesList) {
                if (!attributesItems.getImageUrl().isNullOrEmpty()) {
                    hasLargeImage = true
                    break
                }
            }
        }

        if (hasLargeImage) {
            // Among image groups, only attributesType "2" gives small images; any other type falls
            // back to large.
            return if (attributesType == "2") ATTR_SMALL_IMAGE_TYPE else ATTR_LARGE_IMAGE_TYPE
        }

        //text
        return ATTR_TEXT_TYPE
    }

    /**
     * Builds a multiselect filter whose id is the group, one FilterValue per attribute value,
     * keeping each value's selected state as checked.
     */
    fun toListFilter() = ListFilter().also { listFilter ->
        listFilter.setFilterType(FilterType.XFilterTypeMultiselect)
        listFilter.setPicture(picture)
        listFilter.setName(attributesTitle)
        listFilter.setFilterId(group)
        // Values start as a fresh empty list so the loop below only appends this group's values.
        listFilter.setValues(arrayListOf())
        listFilter.setShowAttrType(getShowAttrType())
        for (item in attributesValuesList) {
            FilterValue().also { filterValue ->
                filterValue.setValueId(item.getAttributesValuesId().toString())
                filterValue.setAttributesValuesId(item.getAttributesValuesId().toString())
                filterValue.setAttributesId(item.getAttributesId().toString())
                filterValue.setLabel(item.getAttributesValuesTitle())
                filterValue.setImageUrl(item.getImageUrl())
                filterValue.setAttributesType(item.getAttributesType())
                filterValue.setChecked(item.isSelected())
                listFilter.getValues()?.add(filterValue)
            }
        }
    }
}
