/*
 * Carries one image's Gson-mapped URL and size, gives dimensions where each side borrows the other
 * when missing or non-positive, and mapper() converts it to a MainImageInfo after filling in a
 * shape label.
 */
package com.zalleren.android.business.productitem

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductImageInfo(
    @SerializedName("imgUrl")
    var imgUrl: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    var typeShapeEnum: String? = null,
) : Serializable {
    // Falls back to the height when no positive width is known
    fun getW(): Int {
        // Example: width null and height 300 gives 300, while width 0 and height 0 gives 0.
        return if ((width ?: 0) <= 0) {
            if ((height ?: 0) > 0) {
                height ?: 0
            } else {
                width ?: 0
            }
        } else {
            width ?: 0
        }
    }

    // Falls back to the width when no positive height is known
    fun getH(): Int {
        return if ((height ?: 0) <= 0) {
            if ((width ?: 0) > 0) {
                width ?: 0
            } else {
                height ?: 0
            }
        } else {
            height ?: 0
        }
    }

    fun mapper(): MainImageInfo {
        if (typeShapeEnum == null) {
            // Compares the raw nullable values, so both null counts as SQUARE, and the label is
            // stored on this object.
            this.typeShapeEnum = if (width == height) "SQUARE" else "RECTANGLE"
        }
        return MainImageInfo(imgUrl, typeShapeEnum)
    }
}
