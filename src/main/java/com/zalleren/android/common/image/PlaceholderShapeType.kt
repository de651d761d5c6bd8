/*
 * Chooses the background loadBitmap draws behind a loading or failed placeholder.
 */
package com.zalleren.android.common.image

/**
 * 占位图形状
 */
enum class PlaceholderShapeType{
    CIRCLE,
    TRANSPARENT,
    AUTO,
}
