/*
 * Holds one selectable option from a ListFilter's values list. It is serializable and can be used
 * as a multi-item adapter entry. Identity depends on valueId alone.
 */
package com.zalleren.android.entity.listing

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

//ListFilter 每一项中的 Values 子项
class FilterValue : Serializable, MultiItemEntity {
    var attributesId = ""
    var valueId = ""
    /**
     * The getter falls back to name when the stored label is null or empty. For example, with
     * label "" and name "Red" it returns "Red".
     */
    var label:String? = ""
        get() {
            if (field.isNullOrEmpty()){
                return name
            }
            return field
        }
    var num1 = ""
    var num2 = ""
    var locked = false
    var checked = false
    var subCategories: List<CategoryInfo>? = null
    var imageUrl: String? = null
    var name = ""

    var value = ""
    var attributesValuesId = ""

    var isMultiSelect = true
    var innerName=""
    var attributesType = ""
    var isDefaultExpand=true


    /**
     * Two values are equal when their classes match and their valueIds match, even if their labels
     * or checked flags differ. Sets and lists therefore treat them as duplicates.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilterValue

        if (valueId != other.valueId) return false

        return true
    }

    /**
     * Uses only valueId, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return valueId.hashCode()
    }

    override fun toString(): String {
        return "FilterValue(valueId='$valueId', label='$label', num1=$num1, num2=$num2, locked=$locked, checked=$checked)"
    }

    /**
     * Always 0, so every FilterValue gets the same adapter view type.
     */
    override val itemType: Int get() {
        return 0
    }
}
