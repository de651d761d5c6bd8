package com.zalleren.android.entity.listing

/**
 * Each position may be null independently of the others.
 */
class ProductTagInfo {
    var rightTopTag: ProductTag? = null
    var rightBottomTag: ProductTag? = null
    var leftTopTag: ProductTag? = null
    var leftBottomTag: ProductTag? = null
    var titleTag: ProductTag? = null
}
