package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * One value of a search attribute group (AttributeGroup.attributesValuesList); its selected state
 * becomes the filter value's checked state.
 */
class AttributeValue(
    var attributesValuesId: String? = null,
    var attributesId: String? = null,
    var attributesValuesTitle: String? = null,
    var imageUrl: String? = null,
    var attributesType: String = "",
    var isSelected: Boolean = false
) : Serializable
