/*
 * Lists product image shapes. The string argument is only a constructor parameter and is not
 * stored.
 */
package com.zalleren.android.entity.listing

enum class ImageType(type:String) {
    ImageTypeUnknown(""),
    ImageTypeSquare(ProductImageType.SQUARE),
    ImageTypeRectangle(ProductImageType.RECTANGLE)
}
