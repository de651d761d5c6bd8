/*
 * Packs listing entries into a two-slot row. fill places the head of a list and returns the rest,
 * and isFull reports when the row is complete. A related-words entry either spans the whole row or
 * shares it with one product.
 */
package com.zalleren.android.entity.listing

import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RelatedSearchWordsEntity
import java.io.Serializable

class DoubleProductInfo : Serializable {
    var item1: ProductItemEntity? = null
    var item2: ProductItemEntity? = null
    var isRelatedWordsFullSpan: Boolean? = null
    var relatedWords: List<String> = arrayListOf()

    private fun isProductAndRelatedWordsFull() = item1 != null && item2 == null && relatedWords.isNotEmpty()
    private fun isProductFull() = item1 != null && item2 != null && relatedWords.isEmpty()
    private fun isRelatedWordsFull() = item1 == null && item2 == null && relatedWords.isNotEmpty()

    /**
     * Consumes at most one entry per call and returns a new list; when the head does not fit,
     * every entry comes back.
     */
    fun fill(datas: ArrayList<ProductItemEntity>): ArrayList<ProductItemEntity> {
        if (datas.isEmpty()) {
            return datas
        }
        val remove = datas[0].let {
            when (it) {
                is RelatedSearchWordsEntity -> {
                    // With no product yet, the words span the full row and item2 is cleared.
                    if (item1 == null) {
                        isRelatedWordsFullSpan = true
                        relatedWords = it.words
                        item2 = null
                        true
                    } else if (item2 == null) {
                        // After one product, the words share the row; a row whose two slots are
                        // both taken rejects the words.
                        isRelatedWordsFullSpan = false
                        relatedWords = it.words
                        true
                    } else {
                        false
                    }
                }
                else -> {
                    // Products fill the first slot, then the second.
                    if (item1 == null) {
                        item1 = it
                        true
                    } else if (item2 == null) {
                        item2 = it
                        true
                    } else {
                        false
                    }
                }
            }
        }
        return ArrayList(datas.drop(if (remove) 1 else 0))
    }

    /**
     * E.g. one product plus words, or two products with no words, counts as full; two products
     * plus words does not.
     */
    fun isFull() = isProductFull() || isProductAndRelatedWordsFull() || isRelatedWordsFull()

    override fun toString(): String {
        return "DoubleProductInfo(item1=$item1, item2=$item2)"
    }
}
