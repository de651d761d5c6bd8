/*
 * Holds a default recommended keyword plus a mutable list of others.
 */
package com.zalleren.android.business.searchv2

data class RecommendKeywordInfo(
    val defaultItem: RecommendKeyword? = null,
    val items: MutableList<RecommendKeyword>? = mutableListOf()
)
