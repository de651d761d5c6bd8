/*
 * Holds an item id and attribute map for a price request, with flags for attribute and promotional
 * pricing.
 */
package com.zalleren.android.business.product.services

import com.telnedor.litbcore.utils.toSafeInt

class ProductItemPriceParams(
    var itemId: String, var attr: Map<String, String>, var isAttributesPrice: Boolean = true,
    var isPromotionalPrice: Boolean = true
) {
    /**
     * Serialises attr as integer pairs without spaces, e.g. {"1":"2","3":"4"} gives [[1,2],[3,4]].
     */
    val attrStr: String
        get() = attr.map {
            it.key.toSafeInt() to it.value.toSafeInt()
        }.map { it.toList() }.toString().replace(" ", "")
}
