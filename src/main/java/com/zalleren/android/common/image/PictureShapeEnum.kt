/*
 * Ratios are width:height strings in dimensionRatio form, for updateImageRatio.
 */
package com.zalleren.android.common.image

/**
 * 正方形和3：4形状枚举
 * 需要加分段逻辑的地方可以充分利用该枚举
 */
enum class PictureShapeEnum(val ratio: String) {
    SQUARE("1:1"),
    RECTANGLE("3:4")
}
