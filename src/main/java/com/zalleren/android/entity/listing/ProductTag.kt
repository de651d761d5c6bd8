package com.zalleren.android.entity.listing

/**
 * A single tag drawn on a product card.
 */
class ProductTag {
    var text = "" // The tag's displaying text
    var color = "" // The color of the tag
    var img = ""
}
