/*
 * Describes one filter group on a product listing, with its display data and its FilterValue
 * options. filterType is derived from selectType.
 */
package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * 框架实体类
 */
class ListFilter : Serializable {
    var isSearchFilter: Boolean = false
    /**
     * Holds a FilterType ordinal and defaults to the invalid type's ordinal.
     */
    var selectType = FilterType.XFilterTypeInvalid.ordinal

    var filterType= FilterType.XFilterTypeInvalid
    get() {
        // The switch and price ordinals override the stored field. Setting selectType to
        // XFilterTypePrice.ordinal returns XFilterTypePrice whatever filterType was assigned. Any
        // other ordinal returns the stored field.
        return when(selectType){
            FilterType.XFilterTypeSwitch.ordinal->{
                FilterType.XFilterTypeSwitch
            }
            FilterType.XFilterTypePrice.ordinal->{
                FilterType.XFilterTypePrice
            }
            else -> field
        }
    }

    var name: String? = ""
    var icon: String = ""
    var filterId: String = ""
    /**
     * Nullable, but starts as an empty list.
     */
    var values: ArrayList<FilterValue>? = arrayListOf<FilterValue>()
    var color: String = ""
    var picture: Boolean = false //true 使用到图片，false 不使用到图片
    var reviewScore = 1.0F
    var showAttrType:Int = 4
    // The view-type row FilterFragment last clicked; the choice itself is saved as product_list_type.
    @Transient var value: Any? = null

    override fun toString(): String {
        return "ListFilter(selectType=$selectType, name=$name, icon='$icon', filterId='$filterId', values=$values, color='$color', reviewScore=$reviewScore)"
    }
}
