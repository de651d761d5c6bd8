package com.zalleren.android.model

/**
 * Returns the trimmed second '-' segment of a SKU attribute, so "Color - Red" gives "Red"; input
 * without a dash is returned unchanged, and null gives "".
 */
internal object CartItemSelectSkuAttrFunction : (String?) -> CharSequence {
    override fun invoke(skuAttr: String?): CharSequence {
        return skuAttr?.split("-")?.getOrNull(1)?.trim() ?: skuAttr ?: ""
    }

}
