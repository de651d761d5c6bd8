package com.zalleren.android.entity.product

/**
 * Maps each kind of SKU attribute to a fixed integer code, with NONE as 0.
 */
enum class SkuTypeEnum(val type: Int) {

    NONE(0),
    SIZE(1),
    COLOR(2);
}
