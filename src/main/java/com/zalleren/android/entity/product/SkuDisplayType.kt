package com.zalleren.android.entity.product

//SKU显示方式
enum class SkuDisplayType(val type : Int) {
    /**
     * The type codes run 1 to 4 in declaration order; each constant carries its own int, so
     * reordering constants does not change the codes.
     */
    TEXT(1),//只显示文本
    COLOR(2), //显示文本和颜色
    IMAGE(3), //显示文本和图片
    COLORBLOCK(4) //色块
}
