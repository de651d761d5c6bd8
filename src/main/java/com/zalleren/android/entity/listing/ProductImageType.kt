/*
 * Supplies the string constants passed to ImageType's square and rectangle entries.
 */
package com.zalleren.android.entity.listing

class ProductImageType {
    companion object{
        const val SQUARE = "SQUARE"
        const val RECTANGLE = "RECTANGLE"
    }
}
