/*
 * Carries a product image's reference, size and shape. The shape defaults to unknown.
 */
package com.zalleren.android.entity.listing

import java.io.Serializable

class ProductImageInfo : Serializable {
    var imgUrl: Int = 1
    var width:Int = 2
    var height:Int = 3
    var imageType:ImageType = ImageType.ImageTypeUnknown
}
