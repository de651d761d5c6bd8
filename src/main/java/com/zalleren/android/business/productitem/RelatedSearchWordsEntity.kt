/*
 * A ProductItemEntity subtype that carries a list of related search words.
 */
package com.zalleren.android.business.productitem

data class RelatedSearchWordsEntity(
    val words: List<String>
) : ProductItemEntity()
