/*
 * Holds optional tags for positions around a product: the four corners, plus one for the title.
 */
package com.zalleren.android.entity.listing

import java.io.Serializable

class ProductTagInfo : Serializable {
    var rightTopTag: ProductTag? = null
    var rightBottomTag: ProductTag? = null
    var leftTopTag: ProductTag? = null
    var leftBottomTag: ProductTag? = null
    var titleTag: ProductTag? = null
}
