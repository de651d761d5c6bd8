package com.zalleren.android.entity.listing

/**
 * The type argument is not stored, so the ordinal and not 0, 1 or 2 identifies an entry.
 */
enum class ListType(type:Int) {//0未知,1 信息流，2 直出
    ListTypeUnknown(0), ListTypeFlow(1), ListTypeList(2)

}
