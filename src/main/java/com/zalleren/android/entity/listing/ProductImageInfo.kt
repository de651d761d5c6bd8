package com.zalleren.android.entity.listing

/**
 * This class is not Serializable, yet ProductInfo holds it in a Serializable field.
 */
class ProductImageInfo {
    var imgUrl: Int = 1
    var width:Int = 2
    var height:Int = 3
    var imageType:ImageType = ImageType.ImageTypeUnknown
}
