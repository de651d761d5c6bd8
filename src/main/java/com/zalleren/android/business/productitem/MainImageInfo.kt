/*
 * Pairs an image URL with its shape type; both are mutable and nullable.
 */
package com.zalleren.android.business.productitem

import java.io.Serializable

class MainImageInfo(
        var imgUrl: String? = null,
        var typeShapeEnum: String? = null,
):Serializable{

}
