/*
 * Maps numeric filter type codes to enum constants, with an invalid fallback.
 */
package com.zalleren.android.entity.listing

enum class FilterType(val type: Int) {
    XFilterTypeInvalid(0),
    XFilterTypeSwitch(1),
    XFilterTypeMultiselect(2),
    XFilterTypePrice(3),
    XFilterTypeSelect(4),
    XFilterTypeViewType(1111),
    XFilterViewMoreType(2222);

    companion object {
        @JvmStatic
        fun create(type: Int): FilterType {
            return when (type) {
                1 -> FilterType.XFilterTypeSwitch
                2 -> FilterType.XFilterTypeMultiselect
                3 -> FilterType.XFilterTypePrice
                4 -> FilterType.XFilterTypeSelect
                1111 -> FilterType.XFilterTypeViewType
                2222 -> FilterType.XFilterViewMoreType
                else -> FilterType.XFilterTypeInvalid
            }
        }
    }
}
