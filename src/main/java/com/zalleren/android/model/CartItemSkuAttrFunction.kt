package com.zalleren.android.model

/**
 * Replaces every '-' in a SKU attribute with ':', so "Color-Red" becomes "Color:Red"; null gives
 * "".
 */
internal object CartItemSkuAttrFunction : (String?) -> CharSequence {
    override fun invoke(skuAttr: String?): CharSequence {
        return skuAttr?.replace("-", ":") ?: ""
    }

}
