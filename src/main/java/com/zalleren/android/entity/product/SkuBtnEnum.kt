/*
 * SKU button states mapped to integer types 0, 1 and 2.
 */
package com.zalleren.android.entity.product

enum class SkuBtnEnum(
    val type: Int,
) {
    NONE(0),
    FOLD(1),
    EXPAND(2),
}
