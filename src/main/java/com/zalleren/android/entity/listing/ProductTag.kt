package com.zalleren.android.entity.listing

import java.io.Serializable

/**
 * A single tag drawn on a product card.
 */
class ProductTag : Serializable {
    var text = "" // The tag's displaying text
    var color = "" // The color of the tag
    var img = ""
}
